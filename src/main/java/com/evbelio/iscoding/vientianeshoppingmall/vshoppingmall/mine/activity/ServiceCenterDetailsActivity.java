/*
 * Shows one service center's details. When the view is set up, the activity reads an "id" extra
 * and sends it to the service-center-details endpoint. On a successful reply it fills the header,
 * the text views, the rating bar and two images from the parsed bean. ButterKnife.bind in onCreate
 * injects those views, and the network callback writes into them, so binding must be done before a
 * reply arrives. The header back arrow closes the screen.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ServiceCenterDetailsBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class ServiceCenterDetailsActivity extends BaseActivity {
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.top_image)
    ImageView top_image;
    @BindView(R.id.grid_image)
    ImageView grid_image;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.service_name)
    TextView service_name;
    @BindView(R.id.service_address)
    TextView service_address;

    @BindView(R.id.distance_tv)
    TextView distance_tv;
    @BindView(R.id.star_tv)
    TextView star_tv;

    @BindView(R.id.people_name)
    TextView people_name;

    @BindView(R.id.ratingBar_start)
    RatingBar ratingBar;


    /**
     * Center id taken from the launching intent; it stays null if the "id" extra is absent.
     */
    private String id;

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        getCashDetails();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler; before this, every bound field
        // is null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_center_details;
    }

    @Override
    public void initData() {

    }


    /**
     * Only the back arrow is routed here, so the switch has a single case, which finishes the
     * activity.
     */
    @OnClick(R.id.head_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
        }
    }


    public void getCashDetails() {
        // The request map holds only the center id; a null id goes in as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getP(mContext, UrlConstant.GET_SERVICE_CENTER_DETAILS, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int responseCode) {
                // The body is logged before the status check, and a status other than 200 changes
                // nothing on screen.
                LogUtil.i(result);
                Gson gson = GsonSingle.getGson();
                if (responseCode == 200) {
                    ServiceCenterDetailsBean bean = gson.fromJson(result, ServiceCenterDetailsBean.class);
                    // Message code "1000" means success; any other code shows the server's msgText
                    // as a short toast and leaves the views unchanged.
                    if (bean.getMsgCode().equals("1000")) {
                        head_title.setText(bean.getData().getName());
                        service_name.setText(bean.getData().getName());
                        service_address.setText(bean.getData().getDetail());
                        // MessageFormat puts user_name at {0} and tel at {1}, so "A" and "B" give
                        // "中心负责人:A 联系电话:B" (center head, contact phone).
                        people_name.setText(MessageFormat.format("中心负责人:{0} 联系电话:{1}", bean.getData().getUser_name(), bean.getData().getTel()));
                        star_tv.setText(bean.getData().getLevel());
                        // Sort is applied as raw progress, not as a rating value.
                        ratingBar.setProgress(bean.getData().getSort());
                        // Both images load as bitmaps and skip Glide's memory cache, so each load
                        // is decoded again rather than reused. They show icon_error if loading
                        // fails; the top image comes from img_url and the lower one from proxy.
                        Glide.with(ServiceCenterDetailsActivity.this).load(bean.getData().getImg_url()).asBitmap().skipMemoryCache(true) .error(R.drawable.icon_error).into(top_image);
                        Glide.with(ServiceCenterDetailsActivity.this).load(bean.getData().getProxy()).asBitmap().skipMemoryCache(true).error(R.drawable.icon_error).into(grid_image);

                    } else {
                        ToastUtils.showShort(mContext, bean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String result) {

            }
        });
    }

}
