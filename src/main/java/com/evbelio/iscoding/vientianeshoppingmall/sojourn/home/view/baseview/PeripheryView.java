/*
 * Shows the spots from a BaseDetailsActivityBean in a HorizontalListView through PeripheryAdapter.
 * init builds the adapter with fixed constructor arguments and attaches it. setData later gives
 * the adapter the spot list and the info id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.HorizontalListView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.PeripheryAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;

public class PeripheryView extends LinearLayout {


    HorizontalListView base_detail__zt_listView;

    /**
     * The same Context passed to init, kept so the adapter can be built with it.
     */
    private Context mContext;
    PeripheryAdapter peripheryAdapter;

    BaseDetailsActivityBean baseDetailsActivityBean;


    public PeripheryView(Context context) {
        this(context, null);
    }

    public PeripheryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeripheryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_perphery, this, true);
        base_detail__zt_listView = (HorizontalListView) view.findViewById(R.id.base_detail__zt_listView);

        //周边和主题列表
        peripheryAdapter = new PeripheryAdapter(mContext, -1, "1");
        base_detail__zt_listView.setAdapter(peripheryAdapter);


    }

    public void setData(BaseDetailsActivityBean baseDetailsActivityBean) {
        this.baseDetailsActivityBean = baseDetailsActivityBean;
        // The list is set before the id, and both come from getData(), which must be non-null.
        peripheryAdapter.setList(baseDetailsActivityBean.getData().getSpots());
        peripheryAdapter.setId(baseDetailsActivityBean.getData().getInfo().getId());
    }

}
