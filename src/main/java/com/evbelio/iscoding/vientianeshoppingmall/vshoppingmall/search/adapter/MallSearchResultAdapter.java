/*
 * Fills the goods grid with mall search results. The title, price and images come straight from
 * each DataBean, and a tap opens GoodsDetailsActivity for that item.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;

import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.MallSearchResultBean;

/**
 * 商城搜索结果网格，点击进入商品详情
 */
public class MallSearchResultAdapter extends GoodsGridAdapter<MallSearchResultBean.DataBeanX.DataBean> {

    public MallSearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected String title(MallSearchResultBean.DataBeanX.DataBean item) {
        return item.getTitle();
    }

    @Override
    protected String price(MallSearchResultBean.DataBeanX.DataBean item) {
        return item.getPrice();
    }

    @Override
    protected String image(MallSearchResultBean.DataBeanX.DataBean item) {
        return item.getImages();
    }

    @Override
    protected Intent details(MallSearchResultBean.DataBeanX.DataBean item) {
        // The id is put as a String under "id". Concatenating with "" still yields a String if
        // getId returned null, giving the text "null".
        return new Intent(context, GoodsDetailsActivity.class).putExtra("id", "" + item.getId());
    }
}
