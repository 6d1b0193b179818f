/*
 * Shows the bean's spots in a HorizontalListView through a SpotsAdapter. init only inflates
 * R.layout.view_related_scenic_spot and keeps the context. setData creates the adapter with the
 * argument "2" and gives it the spots list, and setMeadId then passes a parsed meal id to that
 * adapter. setMeadId dereferences spotsAdapter, which stays null until setData runs, so setData
 * must come first.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.relatedview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.HorizontalListView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.SpotsAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.RelatedProductsDetailsBean;

/**
 * 景点信息
 */

public class ScenicSpotView extends LinearLayout {

    HorizontalListView products_detail__zt_listView;

    private int width;
    private int height;
    RelatedProductsDetailsBean relatedProductsDetailsBean;
    String meal_id = "";
    SpotsAdapter spotsAdapter;
    private Context context;

    public ScenicSpotView(Context context) {
        this(context, null);
    }

    public ScenicSpotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScenicSpotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_related_scenic_spot, this, true);
        products_detail__zt_listView = view.findViewById(R.id.products_detail__zt_listView);

        // The context is kept because the adapter is created later, in setData.
        this.context = mContext;
    }

    public void setData(RelatedProductsDetailsBean relatedProductsDetailsBean) {
        this.relatedProductsDetailsBean = relatedProductsDetailsBean;
        // A fresh adapter is created on each call, so an id given earlier through setMeadId does
        // not carry over to it.
        spotsAdapter = new SpotsAdapter(context, "2");
        products_detail__zt_listView.setAdapter(spotsAdapter);
        spotsAdapter.setList(relatedProductsDetailsBean.getData().getSpots());
    }

    public void setMeadId(String meadId) {
        this.meal_id = meadId;
        // Integer.parseInt turns "12" into 12 and throws NumberFormatException for a non-numeric
        // value such as "abc".
        spotsAdapter.setId(Integer.parseInt(meal_id));
    }

}
