/*
 * Fills the goods grid with sojourn search results, taken from name, price and img. The theme
 * flag, fixed at construction, picks which details screen a tap opens.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;

import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.SojournBaseSearchBean;

/**
 * 旅居基地/主题搜索结果网格，点击进入基地详情（主题结果进入套餐详情）
 */
public class SojournBaseSearchAdapter extends GoodsGridAdapter<SojournBaseSearchBean.DataBeanX.DataBean> {

    /**
     * True sends taps to RelatedProductsDetailsActivity with "meal_id"; false sends them to
     * BaseDetailsActivity with "base_id".
     */
    private final boolean theme;

    public SojournBaseSearchAdapter(Context context, boolean theme) {
        super(context);
        this.theme = theme;
    }

    @Override
    protected String title(SojournBaseSearchBean.DataBeanX.DataBean item) {
        return item.getName();
    }

    @Override
    protected String price(SojournBaseSearchBean.DataBeanX.DataBean item) {
        return item.getPrice();
    }

    @Override
    protected String image(SojournBaseSearchBean.DataBeanX.DataBean item) {
        return item.getImg();
    }

    @Override
    protected Intent details(SojournBaseSearchBean.DataBeanX.DataBean item) {
        // Both branches pass the same item id as a String; only the target screen and the extra
        // key differ. For example, with theme false and id "12", the Intent carries base_id "12".
        return theme ? new Intent(context, RelatedProductsDetailsActivity.class).putExtra("meal_id", "" + item.getId())
                : new Intent(context, BaseDetailsActivity.class).putExtra("base_id", "" + item.getId());
    }
}
