package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A focusable popup built from a layout resource; its views are reached through getItemView.
 */
public class CustomPopupWindow {

    private final PopupWindow mPopupWindow;
    private final View contentView;

    public CustomPopupWindow(Builder builder) {
        contentView = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null);
        mPopupWindow = new PopupWindow(contentView, builder.width, builder.height, true);
        // A background lets the back key close the popup on older Android versions too.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(builder.animStyle);
    }

    /**
     * Shows the popup in parent's window at gravity, moved by x and y.
     */
    public void showAsLaction(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The view with this id in the popup's layout, or null.
     */
    public View getItemView(int viewId) {
        return contentView.findViewById(viewId);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static class Builder {

        private final Context context;
        private int contentViewId;
        private int width;
        private int height;
        private int animStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
