/*
 * Shows a list of meal items through MealAdapter and opens RelatedProductsDetailsActivity for the
 * tapped row. init inflates the layout and wires up the adapter and the click listener. setData
 * keeps the list and hands the same list to the adapter, so a row position indexes the list the
 * click handler reads.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview;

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
    ListViewForScrollView lvjuLikeListView;

    private MealAdapter mealAdapter;

    private List<BaseDetailsActivityBean.DataBeanX.MealBean.DataBean> list;

    public GoodsView(final Context context) {
        this(context, null);
    }

    public GoodsView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public GoodsView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods, this, true);
        lvjuLikeListView = (ListViewForScrollView) view.findViewById(R.id.lvju_like_listView);

        mealAdapter = new MealAdapter(context);
        lvjuLikeListView.setAdapter(mealAdapter);

        lvjuLikeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, RelatedProductsDetailsActivity.class);
                // This needs setData to have run first, because list is null until then. The id is
                // turned into a String extra, so 42 becomes "42".
                intent.putExtra("meal_id", list.get(position).getId() + "");
                context.startActivity(intent);
            }
        });


    }

    public void setData(List<BaseDetailsActivityBean.DataBeanX.MealBean.DataBean> list) {
        // Kept so that clicks can map a position to an id. It is the same reference given to the
        // adapter, so both stay in step.
        this.list = list;
        mealAdapter.setList(list);
    }
}
