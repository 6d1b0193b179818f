/*
 * Screen for creating a new delivery address, or for editing and deleting an existing one, chosen
 * by the "type" intent extra ("1" add, "2" edit). On start, a Handler message launches one
 * background thread. That thread parses the bundled ChooseCity.json into a province list plus
 * nested city-name and area-name lists aligned with it. Its success message sets isLoaded, and
 * only then does tapping the region row open the three-level picker. Picker choices, or edit-mode
 * prefill, fill the three region text views and the three code fields, which the save button sends
 * once check() passes; delete sends the address id instead. Either request, on a success code,
 * posts an EventBus refresh event and closes the screen.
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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonChooseCityBean;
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

/***
 * 新增和编辑收货地址
 */
public class AddAddressActivity extends BaseActivity {

    private CityBean cityBean; //城市bean
    private DistrictBean districtBean;//区县bean
    private ProvinceBean provinceBean;//省bean
    /**
     * Holds the intent's "type" extra once initData runs; only "2" switches saving to edit mode,
     * and the "0" start value matches neither mode.
     */
    private String type = "0";
    /**
     * Address being edited, read from the "data" extra in edit mode; it stays null when adding,
     * which makes delAddress return without sending anything.
     */
    private AddressListBean addressListBean;
    private LoadingDialog loadingDialog;
    /**
     * Region codes sent as province, city and area. Edit mode seeds them from the existing
     * address, so saving without reopening the picker keeps the old region. Each picker confirm
     * overwrites all three, with an empty string for a level that has no entries.
     */
    private String defaultProvinceCode = "", defaultCityCode = "", defaultDistrictCode = "";

    @BindView(R.id.add_address_name_edit)
    EditText name;//收货人名称
    @BindView(R.id.add_address_phone_edit)
    EditText phone;//手机号
    @BindView(R.id.add_address_details_edit)
    EditText detailAddress; //收货详细地址
    @BindView(R.id.add_address_province_tv)
    TextView provinceTv; //省份
    @BindView(R.id.add_address_city_tv)
    TextView cityTv; //城市
    @BindView(R.id.add_address_area_tv)
    TextView areaTv; //区县
    @BindView(R.id.add_address_toggleBtn)
    ToggleButton toggleButton;


