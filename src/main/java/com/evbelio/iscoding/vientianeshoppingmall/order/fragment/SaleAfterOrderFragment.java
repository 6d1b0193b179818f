/*
 * Shows a paged list of after-sale (refund and return) orders for one of two tabs, chosen by the
 * "type" argument: "1" lists requests still being handled and "2" lists finished ones.
 * getDataByPage posts a signed request with the matching data_type. getDataListWrapper parses the
 * JSON reply into order rows. getAdapter binds each row, labelling it from its status and
 * type_value and nesting a goods list inside it. Tapping a row opens a details activity chosen by
 * the same tab and status, passing refund_id. The fragment's arguments must hold "type" before any
 * of this runs, because every method reads it.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.SaleAfterGoodsAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.SaleAfterOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ApplyRecordRefundDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.DealingRefundDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.DealingReturnGoodsDetailsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后订单列表
 */
public class SaleAfterOrderFragment extends BaseRecyclerFragment<SaleAfterOrderBean.DataBean> {


    /**
     * Reassigned on every row bind, so it only refers to the goods adapter of the row bound most
     * recently.
     */
    private SaleAfterGoodsAdapter saleAfterGoodsAdapter;
    /**
     * Reused by every click to build the details intent; it keeps the last intent started.
     */
    private Intent intent;

    @Override
    protected CommonAdapter<SaleAfterOrderBean.DataBean> getAdapter() {
        // Binds rows from the shared mList that getDataListWrapper's pages fill; each row gets the
        // order number, a top label ("退款" refund or "退货退款" return and refund) and a status text.
        mAdapter = new CommonAdapter<SaleAfterOrderBean.DataBean>(mContext, R.layout.item_sale_after_order, mList) {
            @Override
            protected void convert(ViewHolder holder, SaleAfterOrderBean.DataBean dataBean, final int position) {
                holder.setText(R.id.item_sale_after_num_tv, "订单编号:" + dataBean.getIndent_no());

                //status 0待受理 1已驳回 2待退货 3退货中 4已成功

                if (getArguments().getString("type").equals("1")) {
                    // Tab "1" labels only statuses 0, 2 and 3; status 0 picks its top label from
                    // type_value, while 2 and 3 always show "退货退款" whatever type_value holds.
                    if (dataBean.getStatus() == 0) {
                        if (dataBean.getType_value().equals("退款")) {
                            holder.setText(R.id.item_sale_after_stu_top_tv, "退款");
                        } else {
                            holder.setText(R.id.item_sale_after_stu_top_tv, "退货退款");
                        }
                        // Every labelled branch shows the first status view and hides the second,
                        // so a reused row view never shows both.
                        holder.getView(R.id.item_sale_after_stu_tv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_sale_after_stu_two_tv).setVisibility(View.GONE);
                        holder.setText(R.id.item_sale_after_stu_tv, "待受理");

                    } else if (dataBean.getStatus() == 2) {
                        holder.setText(R.id.item_sale_after_stu_top_tv, "退货退款");
                        holder.getView(R.id.item_sale_after_stu_tv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_sale_after_stu_two_tv).setVisibility(View.GONE);
                        holder.setText(R.id.item_sale_after_stu_tv, "待退货");
                    } else if (dataBean.getStatus() == 3) {
                        holder.setText(R.id.item_sale_after_stu_top_tv, "退货退款");
                        holder.getView(R.id.item_sale_after_stu_tv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_sale_after_stu_two_tv).setVisibility(View.GONE);
                        holder.setText(R.id.item_sale_after_stu_tv, "退货中");
                    }

                } else if (getArguments().getString("type").equals("2")) {
                    // Tab "2" labels only status 4 (succeeded) and status 1 (rejected); both take
                    // the top label from type_value.
                    if (dataBean.getStatus() == 4) {
                        if (dataBean.getType_value().equals("退款")) {
                            holder.setText(R.id.item_sale_after_stu_top_tv, "退款");
                        } else {
                            holder.setText(R.id.item_sale_after_stu_top_tv, "退货退款");
                        }

                        holder.getView(R.id.item_sale_after_stu_tv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_sale_after_stu_two_tv).setVisibility(View.GONE);
                        holder.setText(R.id.item_sale_after_stu_tv, "已成功");
                    } else if (dataBean.getStatus() == 1) {
                        if (dataBean.getType_value().equals("退款")) {
                            holder.setText(R.id.item_sale_after_stu_top_tv, "退款");
                        } else {
                            holder.setText(R.id.item_sale_after_stu_top_tv, "退货退款");
                        }
                        holder.getView(R.id.item_sale_after_stu_tv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_sale_after_stu_two_tv).setVisibility(View.GONE);
                        holder.setText(R.id.item_sale_after_stu_tv, "已驳回");
                    }
                }


                // Each order nests its own vertical list of goods, and a new layout manager and
                // adapter are built on every bind. The adapter gets the tab type plus refund_id,
                // status and type_value as strings; for example refund_id 57 and status 3 arrive
                // as "57" and "3".
                RecyclerView item_sale_order_recyclerView = holder.getView(R.id.item_sale_order_recyclerView);
                item_sale_order_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                saleAfterGoodsAdapter = new SaleAfterGoodsAdapter(mContext, getArguments().getString("type"),
                        mList.get(position).getRefund_id() + "", mList.get(position).getStatus() + "",
                        mList.get(position).getType_value());
                saleAfterGoodsAdapter.setList(dataBean.getIndentAttribute());
                item_sale_order_recyclerView.setAdapter(saleAfterGoodsAdapter);
            }
        };

        // The click route follows the labels. On tab "1", status 0 opens
        // DealingRefundDetailsActivity with type "tk" or "th", and statuses 2 and 3 open
        // DealingReturnGoodsDetailsActivity with "ths" or "tht". On tab "2", statuses 4 and 1 open
        // ApplyRecordRefundDetailsActivity with stu "tk" or "th" and a type ending in "ok" or
        // "fail". Any other status does nothing.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //当前页面的类型
                if (getArguments().getString("type").equals("1")) {
                    //待受理
                    if (mList.get(position).getStatus() == 0) {
                        intent = new Intent(mContext, DealingRefundDetailsActivity.class);

                        // Only an exact "退款" counts as a plain refund; every other type_value
                        // takes the return branch.
                        if (mList.get(position).getType_value().equals("退款")) {
                            intent.putExtra("type", "tk");
                        } else {
                            intent.putExtra("type", "th");
                        }
                        intent.putExtra("refund_id", mList.get(position).getRefund_id());
                        startActivity(intent);
                        //待退货
                    } else if (mList.get(position).getStatus() == 2) {
                        intent = new Intent(mContext, DealingReturnGoodsDetailsActivity.class);
                        intent.putExtra("type", "ths");
                        intent.putExtra("refund_id", mList.get(position).getRefund_id());
                        startActivity(intent);
                        //退货中
                    } else if (mList.get(position).getStatus() == 3) {
                        intent = new Intent(mContext, DealingReturnGoodsDetailsActivity.class);
                        intent.putExtra("refund_id", mList.get(position).getRefund_id());
                        intent.putExtra("type", "tht");
                        startActivity(intent);
                    }
                } else if (getArguments().getString("type").equals("2")) {
                    //成功
                    if (mList.get(position).getStatus() == 4) {
                        intent = new Intent(mContext, ApplyRecordRefundDetailsActivity.class);

                        if (mList.get(position).getType_value().equals("退款")) {
                            intent.putExtra("stu", "tk");
                            intent.putExtra("type", "tkok");
                        } else {
                            intent.putExtra("stu", "th");
                            intent.putExtra("type", "thok");
                        }
                        intent.putExtra("refund_id", mList.get(position).getRefund_id());
                        startActivity(intent);
                        //失败
                    } else if (mList.get(position).getStatus() == 1) {
                        intent = new Intent(mContext, ApplyRecordRefundDetailsActivity.class);
                        if (mList.get(position).getType_value().equals("退款")) {
                            intent.putExtra("stu", "tk");
                            intent.putExtra("type", "tkfail");
                        } else {
                            intent.putExtra("stu", "th");
                            intent.putExtra("type", "thfail");
                        }
                        intent.putExtra("refund_id", mList.get(position).getRefund_id());
                        startActivity(intent);
                    }
                }

            }

