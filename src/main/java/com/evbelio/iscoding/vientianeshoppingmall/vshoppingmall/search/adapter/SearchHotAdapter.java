/*
 * Shows hot sojourn keywords. On tap it opens SojournBaseSearchResultActivity with the word as
 * "gname" and "stu" as "base", the same extras SearchAdapter sends for type "base".
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;

import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.SojournHotBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SojournBaseSearchResultActivity;

/**
 * 旅居基地热门搜索，点击搜索该关键字的基地
 */
public class SearchHotAdapter extends SearchWordAdapter<SojournHotBean.DataBean> {

    public SearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    protected String word(SojournHotBean.DataBean item) {
        // The row text and the search word both come from getContent.
        return item.getContent();
    }

    @Override
    protected Intent search(String word) {
        return new Intent(context, SojournBaseSearchResultActivity.class).putExtra("gname", word).putExtra("stu", "base");
    }
}
