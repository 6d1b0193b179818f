/*
 * Shows a vertical list of images from URL strings, each as wide as the screen and half as tall.
 * It works like BaseView but inflates view_service and uses its own list view. init reads the
 * screen width, inflates the layout and attaches a QuickAdapter whose convert sizes each ImageView
 * and loads the image through GlideManager. setData appends URLs to that adapter.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview;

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


    ListViewForScrollView serviceImgListView;

    private int width, height;


    private QuickAdapter<String> serviceImgAdapter;

    private List<String> list = new ArrayList<>();


    public ServiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public ServiceView(Context context) {
        this(context, null);
    }

    public ServiceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(final Context context) {
        // Read once at construction and shared by every row through the anonymous adapter.
        width = ScreenUtils.getScreenWidth(context.getApplicationContext());

        View view = LayoutInflater.from(context).inflate(R.layout.view_service, this, true);
        serviceImgListView = (ListViewForScrollView) view.findViewById(R.id.base_detail_service_listView);


        // 图片按屏幕宽度展示，高度为宽度的一半
        serviceImgAdapter = new QuickAdapter<String>(context, R.layout.item_details_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {

                ImageView details_icon = helper.getView(R.id.details_icon);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) details_icon.getLayoutParams();

                params.width = width;
                // Example: a width of 720 gives rows of 720 by 360; for an odd width the half
                // rounds down.
                params.height = width / 2;
                details_icon.setLayoutParams(params);

                GlideManager.getsInstance().loadImageViewH(context, item, details_icon);


            }
        };


        serviceImgListView.setAdapter(serviceImgAdapter);

    }

    public void setData(List<String> list) {
        this.list = list;
        // This appends rather than replaces, so repeated calls make the list longer.
        serviceImgAdapter.addAll(list);
    }

}
