/*
 * Builds the top block of a base's detail screen. The constructors inflate R.layout.view_top into
 * this LinearLayout, attach an empty label adapter to the grid and wire the comment-list link.
 * setData then fills in the name, traveller count, address, rating, single comment and image
 * banner from a BaseDetailsActivityBean. setBaseId only stores the id that the comment-list tap
 * forwards later, so it can be called any time before that tap. Tapping the address row hands the
 * bean's coordinates to goMapApp, which uses isAvilible to pick the first installed of two map
 * packages, or else shows a toast.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.SojournEvaluateListActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.BaseDetailsLabelAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class TopView extends LinearLayout {
    BaseDetailsActivityBean baseDetailsActivityBean;
    /**
     * Sent as the "base_id" extra when the comment-list row is tapped; it stays empty until
     * setBaseId is called.
     */
    String base_id = "";

    /**
     * Banner image URLs gathered by setData; the list is not cleared between calls, so entries
     * from an earlier call remain in it.
     */
    private List<String> bannerList = new ArrayList<>();

    Banner banner;
    protected Context mContext;
    TextView tv_base_details_name;
    TextView tv_base_details_traveling;
    TextView tv_base_details_address;
    TextView tv_base_details_isOk;
    TextView tv_base_detail_pj_name;
    TextView tv_base_detail_pj_time;
    CircleImageView iv_head_icon;
    AutoRelativeLayout rlayout_base_address;
    LinearLayout llyout_evaluate;
    NoScrollGridView glayoutview_base_details;
    BaseDetailsLabelAdapter adapter;
    AutoLinearLayout base_details_pj_more_line;

    public TopView(Context context) {
        this(context, null);
    }

    public TopView(Context mContext, @Nullable AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so mContext is assigned before init runs, and init runs
     * once per instance.
     */
    public TopView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        init(mContext);
    }

    /**
     * 检测有没有安装对应软件
     */
    public static boolean isAvilible(Context context, String packagename) {
        // Asks PackageManager for every installed package with flags 0, copies each package name
        // into a list, then checks whether the list contains the name; a null package list leaves
        // the list empty and gives false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packagename);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    private void init(Context mContext) {
        // With attachToRoot true the returned view is this TopView itself, so the lookups below
        // search its newly added children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_top, this, true);
        tv_base_details_name = view.findViewById(R.id.tv_base_details_name);
        tv_base_details_traveling = view.findViewById(R.id.tv_base_details_traveling);
        tv_base_details_address = view.findViewById(R.id.tv_base_details_address);
        rlayout_base_address = view.findViewById(R.id.rlayout_base_address);
        rlayout_base_address = view.findViewById(R.id.rlayout_base_address);
        tv_base_details_isOk = view.findViewById(R.id.tv_base_details_isOk);
        tv_base_detail_pj_name = view.findViewById(R.id.tv_base_detail_pj_name);
        tv_base_detail_pj_time = view.findViewById(R.id.tv_base_detail_pj_time);
        llyout_evaluate = view.findViewById(R.id.llyout_evaluate);

        iv_head_icon = view.findViewById(R.id.iv_head_icon);
        glayoutview_base_details = view.findViewById(R.id.glayoutview_base_details);
        banner = view.findViewById(R.id.base_detail_banner);

        // The adapter starts empty here; setData fills it with the info's category list.
        adapter = new BaseDetailsLabelAdapter(mContext);
        glayoutview_base_details.setAdapter(adapter);

        base_details_pj_more_line = view.findViewById(R.id.base_details_pj_more_line);
        // The listener reads base_id when tapped, not when registered, so a later setBaseId call
        // still takes effect.
        base_details_pj_more_line.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SojournEvaluateListActivity.class);
                intent.putExtra("base_id", base_id);
                mContext.startActivity(intent);
            }
        });
    }


    public void setBaseId(String base_id) {
        this.base_id = base_id;
    }

    /**
     * Dereferences getData() and getInfo() without checks, so both must be non-null; evaluate and
     * img may be null and are handled below.
     */
    public void setData(final BaseDetailsActivityBean baseDetailsActivityBean) {
        this.baseDetailsActivityBean = baseDetailsActivityBean;
        adapter.setData(baseDetailsActivityBean.getData().getInfo().getCategory());
        final BaseDetailsActivityBean.DataBeanX.InfoBean info = baseDetailsActivityBean.getData().getInfo();
        tv_base_details_name.setText(info.getName());
        // For example, a traveling count of 12 gives "已有12人出行".
        tv_base_details_traveling.setText("已有" + info.getTraveling_num() + "人出行");
        tv_base_details_address.setText(info.getDetail());
        // The grade is inserted exactly as returned, so 4.8 reads "旅友评价 (4.8满意度)".
        tv_base_details_isOk.setText("旅友评价 (" + baseDetailsActivityBean.getData().getGrade() + "满意度)");
        // The name, avatar and time are filled only when the response carries a comment; otherwise
        // the whole llyout_evaluate block is hidden.
        if (baseDetailsActivityBean.getData().getEvaluate() != null) {
            tv_base_detail_pj_name.setText(baseDetailsActivityBean.getData().getEvaluate().getUser_name());
            GlideManager.getsInstance().loadImageView(mContext, baseDetailsActivityBean.getData().getEvaluate().getHead_url(), iv_head_icon);
            tv_base_detail_pj_time.setText(baseDetailsActivityBean.getData().getEvaluate().getCreated_at());
        } else {
            llyout_evaluate.setVisibility(GONE);
        }

        // Each setData call replaces the listener, and the new one captures this call's info, so a
        // tap uses the latest coordinates and address.
        rlayout_base_address.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                goMapApp(Double.valueOf(info.getLat()), Double.valueOf(info.getLng()), info.getAddress());
            }
        });
        // The banner is configured and started only when the image list is present; URLs are
        // appended in list order.
        if (baseDetailsActivityBean.getData().getImg() != null) {
            for (int i = 0; i < baseDetailsActivityBean.getData().getImg().size(); i++) {
                bannerList.add(baseDetailsActivityBean.getData().getImg().get(i).getImg_url());
            }
            getBanner();
        }
    }

    /**
     * GlideImageLoader loads each URL, the indicator is centred and the autoplay delay is set to
     * 2000 ms, all before start() builds the pages from bannerList.
     */
    private void getBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setDelayTime(2000);
        banner.start();
    }


    /**
     * 跳转百度地图、高德地图
     */
    public void goMapApp(double lat2, double lng2, String name) {
        // com.baidu.BaiduMap is checked first, so it wins when both apps are installed;
        // com.autonavi.minimap is tried only when the first is missing.
        if (isAvilible(mContext, "com.baidu.BaiduMap")) {//传入指定应用包名
            try {
                // Builds an intent: URI whose fragment names the bdapp scheme and the target
                // package. Coordinates go in as plain doubles and only the name is URI-encoded, so
                // "A B" becomes "A%20B".
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        //已知坐标
                        "destination=latlng:" + lat2 + "," + lng2 + "|name:" + Uri.encode(name) +
                        "&mode=driving&" +          //导航路线方式
                        "region=北京" +
                        "&src=新疆和田" + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                mContext.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                // A malformed URI is only logged; no activity starts and no toast is shown.
                Log.e("intent", e.getMessage());
            }
        } else if (isAvilible(mContext, "com.autonavi.minimap")) {//传入指定应用包名
            try {
                // Sends the same destination as an androidamap navi URI, with lat and lon as
                // separate parameters and dev=0 passed as is.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "新疆和田" + "&poiname=" + Uri.encode(name) + "&lat=" + lat2 + "&lon=" + lng2 + "&dev=0");
                mContext.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {//未安装
            // Reached only when neither package is installed.
            Toast.makeText(mContext, "您尚未安装高德地图和百度地图!", Toast.LENGTH_LONG).show();
        }

    }
}
