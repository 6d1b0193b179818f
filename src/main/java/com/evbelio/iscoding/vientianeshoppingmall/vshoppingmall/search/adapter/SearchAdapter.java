/*
 * Shows saved search keywords for one of two screens, chosen by type. With "base", a tap opens
 * SojournBaseSearchResultActivity with the word as "gname" and "stu" as "base". With "mall", it
 * opens SearchDetailsActivity with only "gname".
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;

import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.SojournHistoryBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SojournBaseSearchResultActivity;

/**
 * 旅居/商城历史搜索，点击按 type（base/mall）搜索该关键字
 */
public class SearchAdapter extends SearchWordAdapter<SojournHistoryBean.DataBean> {

    private String type;

    public SearchAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    protected String word(SojournHistoryBean.DataBean item) {
        return item.getContent();
    }

    @Override
    protected Intent search(String word) {
        if (type.equals("base")) {
            return new Intent(context, SojournBaseSearchResultActivity.class).putExtra("gname", word).putExtra("stu", "base");
        } else if (type.equals("mall")) {
            return new Intent(context, SearchDetailsActivity.class).putExtra("gname", word);
        }
        // Any other type yields null, which SearchWordAdapter treats as no search, so the tap does
        // nothing.
        return null;
    }
}
