/*
 * Shows the logged-in user's shopping cart in a pull-to-refresh list, keeps a running total of the
 * selected items, and sends delete or checkout requests for the selection. getShoppingCart reloads
 * shoppingCartBean from the server on every onResume, every pull-to-refresh and every successful
 * delete, and hands the same item list to the adapter. Selection lives in each item's editType
 * flag, and allPrice holds the sum of price times quantity over the selected items. onViewClicked,
 * doCheck and doChangeNum all change that shared list and allPrice, then push the list back to the
 * adapter, while the edit button's label decides whether go_pay deletes or checks out.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.ConfirmOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ConfirmOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.adapter.ShoppingCartAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingCartBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingDelBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Descriptions: 购物车
 */
public class ShoppingCartFragments extends BaseFragment implements ShoppingCartAdapter.ModifyCountInterface {

    /**
     * Its text switches between "编辑" (edit) and "完成" (done), and onViewClicked compares that exact
     * text to pick the mode.
     */
    @BindView(R.id.actionBar_edit)
    Button actionBarEdit;
    @BindView(R.id.list_shopping_cart)
    ListView listShoppingCart;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.total_price)
    TextView totalPrice;
    /**
     * Its label, "结算" (checkout) or "删除" (delete), decides which request the go_pay branch sends
     * for the selected items.
     */
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    /**
     * Shared by two states: the not-logged-in prompt and the empty-cart prompt each set their own
     * text here.
     */
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.rlayout_no_data)
    RelativeLayout rlayout_no_data;

    /**
     * Visible only in the not-logged-in state; the empty-cart state hides it again.
     */
    @BindView(R.id.go_login)
    TextView go_login;


    /**
     * Both are reset to 1 on pull-to-refresh, but none of the requests below sends them.
     */
    protected int page = 1;
    protected int requestPage = page;

    /**
     * Last parsed cart response; while it or its data is null, onViewClicked ignores every click,
     * and doCheck and doChangeNum index into its item list.
     */
    private ShoppingCartBean shoppingCartBean;
    ShoppingCartAdapter shoppingCartAdapter;

    /**
     * Running total of the selected items, rounded half-up to two decimals after each change and
     * shown in totalPrice.
     */
    private double allPrice = 0.00;
    /**
     * One dialog serves all three requests, so each request dismisses it before showing it again.
     */
    public LoadingDialog loadingDialog;
    ConfirmOrderBean confirmOrderBean;

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_shoping;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Created once; each later setData call replaces the list it shows rather than building a
        // new adapter.
        shoppingCartAdapter = new ShoppingCartAdapter(mContext);
        listShoppingCart.setAdapter(shoppingCartAdapter);
        loadingDialog = new LoadingDialog(mContext);

        // A reload replaces every item and its editType flag, so the select-all box and total are
        // cleared before the request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestPage = 1;
                page = 1;
                allCheckBox.setChecked(false);
                allPrice = 0.00;
                totalPrice.setText("0");
                getShoppingCart();


            }
        });
    }


    @Override
    protected void initData() {
    }

    /**
     * Reloads each time the fragment resumes, so returning from login or order confirmation shows
     * the current cart; the old total is cleared first because the reload discards the selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        allPrice = 0.00;
        allCheckBox.setChecked(false);
        totalPrice.setText("0");
        getShoppingCart();
    }

    @OnClick({R.id.actionBar_edit, R.id.all_checkBox, R.id.go_pay})
    public void onViewClicked(View view) {
        // Clicks before the first successful load do nothing, including the edit toggle.
        if (shoppingCartBean == null || shoppingCartBean.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.actionBar_edit:

                if (actionBarEdit.getText().equals("编辑")) {
                    actionBarEdit.setText("完成");
                    goPay.setText("删除");
                } else if (actionBarEdit.getText().equals("完成")) {
                    actionBarEdit.setText("编辑");
                    goPay.setText("结算");
                }

                // Switching mode clears every item's selection, so items chosen for checkout are
                // not carried into delete mode and the other way round.
                for (int i = 0; i < shoppingCartBean.getData().size(); i++) {
                    shoppingCartBean.getData().get(i).setEditType(false);
                }
                allCheckBox.setChecked(false);
                allPrice = 0.00;
                totalPrice.setText("0");

                shoppingCartAdapter.setData(shoppingCartBean.getData());

                break;
            case R.id.all_checkBox:

                // Select-all recomputes from zero and marks and sums only status 2 items; e.g.
                // items (status 2, price "12.50", quantity 2) and (status 1, price "3", quantity
                // 1) give 25.0, and the status 1 item stays unselected.
                allPrice = 0.00;
                if (allCheckBox.isChecked()) {
                    for (int i = 0; i < shoppingCartBean.getData().size(); i++) {

                        if (shoppingCartBean.getData().get(i).getStatus() == 2) {
                            shoppingCartBean.getData().get(i).setEditType(true);

                            allPrice = allPrice + (Double.valueOf(shoppingCartBean.getData().get(i).getPrice()) * Double.valueOf(shoppingCartBean.getData().get(i).getQuantity()));

                        }

                    }
                } else {
                    for (int i = 0; i < shoppingCartBean.getData().size(); i++) {
                        if (shoppingCartBean.getData().get(i).getStatus() == 2) {
                            shoppingCartBean.getData().get(i).setEditType(false);


                            allPrice = 0.00;
                        }
                    }


                }
                // Rounds half-up to two decimals: 0.1 + 0.2 = 0.30000000000000004 becomes 0.3, and
                // String.valueOf then shows "0.3" without a trailing zero.
                allPrice = new BigDecimal(allPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                totalPrice.setText(String.valueOf(allPrice));

                shoppingCartAdapter.setData(shoppingCartBean.getData());


                break;
            case R.id.go_pay:

                // Joins the ca_id of each selected status 2 item; with one item in the whole cart
                // no separator is added, otherwise each id is followed by a comma, e.g. ids 7 and
                // 9 give "7,9,".
                String ca_ids = "";
                for (int i = 0; i < shoppingCartBean.getData().size(); i++) {

                    if (shoppingCartBean.getData().get(i).isEditType()) {


                        if (shoppingCartBean.getData().get(i).getStatus() == 2) {


                            if (shoppingCartBean.getData().size() == 1) {
                                ca_ids = ca_ids + shoppingCartBean.getData().get(i).getCa_id();
                            } else {
                                ca_ids = ca_ids + shoppingCartBean.getData().get(i).getCa_id() + ",";
                            }

                        }
                    }
                }
                // The same id string goes to checkout or delete depending on the label; an empty
                // selection only shows a toast.
                if (goPay.getText().equals("结算")) {
                    if (ca_ids.equals("")) {
                        ToastUtils.showShort(mContext, "请选中要结算的商品！");
                    } else {


                        getData(ca_ids);

                    }
                } else if (goPay.getText().equals("删除")) {
                    if (ca_ids.equals("")) {
                        ToastUtils.showShort(mContext, "请选中要删除的商品！");
                    } else {
                        delShoppingCart(ca_ids);
                    }
                }
                break;
        }
    }


    /***
     * 购物车数据
     */
    public void getShoppingCart() {


        // judgeLogin returning true means no user is logged in, so the login prompt is shown, the
        // edit button is hidden and no request is made.
        if (judgeLogin()) {

            //显示暂无数据
            llCart.setVisibility(View.GONE);
            rlayout_no_data.setVisibility(View.VISIBLE);
            //隐藏编辑按钮
            actionBarEdit.setVisibility(View.GONE);
            go_login.setVisibility(View.VISIBLE);
            tv_no_data.setText("您还没有登录~");

            // Opens phone login; when the user comes back, onResume reloads the cart.
            go_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));

                }
            });

            return;
        }


        // Dismissing before showing keeps a single dialog on screen if a request is still running.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();


        // The user id comes from shared preferences with -1 as the default, sent as a string
        // together with the mobile number and the current Unix time.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("time", "" + DateUtils.getUnixStamp());

        HttpUtils.post(mContext, UrlConstant.CART_VIEW_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int retCode) {
                // The dialog and the refresh or load-more animations stop before the result is
                // checked, so they end on error responses too.
                loadingDialog.dismiss();

                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }

                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }

                // A non-200 code keeps the previous list and bean unchanged.
                if (retCode != 200) {
                    ToastUtils.showShort(mContext, "请求数据出错!");
                    return;
                }


                Gson gson = GsonSingle.getGson();
                LogUtil.i(json);
                // The bean is replaced before its code is checked; only msgCode "1000" updates the
                // views and the adapter.
                shoppingCartBean = gson.fromJson(json, ShoppingCartBean.class);
                if (shoppingCartBean.getMsgCode().equals("1000")) {

                    LogUtil.i(shoppingCartBean.getData() == null ? 0 : shoppingCartBean.getData().size());


                    // A null or empty list shows the "去挑点什么吧" empty-cart prompt and hides the edit
                    // button.
                    if (shoppingCartBean.getData() == null || shoppingCartBean.getData().size() == 0) {
                        //显示暂无数据
                        llCart.setVisibility(View.GONE);
                        rlayout_no_data.setVisibility(View.VISIBLE);
                        //隐藏编辑按钮
                        actionBarEdit.setVisibility(View.GONE);
                        go_login.setVisibility(View.GONE);
                        tv_no_data.setText("去挑点什么吧");

                    } else {


                        //显示
                        llCart.setVisibility(View.VISIBLE);
                        rlayout_no_data.setVisibility(View.GONE);
                        //显示
                        actionBarEdit.setVisibility(View.VISIBLE);
                    }
                    // Registering this fragment with the adapter is what lets the adapter call
                    // doCheck and doChangeNum.
                    shoppingCartAdapter.setData(shoppingCartBean.getData());
                    shoppingCartAdapter.setModifyCountInterface(ShoppingCartFragments.this);
                }


            }

            @Override
            public void onFailureListener(String e) {
                // Failure only stops the animations and the dialog; the previously shown cart
                // stays.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }

                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                loadingDialog.dismiss();

            }
        });
    }


    /**
     * Toggles one item's selection, changes allPrice by that item's price times quantity, then
     * sets the select-all box; items with status 1 or 3 are ignored entirely.
     */
    @Override
    public void doCheck(int position) {
        LogUtil.i(position);
        LogUtil.i(shoppingCartBean.getData().get(position).isEditType());
        //状态为1或3的商品不可选中
        if (shoppingCartBean.getData().get(position).getStatus() != 1 && shoppingCartBean.getData().get(position).getStatus() != 3) {
            if (shoppingCartBean.getData().get(position).isEditType()) {
                shoppingCartBean.getData().get(position).setEditType(false);

                // Deselecting subtracts that item's amount only when the total is non-zero; e.g. a
                // total of 25.0 minus 12.50 × 2 gives 0.0.
                if (allPrice != 0.00) {
                    allPrice = allPrice - (Double.valueOf(shoppingCartBean.getData().get(position).getPrice()) * Double.valueOf(shoppingCartBean.getData().get(position).getQuantity()));
                }

            } else {
                shoppingCartBean.getData().get(position).setEditType(true);
                allPrice = allPrice + (Double.valueOf(shoppingCartBean.getData().get(position).getPrice()) * Double.valueOf(shoppingCartBean.getData().get(position).getQuantity()));
            }

            // The select-all box ends up checked only when every item in the list, whatever its
            // status, has editType true.
            boolean isAllCheck = true;
            for (int i = 0; i < shoppingCartBean.getData().size(); i++) {

                if (!shoppingCartBean.getData().get(i).isEditType()) {

                    isAllCheck = false;
                }
            }

            if (isAllCheck) {
                allCheckBox.setChecked(true);
            } else {
                allCheckBox.setChecked(false);
            }
            allPrice = new BigDecimal(allPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            totalPrice.setText(String.valueOf(allPrice));
            shoppingCartAdapter.setData(shoppingCartBean.getData());
            LogUtil.i(shoppingCartBean.getData().get(position).isEditType());
        }
    }

    /**
     * Called after the adapter changes a quantity: it takes the adapter's list as the current data
     * and recomputes the total from zero over the selected items, instead of adjusting it step by
     * step.
     */
    @Override
    public void doChangeNum(int position) {

        shoppingCartBean.setData(shoppingCartAdapter.getData());
        allPrice = 0.00;
        for (int i = 0; i < shoppingCartBean.getData().size(); i++) {

            if (shoppingCartBean.getData().get(i).isEditType()) {
                allPrice = allPrice + (Double.valueOf(shoppingCartBean.getData().get(i).getPrice()) * Double.valueOf(shoppingCartBean.getData().get(i).getQuantity()));
            }

        }

        allPrice = new BigDecimal(allPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


        totalPrice.setText(String.valueOf(allPrice));
        shoppingCartAdapter.setData(shoppingCartBean.getData());
        LogUtil.i(shoppingCartBean.getData().get(position).isEditType());

    }

    /*
     * 删除购物车
     * */
    public void delShoppingCart(String ca_ids) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("ca_ids", ca_ids);
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("time", "" + DateUtils.getUnixStamp());
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        HttpUtils.post(mContext, UrlConstant.CART_DEL_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int retCode) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(json);
                ShoppingDelBean shoppingDelBean = gson.fromJson(json, ShoppingDelBean.class);

                if (shoppingDelBean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, shoppingDelBean.getMsgText());
                    allCheckBox.setChecked(false);
                    allPrice = 0.00;
                    totalPrice.setText(String.valueOf(allPrice));
                    // The reload replaces the list, so deleted items and the old selection
                    // disappear together.
                    getShoppingCart();

                } else {
                    ToastUtils.showShort(mContext, shoppingDelBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String e) {
                // Failure only closes the dialog; the selection and total stay as they were.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 判断用户是否未登录
     */
    private boolean judgeLogin() {


        if (SharedPrefsUtil.getValue(mContext, "id", -1) == -1) {
            return true;
        }

        return false;
    }

    /**
     * 购物车下单传递数据 返回数据
     */
    public void getData(String ca_ids) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();

        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));

        map.put("ca_ids", ca_ids);
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));

        map.put("time", "" + DateUtils.getUnixStamp());
        // If signing throws NoSuchAlgorithmException, the request is still sent, without a sign
        // entry.
        try {
            String sign = GetKeySignUtils.getKeySignUtils(mContext);
            map.put("sign", "" + sign);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


        HttpUtils.post(mContext, UrlConstant.BUY_ORDER_CART, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int retCode) {
                loadingDialog.dismiss();

                Gson gson = GsonSingle.getGson();
                LogUtil.i(json);
                confirmOrderBean = gson.fromJson(json, ConfirmOrderBean.class);
                if (confirmOrderBean.getMsgCode().equals("1000")) {


                    // Success responses must carry at least one commodity, because the first entry
                    // is read here and in the extras below.
                    confirmOrderBean.getData().getCommodity().get(0).getId();

                    Intent intent = new Intent(mContext, ConfirmOrderActivity.class);

                    // The confirmation screen gets the full response JSON, the joined ids, the
                    // first commodity's ca_id and quantity, and "ShoppingCartFragments" as its
                    // type.
                    intent.putExtra("successStr", json);

                    intent.putExtra("ca_ids", ca_ids);
                    intent.putExtra("ca_id", confirmOrderBean.getData().getCommodity().get(0).getCa_id());
                    intent.putExtra("quantity", confirmOrderBean.getData().getCommodity().get(0).getQuantity());

                    intent.putExtra("type", "ShoppingCartFragments");


                    startActivity(intent);


                } else {
                    ToastUtils.showShort(mContext, confirmOrderBean.getMsgText());
                }


            }

            @Override
            public void onFailureListener(String e) {
                loadingDialog.dismiss();
            }
        });


    }

}
