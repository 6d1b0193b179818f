/*
 * Supplies the shop's hot search entries to the shared search-word list: each entry shows its
 * content text, and choosing one opens the search details screen with that text as the query.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.content.Intent;

import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.ShopSearchShowBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.SearchWordAdapter;

/**
 * 商城热门搜索，点击按该关键字搜索商品
 */
public class ShopSearchHotAdapter extends SearchWordAdapter<ShopSearchShowBean.DataBean.HotBean> {

    public ShopSearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    protected String word(ShopSearchShowBean.DataBean.HotBean item) {
        return item.getContent();
    }

    @Override
    protected Intent search(String word) {
        // The chosen word is passed under the extra key "gname".
        return new Intent(context, SearchDetailsActivity.class).putExtra("gname", word);
    }
}
