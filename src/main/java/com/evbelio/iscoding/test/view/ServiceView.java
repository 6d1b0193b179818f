/*
 * Shows a vertical list of service images, one row per string, each as wide as the screen and half
 * as tall. Every constructor chains into init, which reads the screen width once, inflates
 * view_service and binds a QuickAdapter to the list. setData feeds strings to that adapter. Its
 * convert method sizes each row's image and loads it through GlideManager.
 */
package com.evbelio.iscoding.test.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ScreenUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceView extends LinearLayout {
    private int width;
    private int height;
    private List<String> list = new ArrayList<>();
    ListViewForScrollView serviceImgListView;
    private QuickAdapter<String> serviceImgAdapter;

    public ServiceView(Context context) {
        this(context, null);
    }

    public ServiceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局
        init(context);
    }

    private void init(Context context) {
        // Read from the application context once, at construction; every row built later in
        // convert reuses this value.
        width = ScreenUtils.getScreenWidth(context.getApplicationContext());
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_service, this, true);
        // The list view is looked up inside the inflated view_service, which was attached to this
        // layout, so its id has to exist in that layout.
        serviceImgListView = (ListViewForScrollView) view.findViewById(R.id.base_detail_service_listView);

        serviceImgAdapter = new QuickAdapter<String>(context, R.layout.item_details_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, final String item) {
                ImageView iv_icon = helper.getView(R.id.details_icon);
                // LayoutParams resolves to LinearLayout.LayoutParams, inherited from the enclosing
                // view, so the image's parent in item_details_image must be a LinearLayout for
                // this cast to hold.
                LayoutParams layoutParams = (LayoutParams) iv_icon.getLayoutParams();
                layoutParams.width = width;
                // Each image keeps a 2:1 ratio; for example, a 720-pixel-wide screen gives 720 by
                // 360.
                layoutParams.height = width / 2;
                iv_icon.setLayoutParams(layoutParams);
                GlideManager.getsInstance().loadImageView(context, item, iv_icon);
            }
        };
        serviceImgListView.setAdapter(serviceImgAdapter);
    }


    public void setData(List<String> list) {
        this.list = list;
        // addAll appends, so repeated calls add more images after the existing ones, while the
        // list field holds only the most recent argument.
        serviceImgAdapter.addAll(list);
    }


}
