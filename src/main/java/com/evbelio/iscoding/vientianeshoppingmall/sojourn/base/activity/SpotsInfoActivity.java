/*
 * Shows the detail page for one spot. initView sets the title, creates the loading dialog and
 * wires the click handlers; initData then calls getData, which posts the intent extras type,
 * flg_id and spots_id to the spots-info endpoint. On a response whose msgCode is "1000", getData
 * fills the image banner, the text views and the horizontal list. The parsed response stays in
 * spotsInfoBean, which the address row's click handler reads later to call goMapApp. goMapApp uses
 * isAvilible to try two map packages in turn, and shows a toast when neither is installed.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ActivityManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.WebViewActivity;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.HorizontalListView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.SpotsInfoBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.PeripheryAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpotsInfoActivity extends BaseActivity {

    @BindView(R.id.spots_info_banner)
    Banner banner;
    @BindView(R.id.base_detail_tv_title)
    TextView base_detail_tv_title;
    @BindView(R.id.base_detail_iv_back)
    ImageView base_detail_iv_back;
    @BindView(R.id.base_detail_iv_go)
    ImageView base_detail_iv_go;
    @BindView(R.id.tv_spots_info_name)
    TextView tv_spots_info_name;
    @BindView(R.id.tv_spots_info_address)
    TextView tv_spots_info_address;
    @BindView(R.id.tv_spots_info_content)
    TextView tv_spots_info_content;
    @BindView(R.id.rlayout_base_address)
    RelativeLayout rlayout_base_address;
    @BindView(R.id.tv_spots_info_map)
    TextView tv_spots_info_map;
    @BindView(R.id.base_detail__zt_listView)
    HorizontalListView base_detail__zt_listView;
    /**
     * 网络加载圈
     */
    private LoadingDialog loadingDialog;

    /**
     * Image URLs copied from listBanner in the same order, so a banner position indexes both lists
     * alike.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Image entries from the last response; the banner click handler looks up the tapped image
     * here by position.
     */
    private List<SpotsInfoBean.DataBean.InfoBean.SpotsImgBean> listBanner = new ArrayList<>();
    /**
     * Stays null until the first successful response arrives, so every reader must check it before
     * use.
     */
    private SpotsInfoBean spotsInfoBean;
    PeripheryAdapter peripheryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spots_info;
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityManager.getInstance().addActivity(this);
        base_detail_tv_title.setText(getIntent().getStringExtra("title"));
        // getData dereferences loadingDialog, so it has to be created before initData runs.
        loadingDialog = new LoadingDialog(this);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Works because list was built from listBanner in the same order. For example,
                // with two images, a tap on position 1 opens the second entry's img_url and title
                // in WebViewActivity.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", listBanner.get(position).getImg_url());
                intent.putExtra("title", listBanner.get(position).getTitle());
                startActivity(intent);
            }
        });

        rlayout_base_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap when no response has arrived yet or when the last response did
                // not carry the "1000" code, so no map intent is built from missing coordinates.
                if (spotsInfoBean == null || !"1000".equals(spotsInfoBean.getMsgCode())) {
                    return;
                }
                // The response's lat and lng values are converted to double, and its address is
                // passed along as the destination name.
                goMapApp(Double.valueOf(spotsInfoBean.getData().getInfo().getLat()),
                        Double.valueOf(spotsInfoBean.getData().getInfo().getLng()),spotsInfoBean.getData().getInfo().getAddress());
            }
        });

        base_detail_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        base_detail_iv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon closes only this screen, while this icon calls exit() on
                // ActivityManager, with which initView registered this activity.
                ActivityManager.getInstance().exit();
            }
        });

    }

    @Override
    public void initData() {
        getData();
    }

    public void getData() {
        // Dismissing first means a repeated call shows a single dialog rather than stacking show()
        // on one already visible.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // Each parameter is copied straight from an intent extra, so a missing extra is sent as a
        // null value.
        Map<String, String> map = new HashMap<>();
        map.put("type", getIntent().getStringExtra("type"));
        map.put("flg_id", getIntent().getStringExtra("flg_id"));
        map.put("spots_id", getIntent().getStringExtra("spots_id"));
        HttpUtils.post(mContext, UrlConstant.LJ_SPOTS_INFO_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int responseNum) {
                // The dialog is dismissed in both callbacks, so it never stays up after a request
                // ends.
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(json);
                // Replaced on every successful response, even one without the "1000" code. The
                // address click guard then declines such a response.
                spotsInfoBean = gson.fromJson(json, SpotsInfoBean.class);
                if (spotsInfoBean.getMsgCode().equals("1000")) {
                    // The banner is set up only when spots_img is present; the name, address,
                    // introduction and list below are filled either way.
                    if (spotsInfoBean.getData().getInfo().getSpots_img() != null) {
                        for (int i = 0; i < spotsInfoBean.getData().getInfo().getSpots_img().size(); i++) {
                            listBanner.add(spotsInfoBean.getData().getInfo().getSpots_img().get(i));
                        }
                        for (int i = 0; i < listBanner.size(); i++) {
                            list.add(listBanner.get(i).getImg_url());
                        }
                        banner.setImageLoader(new GlideImageLoader());
                        //设置图片集合
                        banner.setImages(list);
                        //设置指示器位置（当banner模式中有指示器时）
                        banner.setIndicatorGravity(6);
                        //设置轮播时间
                        banner.setDelayTime(2000);
                        banner.start();
                    }

                    tv_spots_info_name.setText(spotsInfoBean.getData().getInfo().getName());
                    tv_spots_info_address.setText(spotsInfoBean.getData().getInfo().getDetail());
                    // The leading spaces indent the first line of the introduction text.
                    tv_spots_info_content.setText("      " + spotsInfoBean.getData().getInfo().getIntroduce());
                    tv_spots_info_map.setText(spotsInfoBean.getData().getInfo().getAddress());


                    // flg_id is parsed with Integer.parseInt, so a missing or non-numeric extra
                    // throws NumberFormatException at this point.
                    peripheryAdapter = new PeripheryAdapter(mContext, Integer.parseInt(getIntent().getStringExtra("flg_id")),
                            getIntent().getStringExtra("type"));
                    base_detail__zt_listView.setAdapter(peripheryAdapter);
                    peripheryAdapter.setList(spotsInfoBean.getData().getSpots());
                }
            }

            @Override
            public void onFailureListener(String errorMsg) {
                // On failure the views keep whatever an earlier response put in them.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Gathers the package names of every installed package into a list, then checks that list for
     * the requested name. A null package list leaves the name list empty, so the method returns
     * false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;

                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Tries the first map package, then the second, and builds a navigation URI for whichever is
     * installed first. The address goes through Uri.encode, so characters such as & or spaces
     * cannot break the query. For example, lat 39.9 and lon 116.4 produce
     * "destination=latlng:39.9,116.4|name:<encoded address>".
     */
    public void goMapApp(double lat,double lon, String adress) {



        if(isAvilible(mContext,"com.baidu.BaiduMap")){//传入指定应用包名
            try {
                // Intent.getIntent parses the intent: URI, taking the scheme and the target
                // package from its #Intent;...;end suffix. A malformed string throws
                // URISyntaxException, which is only logged.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:"+lat+","+lon+"|name:"+Uri.encode(adress)+   //终点
                        "&mode=driving&region=北京"+
                        "&src=新疆和田#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                mContext.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        }else if(isAvilible(mContext,"com.autonavi.minimap")) {//传入指定应用包名
            try {
                // This branch uses the second package's own URI scheme, with lat and lon passed as
                // separate query parameters.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=新疆和田&poiname=" + Uri.encode(adress) + "&lat=" +lat+ "&lon=" +lon+ "&dev=0");
                mContext.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }else{
            // Neither package is installed, so the user only sees a long toast and no activity is
            // started.
            Toast.makeText(mContext,"您尚未安装高德地图和百度地图!",Toast.LENGTH_LONG).show();
        }
    }

}
