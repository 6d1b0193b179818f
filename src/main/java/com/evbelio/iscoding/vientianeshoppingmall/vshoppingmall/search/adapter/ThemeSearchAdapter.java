/*
 * Shows theme history keywords. On tap it opens SojournBaseSearchResultActivity with the word as
 * "gname" and "stu" set to "theme", so the result screen used for base searches is reused with a
 * different "stu" value.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;

import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SojournBaseSearchResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.ThemeSearchHistoryBean;

/**
 * 主题历史搜索，点击搜索该关键字的主题
 */
public class ThemeSearchAdapter extends SearchWordAdapter<ThemeSearchHistoryBean.DataBean> {

    public ThemeSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected String word(ThemeSearchHistoryBean.DataBean item) {
        return item.getContent();
    }

    @Override
    protected Intent search(String word) {
        return new Intent(context, SojournBaseSearchResultActivity.class).putExtra("gname", word).putExtra("stu", "theme");
    }
}