    /**
     * Picker data built by initJsonData and aligned by index: cityItems.get(i) lists the city
     * names of provinceItems.get(i), and areaItems.get(i).get(j) lists the area names of that
     * province's city j.
     */
    private List<JsonChooseCityBean> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.add_address);
        // The title set just above is the add text; a "2" type swaps in the edit title, and "1"
        // sets the same add title again.
        if (getIntent().getStringExtra("type").equals("1")) {
            initTitleView(R.string.add_address);
        } else if (getIntent().getStringExtra("type").equals("2")) {
            initTitleView(R.string.edit_address);
        }
        //初始化加载对话框
        loadingDialog = new LoadingDialog(this);
        // The title-bar text view saveTv is shown and relabelled as the delete (删除) action.
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("删除");
        // Starts the region-data load through the Handler, so the JSON parse runs on a worker
        // thread rather than here.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");//"1"代表新增 "2"代表编辑
        Intent intent = getIntent();
        // Edit mode prefills every field from the passed bean. The numeric codes become strings
        // with +"" so they can go straight into the request map.
        if (type.equals("2")){//编辑时的数据回显
            addressListBean = (AddressListBean) intent.getSerializableExtra("data");
            provinceTv.setText(addressListBean.getProvince_value()); //省市区地址
            cityTv.setText(addressListBean.getCity_value());
            areaTv.setText(addressListBean.getArea_value());
            detailAddress.setText(addressListBean.getAddress()); //详细地址
            name.setText(addressListBean.getName());//收货人姓名
            phone.setText(addressListBean.getMobile());   //手机号
            defaultProvinceCode = addressListBean.getProvince()+""; //省地址编号
            defaultCityCode = addressListBean.getCity()+"";//城市编码
            defaultDistrictCode = addressListBean.getArea()+"";//区县编码

            // Only 1 and 0 are handled; any other value leaves the toggle in its layout state.
            if (addressListBean.getDefaultX()==1){//判断收货地址是否为默认
                toggleButton.setChecked(true); //默认地址则选中
            }else if (addressListBean.getDefaultX()==0){
                toggleButton.setChecked(false); //非默认地址则不选中
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @BindView fields and @OnClick method after the base setup has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.add_address_region_line, R.id.save, R.id.add_address_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //地址选择点击事件
            case R.id.add_address_region_line:
                // The tap is ignored until MSG_LOAD_SUCCESS has set isLoaded, so the picker never
                // opens over lists that are still being filled.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            //删除
            case R.id.save:
                // In add mode addressListBean is null, and delAddress returns without a request.
                delAddress();//删除当前地址
                break;
            case R.id.add_address_save_btn:
                //校验各种输入
                if (check()) {
                    // check() shows its own toast for the first failing field, so a false result
                    // needs no further handling here.
                    addEditAddress();//新增和编辑地址
                }
                break;
            default:
                break;
        }
    }

    //以下为三级联动的实现方法
    private static final int MSG_LOAD_DATA = 0x0001; //开始加载省市区数据Json
    private static final int MSG_LOAD_SUCCESS = 0x0002; //加载数据Json成功
    private static final int MSG_LOAD_FAILED = 0x0003; //加载数据Json失败
    /**
     * Non-null once the loader has started; the null test in MSG_LOAD_DATA stops repeated load
     * messages from parsing the file twice.
     */
    private Thread thread; //启动一个子线程 通过Handler把子线程加载好的数据放在主线程中
    private boolean isLoaded = false;//是否加载好区域数据了
    /**
     * Names from the last picker confirm; they are only passed on to addressName.
     */
    private String province;
    private String city;
    private String district;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {   //Handler机制 匿名内部类
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA: //加载数据
                    if (thread == null) { //如果当前线程未启用，则启用线程去完成这个异步任务
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    //把加载好的数据模型 放在Item中去 通过多层循环区域
    private void initJsonData() {//解析数据

        // Runs on the worker thread. For each province i it collects that province's city names
        // and, for each city, its area names, then appends both to cityItems and areaItems at the
        // same index i. Example: a province with two cities that have three areas and one area
        // adds a two-name list to cityItems, and a list holding a three-name list and a one-name
        // list to areaItems.
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        String JsonData = jsonDataUtil.getJson(this, "ChooseCity.json");//获取assets目录下的json文件数据
        ArrayList<JsonChooseCityBean> chooseCityBeans = parseData(JsonData);//用Gson 转成实体
        provinceItems = chooseCityBeans;

        //添加城市 遍历省份
        for (int i = 0; i < chooseCityBeans.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaItems_List = new ArrayList<>();//存储城市的区域（第三级）

            //遍历该省份的所有城市
            for (int j = 0; j < chooseCityBeans.get(i).getCitylist().size(); j++) {
                CityList.add(chooseCityBeans.get(i).getCitylist().get(j).getName());
                //遍历该城市的所有区域
                ArrayList<String> areaList = new ArrayList<>();
                for (int k = 0; k < chooseCityBeans.get(i).getCitylist().get(j).getArealist().size(); k++) {
                    areaList.add(chooseCityBeans.get(i).getCitylist().get(j).getArealist().get(k).getName());
                }
                areaItems_List.add(areaList);
            }
            cityItems.add(CityList);
            areaItems.add(areaItems_List);
        }
        // Sent even when parsing failed. In that case isLoaded becomes true over empty or partial
        // lists, and the picker callback's size checks give empty strings.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    //打开三级联动弹窗
    private void showPickerView() {// 弹出选择器
        // A fresh picker is built on every open; the listener receives one selected index per
        // level.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //选中之后显示在选择地址框
                province = provinceItems.size() > 0 ?
                        provinceItems.get(options1).getPickerViewText() : "";
                // Example: indices 2, 0, 1 give the province from provinceItems.get(2), the city
                // from cityItems.get(2).get(0) and the district from
                // areaItems.get(2).get(0).get(1). A level whose list is empty yields "" instead.
                city = cityItems.size() > 0
                        && cityItems.get(options1).size() > 0 ?
                        cityItems.get(options1).get(option2) : "";
                district = cityItems.size() > 0
                        && areaItems.get(options1).size() > 0
                        && areaItems.get(options1).get(option2).size() > 0 ?
                        areaItems.get(options1).get(option2).get(options3) : "";
                //地址编号
                defaultProvinceCode = provinceItems.size() > 0 ?
                        provinceItems.get(options1).getCode() : "";
                // Codes are read from the same bean tree with the same indices as the names, so
                // the codes sent match the names shown.
                defaultCityCode = provinceItems.size() > 0
                        && provinceItems.get(options1).getCitylist().size() > 0 ?
                        provinceItems.get(options1).getCitylist().get(option2).getCode() : "";
                defaultDistrictCode = provinceItems.size() > 0
                        && provinceItems.get(options1).getCitylist().size() > 0
                        && provinceItems.get(options1).getCitylist().get(option2).getArealist().size() > 0 ?
                        provinceItems.get(options1).getCitylist().get(option2).getArealist().get(options3).getCode() : "";
                //把选择地址的数据放在当前界面三个选择框中
                addressName(province, city, district);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // 把模型送入到弹框中
        pvOptions.setPicker(provinceItems, cityItems, areaItems);
        pvOptions.show();
    }

    /**
     * check() later requires all three of these texts to be non-empty before saving.
     */
    private void addressName(String proVince, String city, String area) {
        provinceTv.setText(proVince);
        cityTv.setText(city);
        areaTv.setText(area);
    }


    /**
     * Expects a JSON array of province objects and maps each one with Gson. Any exception stops
     * the loop, posts MSG_LOAD_FAILED and returns the provinces parsed before it, so the result is
     * never null.
     */
    public ArrayList<JsonChooseCityBean> parseData(String result) {// Gson 解析
        ArrayList<JsonChooseCityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson =new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonChooseCityBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonChooseCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    //增加和编辑收货地址
    private void addEditAddress() {
        // Resets the dialog if an earlier request left it open, then shows it for this one.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        //参数封装
        Map<String, String> params = new HashMap<>();
        // Falls back to -1, sent as "-1", when no user id is stored.
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");//用户id
        params.put("province", defaultProvinceCode);//省份
        params.put("city", defaultCityCode);//城市
        params.put("area", defaultDistrictCode);//城区

        params.put("name", name.getText().toString());//收件人姓名
        params.put("mobile", phone.getText().toString());//收件人电话
        params.put("address", detailAddress.getText().toString());//详细地址
        params.put("time", DateUtils.getUnixStamp() + "");//秒时
        // If the sign helper throws NoSuchAlgorithmException, the trace is printed and the request
        // still goes out, with no sign entry.
        try {
            params.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");//sign加密
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //是否设为默认地址
        if (toggleButton.isChecked()) {
            params.put("default", "1");
        } else {
            params.put("default", "0");
        }


        //编辑地址
        if (type.equals("2")){
            // Add and edit share one URL; this id entry is the only difference between the two
            // requests.
            if (addressListBean!=null){
                params.put("id",addressListBean.getId()+"");
            }
        }

        //发送请求
        HttpUtils.getP(mContext, UrlConstant.ADDRESS_ADD_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int code) {
                loadingDialog.dismiss();
                // A non-200 response only closes the dialog; the screen stays open and shows no
                // message.
                if (code != 200) {
                    return;
                }
                LogUtil.i(s);
                DelAddressBean addressBean = GsonSingle.getGson().fromJson(s, DelAddressBean.class);
                // On success, posts an event with realNameCode 10002 for listeners to refresh, and
                // closes this screen. The server's message is toasted whether or not the call
                // succeeded.
                if (addressBean.getMsgCode() == UrlConstant.SUCCESS) {
                    EvenBusCode evenBusCode = new EvenBusCode();
                    evenBusCode.setRealNameCode(10002);
                    EventBus.getDefault().post(evenBusCode);//刷新页面
                    finish();
                }
                ToastUtils.showShortToast(mContext, addressBean.getMsgText());
            }

            @Override
            public void onFailureListener(String s) {
                // A network failure is only logged, after the dialog closes.
                loadingDialog.dismiss();
                LogUtil.i(s);

            }
        });
    }

    //删除收货地址
    private void delAddress() {
        //新增地址时没有可删除的地址
        if (addressListBean == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        //参数封装
        Map<String, String> params = new HashMap<>();
        // Delete sends just the address id, user id, time and sign.
        params.put("id", addressListBean.getId() + "");//地址id
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");//用户id
        params.put("time", DateUtils.getUnixStamp() + "");//秒时
        try {
            params.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");//sign加密
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //发送请求
        HttpUtils.getP(mContext, UrlConstant.ADDRESS_DELADDRESS_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int code) {
                loadingDialog.dismiss();
                if (code != 200) {
                    return;
                }
                LogUtil.i(s);
                DelAddressBean bean = GsonSingle.getGson().fromJson(s, DelAddressBean.class);
                // Same success handling as saving: the 10002 refresh event, finish, then the
                // toast.
                if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                    EvenBusCode evenBusCode = new EvenBusCode();
                    evenBusCode.setRealNameCode(10002);
                    EventBus.getDefault().post(evenBusCode);//刷新页面
                    finish();
                }
                ToastUtils.showShortToast(mContext, bean.getMsgText());
            }

            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
                LogUtil.i(s);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops queued messages, such as a late MSG_LOAD_SUCCESS, so the handler does not act
            // after the screen is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //检验各种参数
    private boolean check() {
        //收货人名字检验
        if (TextUtils.isEmpty(name.getText().toString())) {
            ToastUtils.showShortToast(mContext,"请填写收货人");
            return false;
        }
        //手机号码检验
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils.showShortToast(mContext,"手机号不能为空!");
            return false;
        }
        // Runs only after the empty check, so an empty number gets the empty-number toast, not the
        // format one.
        if (!RexUtils.isMobileNO(phone.getText().toString())) {
            ToastUtils.showShortToast(mContext,"请输入正确格式的手机号码");
            return false;
        }
        //详细地址检验
        if (TextUtils.isEmpty(detailAddress.getText().toString())) {
            ToastUtils.showShortToast(mContext,"详细地址不能为空");
            return false;
        }
        //省份，城市，区县检验
        if (provinceTv.getText().toString().equals("") ||
                cityTv.getText().toString().equals("") ||
                areaTv.getText().toString().equals("")) {
            // Checks the displayed region texts, not the code fields, so an edit-mode prefill
            // counts as a selection.
            ToastUtils.showShortToast(mContext,"请选择城市!");
            return false;
        }

        // Reached only when every check passed. The checks run in order (name, phone empty, phone
        // format, detail address, region), and only the first failure shows a toast.
        return true;
    }
}
