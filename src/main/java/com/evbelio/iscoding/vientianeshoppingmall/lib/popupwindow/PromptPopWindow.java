/*
 * Shows a centred yes/no prompt that closes on an outside touch. showAll builds a
 * CommonPopupWindow from pop_prompt_box with this object as the child-view callback. getChildView
 * looks up the views and wires only the no button, to dismiss. Callers supply the message and the
 * yes action through the public contentTv and yesBtn fields, which stay null until getChildView
 * has run.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class PromptPopWindow extends PopupWindow implements CommonPopupWindow.ViewInterface {

    /**
     * Static and public, so every instance shares one popup, and showAll builds a new one only
     * when this one is not showing.
     */
    public static CommonPopupWindow popupWindow;
    private Context mContent;
    /**
     * No listener is set on it here; the caller attaches the confirm action after showAll.
     */
    public Button yesBtn;

    public TextView contentTv;
    private Button noBtn;

    public PromptPopWindow(Context mContent) {
        this.mContent = mContent;
    }


    public void showAll(Context mContext, View view) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_prompt_box, null);
            ViewColor.measureWidthAndHeight(contentView);
            int h = ViewColor.h(mContext);
            popupWindow = new CommonPopupWindow.Builder(mContext)
                    //设置PopupWindow布局
                    .setView(R.layout.pop_prompt_box)
                    //设置宽高
                    .setWidthAndHeight(h, ViewGroup.LayoutParams.WRAP_CONTENT)
                    //设置背景透明度
                    .setBackGroundLevel(0.5f)
                    //设置进出动画
                    .setAnimationStyle(R.style.AnimUp)
                    //设置PopupWindow里的子View及点击事件
                    .setViewOnclickListener(this)
                    //时候点击外部取消PopupWindow
                    .setOutsideTouchable(true)
                    //创建PopupWindow
                    .create();
            //设置PopupWindow显示在中心位置
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        //获取PopupWindow子View实例和设置点击事件
        if (layoutResId == R.layout.pop_prompt_box) {
            noBtn = (Button) view.findViewById(R.id.pop_prompt_no_btn);
            yesBtn = (Button) view.findViewById(R.id.pop_prompt_yes_btn);
            contentTv = (TextView) view.findViewById(R.id.pop_prompt_tv);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
    }
}
