/*
 * Shows a full-width share sheet at the bottom of the screen that closes on an outside touch.
 * showAll builds a CommonPopupWindow from pop_share with this object as the child-view callback.
 * getChildView only stores the two share rows in public fields. No click handling is set here, so
 * callers attach listeners to those rows after they are found.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SharePopWindow extends PopupWindow implements CommonPopupWindow.ViewInterface {

    /**
     * Static, so a second showAll call from any instance is ignored while the current sheet is
     * showing.
     */
    public static CommonPopupWindow popupWindow;
    private Context mContent;
    public AutoLinearLayout wechatFriendLine;
    public AutoLinearLayout wechatCircleLine;


    public SharePopWindow(Context mContext) {
        this.mContent = mContext;
    }

    public void showAll(Context mContext, View view) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_share, null);
            ViewColor.measureWidthAndHeight(contentView);
            popupWindow = new CommonPopupWindow.Builder(mContext)
                    //设置PopupWindow布局
                    .setView(R.layout.pop_share)
                    //设置宽高
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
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
            //设置PopupWindow显示在底部位置
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        //获取PopupWindow子View实例
        if (layoutResId == R.layout.pop_share) {
            // Looked up only for the pop_share layout id; both rows stay null otherwise.
            wechatCircleLine = (AutoLinearLayout) view.findViewById(R.id.pop_share_wechat_circle_line);
            wechatFriendLine = (AutoLinearLayout) view.findViewById(R.id.pop_share_wechat_line);

        }
    }
}
