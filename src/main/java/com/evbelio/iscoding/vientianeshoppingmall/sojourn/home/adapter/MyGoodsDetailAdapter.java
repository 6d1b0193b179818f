/*
 * Ties a list of TestBean items to a BaseQuickAdapter that inflates the given layout for every
 * item. convert leaves each row as it was inflated, and setInfoBean only keeps the given list and
 * redraws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.TestBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsDetailAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    private Context context;
    private ArrayList<BaseDetailsActivityBean> infoBean;

    /**
     * layoutResId is the row layout BaseQuickAdapter inflates for each item; context is only
     * stored.
     */
    public MyGoodsDetailAdapter(int layoutResId, @Nullable List<TestBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setInfoBean(ArrayList<BaseDetailsActivityBean> infoBean) {
        this.infoBean = infoBean;
        notifyDataSetChanged();
    }

    private List<String> mealImgsUrl;
    private QuickAdapter<String> mealImgAdapter;

    private List<String> surveyImgsUrl;
    private QuickAdapter<String> surveyImgAdapter;

    private List<String> serviceImgsUrl;
    private QuickAdapter<String> serviceImgAdapter;

    /**
     * BaseQuickAdapter calls this for each bound row; with an empty body no TestBean field reaches
     * the view.
     */
    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
    }

}
