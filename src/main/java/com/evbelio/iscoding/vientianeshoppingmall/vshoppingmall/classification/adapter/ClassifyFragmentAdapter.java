/*
 * Adapts the category product DataBean to the shared goods grid. It supplies each item's title,
 * price and image, and builds the intent that opens that product's details.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.adapter;

import android.content.Context;
import android.content.Intent;

import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.DataBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.GoodsGridAdapter;

/**
 * 分类/品牌商品网格，点击进入商品详情
 */
public class ClassifyFragmentAdapter extends GoodsGridAdapter<DataBean> {

    public ClassifyFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected String title(DataBean item) {
        return item.getTitle();
    }

    @Override
    protected String price(DataBean item) {
        return item.getPrice();
    }

    @Override
    protected String image(DataBean item) {
        return item.getImages();
    }

    @Override
    protected Intent details(DataBean item) {
        // The id goes in as a string extra under "id". Concatenating with "" turns a null id into
        // the text "null".
        return new Intent(context, GoodsDetailsActivity.class).putExtra("id", "" + item.getId());
    }
}
