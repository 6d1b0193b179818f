/*
 * Shows a horizontal row of "like" entries through a BaseLikeAdapter and opens BaseDetailsActivity
 * for the one tapped. init inflates view_like, gives the RecyclerView a horizontal
 * LinearLayoutManager, attaches the adapter and registers the click listener. setData keeps the
 * whole bean and hands its like list to the adapter. The click handler reads the same like list
 * back out of the stored bean by position, so setData has to be called before taps are possible.
 * Clicks are the only events handled, since long presses are passed on.
 */
package com.evbelio.iscoding.test.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.BaseLikeAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;

public class LikeView extends LinearLayout {

    RecyclerView base_detail_like;
    private BaseLikeAdapter baseLikeAdapter;
    /**
     * Kept so the click handler can read the id of the tapped entry. The adapter receives only the
     * like list taken from this bean.
     */
    BaseDetailsActivityBean baseDetailsActivityBean;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局
        init(context);
    }

    private void init(final Context context) {
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_like, this, true);
        base_detail_like = (RecyclerView) view.findViewById(R.id.base_detail_like);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // A RecyclerView has no default layout manager, so it shows nothing until one is set. Here
        // it is horizontal, so entries scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        base_detail_like.setLayoutManager(linearLayoutManager);
        baseLikeAdapter = new BaseLikeAdapter(context);

        base_detail_like.setAdapter(baseLikeAdapter);

        baseLikeAdapter.setOnItemClickListener(new BaseLikeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Logs the id of the tapped entry, the same value sent to the next screen.
                LogUtil.i("基地id" + baseDetailsActivityBean.getData().getLike().get(position).getId());
                Intent intent = new Intent(context,
                        BaseDetailsActivity.class);
                // The id is concatenated with "" to make it a String, which is sent under the key
                // base_id, for example 7 becomes "7".
                intent.putExtra("base_id", baseDetailsActivityBean.getData()
                        .getLike().get(position).getId() + "");
                context.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves the long press unconsumed, so it is passed on.
                return false;
            }
        });
    }

    /**
     * The bean must be non-null, because getData is called on it straight away. Calling setData
     * again replaces both the stored bean and the adapter's list.
     */
    public void setData(BaseDetailsActivityBean baseDetailsActivityBean) {
        this.baseDetailsActivityBean = baseDetailsActivityBean;
        baseLikeAdapter.setList(baseDetailsActivityBean.getData().getLike());
    }

}
