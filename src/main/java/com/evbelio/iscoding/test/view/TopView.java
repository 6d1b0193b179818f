/*
 * Extends LinearLayout to build the header of a detail screen: an image banner, a name, a
 * traveling count, an address row, a label grid and one review preview, all filled from a
 * BaseDetailsActivityBean. The constructors inflate the layout and wire the more-reviews row.
 * setData then fills the views, connects the address row to goMapApp and starts the banner.
 * setBaseId supplies the id that the more-reviews click passes on. goMapApp calls the static
 * isAvilible to choose which installed map app to open.
 */
package com.evbelio.iscoding.test.view;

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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class TopView extends LinearLayout {
    protected Context mContext;
    TextView tv_base_details_name,tv_base_details_traveling,tv_base_details_address,tv_base_detail_pj_name,tv_base_detail_pj_time,tv_base_details_isOk ;
    CircleImageView iv_head_icon;
    AutoRelativeLayout rlayout_base_address;
    BaseDetailsLabelAdapter adapter;
    NoScrollGridView glayoutview_base_details;
    Banner banner;
    AutoLinearLayout base_details_pj_more_line;
    LinearLayout llyout_evaluate;
    BaseDetailsActivityBean baseDetailsActivityBean;

    /**
     * Sent as the "base_id" extra when the more-reviews row opens SojournEvaluateListActivity. It
     * stays the empty string until setBaseId is called.
     */
    String base_id = "";
    /**
     * Holds the image URLs collected in setData and handed to the banner by getBanner.
     */
    private List<String> bannerList = new ArrayList<>();

    /**
     * All constructors chain down to the three-argument one, so init runs exactly once whichever
     * one the framework or the code calls.
     */
    public TopView(Context context) {
        this(context, null);
    }

    public TopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }
    /**
     * 检查手机上是否安装了指定的软件
     * @param packageName：应用包名
     * @return 已安装返回true
     */
    public static boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if(packageInfos != null){
            // Scans every installed package, so the cost grows with the number of installed apps.
            // A null list leaves packageNames empty, and the method then returns false.
            for(int i = 0; i < packageInfos.size(); i++){
                String packageName2 = packageInfos.get(i).packageName;
                packageNames.add(packageName2);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
    private void init(Context context){

        // Inflating with attachToRoot true adds the layout's children under this TopView and
        // returns this view, so every findViewById below searches those children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_top,this,true);
        tv_base_details_name= view.findViewById(R.id.tv_base_details_name);
        tv_base_details_traveling = view.findViewById(R.id.tv_base_details_traveling);
        tv_base_details_address = view.findViewById(R.id.tv_base_details_address);
        rlayout_base_address = view.findViewById(R.id.rlayout_base_address);
        rlayout_base_address = view.findViewById(R.id.rlayout_base_address);
        tv_base_details_isOk = view.findViewById(R.id.tv_base_details_isOk);
        tv_base_detail_pj_name = view.findViewById(R.id.tv_base_detail_pj_name);
        tv_base_detail_pj_time = view.findViewById(R.id.tv_base_detail_pj_time);
        llyout_evaluate = view.findViewById(R.id.llyout_evaluate);
        iv_head_icon= view.findViewById(R.id.iv_head_icon);


        glayoutview_base_details = view.findViewById(R.id.glayoutview_base_details);
        banner = view.findViewById(R.id.base_detail_banner);

        // The grid adapter starts empty. setData later fills it with the info's category list.
        adapter = new BaseDetailsLabelAdapter(context);
        glayoutview_base_details.setAdapter(adapter);
        base_details_pj_more_line = view.findViewById(R.id.base_details_pj_more_line);
        base_details_pj_more_line.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // base_id is read when the click fires, not when the listener is created, so a
                // value set through setBaseId after construction is still used.
                Intent intent = new Intent(mContext, SojournEvaluateListActivity.class);
                intent.putExtra("base_id",base_id);
                mContext.startActivity(intent);
            }
        });

    }
    public void setBaseId(String base_id){
        this.base_id = base_id;
    }
     /**
      * Expects getData() and getInfo() to return objects. If either returns null, the calls below
      * throw before any view is filled.
      */
     public void setData(BaseDetailsActivityBean baseDetailsActivityBean){
         this.baseDetailsActivityBean = baseDetailsActivityBean;
        adapter.setData(baseDetailsActivityBean.getData().getInfo().getCategory());
        final BaseDetailsActivityBean.DataBeanX.InfoBean info = baseDetailsActivityBean.getData().getInfo();
        tv_base_details_name.setText(info.getName());
        // Wraps the count in a fixed phrase; for example, a traveling_num of 12 is shown as
        // 已有12人出行.
        tv_base_details_traveling.setText("已有"+info.getTraveling_num()+"人出行");
        tv_base_details_address.setText(info.getDetail());
        tv_base_details_isOk.setText("旅友评价 ("+baseDetailsActivityBean.getData().getGrade()+"满意度)");
        // When the bean has no evaluate entry, the whole review preview block is hidden. Otherwise
        // the reviewer name, avatar and time are filled.
        if (baseDetailsActivityBean.getData().getEvaluate() != null) {

            tv_base_detail_pj_name.setText(baseDetailsActivityBean.getData().getEvaluate().getUser_name());
            GlideManager.getsInstance().loadImageView(mContext,baseDetailsActivityBean.getData().getEvaluate().getHead_url(),iv_head_icon);

            tv_base_detail_pj_time.setText(baseDetailsActivityBean.getData().getEvaluate().getCreated_at());
        }else {
            llyout_evaluate.setVisibility(GONE);
        }
        // info is captured as a final local, so a tap uses the coordinates and address from this
        // setData call.
        rlayout_base_address.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                goMapApp(Double.valueOf(info.getLat()),Double.valueOf(info.getLng()),info.getAddress());
            }
        });
        // The banner is started only when the bean carries an image list. URLs are appended to
        // bannerList in list order.
        if (baseDetailsActivityBean.getData().getImg() != null) {
            for (int i = 0;i<baseDetailsActivityBean.getData().getImg().size();i++){
                bannerList.add((baseDetailsActivityBean.getData().getImg().get(i)).getImg_url());
            }
            getBanner();
        }
    }
    /**
     * Configures the banner with the Glide-backed loader, the collected URLs, the indicator
     * position and the slide interval, then starts it. The setters must come before start().
     */
    private void getBanner(){
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置轮播时间
        banner.setDelayTime(2000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    /**
     * Checks for two map apps by package name in a fixed order and launches only the first one
     * found. If neither is installed, it shows a toast. In both app branches a URISyntaxException
     * is only logged, and nothing opens.
     */
    public void goMapApp(double lat, double lng,String name) {
        if (TopView.isAvilible(mContext, "com.baidu.BaiduMap")) {
            try {
                // Uri.encode keeps characters in name such as | or & from breaking the query
                // string of the navigation URI.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + lat + "," + lng +
                        "|name:" + Uri.encode(name) +
                        "&mode=driving&" +
                        "region=北京" +
                        "&src=新疆和田#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                mContext.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else if (TopView.isAvilible(mContext, "com.autonavi.minimap")) {
            try {
                // This URI passes the coordinates as separate lat and lon parameters, instead of
                // the single latlng pair used in the first branch.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=新疆和田" + "&poiname=" + Uri.encode(name) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                mContext.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, "您尚未安装高德地图和百度地图!", Toast.LENGTH_LONG).show();
        }
    }

}
