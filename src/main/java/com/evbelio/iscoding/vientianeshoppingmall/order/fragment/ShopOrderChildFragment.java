/*
 * Shows a paged list of shop orders for the user whose id is stored in shared preferences,
 * filtered by the "type" argument, and lets the user act on each order by its status: pay, cancel,
 * delete, remind shipping, track delivery, confirm receipt or evaluate. getDataByPage sends each
 * page request with this fragment as the listener, getDataListWrapper parses the reply into order
 * rows, and the adapter from getAdapter draws each row with buttons chosen by the order's status
 * code. Cancel and delete clicks store the row in pos and the action in type, then open a
 * confirmation popup. Its getChildView callback reads type to set the text and to choose
 * cancelOrder or delOrder, and both of those read pos. Payment opens a separate bottom popup where
 * radio buttons set num, and the pay button uses num to choose the WeChat request or the
 * ZFBPayUtils path.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ViewColor;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.MallShopOrderDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.GoodsOrderAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayOrderZFBBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ShoppingBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.utils.ZFBPayUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.utils.CustomPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.EvaluationListActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.OrderTrackActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ShopOrderChildBeans;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements CommonPopupWindow.ViewInterface so the confirmation popup built in showAlls can hand
 * its inflated view back to getChildView, where the text and buttons are wired.
 */
public class ShopOrderChildFragment extends BaseRecyclerFragment<ShopOrderChildBeans.DataBeanX.DataBean> implements CommonPopupWindow.ViewInterface {
    /**
     * Replaced on every row bind in convert, so it only ever refers to the adapter of the most
     * recently bound row.
     */
    private GoodsOrderAdapter goodsOrderAdapter;
    /**
     * Holds its last value until the next click sets it. While it is still 0, the popup text is
     * left as the layout's default and confirm sends no request.
     */
    private int type = 0;//1=取消订单，2=删除订单
    private LoadingDialog loadingDialog;
    /**
     * The open cancel/delete confirmation popup. showAlls uses it to avoid opening a second one,
     * and cancelOrder and delOrder dismiss it only when the server reports success.
     */
    private CommonPopupWindow popupWindows;
    private Button cancel, confirm;
    private TextView content;
    /**
     * getDataListWrapper appends the detail items of every order it parses, page after page, in
     * arrival order.
     */
    private List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean> goodsListBeanList = new ArrayList<>();
    /**
     * Stays -1 until a cancel or delete click stores a row position. cancelOrder and delOrder
     * index mList with it, so they can only run after such a click.
     */
    private int pos = -1;

