/*
 * Shows the help-center topic list and two customer-service entries. The whole list comes from one
 * POST to HELP_LIST_URL without parameters, and a load-more gesture is stopped without a request,
 * so only refresh reloads it. Tapping a topic opens HelpDetailsActivity with its title and id. The
 * contact row opens a ContactKefuPop with a fixed number, and the online-service row only shows a
 * not-yet-available message.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ContactKefuPop;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.HelpCenterBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 帮助中心
 */

public class HelpCenterActivity extends BaseRecyclerNoLayoutActivity<HelpCenterBean> {
    @Override
    public int getNoLayoutBaseLayout() {
        return R.layout.activity_help_center;
    }

    @Override
    public View getHeadView() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.help);
    }

    @Override
    protected CommonAdapter<HelpCenterBean> getAdapter() {
        mAdapter = new CommonAdapter<HelpCenterBean>(mContext, R.layout.item_help_center, mList) {
            @Override
            protected void convert(ViewHolder holder, final HelpCenterBean helpCenterBean, final int position) {
                // Rows show only the topic title.
                holder.setText(R.id.item_help_center_tv, helpCenterBean.getTitle());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, HelpDetailsActivity.class);
                // Title and id come from mList at the clicked position.
                intent.putExtra("title", mList.get(position).getTitle());
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    public void getDataByPage(int page) {
        // Help topics arrive in one response, so a load-more is ended at once and refresh
        // re-enabled instead of asking for another page.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshEnabled(true);
        } else {
            HttpUtils.post(mContext, UrlConstant.HELP_LIST_URL, this);
        }
    }

    @Override
    protected DataListWrapper<HelpCenterBean> getDataListWrapper(String result) {
        // Hands the reply to the base class's overload with HelpCenterBean as the row type.
        return getDataListWrapper(result, HelpCenterBean.class);
    }

    @OnClick({R.id.contact_kf_line, R.id.online_kf_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_kf_line://联系客服
                ContactKefuPop contactKefuPop = new ContactKefuPop(mContext, "400-000-0000");
                contactKefuPop.showAll(mContext, view);
                break;
            case R.id.online_kf_line://在线客服
                // The online-service row only shows a message that the feature is not open yet.
                ToastUtils.showShort(mContext, "暂未开放该功能!");
                break;
        }
    }
}
