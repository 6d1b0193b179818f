/*
 * Runs a refund-reason picker: one header row, one selectable row per reason string in mList, and
 * one footer with a confirm button. Tapping a reason row records its adapter position in
 * mSelectedPos and its text in reason, and single-choice checkboxes are kept in step through
 * payload rebinds. Confirm, once a reason is picked, calls refund(), which shows a loading dialog
 * and sends user id, order id and reason. Either callback closes the static popup chosen by type
 * and reports through a toast, and success may also put the given SwipeToLoadLayout into
 * refreshing state.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.SojournOrderDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.fragment.SojournOrderChildFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * -------------旅居订单选择退款原因----------
 */
public class SojournRefundMoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mList;//数据源
    private String orderId;//订单Id
    private LoadingDialog loadingDialog;
    private int type; //0:从待入住再详情页申请  1：订单列表申请

    /**
     * Both counts are fixed at 1, so with three reasons getItemCount is 5: position 0 is the
     * header, 1 to 3 are the reasons and 4 is the footer.
     */
    private int headCount = 1;//头部HeaderView数量
    private int footCount = 1;//尾部FooterView数量
    private static final int HEAD_TYPE = 1; //头部
    private static final int BODY_TYPE = 2; //内容部分
    private static final int FOOT_TYPE = 3; //底部

    /**
     * Adapter position of the chosen reason row, not a list index (the list index is this value
     * minus 1 for the header); -1 means nothing is chosen yet.
     */
    private int mSelectedPos = -1;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Text sent as remark by refund(); it stays empty until a reason row is tapped.
     */
    private String reason = "";

    public SojournRefundMoneyAdapter(Context context, int type, String orderId) {
        this.mContext = context;
        this.type = type;
        this.orderId = orderId;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
        loadingDialog = new LoadingDialog(mContext);
    }


    /**
     * Only this constructor keeps the refresh layout that is triggered after a successful refund.
     */
    public SojournRefundMoneyAdapter(Context context, int type, String orderId, SwipeToLoadLayout swipeToLoadLayout) {
        this.mContext = context;
        this.type = type;
        this.orderId = orderId;
        this.swipeToLoadLayout = swipeToLoadLayout;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
        loadingDialog = new LoadingDialog(mContext);
    }

    //判断当前item是否是HeadView
    private boolean isHead(int position) {
        return headCount != 0 && position < headCount;
    }

    //判断当前item是否是FooterView
    private boolean isFoot(int position) {
        // The footer starts at mList.size() + headCount, for example position 4 when there are
        // three reasons.
        return footCount != 0 && position >= (mList.size() + headCount);
    }

    public void setDataSource(List<String> dataSource) {
        // Replaces the list without any notify call, so rows already on screen are not refreshed
        // by this alone.
        this.mList = dataSource;
    }

    @Override
    public int getItemViewType(int position) {
        //头部View
        if (isHead(position)) {
            return HEAD_TYPE;
        }
        //底部View
        if (isFoot(position)) {
            return FOOT_TYPE;
        }
        //内容部分
        return BODY_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields the three types below, so holder is set in every case that
        // is reached.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HEAD_TYPE://头部
                holder = new HeadHolder(mInflater.inflate(R.layout.item_pop_headerview, parent, false));
                break;
            case BODY_TYPE://中间内容部分
                holder = new ContactHolder(mInflater.inflate(R.layout.pop_lvju_reason, parent, false));
                break;
            case FOOT_TYPE://底部
                holder = new FooterHolder(mInflater.inflate(R.layout.item_pop_footerview, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Kept empty because the payload overload below is overridden and does all binding, so
     * RecyclerView's default delegation to this method does not happen.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        if (holder instanceof HeadHolder) {

        } else if (holder instanceof ContactHolder) {
            // An empty payload means a full bind, where the reason text comes from mList at
            // position - 1 to skip the header; a non-empty payload, sent by notifyItemChanged(pos,
            // 0) below, only refreshes the checkbox.
            if (payloads.isEmpty()) {
                ((ContactHolder) holder).contentTv.setText(mList.get(position - 1));
                ((ContactHolder) holder).checkBox.setChecked(mSelectedPos == position);
            } else {
                ((ContactHolder) holder).checkBox.setChecked(mSelectedPos == position);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already chosen row does nothing, so a choice can be changed but
                    // never cleared. Example: with row 2 chosen, tapping row 3 checks it directly,
                    // sets reason to mList.get(2), repaints row 2 with payload 0 so its box
                    // unchecks, then stores 3.
                    if (mSelectedPos != position) {
                        ((ContactHolder) holder).checkBox.setChecked(true);
                        reason = mList.get(position - 1);

                        if (mSelectedPos != -1) {
                            //修改原来的选中状态
                            notifyItemChanged(mSelectedPos, 0);
                        }
                        //修改新的选中状态
                        mSelectedPos = position;
                    }
                }
            });
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm is blocked until a reason is chosen, and the toast asks the user to
                    // pick one.
                    if (mSelectedPos == -1) {
                        ToastUtils.showShort(mContext, "请选择退款原因!");
                    } else {
                        refund();
                    }
                }
            });
        }
    }

    /**
     * Returns an adapter position with the header counted, or -1 when no reason is chosen.
     */
    public int getSelectedPos() {
        return mSelectedPos;
    }


    //头部
    public class HeadHolder extends RecyclerView.ViewHolder {
        public TextView contentTv;

        public HeadHolder(View itemView) {
            super(itemView);

        }
    }

    //退款原因
    public class ContactHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView contentTv;

        public ContactHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.ContactSelect_list_item_checkBox);
            contentTv = itemView.findViewById(R.id.item_lvju_pop_tv);
        }
    }

    //底部
    public class FooterHolder extends RecyclerView.ViewHolder {
        public Button confirmBtn;

        public FooterHolder(View itemView) {
            super(itemView);
            confirmBtn = itemView.findViewById(R.id.pop_confirm_btn);
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer rows are always counted, so an empty list still gives 2 rows.
        return headCount + mList.size() + footCount;
    }

    //点击监听
    public interface OnItemClickListener {

        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * --------旅居申请退款---------
     */
    private void refund() {
        // Restarts the single dialog this adapter owns if it is still showing from an earlier
        // confirm tap.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The stored id is read with -1 as the fallback and turned into text, so a missing id is
        // sent as "-1".
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("id", orderId);
        map.put("remark", reason);
        // Both callbacks below close the popup for this type and dismiss the loading dialog before
        // reporting the outcome.
        HttpUtils.getP(mContext, UrlConstant.LVJU_ORDER_REFUND_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String res, int id) {
                // type picks which screen's static popup to close: 1 is the order list and 0 is
                // order details; a popup already released with its screen, or any other value,
                // closes none.
                if (type == 1 && SojournOrderChildFragment.popupWindow != null) { //订单列表申请退款
                    SojournOrderChildFragment.popupWindow.dismiss();
                } else if (type == 0 && SojournOrderDetailsActivity.popupWindow != null) { //旅居详情申请退款
                    SojournOrderDetailsActivity.popupWindow.dismiss();
                }
                loadingDialog.dismiss();
                JsonBean jsonBean = GsonSingle.getGson().fromJson(res, JsonBean.class);
                // A response that parses to null is reported as a failed request, and nothing else
                // happens.
                if (jsonBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                // Only msgCode "1000" counts as success; any other code shows the server's msgText
                // without refreshing.
                if (jsonBean.getMsgCode().equals("1000")) {
                    LogUtil.d("旅居申请退款" + res);
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    //刷新
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(true);
                    }
                } else {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String ex) {
                if (type == 1 && SojournOrderChildFragment.popupWindow != null) { //订单列表申请退款
                    SojournOrderChildFragment.popupWindow.dismiss();
                } else if (type == 0 && SojournOrderDetailsActivity.popupWindow != null) { //旅居详情申请退款
                    SojournOrderDetailsActivity.popupWindow.dismiss();
                }
                loadingDialog.dismiss();
                // The failure text passed to the callback is shown as it is.
                ToastUtils.showShort(mContext, ex);
            }
        });
    }
}
