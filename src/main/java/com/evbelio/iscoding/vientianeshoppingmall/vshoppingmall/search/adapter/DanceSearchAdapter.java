/*
 * Supplies dance history keywords to SearchWordAdapter. SearchWordAdapter shows each row's content
 * as its word. On tap it opens DanceSearchResultActivity with the word under the "danceName" extra
 * and "stu" set to "dance".
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;

import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceSearchResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.SearchDanceBean;

/**
 * 教学视频历史搜索，点击搜索该关键字
 */
public class DanceSearchAdapter extends SearchWordAdapter<SearchDanceBean.DanceHistoryBean> {

    public DanceSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected String word(SearchDanceBean.DanceHistoryBean item) {
        return item.getContent();
    }

    @Override
    protected Intent search(String word) {
        // Each tap builds a fresh Intent, so no state carries over from one tap to the next.
        return new Intent(context, DanceSearchResultActivity.class).putExtra("danceName", word).putExtra("stu", "dance");
    }
}
