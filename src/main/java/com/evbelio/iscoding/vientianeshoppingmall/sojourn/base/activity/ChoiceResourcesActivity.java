/*
 * Lets the user pick a package from a grid, then a date from one of three consecutive monthly
 * lists, set a quantity and go on to order entry. On start, getData posts the meal_id extra and
 * parses the reply into choiceResourcesBean, which the handlers then read; resData fills the
 * package grid from it. Tapping a package calls getInTrueData, which fetches that package's dates,
 * swaps in the new bean while keeping the earlier package list, and returns to the first month
 * tab. The month tabs set type, which decides which of the bean's three date lists the horizontal
 * list shows and which one date taps act on. price holds the checked date's unit price, multiplied
 * by the quantity label for the total, and the order button needs a package, a checked date and a
 * logged-in user.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter.ChoiceResLabelAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter.ChoiceResourcesAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.ChoiceResourcesBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceResourcesActivity extends BaseActivity {

    @BindView(R.id.choce_res_tc_gridView)
    NoScrollGridView gridView;
    @BindView(R.id.two_month_view)
    View twoMonthView;
    @BindView(R.id.three_month_view)
    View threeMonthView;
    @BindView(R.id.one_month_view)
    View oneMonthView;

    @BindView(R.id.choice_res_time_tv)
    TextView choiceResTimeTv;
    @BindView(R.id.choice_res_num_tv)
    TextView choiceResNumTv;
    @BindView(R.id.choice_res_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.choose_res_price_tv)
    TextView chooseResPriceTv;
    @BindView(R.id.choice_res_time_one_tv)
    TextView choiceResTimeOneTv;
    @BindView(R.id.choice_res_time_two_tv)
    TextView choiceResTimeTwoTv;
    @BindView(R.id.choice_res_time_three_tv)
    TextView choiceResTimeThreeTv;
    @BindView(R.id.choice_res_buy_num_tv)
    TextView choiceResBuyNumTv;
    @BindView(R.id.choice_res_add_icon)
    ImageView choiceResAddIcon;
    @BindView(R.id.choice_res_reduce_icon)
    ImageView choiceResReduceIcon;
    /**
     * Last parsed server reply; it is null until getData's request succeeds, which is why the tab
     * handlers and the order button test it for null before use.
     */
    ChoiceResourcesBean choiceResourcesBean;
    private ChoiceResLabelAdapter choiceResLabelAdapter;
    private ChoiceResourcesAdapter choiceResourcesAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Index of the last tapped package in the grid; -1 until a package is tapped.
     */
    int selectorPosition = -1;
    /**
     * Id of the chosen package as a string; the empty string means no package has been picked yet,
     * which both getInTrueData and the order button test for.
     */
    String pro_cid = "";
    /**
     * Title of the chosen package, passed on to the order screen.
     */
    String pro_name = "";
    /**
     * Package list backing the grid; resData points it at the bean's meal product list when that
     * list has entries.
     */
    private List<ChoiceResourcesBean.DataBean.MealProductBean> resList = new ArrayList<>();
    /**
     * Fallback list handed to the date adapter whenever the selected month has no dates.
     */
    private List<ChoiceResourcesBean.DataBean.OneBean> oneList = new ArrayList<>();
    /**
     * Selected month tab: 1 for the month the server reports, 2 and 3 for the two after it. It
     * picks which of getOne, getTwo and getThree the date list shows and which one a date tap
     * changes.
     */
    private int type = 1;
    /**
     * Quantity read back from the quantity label by the plus and minus buttons; the label, not
     * this field, is the value the other handlers read.
     */
    private int num;
    /**
     * Unit price of the checked date; set back to 0 when the checked date is tapped again to clear
     * it.
     */
    private double price = 0;
    /**
     * Last total (quantity times unit price) computed by the plus and minus buttons.
     */
    private double getPrice = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_resources;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.choice_res);
        loadingDialog = new LoadingDialog(this);
        // The date list scrolls horizontally; it starts on the empty fallback list and gets real
        // dates once a reply arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));    //默认垂直
        choiceResourcesAdapter = new ChoiceResourcesAdapter(mContext, oneList);
        recyclerView.setAdapter(choiceResourcesAdapter);
        // A date tap works on the list of the current month tab: tapping a checked date clears it
        // and zeroes the price; tapping another checks it, copies its date, remaining count and
        // price to the labels, and unchecks every other date in all three months, so after the tap
        // only that date is checked. That single check is what the order button later searches
        // for.
        choiceResourcesAdapter.setOnItemClickListener(new ChoiceResourcesAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (type == 1) {
                    if (choiceResourcesBean.getData().getOne().get(position).isCheck()) {
                        choiceResourcesBean.getData().getOne().get(position).setCheck(false);
                        price = 0;
                        choiceResTimeTv.setText("");
                        choiceResNumTv.setText("剩余0");
                    } else {
                        // Without a price string the price field keeps the value from the previous
                        // selection.
                        if (choiceResourcesBean.getData().getOne().get(position).getPrice() != null) {
                            price = Double.parseDouble(choiceResourcesBean.getData().getOne().get(position).getPrice());
                        }
                        choiceResTimeTv.setText(choiceResourcesBean.getData().getOne().get(position).getDate());
                        choiceResNumTv.setText(MessageFormat.format("剩余{0}",choiceResourcesBean.getData().getOne().get(position).getNum()));
                        choiceResourcesBean.getData().getOne().get(position).setCheck(true);
                        // Clearing this month's other entries, then every entry of the other two
                        // months, keeps the checked state exclusive across tabs.
                        for (int i = 0; i < choiceResourcesBean.getData().getOne().size(); i++) {
                            if (position != i) {
                                choiceResourcesBean.getData().getOne().get(i).setCheck(false);
                            }
                        }

                        for (int i = 0; i < choiceResourcesBean.getData().getTwo().size(); i++) {
                            choiceResourcesBean.getData().getTwo().get(i).setCheck(false);
                        }

                        for (int i = 0; i < choiceResourcesBean.getData().getThree().size(); i++) {
                            choiceResourcesBean.getData().getThree().get(i).setCheck(false);
                        }
                    }
                    // The same list is handed back to the adapter so it redraws the changed check
                    // marks; an empty month falls back to oneList.
                    if (choiceResourcesBean.getData().getOne() != null && choiceResourcesBean.getData().getOne().size() != 0) {
                        choiceResourcesAdapter.setOneList(choiceResourcesBean.getData().getOne());
                        LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getOne()));
                        LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getTwo()));
                        LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getThree()));
                    } else {
                        choiceResourcesAdapter.setOneList(oneList);
                    }
                } else if (type == 2) {
                    // Same toggle as the first tab, applied to the second month's list.
                    if (choiceResourcesBean.getData().getTwo().get(position).isCheck()) {
                        choiceResourcesBean.getData().getTwo().get(position).setCheck(false);
                        price = 0;
                        choiceResTimeTv.setText("");
                        choiceResNumTv.setText("剩余0");
                    } else {
                        if (choiceResourcesBean.getData().getTwo().get(position).getPrice() != null) {
                            price = Double.parseDouble(choiceResourcesBean.getData().getTwo().get(position).getPrice());

                        }
                        choiceResTimeTv.setText(choiceResourcesBean.getData().getTwo().get(position).getDate());
                        choiceResNumTv.setText(MessageFormat.format("剩余{0}",choiceResourcesBean.getData().getTwo().get(position).getNum()));
                        choiceResourcesBean.getData().getTwo().get(position).setCheck(true);
                        for (int i = 0; i < choiceResourcesBean.getData().getTwo().size(); i++) {
                            if (position != i) {
                                choiceResourcesBean.getData().getTwo().get(i).setCheck(false);
                            }
                        }
                        for (int i = 0; i < choiceResourcesBean.getData().getOne().size(); i++) {
                            choiceResourcesBean.getData().getOne().get(i).setCheck(false);
                        }
                        for (int i = 0; i < choiceResourcesBean.getData().getThree().size(); i++) {
                            choiceResourcesBean.getData().getThree().get(i).setCheck(false);
                        }
                    }
                    if (choiceResourcesBean.getData().getTwo() != null && choiceResourcesBean.getData().getTwo().size() != 0) {
                        choiceResourcesAdapter.setOneList(choiceResourcesBean.getData().getTwo());
                        LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getOne()));
                        LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getTwo()));
                        LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getThree()));
                    } else {
                        choiceResourcesAdapter.setOneList(oneList);
                    }
                } else if (type == 3) {
                    // Same toggle for the third month; here the labels are set before the price is
                    // parsed, which gives the same end state.
                    if (choiceResourcesBean.getData().getThree().get(position).isCheck()) {
                        choiceResourcesBean.getData().getThree().get(position).setCheck(false);
                        price = 0;
                        choiceResTimeTv.setText("");
                        choiceResNumTv.setText("剩余0");
                    } else {
                        choiceResTimeTv.setText(choiceResourcesBean.getData().getThree().get(position).getDate());
                        choiceResNumTv.setText(MessageFormat.format("剩余{0}",choiceResourcesBean.getData().getThree().get(position).getNum()));
                        if (choiceResourcesBean.getData().getThree().get(position).getPrice() != null) {
                            price = Double.parseDouble(choiceResourcesBean.getData().getThree().get(position).getPrice());
                        }
                        choiceResourcesBean.getData().getThree().get(position).setCheck(true);
                        for (int i = 0; i < choiceResourcesBean.getData().getThree().size(); i++) {
                            if (position != i) {
                                choiceResourcesBean.getData().getThree().get(i).setCheck(false);
                            }
                        }
                        for (int i = 0; i < choiceResourcesBean.getData().getOne().size(); i++) {
                            choiceResourcesBean.getData().getOne().get(i).setCheck(false);
                        }
                        for (int i = 0; i < choiceResourcesBean.getData().getTwo().size(); i++) {
                            choiceResourcesBean.getData().getTwo().get(i).setCheck(false);
                        }
                    }
                    if (choiceResourcesBean.getData().getThree() != null && choiceResourcesBean.getData().getThree().size() != 0) {
                        choiceResourcesAdapter.setOneList(choiceResourcesBean.getData().getThree());
                        LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getOne()));
                        LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getTwo()));
                        LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getThree()));
                    } else {
                        choiceResourcesAdapter.setOneList(oneList);
                    }
                }
                // This shows the chosen date's price times the quantity, as the +/- handlers do.
                // new BigDecimal(double) keeps the exact binary value, so rounding to 2 places
                // with HALF_UP is what gives a clean label.
                BigDecimal bigDecimal1 = new BigDecimal(price * Integer.parseInt(choiceResBuyNumTv.getText().toString()));
                chooseResPriceTv.setText(MessageFormat.format("¥{0}", bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP)));
            }
        });
    }

    @Override
    public void initData() {
        // Loading starts with the package and date request; the grid, month labels and date list
        // all wait for its reply.
        getData();
    }

    /**
     * Called only from a successful getData reply, so choiceResourcesBean is set. A fresh label
     * adapter is built on each call and attached to the grid.
     */
    private void resData() {
        resList.clear();
        // An absent or empty package list leaves resList as the cleared list, so the grid shows
        // nothing.
        if (choiceResourcesBean.getData().getMealProduct() != null && choiceResourcesBean.getData().getMealProduct().size() != 0) {
            resList = choiceResourcesBean.getData().getMealProduct();
        }
        choiceResLabelAdapter = new ChoiceResLabelAdapter(mContext);

        choiceResLabelAdapter.setList(resList);
        gridView.setAdapter(choiceResLabelAdapter);

        //监听ListView某条目元素点击事件
        gridView.setOnItemClickListener((adapterView, view, position, l) -> {
            //获取子条目索引
            choiceResLabelAdapter.changeState(position);
            selectorPosition = position;
            // The package id is turned into a string by appending ""; a non-empty pro_cid is what
            // the order button takes as a chosen package.
            pro_cid = choiceResourcesBean.getData().getMealProduct().get(position).getId() + "";
            pro_name = choiceResourcesBean.getData().getMealProduct().get(position).getTitle();
            // Each package tap refetches the date lists for that package, replacing the dates
            // shown and returning to the first month tab on a 1000 reply.
            getInTrueData();
        });
    }

    @OnClick({R.id.choice_res_add_icon, R.id.choice_res_reduce_icon,
            R.id.one_month_line, R.id.three_month_line
            , R.id.two_month_line, R.id.write_order_btn
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Plus reads the quantity from the label, adds one and reprices; for example a unit
            // price of 12.5 with the label at 2 gives 3 and ¥37.50.
            case R.id.choice_res_add_icon:
                num = Integer.valueOf(choiceResBuyNumTv.getText().toString());
                num = num + 1;
                choiceResBuyNumTv.setText(String.valueOf(num));
                getPrice = num * price;
                // Double arithmetic can land just off the decimal value, as 3 × 19.9 falls just
                // below 59.7; setScale(2, HALF_UP) turns that into 59.70.
                BigDecimal bigDecimal = new BigDecimal(getPrice);
                chooseResPriceTv.setText(MessageFormat.format("¥{0}", bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)));
                break;
            case R.id.choice_res_reduce_icon:
                num = Integer.valueOf(choiceResBuyNumTv.getText().toString());
                // Minus stops at 1, so the quantity never goes below one; at 1 the label and total
                // stay as they are.
                if (num == 1) {
                    // 最少购买一件
                } else {
                    num = num - 1;
                    choiceResBuyNumTv.setText(String.valueOf(num));
                    getPrice = num * price;
                    BigDecimal bigDecimal1 = new BigDecimal(getPrice);
                    chooseResPriceTv.setText(MessageFormat.format("¥{0}", bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP)));

                }
                break;
            // Each month tab sets type, highlights its own label and underline, and shows that
            // month's dates; the checked date and price are left alone, so a date picked in
            // another month stays selected for ordering.
            case R.id.one_month_line:
                type = 1;
                choiceResTimeOneTv.setTextColor(Color.parseColor("#21A8B6"));
                choiceResTimeTwoTv.setTextColor(Color.parseColor("#333333"));
                choiceResTimeThreeTv.setTextColor(Color.parseColor("#333333"));
                oneMonthView.setVisibility(View.VISIBLE);
                twoMonthView.setVisibility(View.INVISIBLE);
                threeMonthView.setVisibility(View.INVISIBLE);
                // Every level is tested for null here because a tab can be tapped before any reply
                // has arrived.
                if (choiceResourcesBean != null && choiceResourcesBean.getData() != null && choiceResourcesBean.getData().getOne() != null && choiceResourcesBean.getData().getOne().size() != 0) {
                    choiceResourcesAdapter.setOneList(choiceResourcesBean.getData().getOne());
                    LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getOne()));
                } else {
                    choiceResourcesAdapter.setOneList(oneList);
                }
                break;
            case R.id.two_month_line:
                type = 2;
                choiceResTimeOneTv.setTextColor(Color.parseColor("#333333"));
                choiceResTimeTwoTv.setTextColor(Color.parseColor("#21A8B6"));
                choiceResTimeThreeTv.setTextColor(Color.parseColor("#333333"));
                oneMonthView.setVisibility(View.INVISIBLE);
                twoMonthView.setVisibility(View.VISIBLE);
                threeMonthView.setVisibility(View.INVISIBLE);
                if (choiceResourcesBean != null && choiceResourcesBean.getData() != null && choiceResourcesBean.getData().getTwo() != null && choiceResourcesBean.getData().getTwo().size() != 0) {
                    choiceResourcesAdapter.setOneList(choiceResourcesBean.getData().getTwo());
                    LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getTwo()));
                } else {
                    choiceResourcesAdapter.setOneList(oneList);
                }
                break;
            case R.id.three_month_line:
                type = 3;
                choiceResTimeOneTv.setTextColor(Color.parseColor("#333333"));
                choiceResTimeTwoTv.setTextColor(Color.parseColor("#333333"));
                choiceResTimeThreeTv.setTextColor(Color.parseColor("#21A8B6"));
                oneMonthView.setVisibility(View.INVISIBLE);
                twoMonthView.setVisibility(View.INVISIBLE);
                threeMonthView.setVisibility(View.VISIBLE);
                if (choiceResourcesBean != null && choiceResourcesBean.getData() != null && choiceResourcesBean.getData().getThree() != null && choiceResourcesBean.getData().getThree().size() != 0) {
                    choiceResourcesAdapter.setOneList(choiceResourcesBean.getData().getThree());
                    LogUtil.i(GsonSingle.getGson().toJson(choiceResourcesBean.getData().getThree()));
                } else {
                    choiceResourcesAdapter.setOneList(oneList);
                }
                break;
            // The order button collects the id of the checked date from all three months. A date
            // tap unchecks the rest, so one id is expected; if several were checked, the last
            // match in the order first, second, third month wins.
            case R.id.write_order_btn:
                String id1 = "";
                // Without a reply there is no package list to choose from, so the package prompt
                // is shown.
                if (choiceResourcesBean == null || choiceResourcesBean.getData() == null) {
                    ToastUtils.showShort(mContext, "请选择套餐!");
                    return;
                }
                for (int i = 0; i < choiceResourcesBean.getData().getOne().size(); i++) {
                    if (choiceResourcesBean.getData().getOne().get(i).isCheck()) {
                        id1 = choiceResourcesBean.getData().getOne().get(i).getId() + "";
                    }
                }
                for (int i = 0; i < choiceResourcesBean.getData().getTwo().size(); i++) {
                    if (choiceResourcesBean.getData().getTwo().get(i).isCheck()) {
                        id1 = choiceResourcesBean.getData().getTwo().get(i).getId() + "";
                    }
                }
                for (int i = 0; i < choiceResourcesBean.getData().getThree().size(); i++) {
                    if (choiceResourcesBean.getData().getThree().get(i).isCheck()) {
                        id1 = choiceResourcesBean.getData().getThree().get(i).getId() + "";
                    }
                }
                // Checks run package first, then date, then login, so the user is told the first
                // step still missing.
                if (pro_cid.equals("")) {
                    ToastUtils.showShort(mContext, "请选择套餐!");
                    return;
                }
                if (id1.equals("")) {
                    ToastUtils.showShort(mContext, "请选择或日期");
                    return;
                }

                // judgeLogin opens the login screen when no user id is stored, and the order
                // screen is then not started.
                if (judgeLogin()) return;

                Intent intent = new Intent(mContext, WriteOrderActivity.class);
                // num is sent as the label's text, pro_id as the checked date's id rather than the
                // package id, and pro_name as the package title.
                intent.putExtra("num", choiceResBuyNumTv.getText().toString());
                intent.putExtra("pro_id", id1);
                intent.putExtra("pro_name", pro_name);
                startActivity(intent);
                break;
        }


    }

    /**
     * Fetches the package list and the first month's dates for the meal_id passed in the starting
     * Intent.
     */
    public void getData() {
        // A dialog already showing is closed first so show() opens it for this request; it is
        // dismissed on success and on failure alike.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("meal_id", getIntent().getStringExtra("meal_id"));
        HttpUtils.post(mContext, UrlConstant.LJ_MEAL_PRODUCT_URL, map, new OnNetResultListener() {

            @Override
            public void onSuccessListener(String result, int requestCode) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.e(result);
                // The reply replaces choiceResourcesBean even when its code is not 1000, so later
                // handlers see that reply.
                choiceResourcesBean = gson.fromJson(result, ChoiceResourcesBean.class);
                // Only the code 1000 is acted on; any other code leaves the views as they were,
                // with the dialog closed.
                if (choiceResourcesBean.getMsgCode().equals("1000")) {

                    resData();
                    // getMonth must hold a numeric string, as parseInt throws otherwise. The next
                    // two labels wrap past December: 11 gives 12月 and 1月, 12 gives 1月 and 2月, and
                    // 5 gives 6月 and 7月.
                    int month = Integer.parseInt(choiceResourcesBean.getData().getMonth());
                    choiceResTimeOneTv.setText(MessageFormat.format("{0}月", month));
                    if (month == 12) {
                        choiceResTimeTwoTv.setText("1月");
                        choiceResTimeThreeTv.setText("2月");
                    } else if (month == 11) {
                        choiceResTimeTwoTv.setText("12月");
                        choiceResTimeThreeTv.setText("1月");
                    } else {
                        choiceResTimeTwoTv.setText((month + 1) + "月");
                        choiceResTimeThreeTv.setText((month + 2) + "月");
                    }
                    // Unlike getInTrueData, an empty first month here leaves the adapter on the
                    // list it already has.
                    if (choiceResourcesBean.getData().getOne() != null && choiceResourcesBean.getData().getOne().size() != 0) {
                        choiceResourcesAdapter.setOneList(choiceResourcesBean.getData().getOne());
                    }
                    LogUtil.e("月份" + month);
                }

            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the date lists for the chosen package; pro_cid is sent only when a package has been
     * set, meal_id always.
     */
    public void getInTrueData() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        if (!pro_cid.equals("")) {
            map.put("pro_cid", pro_cid);
        }
        map.put("meal_id", getIntent().getStringExtra("meal_id"));
        HttpUtils.post(mContext, UrlConstant.LJ_MEAL_PRODUCT_INFO_URL, map, new OnNetResultListener() {

            @Override
            public void onSuccessListener(String result, int requestCode) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.e(result);
                // The package list is saved before parsing because this reply carries the dates,
                // and the grid tap handler indexes getMealProduct by grid position.
                List<ChoiceResourcesBean.DataBean.MealProductBean> t = choiceResourcesBean.getData().getMealProduct();
                ChoiceResourcesBean reply = gson.fromJson(result, ChoiceResourcesBean.class);
                // A reply without data keeps the dates already shown, so their taps still find them.
                if (reply.getData() == null) {
                    return;
                }
                choiceResourcesBean = reply;
                // Putting the saved list back keeps the grid's positions and the bean's package
                // list aligned for later taps.
                choiceResourcesBean.getData().setMealProduct(t);
                // The bean is replaced before the code check, so a non-1000 reply that has data
                // still swaps the date lists while the tab and month labels stay unchanged.
                if (choiceResourcesBean.getMsgCode().equals("1000")) {
                    // A 1000 reply always returns to the first month tab and shows its dates, or
                    // the empty fallback list when it has none.
                    type = 1;
                    choiceResTimeOneTv.setTextColor(Color.parseColor("#21A8B6"));
                    choiceResTimeTwoTv.setTextColor(Color.parseColor("#333333"));
                    choiceResTimeThreeTv.setTextColor(Color.parseColor("#333333"));
                    oneMonthView.setVisibility(View.VISIBLE);
                    twoMonthView.setVisibility(View.INVISIBLE);
                    threeMonthView.setVisibility(View.INVISIBLE);
                    if (choiceResourcesBean.getData().getOne() != null && choiceResourcesBean.getData().getOne().size() != 0) {
                        choiceResourcesAdapter.setOneList(choiceResourcesBean.getData().getOne());
                    } else {
                        choiceResourcesAdapter.setOneList(oneList);
                    }
                    // Month labels follow the same December wrap as in getData.
                    int month = Integer.parseInt(choiceResourcesBean.getData().getMonth());
                    choiceResTimeOneTv.setText(MessageFormat.format("{0}月", month));
                    if (month == 12) {
                        choiceResTimeTwoTv.setText("1月");
                        choiceResTimeThreeTv.setText("2月");
                    } else if (month == 11) {
                        choiceResTimeTwoTv.setText("12月");
                        choiceResTimeThreeTv.setText("1月");
                    } else {
                        choiceResTimeTwoTv.setText((month + 1) + "月");
                        choiceResTimeThreeTv.setText((month + 2) + "月");
                    }
                    LogUtil.e("月份" + month);
                }

            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    //判断用户有没有登录
    private boolean judgeLogin() {
        // A stored user id of -1, the default passed when none is saved, means nobody is logged
        // in; the login screen opens and true tells the caller to stop.
        if (SharedPrefsUtil.getValue(mContext, "id", -1) == -1) {
            startActivity(new Intent(mContext, PhoneLoginActivity.class));
            return true;
        }
        return false;
    }
}
