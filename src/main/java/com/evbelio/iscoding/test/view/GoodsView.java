/*
 * Shows a list of meal items through a MealAdapter and opens RelatedProductsDetailsActivity for
 * the item the user taps. init inflates view_goods into this layout, attaches the adapter and
 * installs the click handler. setData gives the same list both to the field and to the adapter,
 * and the click handler reads it back by position. setData therefore has to run before any tap.
 */
package com.evbelio.iscoding.test.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.MealAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;

import java.util.List;

public class GoodsView extends LinearLayout {

    private MealAdapter mealAdapter;
    private List<BaseDetailsActivityBean.DataBeanX.MealBean.DataBean> list;
    ListViewForScrollView lvjuLikeListView;

    public GoodsView(Context context) {
        this(context, null);
    }

    public GoodsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context is final because the anonymous click listener created in init captures it to build
     * and start the Intent.
     */
    public GoodsView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局
        init(context);
    }

    private void init(final Context context) {
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods, this, true);
        lvjuLikeListView = (ListViewForScrollView) view.findViewById(R.id.lvju_like_listView);

        mealAdapter = new MealAdapter(context);
        lvjuLikeListView.setAdapter(mealAdapter);


        // The tapped position indexes the list field, not the adapter, so the two have to hold the
        // same items in the same order, which setData ensures.
        lvjuLikeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context,
                        RelatedProductsDetailsActivity.class);
                // The id is turned into a String by concatenating it with "", so an id of 42
                // travels as "42" under the key meal_id.
                intent.putExtra("meal_id", list.get(position).getId() + "");
                context.startActivity(intent);
            }
        });

    }

    public void setData(List<BaseDetailsActivityBean.DataBeanX.MealBean.DataBean> list) {
        // The field is assigned before the adapter is updated, so the click handler sees the list
        // by the time rows can be tapped.
        this.list = list;
        mealAdapter.setList(list);
    }
}
