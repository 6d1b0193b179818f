/*
 * Shows a horizontal list of nearby spots through a PeripheryAdapter. init inflates view_perphery
 * into this layout and attaches an adapter built with fixed start values. setData later gives the
 * adapter the spots list and the id from the bean's info section.
 */
package com.evbelio.iscoding.test.view;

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

    BaseDetailsActivityBean baseDetailsActivityBean;
    PeripheryAdapter peripheryAdapter;
    HorizontalListView base_detail__zt_listView;
    /**
     * Holds the context from construction, which init uses to build the adapter.
     */
    private Context mContext;

    public PeripheryView(Context context) {
        this(context, null);
    }

    public PeripheryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeripheryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_perphery, this, true);
        base_detail__zt_listView = (HorizontalListView) view.findViewById(R.id.base_detail__zt_listView);

        // The adapter starts with -1 and "1" as its second and third arguments until setData
        // supplies real data.
        peripheryAdapter = new PeripheryAdapter(mContext, -1, "1");
        base_detail__zt_listView.setAdapter(peripheryAdapter);
    }

    public void setData(BaseDetailsActivityBean baseDetailsActivityBean) {
        this.baseDetailsActivityBean = baseDetailsActivityBean;
        // The spots list and the info id both come from the same bean, so the id always matches
        // the list. The bean has to be non-null, because getData is called on it.
        peripheryAdapter.setList(baseDetailsActivityBean.getData().getSpots());
        peripheryAdapter.setId(baseDetailsActivityBean.getData().getInfo().getId());
    }



}
