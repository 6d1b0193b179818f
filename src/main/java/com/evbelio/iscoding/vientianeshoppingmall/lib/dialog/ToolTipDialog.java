/*
 * Shows a tip text with an optional title and custom confirm and cancel labels, with its views
 * bound through ButterKnife. The constructors only store the strings, flags and handler. onCreate
 * sets the layout, binds the views and then calls initView to apply the stored values, so the
 * views exist only after the dialog is created. Both buttons dismiss the dialog. When the confirm
 * label reads 拨打, confirm first opens the system dialer with the tip as the number.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;

public class ToolTipDialog extends Dialog {
    Context context;
    String tip,title,cancelStr,confirmStr,content;
    Handler handler;
    boolean hideCancel,confirmDismiss;
    @BindView(R.id.iv_tip)
    TextView tvTip;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * This is the only constructor that uses the default dialog theme. All the others pass the
     * dialogAddBack style.
     */
    public ToolTipDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ToolTipDialog(Context context , String tip) {
        super(context, R.style.dialogAddBack);
        this.tip = tip;
        this.context = context;
    }

    /**
     * Takes the confirm label before the cancel label. The Handler overload takes them in the
     * opposite order.
     */
    public ToolTipDialog(Context context , String tip,String confirmStr,String cancelStr) {
        super(context, R.style.dialogAddBack);
        this.tip = tip;
        this.cancelStr = cancelStr;
        this.confirmStr = confirmStr;

        this.context = context;
    }

    public ToolTipDialog(Context context , String tip,String confirmStr,String cancelStr, String title) {
        super(context, R.style.dialogAddBack);
        this.tip = tip;
        this.cancelStr = cancelStr;
        this.confirmStr = confirmStr;
        this.title = title;
        this.context = context;

    }
    public ToolTipDialog(Context context , String tip,String confirmStr,String cancelStr, String title,String content) {
        super(context, R.style.dialogAddBack);
        this.tip = tip;
        this.cancelStr = cancelStr;
        this.confirmStr = confirmStr;
        this.title = title;
        this.context = context;
        this.content = content;
    }
    public ToolTipDialog(Context context , String tip, Handler handler) {
        super(context, R.style.dialogAddBack);
        this.tip = tip;
        this.handler = handler;
        this.context = context;
    }

    public ToolTipDialog(Context context , String tip,String cancelStr,String confirmStr, Handler handler) {
        super(context, R.style.dialogAddBack);
        this.tip = tip;
        this.cancelStr = cancelStr;
        this.confirmStr = confirmStr;
        this.handler = handler;
        this.context = context;
    }

    public ToolTipDialog(Context context , String tip, boolean hideCancel, Handler handler) {
        super(context, R.style.dialogAddBack);
        this.tip = tip;
        this.handler = handler;
        this.context = context;
        this.hideCancel = hideCancel;
    }


    public ToolTipDialog(Context context , String tip, boolean confirmDismiss, boolean hideCancel, Handler handler) {
        super(context, R.style.dialogAddBack);
        this.tip = tip;
        this.handler = handler;
        this.context = context;
        this.confirmDismiss = confirmDismiss;
        this.hideCancel = hideCancel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tooltip);
        // bind must follow setContentView so the IDs are found in the dialog's view tree. It fills
        // the four @BindView fields through ToolTipDialog_ViewBinding.
        ButterKnife.bind( this );
        initView();
    }

    public void initView() {
        tvTip.setText( tip );
        // A null or empty label leaves the layout's own button text in place.
        if (!TextUtils.isEmpty(cancelStr)){
            tvCancel.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)){
            tvConfirm.setText(confirmStr);
        }
        if (hideCancel){
            tvCancel.setVisibility(View.GONE);
        }
        // The title view is switched to VISIBLE only here, and only when the title is not empty.
        if (!TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        tvConfirm.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the button's current text, which is confirmStr when one was given.
                // Passing 拨打 as the confirm label therefore turns confirm into a dial action; for
                // example, a tip of "12345" opens the dialer with tel:12345.
                if (tvConfirm.getText().equals("拨打")){
                    //系统拨号界面
                    Intent intent =new Intent (Intent.ACTION_DIAL, Uri.parse("tel:"+tip));
                    context.startActivity (intent);
                    ToastUtils.showShort(context,"打电话");
                }

                // Dismisses the dialog whether or not the dialer was opened.
                dismiss();
            }
        } );
        tvCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        } );
    }

}
