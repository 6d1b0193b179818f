/*
 * Builds a full-screen dialog without a title that holds an editable text field, a cancel button
 * and a confirm button. When the dialog is created, the field is filled from the optional TextView
 * given to the constructor. Cancel dismisses the dialog. sure and text are public so callers can
 * attach the confirm action and read the input.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class MyDialog extends Dialog {
    private Context context;
    public EditText text;
    public TextView sure;
    private Button button;
    private TextView textView;
    private int type = 0;

    public MyDialog(Context context,int type) {
        super(context);
        this.context = context.getApplicationContext();
        this.type = type;
    }

    public MyDialog(Context context, TextView textView,int type) {
        super(context);
        this.context = context.getApplicationContext();
        this.textView = textView;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the window raises an error.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 消掉标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
        setContentView(R.layout.dialog_view);

        TextView cancel = (TextView) findViewById(R.id.dialog_view_cancel);
        // sure and text stay null until onCreate runs, which happens on the first show() or
        // create(). Callers must attach listeners after that.
        sure = (TextView) findViewById(R.id.dialog_view_sure);
        text = (EditText) findViewById(R.id.dialog_view_edit);

        // 未传入TextView时不预填内容
        if (textView != null) {
            text.setText(textView.getText().toString());
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyDialog.this.dismiss();
            }
        });



    }

    @Override
    protected void onStop() {
        super.onStop();


    }

}
