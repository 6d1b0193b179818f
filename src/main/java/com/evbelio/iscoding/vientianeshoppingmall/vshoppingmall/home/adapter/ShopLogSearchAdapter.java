/*
 * Shows the shop's past search words. Each log entry's content is the word shown, and picking a
 * word opens the search results screen with that word passed under "gname".
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.content.Intent;

import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.ShopSearchShowBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.SearchWordAdapter;

/**
 * 商城历史搜索，点击按该关键字搜索商品
 */
public class ShopLogSearchAdapter extends SearchWordAdapter<ShopSearchShowBean.DataBean.LogBean> {

    public ShopLogSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected String word(ShopSearchShowBean.DataBean.LogBean item) {
        // The same content string is both displayed and used as the search word.
        return item.getContent();
    }

    @Override
    protected Intent search(String word) {
        return new Intent(context, SearchDetailsActivity.class).putExtra("gname", word);
    }
}
