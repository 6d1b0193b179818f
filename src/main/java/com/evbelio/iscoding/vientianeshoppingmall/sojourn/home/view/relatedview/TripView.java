/*
 * Custom LinearLayout that inflates view_related_trip and lists the trip's itinerary images, one
 * per row. init reads the screen width and builds a QuickAdapter whose rows are sized to that
 * width at a 2:1 ratio and loaded through GlideManager. setData then copies each trip entry's
 * img_url from the RelatedProductsDetailsBean into a list and adds that list to the adapter
 * backing the list view.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.relatedview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ScreenUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.RelatedProductsDetailsBean;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TripView  extends LinearLayout {

    ListViewForScrollView products_detail_trip_listView;
    RelatedProductsDetailsBean relatedProductsDetailsBean;
    private QuickAdapter<String> tripImgAdapter;
    /**
     * Screen width, read once in init and used to size every row image.
     */
    private int width;
    private int height;
    /**
     * 行程数据
     */
    private List<String> getTripImgsUrl = new ArrayList<>();

    public TripView(Context context) {
        this(context,null);
    }
    public TripView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public TripView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_related_trip, this, true);
        width = ScreenUtils.getScreenWidth(context.getApplicationContext());
        products_detail_trip_listView = (ListViewForScrollView)view.findViewById(R.id.products_detail_trip_listView);

        /*********************行程*********************************/
        tripImgAdapter = new QuickAdapter<String>(context, R.layout.item_details_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, String s) {
                ImageView details_icon = helper.getView(R.id.details_icon);
                // The cast to LinearLayout.LayoutParams requires details_icon's parent in
                // item_details_image to be a LinearLayout; otherwise a ClassCastException is
                // thrown.
                android.widget.LinearLayout.LayoutParams layoutParams = (LayoutParams) details_icon.getLayoutParams();
                // Each image fills the screen width and gets half that height, so a 1080-wide
                // screen gives rows of 1080x540.
                layoutParams.width = width;
                layoutParams.height = width / 2;
                details_icon.setLayoutParams(layoutParams);
                GlideManager.getsInstance().loadImageViewH(context, s, details_icon);
            }
        };
        products_detail_trip_listView.setAdapter( tripImgAdapter);
    }
    public void setData(RelatedProductsDetailsBean relatedProductsDetailsBean){
        this.relatedProductsDetailsBean=relatedProductsDetailsBean;
        //获取行程数据
        for (int i = 0; i < relatedProductsDetailsBean.getData().getTrip().size() ; i++) {
            // Trip entries are copied in order, so the rows follow the order of getTrip().
            getTripImgsUrl.add(relatedProductsDetailsBean.getData().getTrip().get(i).getImg_url());
        }
        LogUtil.e(getTripImgsUrl.size());
        // Appends the collected URLs to the adapter's items, one row per URL.
        tripImgAdapter.addAll(getTripImgsUrl);
    }


}
