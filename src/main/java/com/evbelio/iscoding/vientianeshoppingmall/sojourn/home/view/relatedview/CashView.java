/*
 * Shows the bean's feature images as a vertical list. init inflates R.layout.view_related_cash,
 * reads the screen width and attaches a QuickAdapter whose rows are full-width images at half that
 * height. setData copies each feature entry's img_url into the adapter, the same source list that
 * GoodsView reads.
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

/**
 * 现金抵用
 */

public class CashView extends LinearLayout {


    ListViewForScrollView products_detail_feature_listView;
    /**
     * Read once in init; every row uses it as its width and half of it as its height.
     */
    private int width;
    private int height;
    RelatedProductsDetailsBean relatedProductsDetailsBean;
    private QuickAdapter<String> featureImgAdapter;
    /**
     * URLs gathered by setData; the list is not cleared between calls, so earlier entries stay in
     * it.
     */
    private List<String> surveyImgsUrl = new ArrayList<>();


    public CashView(Context context) {
        this(context, null);
    }

    public CashView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_related_cash, this, true);
        width = ScreenUtils.getScreenWidth(mContext.getApplicationContext());
        products_detail_feature_listView = view.findViewById(R.id.products_detail_feature_listView);

        // Each row inflates R.layout.item_details_image, and convert runs for every row the list
        // displays.
        featureImgAdapter = new QuickAdapter<String>(mContext, R.layout.item_details_image) {

            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView imImageView = (ImageView) helper.getView(R.id.details_icon);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imImageView.getLayoutParams();
                // A width of 1080 gives a 1080 by 540 image, a 2:1 ratio. The cast above requires
                // details_icon to sit inside a LinearLayout in the item layout.
                params.width = width;
                params.height = width / 2;
                imImageView.setLayoutParams(params);
                // Loads with the inflating context through GlideManager's loadImageViewH.
                GlideManager.getsInstance().loadImageViewH(mContext, item, imImageView);
            }
        };
        products_detail_feature_listView.setAdapter(featureImgAdapter);
    }

    /**
     * Requires getData() and its feature list to be non-null; an empty list adds no rows.
     */
    public void setData(RelatedProductsDetailsBean relatedProductsDetailsBean) {
        this.relatedProductsDetailsBean = relatedProductsDetailsBean;
        for (int i = 0; i < relatedProductsDetailsBean.getData().getFeature().size(); i++) {
            surveyImgsUrl.add(relatedProductsDetailsBean.getData().getFeature().get(i).getImg_url());
        }
        // Logs only the collected count through LogUtil.e.
        LogUtil.e(surveyImgsUrl.size());
        // Hands the gathered URLs to the QuickAdapter, which refreshes the list with them.
        featureImgAdapter.addAll(surveyImgsUrl);
    }
}
