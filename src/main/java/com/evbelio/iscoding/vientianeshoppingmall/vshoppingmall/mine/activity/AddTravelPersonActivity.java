/*
 * Screen for adding or editing a traveller. The launching intent's "type" extra decides the mode:
 * "1" means add and "2" means edit. It chooses the title, whether initData fills the form from a
 * serialized TravelPersonBean, and which URL goGoodsChange posts to. A save tap checks the inputs
 * in order (name, ID number, phone present, phone format, agreement ticked), then posts them with
 * the stored user id and mobile. On a success code the screen closes and, when the "Refresh" extra
 * equals "Refresh", posts an EventBus event with code 10003. A click on the save view instead runs
 * delPersonInfo, which deletes the record by travelPersonBean's id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.EvenBusCode;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.RexUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.TravelPersonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingAddDelBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.bean.LoginUserBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加/编辑出行人
 */
public class AddTravelPersonActivity extends BaseActivity {

    @BindView(R.id.add_travel_person_name_edit)
    EditText addTravelPersonNameEdit;
    @BindView(R.id.add_travel_person_cardnum_edit)
    EditText addTravelPersonCardnumEdit;
    @BindView(R.id.add_travel_person_phone_edit)
    EditText addTravelPersonPhoneEdit;
    @BindView(R.id.read_deal)
    CheckBox readDeal;
    /**
     * Cached in initView so that initData, onViewClicked and goGoodsChange all read the same
     * "type" extra.
     */
    private Intent intent;

    private LoadingDialog loadingDialog;

    /**
     * Counts taps on the agreement box; its parity, not the CheckBox's own checked state, drives
     * the box and agreeFlag. Example: first tap makes it 1 (odd), so the box is checked and
     * agreeFlag is 1; the second tap makes it 2 (even), so both are cleared.
     */
    private int clickCount = 0;
    /**
     * 1 means the agreement is accepted; saving is refused while it is 0, its starting value, so
     * the box must be tapped an odd number of times first.
     */
    private int agreeFlag = 0;

    /**
     * Set only in edit mode ("type" is "2") by initData; its id is sent by goGoodsChange when
     * editing and by delPersonInfo.
     */
    TravelPersonBean travelPersonBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_travel_person;
    }

    @Override
    protected void initView() {
        super.initView();
        intent = getIntent();
        // Only "1" gets the add title; any other value gets the edit title, though initData
        // prefills the form only for "2".
        if (intent.getStringExtra("type").equals("1")) {
            initTitleView(R.string.add_travel_person);
        } else {
            initTitleView(R.string.edit_travel_person);
        }
        loadingDialog = new LoadingDialog(mContext);

        saveTv.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        if (intent.getStringExtra("type").equals("2")) {
            // Edit callers must pass the record as a Serializable "data" extra; the three fields
            // below are filled from it.
            travelPersonBean = (TravelPersonBean) intent.getSerializableExtra("data");
            addTravelPersonNameEdit.setText(travelPersonBean.getName());
            addTravelPersonCardnumEdit.setText(travelPersonBean.getCard_no());
            addTravelPersonPhoneEdit.setText(travelPersonBean.getMobile());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through
        // AddTravelPersonActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.add_travel_person_save_btn, R.id.read_deal, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_travel_person_save_btn:

                // Each check toasts and returns at the first failure, so no request is sent until
                // all pass; TextUtils.isEmpty rejects only an empty string, so a value of spaces
                // passes.
                if (TextUtils.isEmpty(addTravelPersonNameEdit.getText().toString())) {
                    ToastUtils.showShort(mContext, "姓名不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(addTravelPersonCardnumEdit.getText().toString())) {
                    ToastUtils.showShort(mContext, "身份证号码不能为空!");
                    return;
                }

                if (TextUtils.isEmpty(addTravelPersonPhoneEdit.getText().toString())) {
                    ToastUtils.showShort(mContext, "手机号不能为空!");
                    return;
                }
                // Format is checked only after the phone is known to be non-empty.
                if (!RexUtils.isMobileNO(addTravelPersonPhoneEdit.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入正确格式的手机号码!");
                    return;
                }
                if(agreeFlag == 0){
                    ToastUtils.showShort(mContext, "请阅读并同意协议信息！");
                    return;
                }
                // Same test as the title: "1" posts to the add URL, every other type posts to the
                // edit URL.
                if (intent.getStringExtra("type").equals("1")) {
                    //添加
                    goGoodsChange(UrlConstant.ADD_Person_URL);
                } else {
                    //编辑
                    goGoodsChange(UrlConstant.EDIT_Person_URL);
                }
                break;
            case R.id.read_deal:
                clickCount++;
                if(clickCount%2 == 0){
                    readDeal.setChecked(false);
                    agreeFlag = 0;
                }else{
                    readDeal.setChecked(true);
                    agreeFlag = 1;
                }
                break;
            case R.id.save:
                delPersonInfo();
                break;
        }
    }


    /**
     * Posts the form to urlStr. "tel" is the phone typed here, while "mobile" and "user_id" come
     * from the signed-in user's stored values. user_id falls back to -1 when no id is stored. "id"
     * is added only in edit mode.
     */
    private void goGoodsChange(String urlStr) {
        // Dismissing before show keeps a single visible dialog if a request is already running.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        if (intent.getStringExtra("type").equals("2")) {
            map.put("id", travelPersonBean.getId() + "");
        }
        map.put("name", addTravelPersonNameEdit.getText().toString());
        map.put("tel", addTravelPersonPhoneEdit.getText().toString());
        map.put("card_no", addTravelPersonCardnumEdit.getText().toString());
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("time", DateUtils.getUnixStamp() + "");
        HttpUtils.post(mContext, urlStr, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int statusCodeForBase) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(response);
                LoginUserBean loginUserBean = gson.fromJson(response, LoginUserBean.class);
                // Only msgCode and msgText of the parsed LoginUserBean are used; finish() does not
                // end this method, so the event below is still posted.
                if (loginUserBean.getMsgCode() == UrlConstant.SUCCESS) {
                    finish();
                    //是否刷新
                    if (getIntent().getStringExtra("Refresh") != null) {
                        // The extra is optional, so the null test must come before equals.
                        if (getIntent().getStringExtra("Refresh").equals("Refresh")) {
                            EvenBusCode evenBusCode = new EvenBusCode();
                            evenBusCode.setRealNameCode(10003);
                            EventBus.getDefault().post(evenBusCode);
                        }
                    }
                }
                // Shown on both success and error codes, with the server's message.
                ToastUtils.showShort(mContext, loginUserBean.getMsgText());
            }

            @Override
            public void onFailureListener(String errorMsgForBase) {
                // A network failure only hides the dialog; no toast is shown and the screen stays
                // open.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 删除出行人
     */
    private void delPersonInfo() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // Sends only the record id and user id, as a getP request.
        Map<String, String> map = new HashMap<>();
        map.put("id", travelPersonBean.getId() + "");
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.getP(mContext, UrlConstant.DEL_Person_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int statusCodeForBase) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(response);
                ShoppingAddDelBean loginUserBean = gson.fromJson(response, ShoppingAddDelBean.class);
                ToastUtils.showShort(mContext, loginUserBean.getMsgText());
                // Closes the screen whatever msgCode the server returned.
                finish();
            }

            @Override
            public void onFailureListener(String errorMsgForBase) {
                loadingDialog.dismiss();
            }
        });
    }
}
