/*
 * Builds a popup from a layout id. Builder collects the size, dim level, animation, outside-touch
 * mode and a view callback, and create inflates the layout, configures a new PopupWindow, dims the
 * host activity if asked, and then hands the inflated view to the callback. The wrapper forwards
 * show, dismiss and size calls to that PopupWindow. It keeps its own dismiss hook, which resets
 * the activity's alpha before running the caller's listener.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup built from a layout id through Builder. The builder hands the inflated layout to a
 * ViewInterface before create returns, and can dim the activity while the popup is up.
 * It wraps a PopupWindow instead of extending it: PopupWindow also has a
 * showAtLocation(IBinder, ...) overload, which makes callers' showAtLocation(findViewById(...), ...)
 * ambiguous.
 */
public class CommonPopupWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    /**
     * Set only by create when it lowered the activity's alpha, and cleared on dismiss, so the
     * alpha is reset once per dimming.
     */
    private boolean dimmed;
    /**
     * The caller's listener is held here rather than on the PopupWindow, because the listener
     * installed in the constructor must stay there to reset the alpha first.
     */
    private PopupWindow.OnDismissListener onDismissListener;

    private CommonPopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimmed) {
                    setWindowAlpha(1f);
                    dimmed = false;
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void setSoftInputMode(int mode) {
        popupWindow.setSoftInputMode(mode);
    }

    public void setWidth(int width) {
        popupWindow.setWidth(width);
    }

    public void setHeight(int height) {
        popupWindow.setHeight(height);
    }

    private void setWindowAlpha(float alpha) {
        // The cast needs the context to be an Activity. This method is reached only when dimming
        // was requested: from create with a level below 1, and from dismiss after that.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface ViewInterface {
        /**
         * Called once by create with the inflated root and its layout id, so one implementation
         * can wire several layouts by switching on the id. An IllegalAccessException it throws is
         * rethrown as IllegalStateException.
         */
        void getChildView(View view, int layoutResId) throws IllegalAccessException;
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Both default to WRAP_CONTENT, and setWidthAndHeight replaces both together.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 1f means no dimming. For example, 0.5f halves the activity's alpha from create until the
         * popup is dismissed.
         */
        private float backGroundLevel = 1f;
        /**
         * 0 means no animation style was set, and create then leaves the PopupWindow's default in
         * place.
         */
        private int animationStyle;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Alpha of the activity window while the popup shows, 0.0f (dark) to 1.0f (unchanged).
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        /**
         * true (the default): a tap outside or the back key closes the popup. false: only a
         * dismiss call does, and the popup takes no focus.
         */
        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow commonPopupWindow = new CommonPopupWindow(context);
            PopupWindow popupWindow = commonPopupWindow.popupWindow;
            // Inflated without a parent, so the root's layout_width and layout_height are ignored;
            // the size comes only from width and height.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            // The transparent background lets only the layout's own background show.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Focus follows outsideTouchable, and focus is what lets the back key reach the popup
            // and close it.
            popupWindow.setFocusable(outsideTouchable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            if (animationStyle != 0) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            // Dimming happens at create, not at show, so the activity darkens even before
            // showAtLocation or showAsDropDown is called.
            if (backGroundLevel < 1f) {
                commonPopupWindow.setWindowAlpha(backGroundLevel);
                commonPopupWindow.dimmed = true;
            }
            if (listener != null) {
                try {
                    // Runs last, after the view is the popup's content and all settings are
                    // applied.
                    listener.getChildView(view, layoutResId);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return commonPopupWindow;
        }
    }
}
