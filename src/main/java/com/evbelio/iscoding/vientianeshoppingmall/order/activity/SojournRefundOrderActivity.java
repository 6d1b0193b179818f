/*
 * Lists sojourn orders fetched with status "4" page by page, and opens RefundOrderDetailsActivity
 * when a row is tapped. The base recycler activity holds mList and mAdapter. getAdapter builds a
 * CommonAdapter over mList and adds the click handler. getDataByPage sends one paged request with
 * this activity as the network listener. getDataListWrapper turns each JSON reply into the rows
 * for that page. Each row shows labelled order fields, an image and a fixed status label.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.SojournOrderChildBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.RefundOrderDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SojournRefundOrderActivity extends BaseRecyclerActivity<SojournOrderChildBean.DataBeanX.DataBean> {
    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.refund_order);
    }

    @Override
    protected CommonAdapter<SojournOrderChildBean.DataBeanX.DataBean> getAdapter() {
        // The adapter reads mList, the same list the click handler below indexes by position.
        mAdapter = new CommonAdapter<SojournOrderChildBean.DataBeanX.DataBean>(mContext, R.layout.item_sojourn_order, mList) {
            @Override
            protected void convert(ViewHolder holder, SojournOrderChildBean.DataBeanX.DataBean dataBean, int position) {
                // Each text row prepends a fixed label; the price row prepends a currency sign, so
                // a price of 99 shows as "¥99".
                holder.setText(R.id.item_lvju_order_num_tv,"订单编号: "+dataBean.getOrder_no());
                holder.setText(R.id.item_lvju_name_tv,dataBean.getDo_meal_id());
                holder.setText(R.id.item_lvju_type_tv,"套餐类型: "+dataBean.getDo_pro_id());
                holder.setText(R.id.item_lvju_time_tv,"出行日期: "+dataBean.getCreated_at());
                holder.setText(R.id.item_lvju_price_tv,"¥"+dataBean.getPrice());

                // Loads the image named by getDo_meal_img into the row's icon through the shared
                // GlideManager.
                GlideManager.getsInstance().loadImageView(mContext,dataBean.getDo_meal_img(), (ImageView) holder.getView(R.id.item_lvju_order_icon));

                // The status label is the same for every row; it is not read from the item.
                holder.setText(R.id.item_lvju_order_stu_tv,"已退款");
                // Hides the row's button bar and forces a white background for this list.
                holder.getView(R.id.item_lj_order_line).setVisibility(View.GONE);
                holder.getView(R.id.item_sojourn_order_bg_line).setBackgroundColor(Color.parseColor("#ffffff"));
            }
        };
                // Set on mAdapter after it is built, so taps on any row open the refund detail
                // screen.
                mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        Intent intent=new Intent(mContext,RefundOrderDetailsActivity.class);

                        // The id travels as a string (id 57 becomes "57"); position indexes mList,
                        // so the list must match the adapter's rows.
                        intent.putExtra("id","" + mList.get(position).getId());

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
            public void getDataByPage ( int page){
                Map<String, String> map = new HashMap<>();
                map.put("page", "" + page);
                // A user with no stored id is sent as "-1".
                map.put("user_id", "" +  SharedPrefsUtil.getValue(mContext, "id", -1));
                map.put("status", "4");
                LogUtil.d("旅居退款订单列表传入参数" + map.toString());
                // this is the listener, so the reply comes back through the inherited callbacks,
                // not a local one.
                HttpUtils.getP(mContext, UrlConstant.LVJU_ORDER_LIST_URL, map, this);
            }

            @Override
            protected DataListWrapper<SojournOrderChildBean.DataBeanX.DataBean> getDataListWrapper (String result,int page){

                DataListWrapper<SojournOrderChildBean.DataBeanX.DataBean> listWrapper = new DataListWrapper<>();
                List<SojournOrderChildBean.DataBeanX.DataBean> data = new ArrayList<>();
                // The whole reply is parsed first; a null data block yields an empty page without
                // any message.
                SojournOrderChildBean sojournOrderChildBean= GsonSingle.getGson().fromJson(result,SojournOrderChildBean.class);
                if(sojournOrderChildBean.getData()!=null){
                    // Only msgCode "1000" copies the rows; any other code shows msgText and also
                    // returns an empty page.
                    if(sojournOrderChildBean.getMsgCode().equals("1000")){
                        for (int i = 0; i < sojournOrderChildBean.getData().getData().size(); i++) {
                            data.add(sojournOrderChildBean.getData().getData().get(i));
                        }

                    }else {
                        ToastUtils.showShort(mContext,sojournOrderChildBean.getMsgText());
                    }
                }

                // The wrapper always receives a list object, which may be empty.
                listWrapper.setData(data);
                return listWrapper;
            }

            @Override
            public View getHeadView () {
                // Returns null, so no header view is supplied for this list.
                return null;
            }

        }
