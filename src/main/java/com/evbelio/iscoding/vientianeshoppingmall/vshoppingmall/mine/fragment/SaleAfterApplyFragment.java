/*
 * Lists the user's after-sale orders, one page per request, and offers a refund or a
 * return-and-refund action for each order according to its status. getDataByPage posts the page
 * number with the user's id, mobile, time and sign to the refund-apply list URL.
 * getDataListWrapper keeps the orders only when the reply's code is "1000" and otherwise toasts
 * the server message. Each row binds the order number, its status label and an action button, and
 * nests its own goods list. onResume starts a refresh every time the screen is shown.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.SaleAfterApplyGoodsAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ApplyRefundActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ApplyReturnGoodsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.SaleAfterApplyBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请售后fragment
 */

public class SaleAfterApplyFragment extends BaseRecyclerFragment<SaleAfterApplyBean.DataBean> {

    /**
     * 售后订单里面商品适配器
     */
    private SaleAfterApplyGoodsAdapter saleAfterGoodsAdapter;

    /**
     * Holds the Intent built by the most recent button tap. Each tap replaces it.
     */
    private Intent intent;

    @Override
    protected CommonAdapter<SaleAfterApplyBean.DataBean> getAdapter() {
        mAdapter = new CommonAdapter<SaleAfterApplyBean.DataBean>(mContext, R.layout.item_sale_after_order, mList) {
            @Override
            protected void convert(ViewHolder viewHolder, SaleAfterApplyBean.DataBean dataBean, int i) {

                // The order number is prefixed with a fixed label, e.g. "订单编号:" followed by the
                // indent number.
                viewHolder.setText(R.id.item_sale_after_num_tv, "订单编号:" + dataBean.getIndent_no());
                // Status is compared first, so status_type is read only when status is 2, 3 or 4,
                // and must be non-null then. Other pairs show no button and an empty label.
                viewHolder.setText(R.id.item_sale_after_stu_top_tv, dataBean.getStatus_value());


                //申请退款
                if (dataBean.getStatus() == 2 && dataBean.getStatus_type().equals("TK")) {
                    // For a refundable order the plain label is hidden and the tappable button is
                    // shown in its place.
                    viewHolder.getView(R.id.item_sale_after_stu_tv).setVisibility(View.GONE);
                    viewHolder.getView(R.id.item_sale_after_stu_two_tv).setVisibility(View.VISIBLE);

                    viewHolder.setText(R.id.item_sale_after_stu_two_tv, "退款");

                    viewHolder.getView(R.id.item_sale_after_stu_two_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads the order at the row's bound position in mList and passes its
                            // indent number to the refund screen.
                            intent = new Intent(mContext, ApplyRefundActivity.class);
                            intent.putExtra("indent_no", mList.get(i).getIndent_no());
                            startActivity(intent);

                        }
                    });

                } else if (dataBean.getStatus() == 3 && dataBean.getStatus_type().equals("TH")) { //申请退货退款
                    viewHolder.getView(R.id.item_sale_after_stu_tv).setVisibility(View.GONE);
                    viewHolder.getView(R.id.item_sale_after_stu_two_tv).setVisibility(View.VISIBLE);

                    viewHolder.setText(R.id.item_sale_after_stu_two_tv, "退款退货");

                    viewHolder.getView(R.id.item_sale_after_stu_two_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same pattern as the refund button, but it opens the
                            // return-and-refund screen.
                            intent = new Intent(mContext, ApplyReturnGoodsActivity.class);
                            intent.putExtra("indent_no", mList.get(i).getIndent_no());
                            startActivity(intent);

                        }
                    });

                } else if (dataBean.getStatus() == 4 && dataBean.getStatus_type().equals("TH")) { //退货退款完成
                    // For finished orders the plain label is shown in grey (#737373) and the
                    // button is hidden, so the row has nothing to tap.
                    viewHolder.getView(R.id.item_sale_after_stu_tv).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.item_sale_after_stu_two_tv).setVisibility(View.GONE);

                    ((TextView) viewHolder.getView(R.id.item_sale_after_stu_tv)).setTextColor(Color.parseColor("#737373"));
                    viewHolder.setText(R.id.item_sale_after_stu_tv, "退货退款");

                } else if (dataBean.getStatus() == 4 && dataBean.getStatus_type().equals("TK")) { //退款完成
                    viewHolder.getView(R.id.item_sale_after_stu_tv).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.item_sale_after_stu_two_tv).setVisibility(View.GONE);

                    ((TextView) viewHolder.getView(R.id.item_sale_after_stu_tv)).setTextColor(Color.parseColor("#737373"));
                    viewHolder.setText(R.id.item_sale_after_stu_tv, "退款");

                } else {
                    // A recycled row keeps no button or label of the order it showed before.
                    viewHolder.getView(R.id.item_sale_after_stu_two_tv).setVisibility(View.GONE);
                    viewHolder.setText(R.id.item_sale_after_stu_tv, "");
                }

                // Every bind gives the nested list a new layout manager and a new goods adapter
                // holding this order's goods. The field is left pointing at the adapter of the
                // last row bound.
                RecyclerView saleorder_recyclerView = (RecyclerView) viewHolder.getView(R.id.item_sale_order_recyclerView);
                saleorder_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                saleAfterGoodsAdapter = new SaleAfterApplyGoodsAdapter(mContext);
                saleAfterGoodsAdapter.setList(dataBean.getIndentAttribute());
                saleorder_recyclerView.setAdapter(saleAfterGoodsAdapter);


            }
        };


        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long click unconsumed, and no action is taken.
                return false;
            }
        });

        return mAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts a refresh each time the fragment becomes visible, so a status changed on a refund
        // screen shows up when the user comes back.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void getDataByPage(int page) {


        Map<String, String> maps = new HashMap<>();

        // The page number is sent, e.g. page 2 as "2", so load-more requests also reach the
        // server, unlike the companion lists.
        maps.put("page", page + "");

        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        maps.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        maps.put("time", "" + DateUtils.getUnixStamp());


        try {
            // If the digest algorithm is missing, the request is still sent, with no sign entry.
            maps.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


        // With this fragment as listener, the reply goes through the base class into
        // getDataListWrapper.
        HttpUtils.post(mContext, UrlConstant.SHOP_REFUND_APPLY_LIST_URL, maps, this);

    }

    @Override
    protected DataListWrapper<SaleAfterApplyBean.DataBean> getDataListWrapper(String data, int page) {
        DataListWrapper<SaleAfterApplyBean.DataBean> wrapper = new DataListWrapper<>();
        List<SaleAfterApplyBean.DataBean> datas = new ArrayList<>();
        List<SaleAfterApplyBean.DataBean.IndentAttributeBean> indentAttributes = new ArrayList<>();

        SaleAfterApplyBean o = GsonSingle.getGson().fromJson(data, SaleAfterApplyBean.class);

        // If the reply has no data, the wrapper comes back with an empty list and no message is
        // shown.
        if (o.getData() != null) {

            // When data is present, msgCode must be non-null. "1000" is the only code that yields
            // rows.
            if (o.getMsgCode().equals("1000")) {

                for (int i = 0; i < o.getData().size(); i++) {

                    // Walks each order's goods, so every order must have a non-null
                    // IndentAttribute list when the code is "1000".
                    for (int a = 0; a < o.getData().get(i).getIndentAttribute().size(); a++) {
                        indentAttributes.add(o.getData().get(i).getIndentAttribute().get(a));
                    }
                    datas.add(o.getData().get(i));
                }
            } else {
                // Any other code shows the server's message and yields an empty list.
                ToastUtils.showShort(mContext, o.getMsgText());
            }


        }


        // The wrapper carries only the list of orders. Other wrapper fields are left unset.
        wrapper.setData(datas);
        return wrapper;
    }


    @Override
    public View getHeadView() {
        // Returns null, so no header view is supplied to the base list.
        return null;
    }
}
