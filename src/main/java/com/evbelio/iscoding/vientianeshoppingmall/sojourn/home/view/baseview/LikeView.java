/*
 * Shows a horizontal RecyclerView of "like" entries and opens BaseDetailsActivity for the tapped
 * one. setData keeps the whole BaseDetailsActivityBean and passes its getData().getLike() list to
 * BaseLikeAdapter. The click handler reads the id back from that same list at the clicked
 * position, so the bean must be set before any click.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview;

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
     * Held so the click handler can turn a position into an id; it is null until setData runs.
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
        init(context);
    }

    private void init(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_like, this, true);
        base_detail_like = (RecyclerView) view.findViewById(R.id.base_detail_like);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lays the items out left to right in one row that scrolls
        // sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        base_detail_like.setLayoutManager(linearLayoutManager);

        //猜你喜欢是横向的列表
        baseLikeAdapter = new BaseLikeAdapter(context);
        base_detail_like.setAdapter(baseLikeAdapter);
        baseLikeAdapter.setOnItemClickListener(new BaseLikeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The log and the intent both walk the same path, so a missing bean or a position
                // outside the list fails here first.
                LogUtil.i("基地id"+baseDetailsActivityBean.getData().getLike().get(position).getId());
                Intent intent = new Intent(context, BaseDetailsActivity.class);
                // The id is joined to an empty string so it is passed as a String extra under
                // "base_id".
                intent.putExtra("base_id", "" + baseDetailsActivityBean.getData().getLike().get(position).getId());
                context.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    public void setData(BaseDetailsActivityBean baseDetailsActivityBean) {
        this.baseDetailsActivityBean = baseDetailsActivityBean;
        // The bean and its getData() must both be non-null.
        baseLikeAdapter.setList(baseDetailsActivityBean.getData().getLike());
    }
}
