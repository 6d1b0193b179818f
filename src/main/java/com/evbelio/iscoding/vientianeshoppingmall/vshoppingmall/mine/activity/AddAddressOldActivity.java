/*
 * Lets the user add a shipping address or edit and delete an existing one, depending on the "type"
 * extra ("2" means edit, with the address passed as the "data" extra). On start, a handler message
 * launches a background thread that reads ChooseCity.json from assets and builds three parallel
 * lists of province, city and area names. Tapping the region row opens a three-level picker only
 * after the handler has marked that data loaded. The picker fills the region labels and codes, and
 * addEditAddress sends those with the form fields once check passes. Delete sends the address id
 * instead, and either request closes the screen when the server answers SUCCESS.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonCityBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.builder.OptionsPickerBuilder;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.listener.OnOptionsSelectListener;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.utils.GetJsonDataUtil;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class AddAddressOldActivity extends BaseActivity {
    // type: 1 添加    2 修改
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

    /**
     * Read from the intent in initData; "2" turns on the prefilled fields and the id parameter.
     */
    private String type = "0";
    private ProvinceBean provinceBean;
    private CityBean cityBean;
    private DistrictBean districtBean;
    /**
     * Set only in edit mode; while it is null, delete does nothing.
     */
    private AddressListBean addressListBean;
    /**
     * Parser thread, created at most once per activity even if MSG_LOAD_DATA arrives again.
     */
    private Thread thread;

    /**
     * Region codes sent to the server; they are prefilled from the edited address and overwritten
     * by each picker selection.
     */
    private String defaultProvinceCode = "";
    private String defaultCityCode = "";
    private String defaultDistrictCode = "";
    /**
     * Names from the last picker selection, shown in the three region labels.
     */
    private String province;
    private String city;
    private String district;
    private LoadingDialog loadingDialog;


    /**
     * Parallel picker data: options1Items holds one bean per province, options2Items.get(p) holds
     * the city names of province p, and options3Items.get(p).get(c) holds the area names of city c
     * in that province. All three are written on the parser thread before MSG_LOAD_SUCCESS is
     * posted.
     */
    private List<JsonCityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Per instance, so each screen waits for its own load to succeed before opening the picker.
     */
    private boolean isLoaded = false;

    /**
     * Message codes for the handler below; only LOAD_SUCCESS changes state, and LOAD_FAILED is
     * received but has no effect.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.add_address);
        // The title stays "add address" unless type is "2", which switches it to "edit address".
        if (getIntent().getStringExtra("type").equals("1")) {
            initTitleView(R.string.add_address);
        } else if (getIntent().getStringExtra("type").equals("2")) {
            initTitleView(R.string.edit_address);
        }

        loadingDialog = new LoadingDialog(this);
        // The shared title bar action is relabelled as delete and is visible in both modes, but
        // delAddress ignores it when no address was passed in.
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("删除");

        // Parsing starts right away so the picker is ready by the time the user taps the region
        // row.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);


    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        Intent intent = getIntent();
        if (type.equals("2")) {
            addressListBean = (AddressListBean) intent.getSerializableExtra("data");
            provinceTv.setText(addressListBean.getProvince_value());
            cityTv.setText(addressListBean.getCity_value());
            areaTv.setText(addressListBean.getArea_value());
            detailAddress.setText(addressListBean.getAddress());
            name.setText(addressListBean.getName());
            phone.setText(addressListBean.getMobile());

            // Appending "" turns the codes into strings, the same form the picker writes and the
            // request sends.
            defaultProvinceCode = addressListBean.getProvince() + "";
            defaultCityCode = addressListBean.getCity() + "";
            defaultDistrictCode = addressListBean.getArea() + "";


            // Only the values 1 and 0 change the toggle; any other value leaves it in its current
            // state.
            if (addressListBean.getDefaultX() == 1) {
                toggleButton.setChecked(true);
            } else if (addressListBean.getDefaultX() == 0) {
                toggleButton.setChecked(false);
            }

        }
    }


    @OnClick({R.id.add_address_region_line,  R.id.save,R.id.add_address_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择省市区
            case R.id.add_address_region_line:
                // Taps that arrive before parsing finishes are ignored without feedback.
                if (isLoaded) {
                    showPickerView();
                }
                break;

            // R.id.save is the title bar action that initView relabels as delete.
            case R.id.save:
                delAddress();
                break;
            case R.id.add_address_save_btn:
                // check shows a toast for the first invalid field, and no request is sent.
                if (check()){
                    addEditAddress();
                }
                break;
        }
    }


    /**
     * Runs on the parser thread. For each province it collects the city names in order, and for
     * each city a copy of its area names, so the indices in all three lists line up with the
     * picker's columns.
     */
    private void initJsonData() {//解析数据

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "ChooseCity.json");//获取assets目录下的json文件数据
        ArrayList<JsonCityBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

        }

        // Hands control back to the main thread, which sets isLoaded.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Builds a new picker on every call and feeds it the three lists built by initJsonData.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAddressOldActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                district = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                //地址编号
                defaultProvinceCode = options1Items.size() > 0 ?
                        options1Items.get(options1).getCode() : "";
                defaultCityCode = options1Items.size() > 0
                        && options1Items.get(options1).getCityList().size() > 0 ?
                        options1Items.get(options1).getCityList().get(options2).getCode() : "";
                defaultDistrictCode = options1Items.size() > 0
                        && options1Items.get(options1).getCityList().size() > 0
                        && options1Items.get(options1).getCityList().get(options2).getAreaList().size() > 0 ?
                        options1Items.get(options1).getCityList().get(options2).getAreaList().get(options3).getCode() : "";
                // Only the labels change here; the codes stay in fields until addEditAddress sends
                // them.
                addressName(province, city, district);
            }
        }).setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)

                .build();


        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    private void addressName(String province,
                             String city,
                             String area) {
        provinceTv.setText(province);
        cityTv.setText(city);
        areaTv.setText(area);
    }


    /**
     * Converts the JSON array one element at a time with Gson. If the text is not a valid array or
     * an element cannot be read, the entries parsed so far are returned and MSG_LOAD_FAILED is
     * posted.
     */
    public ArrayList<JsonCityBean> parseData(String result) {//Gson 解析
        ArrayList<JsonCityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonCityBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Submits the form with the region codes and the default flag; in edit mode the address id is
     * added to the parameters.
     */
    private void addEditAddress() {

        // If the dialog is still showing from an earlier request, it is dismissed before being
        // shown again.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> param = new HashMap<>();
        // The user id comes from shared preferences, or -1 when none is stored; every value is
        // sent as a string.
        param.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        param.put("province", defaultProvinceCode);
        param.put("city", defaultCityCode);
        param.put("area", defaultDistrictCode);
        param.put("name", name.getText().toString());
        param.put("mobile", phone.getText().toString());
        param.put("address", detailAddress.getText().toString());

        param.put("time", DateUtils.getUnixStamp() + "");
        // If the signing algorithm is unavailable, the sign parameter is left out and the request
        // still goes ahead.
        try {
            param.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (
                NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (toggleButton.isChecked()){
            param.put("default","1");
        }else {
            param.put("default","0");
        }


        if (type.equals("2") && addressListBean != null) {
            param.put("id", addressListBean.getId() + "");
        }
        // The dialog is dismissed on every answer; a status other than 200 has no further effect.
        HttpUtils.getP(mContext, UrlConstant.ADDRESS_ADD_URL, param,
                new OnNetResultListener() {
                    @Override
                    public void onSuccessListener(String result, int statusCode) {
                        loadingDialog.dismiss();
                        switch (statusCode) {
                            case 200:
                                LogUtil.i(result);
                                DelAddressBean delAddressBean = GsonSingle.getGson().fromJson(result, DelAddressBean.class);
                                // On SUCCESS, an event with code 10002 is posted on the default
                                // EventBus and the screen closes. The server's message is shown as
                                // a toast for every 200 answer.
                                if (delAddressBean.getMsgCode() == UrlConstant.SUCCESS) {
                                    EvenBusCode evenBusCode=new EvenBusCode();
                                    evenBusCode.setRealNameCode(10002);
                                    EventBus.getDefault().post(evenBusCode);
                                    finish();
                                }
                                ToastUtils.showShortToast(mContext, delAddressBean.getMsgText());
                                break;
                        }
                    }

                    @Override
                    public void onFailureListener(String result) {
                        loadingDialog.dismiss();
                        LogUtil.i(result);
                    }
                });
    }

    /**
     * Deletes the address passed in for editing; in add mode there is no address, so nothing is
     * sent.
     */
    private void delAddress() {
        if (addressListBean == null) {
            return;
        }
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        // Uses the same user id, timestamp and sign scheme as addEditAddress, plus the address id.
        Map<String, String> param = new HashMap<>();
        param.put("id", addressListBean.getId() + "");
        param.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        param.put("time", DateUtils.getUnixStamp() + "");
        try {
            param.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (
                NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        HttpUtils.getP(mContext, UrlConstant.ADDRESS_DELADDRESS_URL, param,
                new OnNetResultListener() {
                    @Override
                    public void onSuccessListener(String result, int statusCode) {
                        loadingDialog.dismiss();
                        if (statusCode != 200) {
                            return;
                        }
                        LogUtil.i(result);
                        DelAddressBean delAddressBean = GsonSingle.getGson().fromJson(result, DelAddressBean.class);
                        ToastUtils.showShortToast(mContext, delAddressBean.getMsgText());
                        // Only SUCCESS closes the screen; the server's message is shown either way.
                        if (delAddressBean.getMsgCode() == UrlConstant.SUCCESS) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailureListener(String result) {
                        loadingDialog.dismiss();
                        LogUtil.i(result);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued handler messages so that none is handled after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Validates in on-screen order and stops at the first problem: receiver name, non-empty phone,
     * phone format via RexUtils.isMobileNO, detail address, then all three region labels.
     */
    private boolean check() {
        if (TextUtils.isEmpty(name.getText().toString())){
            ToastUtils.showShortToast(mContext,"请填写收货人");
            return false;
        }
        if (TextUtils.isEmpty(phone.getText().toString())){
            ToastUtils.showShortToast(mContext,"手机号不能为空!");
            return false;
        }

        if (!RexUtils.isMobileNO(phone.getText().toString())){
            ToastUtils.showShortToast(mContext,"请输入正确格式的手机号码");
            return false;
        }


        if (TextUtils.isEmpty(detailAddress.getText().toString())){
            ToastUtils.showShortToast(mContext,"详细地址不能为空");
            return false;
        }

        // Empty labels mean no region was picked; in edit mode the labels are prefilled, so an
        // untouched region passes.
        if (provinceTv.getText().toString().equals("") ||
                cityTv.getText().toString().equals("")  ||
                areaTv.getText().toString().equals("")){
            ToastUtils.showShortToast(mContext,"请选择城市!");
            return false;
        }




        return true;
    }

}
