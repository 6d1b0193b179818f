/*
 * Shows a centred confirmation popup with a caller-supplied title that does not close on an
 * outside touch. showAll builds a CommonPopupWindow from pop_sign with this object as the
 * child-view callback. getChildView sets the title and wires the cancel button to dismiss. The
 * confirm button is exposed as a static field, so callers can attach their own action.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class SignPop extends PopupWindow implements CommonPopupWindow.ViewInterface {

    public static CommonPopupWindow popupWindow;
    /**
     * Static, so it holds the confirm button of whichever popup was wired last, shared across all
     * instances.
     */
    public static Button yesBtn;
    private Context mContent;
    private String titleStr;
    private TextView titleTv;
    private Button cancelBtn;


    public SignPop(Context mContext,String title) {
        this.mContent = mContext;
        this.titleStr = title;
    }

    /**
     * The Context must be an Activity, because it is cast to find the content root used as the
     * anchor; any other Context throws ClassCastException.
     */
    public void showAll(Context mContext) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_sign, null);
            ViewColor.measureWidthAndHeight(contentView);
            int h = ViewColor.h(mContext);
            popupWindow = new CommonPopupWindow.Builder(mContext)
                    //设置PopupWindow布局
                    .setView(R.layout.pop_sign)
                    //设置宽高
                    .setWidthAndHeight(h, ViewGroup.LayoutParams.WRAP_CONTENT)
                    //设置背景透明度
                    .setBackGroundLevel(0.5f)
                    //设置进出动画
                    .setAnimationStyle(R.style.AnimUp)
                    //时候点击外部取消PopupWindow
                    .setOutsideTouchable(false)
                    .setViewOnclickListener(this)
                    //创建PopupWindow
                    .create();
            //设置PopupWindow显示在中心位置
            popupWindow.showAtLocation(((Activity)mContext).findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        //获取PopupWindow子View实例和设置点击事件
        if (layoutResId == R.layout.pop_sign) {
            yesBtn = (Button) view.findViewById(R.id.pop_sign_confirm_btn);
            cancelBtn = (Button) view.findViewById(R.id.pop_sign_cancel_btn);
            titleTv = (TextView) view.findViewById(R.id.sign_remark_tv);
            // The title comes from the constructor, so each instance's popup shows its own text.
            titleTv.setText(titleStr);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
    }
}