    // IWXAPI 是第三方app和微信通信的openapi接口
    public static IWXAPI api;
    // 微信支付的app Id
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Payment choice set by the radio buttons in showPayType: 1 selects PayByWX and 2 selects
     * PayZFB. While it is 0 the pay button does nothing. It is not reset, so a later pay popup
     * keeps the earlier choice.
     */
    private int num;
    /**
     * Created anew each time the back icon of the pay popup is tapped.
     */
    private AlertDialog payOrderDialog;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Created once here so the pay methods can show and dismiss the same loading dialog.
        loadingDialog = new LoadingDialog(mContext);
        //实例数据
        api = WXAPIFactory.createWXAPI(mContext, WECHAT_APP_ID);
    }

    @Override
    protected com.zhy.adapter.recyclerview.CommonAdapter<ShopOrderChildBeans.DataBeanX.DataBean> getAdapter() {
        // Binds item_mall_shop_order rows to mList. Row holders are reused, so each branch below
        // sets visibility, text and click listeners again instead of trusting what an earlier bind
        // left behind.
        mAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<ShopOrderChildBeans.DataBeanX.DataBean>(mContext, R.layout.item_mall_shop_order, mList) {
            @Override
            protected void convert(ViewHolder holder, final ShopOrderChildBeans.DataBeanX.DataBean detail, final int position) {
                holder.setText(R.id.item_shop_order_num_tv, "订单编号:" + detail.getIndent_no());
                // Status 5 writes the total into a different text view, and the status 5 branch
                // below hides the usual total view and shows this one. Other statuses switch them
                // back, as a reused row may hold a status 5 order's total.
                if (detail.getStatus() == 5) {
                    holder.setText(R.id.item_shop_order_total_prices_tv, "订单总价:  ¥" + detail.getPrice_total());
                } else {
                    holder.setText(R.id.item_shop_order_total_price_tv, "订单总价:  ¥" + detail.getPrice_total());
                    holder.getView(R.id.item_shop_order_total_price_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_shop_order_total_prices_tv).setVisibility(View.GONE);
                }

                ((RecyclerView) holder.getView(R.id.item_shop_order_goods_RecyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
                // A fresh goods adapter is built for every bind. It gets the order id as a string
                // and the order's detail items, so the nested list always shows the row's current
                // order.
                goodsOrderAdapter = new GoodsOrderAdapter(mContext, mList.get(position).getId() + "");
                goodsOrderAdapter.setList(detail.getDetail());
                ((RecyclerView) holder.getView(R.id.item_shop_order_goods_RecyclerView)).setAdapter(goodsOrderAdapter);
                // Each status branch below sets both action views. A status outside 0 to 6 matches
                // no branch, so those views keep whatever an earlier bind gave them.
                if (detail.getStatus() == 0) {//待付款
                    holder.setText(R.id.item_shop_order_stu_tv, "待付款");
                    holder.getView(R.id.item_shop_order_del_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_shop_order_paymoney_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_shop_order_del_tv, "取消订单");
                    holder.setText(R.id.item_shop_order_paymoney_tv, "付款");
                    holder.getView(R.id.item_shop_order_del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup callbacks take no row argument, so the position and the
                            // action are recorded here before showAlls opens the popup.
                            pos = position;
                            type = 1;
                            showAlls(v);
                        }
                    });
                    holder.getView(R.id.item_shop_order_paymoney_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes price_pay, which the pay popup displays, together with the
                            // order id that the pay requests send as order_id.
                            showPayType(detail.getPrice_pay(), detail.getId() + "");
                        }
                    });
                } else if (detail.getStatus() == 2) {//已付款(待发货)
                    holder.setText(R.id.item_shop_order_stu_tv, "已付款");
                    // With the cancel view hidden, the only action is a reminder that shows a
                    // toast and sends no request.
                    holder.getView(R.id.item_shop_order_del_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_shop_order_paymoney_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_shop_order_paymoney_tv, "提醒发货");
                    holder.getView(R.id.item_shop_order_paymoney_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShort(mContext, "已提醒发货,请耐心等待!");
                        }
                    });
                } else if (detail.getStatus() == 3) {//已发货
                    holder.setText(R.id.item_shop_order_stu_tv, "已发货");
                    holder.getView(R.id.item_shop_order_del_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_shop_order_paymoney_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_shop_order_del_tv, "物流查询");
                    holder.setText(R.id.item_shop_order_paymoney_tv, "确认收货");
                    holder.getView(R.id.item_shop_order_del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, OrderTrackActivity.class);
                            // OrderTrackActivity receives the order id as a string under the extra
                            // "indent_id".
                            intent.putExtra("indent_id", "" + mList.get(position).getId());
                            startActivity(intent);
                        }
                    });
                    holder.getView(R.id.item_shop_order_paymoney_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The row position is passed straight in, so this path does not touch
                            // the shared pos field.
                            confirmGetGoods(position);
                        }
                    });
                } else if (detail.getStatus() == 4) {//交易成功
                    holder.setText(R.id.item_shop_order_stu_tv, "交易成功");
                    int flagm = 0;
                    // Any item whose is_discuss is 0 keeps flagm at 0 and "评价" shows; otherwise
                    // the last item whose is_discuss is 1 sets it to 1 and the button is hidden.
                    for (int i = 0; i < detail.getDetail().size(); i++) {
                        if (detail.getDetail().get(i).getIs_discuss() == 0) {
                            flagm = 0;
                            break;
                        } else if (detail.getDetail().get(i).getIs_discuss() == 1) {
                            flagm = 1;
                        }
                    }
                    // Worked cases for the loop above: is_discuss values [1, 0] stop at the 0 and
                    // the button shows; [1, 1] end with flagm 1 and the button is hidden; an empty
                    // detail list leaves flagm at 0 and the button shows.
                    if (flagm != 0) {
                        holder.getView(R.id.item_shop_order_paymoney_tv).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.item_shop_order_paymoney_tv).setVisibility(View.VISIBLE);
                        holder.setText(R.id.item_shop_order_paymoney_tv, "评价");
                        holder.getView(R.id.item_shop_order_paymoney_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, EvaluationListActivity.class);
                                // The detail list is cast to Serializable for the intent, so its
                                // runtime type must be serializable. Gson builds an ArrayList for
                                // a List field.
                                intent.putExtra("pjList", (Serializable) mList.get(position).getDetail());
                                startActivity(intent);
                            }
                        });
                    }
                    holder.getView(R.id.item_shop_order_del_tv).setVisibility(View.VISIBLE);
                    // Completed orders get a delete action. type 2 makes the popup's confirm
                    // button call delOrder.
                    holder.setText(R.id.item_shop_order_del_tv, "删除订单");
                    holder.getView(R.id.item_shop_order_del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pos = position;
                            type = 2;
                            showAlls(v);
                        }
                    });
                } else if (detail.getStatus() == 1) {//已取消
                    holder.setText(R.id.item_shop_order_stu_tv, "已取消");
                    holder.getView(R.id.item_shop_order_del_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_shop_order_paymoney_tv).setVisibility(View.VISIBLE);
                    // For cancelled orders the delete action sits on the pay view, because the
                    // usual delete view is hidden.
                    holder.setText(R.id.item_shop_order_paymoney_tv, "删除订单");
                    holder.getView(R.id.item_shop_order_paymoney_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pos = position;
                            type = 2;
                            showAlls(v);
                        }
                    });
                } else if (detail.getStatus() == 6) {//售后完成
                    holder.setText(R.id.item_shop_order_stu_tv, "售后完成");
                    holder.getView(R.id.item_shop_order_del_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_shop_order_paymoney_tv).setVisibility(View.VISIBLE);
                    // Same delete handling as cancelled orders: the action uses the pay view, with
                    // type 2 and pos recorded first.
                    holder.setText(R.id.item_shop_order_paymoney_tv, "删除订单");
                    holder.getView(R.id.item_shop_order_paymoney_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pos = position;
                            type = 2;
                            showAlls(v);
                        }
                    });
                } else if (detail.getStatus() == 5) {//售后中
                    // Orders in status 5 get no action buttons; only the status text and the other
                    // total view are shown.
                    holder.setText(R.id.item_shop_order_stu_tv, "售后中");
                    holder.getView(R.id.item_shop_order_del_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_shop_order_paymoney_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_shop_order_total_price_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_shop_order_total_prices_tv).setVisibility(View.VISIBLE);
                }
            }

        };
        // Tapping anywhere on a row opens the order details with the order id and the detail list,
        // using the same "pjList" key that EvaluationListActivity receives.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(mContext, MallShopOrderDetailsActivity.class);
                intent.putExtra("orderId", mList.get(position).getId() + "");
                intent.putExtra("pjList", (Serializable) mList.get(position).getDetail());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unhandled by this listener.
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    public View getHeadView() {
        // No header view is supplied for this list.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it sets the refresh layout refreshing. The order actions
        // below make the same call after they succeed.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void getDataByPage(int pageNo) {
        Map<String, String> maps = new HashMap<>();
        // The page number comes from the caller. user_id is the stored "id" value, or -1 when none
        // is stored.
        maps.put("page", "" + pageNo);
        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        // The fragment must be created with a non-null "type" argument, or this line throws. "all"
        // sends an empty status, and any other value is sent as the status filter, e.g. "0" for
        // orders awaiting payment.
        if (getArguments().getString("type").equals("all")) {
            maps.put("status", "");
        } else {
            maps.put("status", getArguments().getString("type"));
        }

        Log.e("aa", "商城订单列表传入参数" + maps.toString());
        // This fragment is the listener for the page request.
        HttpUtils.getP(mContext, UrlConstant.SHOP_ORDER_LIST_URL, maps, this);
    }

    @Override
    protected DataListWrapper<ShopOrderChildBeans.DataBeanX.DataBean> getDataListWrapper(String data, int requestStatus) {
        Log.e("aa", "商城订单列表返回" + data);
        DataListWrapper<ShopOrderChildBeans.DataBeanX.DataBean> mDataListWrapper = new DataListWrapper<>();
        // Only an HTTP 200 reply is parsed. For any other status the wrapper is returned with no
        // data set.
        if (requestStatus == 200) {
            List<ShopOrderChildBeans.DataBeanX.DataBean> beans = new ArrayList<>();
            ShopOrderChildBeans indentBean = GsonSingle.getGson().fromJson(data, ShopOrderChildBeans.class);
            // Example: a reply whose data is null, or whose msgCode is not "1000", leaves beans
            // empty, so an empty list is set. A non-"1000" code also shows the server's msgText as
            // a toast.
            if (indentBean.getData() != null) {
                if (indentBean.getMsgCode().equals("1000")) {
                    for (int i = 0; i < indentBean.getData().getData().size(); i++) {
                        for (int j = 0; j < indentBean.getData().getData().get(i).getDetail().size(); j++) {
                            // Every detail item is appended to goodsListBeanList before its order
                            // is added to the page result.
                            goodsListBeanList.add(indentBean.getData().getData().get(i).getDetail().get(j));
                        }
                        beans.add(indentBean.getData().getData().get(i));
                    }
                } else {
                    ToastUtils.showShort(mContext, indentBean.getMsgText());
                }
            }
            mDataListWrapper.setData(beans);
        }
        return mDataListWrapper;
    }

    @SuppressLint("WrongConstant")
    public void showAlls(View view) {
        // Returns early while a confirmation popup is showing, so repeated taps cannot stack
        // popups or change which popup confirm acts on.
        if (popupWindows != null && popupWindows.isShowing()) {
            return;
        }
        //测量View的宽高
        View views = LayoutInflater.from(mContext).inflate(R.layout.pop_order_remark, null);
        // The layout is inflated once here only to measure it, so the popup can take its measured
        // height.
        ViewColor.measureWidthAndHeight(views);
        int with = ViewColor.h(mContext);//显示尺寸  宽全屏
        // setViewOnclickListener(this) registers this fragment as the ViewInterface that
        // getChildView implements for pop_order_remark. setBackGroundLevel takes the dimming
        // level, here 0.5.
        popupWindows = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_order_remark)
                .setWidthAndHeight(with, views.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindows.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindows.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is centred on the screen, anchored to the tapped view's window.
        popupWindows.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_order_remark:
                cancel = view.findViewById(R.id.tj_cancel);
                confirm = view.findViewById(R.id.tj_confirm);
                content = view.findViewById(R.id.tj_content_tv);
                // The text is chosen from type when the popup view is built, which is why the
                // click handlers set type before calling showAlls.
                if (type == 1) {
                    content.setText("确定取消该订单吗？");
                } else if (type == 2) {
                    content.setText("确定删除该订单吗？");
                }
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling only closes the popup. pos and type keep their values until
                        // the next click.
                        popupWindows.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // type is read again at click time. The popup stays open until the request
                        // reports success, so on a failure code or network error the user can try
                        // again.
                        if (type == 1) {
                            cancelOrder();
                        } else if (type == 2) {
                            delOrder();
                        }

                    }
                });
                break;
        }
    }

    /**
     * Builds a new full-screen pay popup on each call, anchored to the bottom of the activity's
     * decor view. price is only displayed, while id is captured for the pay requests.
     */
    public void showPayType(String price, final String id) {

        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(mContext);
        builder.setContentView(R.layout.pop_pay_type)
                .setwidth(-1)//支持-1(ViewGroup.LayoutParams.MATCH_PARENT)和-2(ViewGroup.LayoutParams.WRAP_CONTENT);
                .setheight(-1)//同上
                .setAnimationStyle(R.style.popupwindow_anim_style)//动画
                .builder();

        final CustomPopupWindow customPopupWindow = new CustomPopupWindow(builder);
        customPopupWindow.showAsLaction(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // The back icon asks for confirmation in a dialog. tv_cancel closes both the dialog and
        // the pay popup, and tv_sure closes only the dialog, which returns the user to the pay
        // popup.
        ImageView back = (ImageView) customPopupWindow.getItemView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payOrderDialog = new AlertDialog.Builder(mContext).create();
                //创建视图对象
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_order, null);
                payOrderDialog.setCancelable(true);
                payOrderDialog.setView(view1);
                payOrderDialog.show();
                Window window = payOrderDialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // After show, setContentView replaces the window content with dialog_pay_order, so
                // tv_cancel and tv_sure are looked up in the window rather than in view1.
                window.setContentView(R.layout.dialog_pay_order);
                TextView tv_cancel = window.findViewById(R.id.tv_cancel);
                TextView tv_sure = window.findViewById(R.id.tv_sure);
                //取消对话框
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payOrderDialog.dismiss();
                        customPopupWindow.dismiss();
                    }
                });
                //继续支付
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payOrderDialog.dismiss();
                    }
                });
            }
        });

        TextView paytv = (TextView) customPopupWindow.getItemView(R.id.pay_tv);
        // price is a String, so MessageFormat inserts it without number formatting; for example
        // "99.00" yields "立即付款:( ¥ 99.00)".
        paytv.setText(MessageFormat.format("立即付款:( ¥ {0})", price));
        paytv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads num at click time, so the payment method is whichever radio button was
                // tapped last.
                if (num == 1) {//微信支付
                    PayByWX(id);
                } else if (num == 2) {
                    PayZFB(id);
                }
            }
        });

        RadioButton radio = (RadioButton) customPopupWindow.getItemView(R.id.check_pay);
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // num changes only on a click, so a radio button checked by default in the layout
                // does not set it.
                num = 1;
            }
        });

        RadioButton radios = (RadioButton) customPopupWindow.getItemView(R.id.check_pay_one);
        radios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 2;
            }
        });


    }


    /**
     * 微信支付
     */
    private void PayByWX(String id) {
        // Any loading dialog left showing by an earlier request is dismissed first, then the
        // dialog is shown for this request. Both callbacks dismiss it.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> maps = new HashMap<>();
        maps.put("order_id", id);
        // PayZFB sends the same order_id and type, but pay_type 1 instead of 2. Both go to the
        // PAY_ORDER URL.
        maps.put("type", "2");
        maps.put("pay_type", "2");
        HttpUtils.post(mContext, UrlConstant.PAY_ORDER, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int id) {
                loadingDialog.dismiss();
                Gson gson = new GsonBuilder().create();
                LogUtil.i(response);
                PayOrderBean bean = gson.fromJson(response, PayOrderBean.class);

                if (bean.getMsgCode() == UrlConstant.SUCCESS) {

                    // If WeChat is not installed, a toast is shown and no payment request is sent.
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.showShort(mContext, "请先安装微信客户端");
                        return;
                    }
                    // IWXAPI 是第三方app和微信通信的openapi接口
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, WECHAT_APP_ID, true);

                    // Each field of the WeChat PayReq is copied unchanged from the key object the
                    // server returned, including the sign, so the request carries the server's
                    // values exactly.
                    PayReq request = new PayReq();
                    request.appId = bean.getData().getKey().getAppid();
                    request.partnerId = bean.getData().getKey().getPartnerid();
                    request.prepayId = bean.getData().getKey().getPrepayid();
                    request.nonceStr = bean.getData().getKey().getNoncestr();
                    request.timeStamp = bean.getData().getKey().getTimestamp();
                    request.packageValue = bean.getData().getKey().getPkg();
                    request.sign = bean.getData().getKey().getSign();

                    // The request is handed to the WeChat app through msgApi. This fragment does
                    // not receive the payment result.
                    msgApi.sendReq(request);
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                // A network failure only dismisses the loading dialog; no message is shown.
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * 支付宝支付
     */
    private void PayZFB(String id) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> maps = new HashMap<>();
        maps.put("order_id", id);
        maps.put("type", "2");
        maps.put("pay_type", "1");
        HttpUtils.post(mContext, UrlConstant.PAY_ORDER, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int id) {
                loadingDialog.dismiss();
                Gson gson = new GsonBuilder().create();
                LogUtil.i(response);
                PayOrderZFBBean bean = gson.fromJson(response, PayOrderZFBBean.class);
                if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                    // The server's key string goes to ZFBPayUtils.ZFBPay along with the context
                    // and the host activity.
                    ZFBPayUtils.ZFBPay(bean.getData().getKey(), mContext, getActivity());
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
            }
        });

    }

    //取消订单
    private void cancelOrder() {
        // Reads pos, which the cancel click on a pending order set before the popup opened.
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        maps.put("id", "" + mList.get(pos).getId());
        HttpUtils.getP(mContext, UrlConstant.SHOP_CANCEL_ORDER_URL, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int requestStatusCode) {
                JsonBean bean = GsonSingle.getGson().fromJson(json, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                    // On code "1000" the server's message is shown, the list is set refreshing and
                    // the popup closes. Any other code only shows the message and leaves the popup
                    // open.
                    swipeToLoadLayout.setRefreshing(true);
                    popupWindows.dismiss();
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                // Network failures show the error string as a toast.
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //删除订单
    private void delOrder() {
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        // Sends the same user_id and order id as cancelOrder, to the delete URL instead.
        maps.put("id", "" + mList.get(pos).getId());
        HttpUtils.getP(mContext, UrlConstant.SHOP_DEL_ORDER_URL, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int requestStatusCode) {
                JsonBean bean = GsonSingle.getGson().fromJson(json, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                    swipeToLoadLayout.setRefreshing(true);
                    popupWindows.dismiss();
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //确认收货
    private void confirmGetGoods(int pos) {
        // The pos parameter hides the field, so this uses the position bound into the click
        // listener.
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        maps.put("id", "" + mList.get(pos).getId());
        HttpUtils.getP(mContext, UrlConstant.SHOP_CONFIRM_ORDER_URL, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int requestStatusCode) {
                JsonBean bean = GsonSingle.getGson().fromJson(json, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                    // Confirming receipt has no confirmation popup, so a success only shows the
                    // message and refreshes the list.
                    swipeToLoadLayout.setRefreshing(true);
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //付款
    private void payOrder(String id) {
        // Sends user_id, order_id and type "shop" to PAY_ORDER_URL, then passes the reply's
        // payPara to ZFBPayUtils.ZFBPay.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        maps.put("order_id", id);
        maps.put("type", "shop");
        HttpUtils.getP(mContext, UrlConstant.PAY_ORDER_URL, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int requestStatusCode) {
                LogUtil.i(json);
                loadingDialog.dismiss();
                ShoppingBean bean = GsonSingle.getGson().fromJson(json, ShoppingBean.class);
                LogUtil.i(json);
                // Unlike the order-action callbacks, this one has no null check on the parsed
                // bean.
                if (bean.getMsgCode().equals("1000")) {
                    //支付宝支付
                    ZFBPayUtils.ZFBPay(bean.getData().getPayPara(), mContext, getActivity());
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                // A network failure only dismisses the loading dialog.
                loadingDialog.dismiss();
            }
        });
    }
}
