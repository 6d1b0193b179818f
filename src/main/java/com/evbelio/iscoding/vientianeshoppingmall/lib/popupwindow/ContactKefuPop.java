/*
 * Shows a centred popup with a customer-service phone number and opens the dialer on confirm.
 * showAll builds a CommonPopupWindow from pop_contact_seller and passes this object to the builder
 * as its child-view callback. In getChildView the number is filled in and both buttons are wired.
 * The popup lives in a static field, so showAll does nothing while the popup held there is still
 * showing.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class ContactKefuPop extends PopupWindow implements CommonPopupWindow.ViewInterface {

    /**
     * Shared by all instances, so both button listeners dismiss whichever popup this field holds
     * at click time.
     */
    private static CommonPopupWindow popupWindow;
    /**
     * The constructor's Context. It starts the dial activity, separately from the Context passed
     * to showAll.
     */
    private Context mContent;
    private String phoneStr;
    private Button yesBtn;
    private Button cancelBtn;
    private TextView phoneTv;

    public ContactKefuPop(Context mContext, String phoneNumber) {
        this.mContent = mContext;
        this.phoneStr = phoneNumber;
    }

    public void showAll(Context mContext, View view) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_contact_seller, null);
            ViewColor.measureWidthAndHeight(contentView);
            int h = ViewColor.h(mContext);
            popupWindow = new CommonPopupWindow.Builder(mContext)
                    //设置PopupWindow布局
                    .setView(R.layout.pop_contact_seller)
                    //设置宽高
                    .setWidthAndHeight(h, ViewGroup.LayoutParams.WRAP_CONTENT)
                    //设置背景透明度
                    .setBackGroundLevel(0.5f)
                    //设置进出动画
                    .setAnimationStyle(R.style.AnimUp)
                    //设置PopupWindow里的子View及点击事件
                    .setViewOnclickListener(this)
                    //创建PopupWindow
                    .create();
            //设置PopupWindow显示在中心位置
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        //获取PopupWindow子View实例和设置点击事件
        if (layoutResId == R.layout.pop_contact_seller) {
            // Runs only for the pop_contact_seller layout id; for other ids the view fields stay
            // null.
            yesBtn = (Button) view.findViewById(R.id.pop_contact_confirm_btn);
            cancelBtn = (Button) view.findViewById(R.id.pop_contact_cancel_btn);
            phoneTv = (TextView) view.findViewById(R.id.kefu_phone_tv);
            phoneTv.setText(phoneStr);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    popupWindow.dismiss();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call; a number of 123 becomes tel:123.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneStr));
                    mContent.startActivity(intent);
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
    }
}
