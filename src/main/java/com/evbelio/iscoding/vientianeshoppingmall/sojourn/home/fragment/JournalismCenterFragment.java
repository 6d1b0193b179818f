/*
 * Shows a paged news list for one category. Each page is requested with the page number and the
 * category id taken from the fragment arguments, and the JSON reply is parsed into the nested bean
 * so only its item list is handed back. Rows show title, introduction, time and cover image, and
 * tapping one opens the details screen.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.JournalismDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.JournalismTitleBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.Map;

// 新闻列表页
public class JournalismCenterFragment extends BaseRecyclerFragment<JournalismTitleBean.DataBeanX.NewsBean.DataBean> {
    @Override
    protected CommonAdapter<JournalismTitleBean.DataBeanX.NewsBean.DataBean> getAdapter() {
        // The adapter binds mList, the same list the click handler reads by position, so a row's
        // position picks its item.
        mAdapter = new CommonAdapter<JournalismTitleBean.DataBeanX.NewsBean.DataBean>(mContext, R.layout.item_journalism_center, mList) {
            @Override
            protected void convert(ViewHolder holder, JournalismTitleBean.DataBeanX.NewsBean.DataBean newsBeanX, int i) {
                holder.setText(R.id.item_xw_title_tv, newsBeanX.getTitle());
                holder.setText(R.id.item_xw_content_tv, newsBeanX.getIntroduction());
                holder.setText(R.id.item_xw_time_tv, newsBeanX.getCreated_at());
                // The cover image URL is loaded into the row's icon view through the shared Glide
                // manager.
                GlideManager.getsInstance().loadImageView(mContext, newsBeanX.getCoverimg(), (ImageView) holder.getView(R.id.item_xw_icon));
            }

        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, JournalismDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The whole item is passed under "data" as a Serializable, so the details screen
                // gets it without another request.
                bundle.putSerializable("data", mList.get(position));
                intent.putExtras(bundle);
                // The int "type" argument is sent as a string, so 3 becomes "3", and a missing key
                // gives "0".
                intent.putExtra("type", getArguments().getInt("type") + "");
                intent.putExtra("title", getArguments().getString("title"));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    public void getDataByPage(int page) {
        Map map = new HashMap();
        // Both values go out as strings, so page 2 with category 5 sends page "2" and cate_id "5".
        map.put("page", page + "");
        map.put("cate_id", getArguments().getInt("id") + "");
        // The fragment itself is passed as the callback for the reply.
        HttpUtils.getP(mContext, UrlConstant.LJ_NEWS_CENTER_URL, map, this);
    }

    @Override
    protected DataListWrapper<JournalismTitleBean.DataBeanX.NewsBean.DataBean> getDataListWrapper(String response, int page) {
        JournalismTitleBean newsBean = GsonSingle.getGson().fromJson(response, JournalismTitleBean.class);
        DataListWrapper dataListWrapper = new DataListWrapper();
        // Only the list at data.news.data in the parsed reply is put into the wrapper.
        dataListWrapper.setData(newsBean.getData().getNews().getData());
        return dataListWrapper;
    }

    @Override
    public View getHeadView() {
        // Returning null means the list has no header view.
        return null;
    }
}
