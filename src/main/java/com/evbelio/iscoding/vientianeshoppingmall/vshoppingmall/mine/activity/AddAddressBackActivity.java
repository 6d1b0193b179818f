/*
 * Shows a screen for adding a shipping address, editing one, or deleting an existing one. The
 * "type" intent extra selects the mode: "2" fills the form from a serialized AddressListBean,
 * including its region ids and default flag. Tapping the region row opens the shared
 * CityPickerView, whose callback writes the chosen names into the three text views and their ids
 * into the three code fields. The save button runs check() and then addEditAddress(), which signs
 * and posts the form. The title-bar delete action calls delAddress(), which sends a request only
 * when a bean was loaded.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.RexUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.AddressListBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.DelAddressBean;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.google.gson.JsonSyntaxException;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddAddressBackActivity extends BaseActivity {
    @BindView(R.id.add_address_name_edit)
    EditText name;
    @BindView(R.id.add_address_phone_edit)
    EditText phone;
    @BindView(R.id.add_address_details_edit)
    EditText detailAddress;
    @BindView(R.id.add_address_province_tv)
    TextView provinceTv;
    @BindView(R.id.add_address_city_tv)
    TextView cityTv;
    @BindView(R.id.add_address_area_tv)
    TextView areaTv;
    @BindView(R.id.add_address_toggleBtn)
    ToggleButton toggleButton;
    private AddressListBean addressListBean;
    /**
     * Replaced in initData by the "type" extra, which later picks between an add request and an
     * edit request.
     */
    private String type = "0";
    private LoadingDialog loadingDialog;
    private CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
    /**
     * These names only set the picker's starting position, and onSelected changes the codes but
     * not these names, so every opening starts from the same province, city and district.
     */
    private String defaultProvinceName = "北京";
    private String defaultCityName = "北京";
    private String defaultDistrict = "东城区";
    private int visibleItems = 5;

    /**
     * 省市区id
     */
    private String defaultProvinceCode = "";//省id
    /**
     * Stays empty until initData loads an existing address or the picker reports a selection;
     * addEditAddress sends whatever value it holds at that point.
     */
    private String defaultCityCode = "";//市id
    private String defaultDistrictCode = "";//区id

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.add_address);
        // "1" and any unmatched value keep the add title set just above, and only "2" switches to
        // the edit title.
        if (getIntent().getStringExtra("type").equals("1")) {
            initTitleView(R.string.add_address);
        } else if (getIntent().getStringExtra("type").equals("2")) {
            initTitleView(R.string.edit_address);
        }
        loadingDialog = new LoadingDialog(this);
        // The title-bar action is relabelled as delete; its R.id.save click is routed to
        // delAddress in onViewClicked.
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("删除");
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        Intent intent = getIntent();
        if (type.equals("2")) {//修改
            addressListBean = (AddressListBean) intent.getSerializableExtra("data");
            provinceTv.setText(addressListBean.getProvince_value());//省
            cityTv.setText(addressListBean.getCity_value());//市
            areaTv.setText(addressListBean.getArea_value());//区
            detailAddress.setText(addressListBean.getAddress());
            name.setText(addressListBean.getName());
            phone.setText(addressListBean.getMobile());
            // The numeric ids are turned into strings with + "" so they can go straight into the
            // request map unchanged.
            defaultProvinceCode = addressListBean.getProvince() + "";
            defaultCityCode = addressListBean.getCity() + "";
            defaultDistrictCode = addressListBean.getArea() + "";
            // A flag of 1 turns the toggle on and 0 turns it off; any other value leaves the
            // toggle in its layout state.
            if (addressListBean.getDefaultX() == 1) {
                toggleButton.setChecked(true);//开启
            } else if (addressListBean.getDefaultX() == 0) {
                toggleButton.setChecked(false);//关闭
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler, so the view fields are null before
        // this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.add_address_region_line, R.id.save, R.id.add_address_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The picker is a shared singleton, so its config and callback are set again on every
            // tap, just before it is shown.
            case R.id.add_address_region_line:
                //省市区联动
                CityConfig cityConfig = new CityConfig.Builder(mContext)
                        .title("选择城市")//标题
                        .titleTextSize(18)//标题文字大小
                        .titleTextColor("#585858")//标题文字颜色
                        .titleBackgroundColor("#E9E9E9")//#RGB,标题栏背景色
                        .confirTextColor("#d20707")//确定按钮文字颜色
                        .confirmText("确定")//确定按钮文字
                        .confirmTextSize(16)//确定按钮文字大小
                        .cancelTextColor("#585858")//取消按钮文字颜色
                        .cancelText("取消")//取消按钮文字
                        .cancelTextSize(16)//取消按钮文字大小
                        .setCityWheelType(mWheelType)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
                        .showBackground(true)//是否显示半透明背景
                        .visibleItemsCount(visibleItems)//显示item的数量
                        .province(defaultProvinceName)//默认显示的省份
                        .city(defaultCityName)//默认显示省份下面的城市
                        .district(defaultDistrict)//默认显示省市下面的区县数据
                        .provinceCyclic(true)//省份滚轮是否可以循环滚动
                        .cityCyclic(true)//城市滚轮是否可以循环滚动
                        .districtCyclic(true)//区县滚轮是否循环滚动
                        .setCityWheelType(mWheelType)
                        .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                        .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里面的textViewid
                        .build();
                //对滚轮进行设置
                CityPickerView.getInstance().setConfig(cityConfig);
                //设置回调
                CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        provinceTv.setText(province.getName());
                        cityTv.setText(city.getName());
                        areaTv.setText(district.getName());


                        // These ids, not the displayed names, are what addEditAddress sends as
                        // province, city and area.
                        defaultProvinceCode = province.getId() + "";//省id
                        defaultCityCode = city.getId() + "";//市id
                        defaultDistrictCode = district.getId() + "";//区id

                        LogUtil.i("defaultProvinceCode===" + defaultProvinceCode + "defaultCityCode===" + defaultCityCode + "defaultDistrictCode===" + defaultDistrictCode);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShortToast(mContext, "已取消");
                    }
                });
                //显示
                CityPickerView.getInstance().showCityPicker(mContext);
                break;
            case R.id.save://删除
                delAddress();
                break;
            case R.id.add_address_save_btn://添加或编辑
                if (check()) {
                    addEditAddress();
                }
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows its own toast and
     * returns false. The phone format is tested only after the field is known to be non-empty.
     */
    private boolean check() {
        if (TextUtils.isEmpty(name.getText().toString())) {
            ToastUtils.showShortToast(mContext, "请填写收货人");
            return false;
        }
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils.showShortToast(mContext, "手机号不能为空!");
            return false;
        }
        if (!RexUtils.isMobileNO(phone.getText().toString())) {
            ToastUtils.showShortToast(mContext, "请输入正确格式的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(detailAddress.getText().toString())) {
            ToastUtils.showShortToast(mContext, "详细地址不能为空");
            return false;
        }
        // Checks the displayed region text, not the codes, so an edit whose region was loaded in
        // initData passes without opening the picker again.
        if (provinceTv.getText().toString().equals("") || cityTv.getText().toString().equals("") || areaTv.getText().toString().equals("")) {
            ToastUtils.showShortToast(mContext, "请选择城市!");
            return false;
        }
        return true;
    }

    //添加或编辑地址
    private void addEditAddress() {
        // One dialog instance is reused: a visible dialog is dismissed and then shown again
        // instead of being stacked.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // If no id is stored, the default -1 is sent as the string "-1".
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("province", defaultProvinceCode);
        map.put("city", defaultCityCode);
        map.put("area", defaultDistrictCode);
        map.put("name", name.getText().toString());
        map.put("mobile", phone.getText().toString());
        map.put("address", detailAddress.getText().toString());
        map.put("time", "" + DateUtils.getUnixStamp());
        try {
            // If the digest algorithm is unavailable, the exception is only printed and the
            // request is sent with no "sign" key.
            map.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //开启状态为1关闭为0
        if (toggleButton.isChecked()) {
            map.put("default", "1");
        } else {
            map.put("default", "0");
        }
        // The same URL serves both modes; an "id" entry is added only when editing and a bean
        // exists, so a request without it is an add.
        if (type.equals("2")) {//编辑
            if (addressListBean != null) {
                map.put("id", addressListBean.getId() + "");
            }
        }
        HttpUtils.getP(mContext, UrlConstant.ADDRESS_ADD_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                loadingDialog.dismiss();
                // The dialog is closed first, so a non-200 code ends the call silently with no
                // toast.
                if (code != 200) return;
                LogUtil.i(result);
                DelAddressBean addressBean = GsonSingle.getGson().fromJson(result, DelAddressBean.class);
                // On success, an event with code 10002 is posted for other screens and this one
                // finishes. The server's message text is toasted whether or not the call
                // succeeded.
                if (addressBean.getMsgCode() == UrlConstant.SUCCESS) {
                    EvenBusCode evenBusCode = new EvenBusCode();
                    evenBusCode.setRealNameCode(10002);
                    EventBus.getDefault().post(evenBusCode);
                    finish();
                }
                ToastUtils.showShortToast(mContext, addressBean.getMsgText());
            }

            @Override
            public void onFailureListener(String msg) {
                // A network failure is only logged; the user sees just the dialog closing.
                loadingDialog.dismiss();
                LogUtil.i(msg);
            }
        });
    }

    //删除地址
    private void delAddress() {
        //新增地址时没有可删除的地址
        if (addressListBean == null) {
            return;
        }
        // The dialog is handled the same way as in addEditAddress, so repeated taps reuse the one
        // instance.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The server identifies the address by the loaded bean's id together with the stored user
        // id.
        map.put("id", addressListBean.getId() + "");
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("time", "" + DateUtils.getUnixStamp());
        try {
            map.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        HttpUtils.getP(mContext, UrlConstant.ADDRESS_DELADDRESS_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // Only a 200 code with msgCode SUCCESS closes the screen. The server text is
                // toasted whenever a body is parsed.
                loadingDialog.dismiss();
                if (code != 200) return;
                LogUtil.i(result);
                DelAddressBean delAddressBean;
                // A body that is not valid JSON, or that parses to null, ends the call with no
                // toast and keeps the screen open.
                try {
                    delAddressBean = GsonSingle.getGson().fromJson(result, DelAddressBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (delAddressBean == null) return;
                com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils.showShort(mContext, delAddressBean.getMsgText());
                if (delAddressBean.getMsgCode() == UrlConstant.SUCCESS) {
                    finish();
                }
            }

            @Override
            public void onFailureListener(String msg) {
                loadingDialog.dismiss();
                LogUtil.i(msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }
}
