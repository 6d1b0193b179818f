/*
 * Lists the user's sojourn orders page by page, filtered by the status string in the fragment's
 * "type" argument, and runs the per-order actions: pay, cancel, delete, refund and evaluate.
 * getAdapter binds each row, and its click handlers store the row index in pos or posTwo and the
 * action in type before opening a popup. getChildView fills that popup once CommonPopupWindow
 * inflates it, and its confirm button calls cancelOrder or delOrder, which read those same fields.
 * Paying goes through showPayType: the radio buttons set num, and the pay button calls PayByWX or
 * PayZFB, which fetch payment parameters from the server and pass them to the WeChat SDK or
 * ZFBPayUtils.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ViewColor;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.SojournOrderDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayOrderZFBBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.SojournOrderChildBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.utils.ZFBPayUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.SojournReleaseEvaluationActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.adapter.SojournRefundMoneyAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.utils.CustomPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旅居 订单列表
 */

public class SojournOrderChildFragment extends BaseRecyclerFragment<SojournOrderChildBean.DataBeanX.DataBean> implements CommonPopupWindow.ViewInterface{
    /**
     * Created in initData. PayByWX and PayZFB show it before their request and dismiss it in both
     * the success and failure callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Selects the pending action for the remark popup: 1 means cancel and 2 means delete. It is
     * set by the row click just before showRemark and read again when confirm is pressed, so it
     * must not change while the popup is open.
     */
    private int type=0;
    /**
     * Refund reasons shown in the pop_recyclerview popup. getReason clears and refills it each
     * time, so reopening the popup never duplicates entries.
     */
    private List<String> popList=new ArrayList<String>();
    private RecyclerView recyclerViewPop;
    private CommonPopupWindow popupWindows;
    private SojournRefundMoneyAdapter sojournRefundMoneyAdapter;
    private Button cancel;
    private Button confirm;
    private TextView content;
    /**
     * Index into mList of the row being cancelled or deleted. cancelOrder and delOrder read it
     * when the request is built, not when the row was bound. It starts at -1, so it must be set by
     * a row click before either of them runs.
     */
    private int posTwo=-1;
    private AlertDialog payOrderDialog;
    /**
     * Payment method chosen in the pay popup: 1 for PayByWX and 2 for PayZFB. It starts at 0, and
     * with 0 the pay button does nothing. The field is never reset, so a choice made in one popup
     * carries over to the next one.
     */
    private int num;
    /**
     * Index into mList of the row whose refund button was tapped last. getReason uses it to pass
     * that order's id to the refund adapter.
     */
    private int pos;
    /**
     * Refund popup. Because the field is static, it is shared across fragment instances, and
     * showPop's guard sees a popup opened by any of them. onDestroy clears it.
     */
    public static CommonPopupWindow popupWindow;

    //微信支付
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Replaced on every initData. PayByWX uses it only to check whether the WeChat app is
     * installed before sending the request through a separate API instance.
     */
    public static IWXAPI api;

