/*
 * Lists service centres page by page on top of BaseRecyclerActivity. getDataByPage sends the page
 * number and stored user id and passes this activity as the result listener. getDataListWrapper is
 * the hook that turns a reply into a page of ServiceCenterBean items. getAdapter binds each item's
 * name, detail and image to a row. A tap opens the detail screen with that item's id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ServiceCenterBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务中心列表，点击进入服务中心详情
 */
public class ServiceCenterActivity extends BaseRecyclerActivity<ServiceCenterBean> {

    @Override
    protected void initView() {
        super.initView();
        initTitleView("服务中心");
        // Text the base class's empty-list view shows for this screen.
        noDataTv.setText("暂无服务中心");
    }

    @Override
    protected CommonAdapter<ServiceCenterBean> getAdapter() {
        // Built over mList and stored in mAdapter before being returned, so the item click below
        // reads the same list the rows show.
        mAdapter = new CommonAdapter<ServiceCenterBean>(mContext, R.layout.item_service_center, mList) {
            @Override
            protected void convert(ViewHolder holder, ServiceCenterBean bean, int position) {
                holder.setText(R.id.item_service_center_name_tv, bean.getName());
                holder.setText(R.id.item_service_center_address_tv, bean.getDetail());
                ImageView icon = holder.getView(R.id.item_service_center_icon);
                // Loads each centre's img_url into the row icon; recycled rows get a new load on
                // every bind.
                GlideManager.getsInstance().loadImageView(mContext, bean.getImg_url(), icon);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, ServiceCenterDetailsActivity.class);
                // The id is passed as a string, e.g. id 12 becomes "12".
                intent.putExtra("id", "" + mList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    public void getDataByPage(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // The user id defaults to -1 when none is stored; both values are sent as text.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        HttpUtils.getP(mContext, UrlConstant.SERVICE_URL, map, this);
    }

    @Override
    protected DataListWrapper<ServiceCenterBean> getDataListWrapper(String response, int code) {
        DataListWrapper<ServiceCenterBean> wrapper = null;
        // Only a code of 200 is parsed; any other code skips to the empty wrapper below.
        if (code == 200) {
            // Calls the base class overload that takes the item Class and parses the response with
            // it.
            wrapper = getDataListWrapper(response, ServiceCenterBean.class);
        }
        // A failed or unreadable reply gives an empty page.
        if (wrapper == null) {
            wrapper = new DataListWrapper<>();
        }
        return wrapper;
    }

    @Override
    public View getHeadView() {
        // No header view is placed above the list.
        return null;
    }
}