            // Long presses are not consumed.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return mAdapter;
    }

    /**
     * No header view is placed above the list.
     */
    @Override
    public View getHeadView() {
        return null;
    }

    /**
     * Runs each time the fragment comes back into view, including after returning from a details
     * activity it started, and puts the swipe layout into its refreshing state.
     */
    @Override
    public void onResume() {
        super.onResume();
        swipeToLoadLayout.setRefreshing(true);
    }


    /**
     * Builds the request for one page: the page number, a data_type of "CL" for tab "1" or "JL"
     * for tab "2", the stored user id and mobile, the current Unix time and a sign. Any other tab
     * type sends no data_type.
     */
    @Override
    public void getDataByPage(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        //CL 已处理 JL 已经结束
        if (getArguments().getString("type").equals("1")) {
            map.put("data_type", "CL");
        } else if (getArguments().getString("type").equals("2")) {
            map.put("data_type", "JL");
        }
        // If no id is stored, user_id is sent as "-1"; if no mobile is stored, mobile is an empty
        // string. The request is still posted in both cases.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));

        map.put("time", DateUtils.getUnixStamp() + "");
        // If the digest algorithm is unavailable, the stack trace is printed and the request goes
        // out with no sign entry.
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        HttpUtils.post(mContext, UrlConstant.SHOP_REFUND_URL, map, this);

    }

    /**
     * Turns one reply into one page of rows. When data is non-null and msgCode is "1000", the
     * orders are copied in their reply order. When data is non-null but the code differs, msgText
     * is shown as a short toast and the page is empty. When data is null, the page is empty and no
     * toast is shown.
     */
    @Override
    protected DataListWrapper<SaleAfterOrderBean.DataBean> getDataListWrapper(String resultStr, int page) {
        DataListWrapper<SaleAfterOrderBean.DataBean> dataListWrapper = new DataListWrapper<>();
        List<SaleAfterOrderBean.DataBean> orderBeanList = new ArrayList<SaleAfterOrderBean.DataBean>();
        List<SaleAfterOrderBean.DataBean.IndentAttributeBean> goodsList = new ArrayList<SaleAfterOrderBean.DataBean.IndentAttributeBean>();
        SaleAfterOrderBean bean = GsonSingle.getGson().fromJson(resultStr, SaleAfterOrderBean.class);
        if (bean.getData() != null) {
            if (bean.getMsgCode().equals("1000")) {
                //订单
                for (int i = 0; i < bean.getData().size(); i++) {
                    for (int j = 0; j < bean.getData().get(i).getIndentAttribute().size(); j++) {
                        goodsList.add(bean.getData().get(i).getIndentAttribute().get(j));
                    }
                    orderBeanList.add(bean.getData().get(i));
                }
            } else {
                ToastUtils.showShort(mContext, bean.getMsgText());
            }
        }
        dataListWrapper.setData(orderBeanList);

        return dataListWrapper;
    }
}