    /**
     * Callback from CommonPopupWindow.ViewInterface. It receives each popup's inflated layout,
     * keyed by resource id, and wires it to the current fragment state: the refund list for
     * pop_recyclerview, and the cancel or delete confirmation for pop_order_remark.
     */
    @Override
    public void getChildView(View layout, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_recyclerview:
                recyclerViewPop=layout.findViewById(R.id.pop_recyclerView);
                // Must run after recyclerViewPop is assigned, because getReason attaches its
                // adapter to that view.
                getReason();
                break;
            case R.layout.pop_order_remark:
                cancel=layout.findViewById(R.id.tj_cancel);
                confirm=layout.findViewById(R.id.tj_confirm);
                content=layout.findViewById(R.id.tj_content_tv);
                // Any type other than 1 or 2 leaves the layout's own text unchanged.
                if (type==1){
                    content.setText("确定取消该订单吗？");
                }else if (type==2){
                    content.setText("确定删除该订单吗？");
                }
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindows.dismiss();
                    }
                });

                // The popup is not closed here. cancelOrder and delOrder dismiss it only after the
                // server reports success, so a failed request leaves it open for another try.
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type==1){//取消订单
                            cancelOrder();
                        }else if (type==2){//删除订单
                            delOrder();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Rebuilds the six fixed refund reasons and binds them to the popup's list. The adapter gets
     * the id of the order at pos, so pos must be set by the refund button before showPop is
     * called. It also gets swipeToLoadLayout.
     */
    private void getReason() {
        popList.clear();
        popList.add("行程变更");
        popList.add("重复订单");
        popList.add("产品定错");
        popList.add("价格不够优惠");
        popList.add("已其他网站购买");
        popList.add("其他");
        // The id is turned into a string by concatenation. For example, id 42 becomes "42".
        sojournRefundMoneyAdapter=new SojournRefundMoneyAdapter(mContext,1,mList.get(pos).getId()+"",swipeToLoadLayout);
        sojournRefundMoneyAdapter.setDataSource(popList);
        recyclerViewPop.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewPop.setAdapter(sojournRefundMoneyAdapter);
        sojournRefundMoneyAdapter.notifyDataSetChanged();

    }
    /**
     * Runs super.initData first, then creates the loading dialog and the WeChat API handle that
     * the payment methods need later.
     */
    @Override
    public void initData() {
        super.initData();
        loadingDialog = new LoadingDialog(mContext);
                //微信支付
        api = WXAPIFactory.createWXAPI(mContext, WECHAT_APP_ID);
    }

    /**
     * Builds the list adapter on mList. Each row's text and image come from its order, and the
     * row's status decides which action buttons appear and what they do. Tapping anywhere else on
     * a row opens the order details.
     */
    @Override
    protected CommonAdapter<SojournOrderChildBean.DataBeanX.DataBean> getAdapter() {
        mAdapter = new CommonAdapter<SojournOrderChildBean.DataBeanX.DataBean>(mContext, R.layout.item_sojourn_order, mList) {
            // Runs every time a recycled holder is rebound. Because of that, each status branch
            // sets the text and listeners again, and the listeners capture this row's detail and
            // position.
            @Override
            protected void convert(ViewHolder holder, final SojournOrderChildBean.DataBeanX.DataBean detail, final int position) {
                holder.setText(R.id.item_lvju_order_num_tv,"订单编号:"+detail.getOrder_no());
                holder.setText(R.id.item_lvju_name_tv,detail.getDo_meal_id());
                holder.setText(R.id.item_lvju_type_tv,detail.getDo_pro_id());
                holder.setText(R.id.item_lvju_time_tv,detail.getCreated_at());
                holder.setText(R.id.item_lvju_price_tv,"¥"+ detail.getTotal());
                GlideManager.getsInstance().loadImageView(mContext,
                        detail.getDo_meal_img(),
                        holder.<ImageView>getView(R.id.item_lvju_order_icon));
                holder.setText(R.id.item_lvju_order_stu_tv,detail.getDo_status());
                // Row buttons depend on status: 1 shows pay and cancel; 8 and 9 show refund; 11
                // shows evaluate; 4, 5 and 6 show delete. For 10, 7 and any other status the button
                // bar is hidden.
                if (detail.getStatus().equals("1")){//待付款
                    holder.getView(R.id.item_lj_order_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_order_paymoney_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_order_del_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_lvju_order_paymoney_tv,"付款");
                    holder.setText(R.id.item_lvju_order_del_tv,"取消");
                    // Passes the total and the id as a string. showPayType uses the total only for
                    // display.
                    holder.getView(R.id.item_lvju_order_paymoney_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                showPayType(detail.getTotal(),(detail.getId()+""));
                        }
                    });
                    holder.getView(R.id.item_lvju_order_del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // posTwo and type are set before showRemark. getChildView and the
                            // confirm handler read them later, once the popup has inflated.
                            posTwo=position;
                            type=1;
                            showRemark(v);
                        }
                    });
                }else if (detail.getStatus().equals("8")){
                    holder.getView(R.id.item_lj_order_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_order_paymoney_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_lvju_order_del_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_lvju_order_del_tv,"退款");
                    holder.getView(R.id.item_lvju_order_del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // pos must be set before showPop, because getReason runs during the
                            // popup's inflation and reads mList.get(pos).
                            pos=position;
                            showPop();
                        }
                    });
                }else if (detail.getStatus().equals("9")){
                    holder.getView(R.id.item_lj_order_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_order_paymoney_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_lvju_order_del_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_lvju_order_del_tv,"退款");
                    holder.getView(R.id.item_lvju_order_del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pos=position;
                            showPop();
                        }
                    });
                }else if (detail.getStatus().equals("11")){//完成没评价
                    holder.getView(R.id.item_lj_order_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_order_paymoney_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_lvju_order_del_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_lvju_order_del_tv,"评价");

                    holder.getView(R.id.item_lvju_order_del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent();
                            intent.setClass(mContext, SojournReleaseEvaluationActivity.class);
                            // The id is passed in whatever type getId returns. The row click below
                            // passes it as a string instead, so each target activity must read its
                            // extra accordingly.
                            intent.putExtra("id",mList.get(position).getId());
                            startActivity(intent);
                        }
                    });
                }else if (detail.getStatus().equals("4")){
                    holder.getView(R.id.item_lj_order_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_order_paymoney_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_lvju_order_del_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_lvju_order_del_tv,"删除");
                    holder.getView(R.id.item_lvju_order_del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            posTwo=position;
                            type=2;
                            showRemark(v);
                        }
                    });
                }else if (detail.getStatus().equals("10")){
                    holder.getView(R.id.item_lj_order_line).setVisibility(View.GONE);
                }else if (detail.getStatus().equals("5")){
                    holder.getView(R.id.item_lj_order_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_order_paymoney_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_lvju_order_del_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_lvju_order_del_tv,"删除");
                    holder.getView(R.id.item_lvju_order_del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            posTwo=position;
                            type=2;
                            showRemark(v);
                        }
                    });
                }else if (detail.getStatus().equals("7")){
                    holder.getView(R.id.item_lj_order_line).setVisibility(View.GONE);
                }else if (detail.getStatus().equals("6")){
                    holder.getView(R.id.item_lj_order_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_order_paymoney_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_lvju_order_del_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_lvju_order_del_tv,"删除");
                    holder.getView(R.id.item_lvju_order_del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            posTwo=position;
                            type=2;
                            showRemark(v);
                        }
                    });
                }else {
                    holder.getView(R.id.item_lj_order_line).setVisibility(View.GONE);
                }

            }
        };
        // Opens SojournOrderDetailsActivity with the tapped order's id as a string extra named
        // "id". Long clicks return false and so are not consumed.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(mContext, SojournOrderDetailsActivity.class);
                intent.putExtra("id",mList.get(position).getId()+"");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    /**
     * Loads one page of orders. The request carries the page number, the user id and a status
     * filter, and the response is handled by this fragment's listener callbacks from the base
     * class.
     */
    @Override
    public void getDataByPage(int requestPage) {
        Map<String, String> params = new HashMap<>();
        params.put("page",requestPage+"");
        // The user id comes from shared preferences. If no id is stored, the default -1 is sent,
        // as the string "-1".
        params.put("user_id",SharedPrefsUtil.getValue(mContext, "id", -1)+"");
        // Requires a "type" string argument. If it is missing, getString returns null and the
        // equals call throws. An argument of "all" is sent as an empty status; any other value is
        // passed through unchanged.
        if (getArguments().getString("type").equals("all")) {
            params.put("status", "");
        }else {
            params.put("status", getArguments().getString("type"));

        }
        LogUtil.d("旅居订单列表传入参数"+params.toString());
        HttpUtils.getP(mContext, UrlConstant.LVJU_ORDER_LIST_URL, params, this);

    }

    /**
     * Turns a response into a page of rows. When requestStatus is 200, the data is non-null and
     * msgCode is "1000", every order in data.data is copied into the page. A different msgCode
     * shows msgText as a toast, and null data gives an empty page. For any status other than 200,
     * no data is set on the wrapper.
     */
    @Override
    protected DataListWrapper<SojournOrderChildBean.DataBeanX.DataBean> getDataListWrapper(String json, int requestStatus) {
        LogUtil.d("旅居订单返回"+json);
        DataListWrapper<SojournOrderChildBean.DataBeanX.DataBean> dataListWrapper=new DataListWrapper<SojournOrderChildBean.DataBeanX.DataBean>();
        // A body that does not match SojournOrderChildBean throws from fromJson. An empty body
        // makes Gson return null, and then getData throws.
        if (requestStatus == 200) {
            List<SojournOrderChildBean.DataBeanX.DataBean> ll=new ArrayList<>();
            SojournOrderChildBean bean= GsonSingle.getGson().fromJson(json,SojournOrderChildBean.class);
            if (bean.getData()!=null){
                // Only the string "1000" counts as success. Any other code still yields an empty
                // page, so the list is replaced rather than left stale.
                if (bean.getMsgCode().equals("1000")){//成功
                    for (int i=0;i<bean.getData().getData().size();i++){
                        ll.add(bean.getData().getData().get(i));
                    }

                }else {
                    //Toast弹框
                    ToastUtils.showShort(mContext,bean.getMsgText());
                }

            }

            dataListWrapper.setData(ll);
        }
        return dataListWrapper;
    }
    /**
     * 显示popupWindow(退款)
     */
    public void showPop() {
        // Opening is refused while any refund popup is showing. Because the field is static, this
        // holds across fragment instances too.
        if (popupWindow != null && popupWindow.isShowing()) return;
        // setViewOnclickListener(this) routes the inflated pop_recyclerview layout back to
        // getChildView, which fills in the refund reasons.
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_recyclerview)
                //设置宽高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimUp)
                //设置背景颜色
                .setBackGroundLevel(0.5f)
                //设置监听
                .setViewOnclickListener(this)
                //点击外部可关闭
                .setOutsideTouchable(true)
                //创建
                .create();
        //PopupWindow展示的位置
        popupWindow.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

    }
    /**
     * Shows the cancel or delete confirmation centred on the tapped view, sized to the layout's
     * measured height. The size is measured up front because the builder needs explicit
     * dimensions. Nothing happens if a confirmation is already showing.
     */
    @SuppressLint("WrongConstant")
    public void showRemark(View v) {
        if (popupWindows != null && popupWindows.isShowing()) {
            return;
        }
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_order_remark, null);
        // The layout is inflated here only so it can be measured. The popup itself inflates its
        // own copy from the resource id and hands it to getChildView.
        ViewColor.measureWidthAndHeight(view);
        int measuredHeight = view.getMeasuredHeight();
        // ViewColor.h supplies the popup width.
        int width = ViewColor.h(mContext);
        popupWindows = new CommonPopupWindow.Builder(mContext)
                //设置PopupWindow布局
                .setView(R.layout.pop_order_remark)
                //设置宽高
                .setWidthAndHeight(width, measuredHeight)
                //设置背景颜色
                .setBackGroundLevel(0.5f)
                //设置动画
                .setAnimationStyle(R.style.AnimUp)
                //设置PopupWindow布局监听
                .setViewOnclickListener(this)
                //创建PopupWindow
                .create();
        // Raw integer modes are passed, which is why the WrongConstant lint check is suppressed.
        // The second call runs after the first.
        popupWindows.setSoftInputMode(1);
        popupWindows.setSoftInputMode(16);
        //PopupWindow展示的位置
        popupWindows.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends a cancel request for the order at posTwo. Success is msgCode "1000": it toasts the
     * server message, sets swipeToLoadLayout refreshing and closes the confirmation. A null
     * response toasts a fixed failure text, and any other code or network error toasts the message
     * and leaves the popup open.
     */
    private void cancelOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id",SharedPrefsUtil.getValue(mContext, "id", -1)+"");
        // The row is looked up at send time. If mList changed after the popup opened, posTwo may
        // point to a different order.
        params.put("id",mList.get(posTwo).getId()+"");
        HttpUtils.getP(mContext, UrlConstant.LVJU_ORDER_CANCEL_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int requestStatus) {
                JsonBean bean = GsonSingle.getGson().fromJson(json, JsonBean.class);
                if (bean == null){
                    ToastUtils.showShort(mContext,"请求失败!");
                }else {
                    // getMsgCode is compared to the string "1000" here, whereas the payment
                    // methods compare against UrlConstant.SUCCESS with ==.
                    if(bean.getMsgCode().equals("1000")){
                        ToastUtils.showShort(mContext,bean.getMsgText());
                        //请求成功
                        swipeToLoadLayout.setRefreshing(true);
                        popupWindows.dismiss();
                    }else{
                        ToastUtils.showShort(mContext,bean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String throwable) {
                ToastUtils.showShort(mContext,throwable);
            }
        });
    }

    /**
     * Same flow as cancelOrder, sent to LVJU_ORDER_DEL_URL. It is used for statuses 4, 5 and 6.
     */
    private void delOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id",SharedPrefsUtil.getValue(mContext, "id", -1)+"");
        params.put("id",mList.get(posTwo).getId()+"");
        HttpUtils.getP(mContext, UrlConstant.LVJU_ORDER_DEL_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int requestStatus) {
                JsonBean bean = GsonSingle.getGson().fromJson(json, JsonBean.class);
                if (bean == null){
                    ToastUtils.showShort(mContext,"请求失败!");
                }else {
                    if(bean.getMsgCode().equals("1000")){
                        ToastUtils.showShort(mContext,bean.getMsgText());
                        //请求成功
                        swipeToLoadLayout.setRefreshing(true);
                        popupWindows.dismiss();
                    }else{
                        ToastUtils.showShort(mContext,bean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String throwable) {
                ToastUtils.showShort(mContext,throwable);
            }
        });
    }

    /**
     * 支付方式
     */
    public void showPayType(String price, final String orderid) {
        // Opens the full-screen payment popup for one order. The back arrow asks whether to leave,
        // the radio buttons pick the method into num, and the pay button sends orderid to the
        // matching payment call. The price is only shown on the pay button.
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(mContext);
        builder.setContentView(R.layout.pop_pay_type)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.popupwindow_anim_style)
                .builder();
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow(builder);
        customPopupWindow.showAsLaction(getActivity().getWindow().getDecorView(),Gravity.BOTTOM,0,0);
        ImageView back=(ImageView)customPopupWindow.getItemView(R.id.back);
        // Each tap builds a new dialog and replaces payOrderDialog with it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's content is set twice. setContentView on the window after show
                // replaces the view given to setView, so the buttons must be looked up through
                // dialogWindow.
                payOrderDialog = new AlertDialog.Builder(mContext).create();
                View viewLin = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_order, null);
                payOrderDialog.setCancelable(true);
                payOrderDialog.setView(viewLin);
                payOrderDialog.show();
                //获取Dialog所在的窗体
                Window dialogWindow = payOrderDialog.getWindow();
                //设置Dialog内容
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                // Inflates dialog_pay_order again and makes that copy the visible content. The
                // earlier viewLin is no longer shown.
                dialogWindow.setContentView(R.layout.dialog_pay_order);
                TextView cancel=(TextView)dialogWindow.findViewById(R.id.tv_cancel);
                TextView tv_sure=(TextView)dialogWindow.findViewById(R.id.tv_sure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving closes the dialog and the whole payment popup.
                        payOrderDialog.dismiss();
                        customPopupWindow.dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Staying closes only the dialog, so the payment popup stays open for
                        // paying.
                        payOrderDialog.dismiss();
                    }
                });
            }
        });
        ((TextView) customPopupWindow.getItemView(R.id.pay_tv)).setText(MessageFormat.format("立即付款:( ¥ {0})", price));
        ((TextView) customPopupWindow.getItemView(R.id.pay_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no method picked, num stays 0 and the tap does nothing. For example, price
                // "99.00" is displayed as "立即付款:( ¥ 99.00)".
                if (num==1){
                    PayByWX(orderid);
                }else if (num==2){
                    PayZFB(orderid);
                }

            }
        });

        ((RadioButton) customPopupWindow.getItemView(R.id.check_pay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num=1;
            }
        });
        ((RadioButton) customPopupWindow.getItemView(R.id.check_pay_one)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num=2;
            }
        });

    }
    //微信支付
    private void PayByWX(String orderid) {
        // Any loading dialog still showing is closed and then reshown, so the loader stays visible
        // for the request about to start.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("order_id",orderid);
        // type "1" and pay_type "2" select the payment that is sent through the WeChat SDK. PayZFB
        // sends pay_type "1" instead.
        params.put("type","1");
        params.put("pay_type","2");
        HttpUtils.post(mContext, UrlConstant.PAY_ORDER, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestStatus) {
                loadingDialog.dismiss();
                Gson mGson =new GsonBuilder().create();
                LogUtil.i( result);
                PayOrderBean bean = mGson.fromJson(result,PayOrderBean.class);
                // The server's key object supplies every PayReq field. The request is sent only
                // when the response reports success and the WeChat app is installed; otherwise a
                // toast explains why nothing happened.
                if (bean.getMsgCode() == UrlConstant.SUCCESS){//请求成功
                    if( api.isWXAppInstalled()){
                        // A new API instance is created with signature checking enabled and sends
                        // the request. The static api is used only for the install check above.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext,WECHAT_APP_ID,true);
                        PayReq req = new PayReq();
                        req.appId=bean.getData().getKey().getAppid();
                        req.partnerId=bean.getData().getKey().getPartnerid();
                        req.prepayId=bean.getData().getKey().getPrepayid();
                        req.nonceStr=bean.getData().getKey().getNoncestr();
                        req.timeStamp=bean.getData().getKey().getTimestamp();
                        req.packageValue=bean.getData().getKey().getPkg();
                        req.sign=bean.getData().getKey().getSign();
                        iwxapi.sendReq(req);
                    }else {
                        ToastUtils.showShort(mContext, "请先安装微信客户端");
                    }
                }else {
                    ToastUtils.showShort(mContext,bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String throwable) {
                // A network failure only hides the loader. No message is shown to the user.
                loadingDialog.dismiss();
            }
        });
    }
    //支付宝支付
    private void PayZFB( String orderid) {
        // Same flow as PayByWX, but with pay_type "1". The returned key is handed to
        // ZFBPayUtils.ZFBPay instead of the WeChat SDK.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("order_id",orderid);
        params.put("type","1");
        params.put("pay_type","1");
        HttpUtils.post(mContext, UrlConstant.PAY_ORDER, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestStatus) {
                loadingDialog.dismiss();
                Gson mGson =new GsonBuilder().create();
                LogUtil.i(result);
                PayOrderZFBBean bean1 = mGson.fromJson(result,PayOrderZFBBean.class);
                if (bean1.getMsgCode() == UrlConstant.SUCCESS){//请求成功
                    // ZFBPayUtils gets both the context and the host activity. getActivity returns
                    // null once the fragment is detached, so a late response can pass null here.
                    ZFBPayUtils.ZFBPay(bean1.getData().getKey(),mContext,getActivity());
                }else {
                    ToastUtils.showShort(mContext,bean1.getMsgText());
                }


            }

            @Override
            public void onFailureListener(String throwable) {
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * Requests payment parameters for an order with type "lvju" from PAY_ORDER_URL, and on success
     * passes payPara to ZFBPayUtils.ZFBPay. A failure toasts the error text.
     */
    private void payOrder(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id",SharedPrefsUtil.getValue(mContext, "id", -1)+"");
        params.put("order_id",id);
        params.put("type","lvju");
        HttpUtils.getP(mContext, UrlConstant.PAY_ORDER_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int requestStatus) {
                LogUtil.i(json);
                loadingDialog.dismiss();
                LogUtil.i(json);
                PayBean bean= GsonSingle.getGson().fromJson(json,PayBean.class);
                // Success is decided by comparing getMsgCode with UrlConstant.SUCCESS using ==, as
                // in the other payment methods.
                if (bean.getMsgCode() == UrlConstant.SUCCESS){//请求成功
                    ZFBPayUtils.ZFBPay(bean.getData().getPayPara(),mContext,getActivity());
                }else {
                    ToastUtils.showShort(mContext,bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String throwable) {
                ToastUtils.showShort(mContext,throwable);
            }
        });
    }

    /**
     * Dismisses and nulls the static refund popup before the fragment is destroyed. This keeps the
     * shared field from holding a popup built on this fragment's context, and it lets showPop open
     * a new one later.
     */
    @Override
    public void onDestroy() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
    }

    /**
     * Returns null, so this list supplies no header view.
     */
    @Override
    public View getHeadView() {
        return null;
    }
}
