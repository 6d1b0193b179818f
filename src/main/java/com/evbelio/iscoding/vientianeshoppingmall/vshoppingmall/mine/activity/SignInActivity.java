/*
 * Runs the daily sign-in screen. signInfo fetches the user's coin balance, consecutive-day count,
 * sign status, per-day reward rules and one page of exchange items, then draws them into the bound
 * views and the grid. Pull-to-refresh resets paging to page 1, and load-more asks for the page
 * after the last one loaded. sign posts the sign-in; on success it stores the reward text and
 * opens a popup whose getChildView callback fills that text in and calls signInfo again. The
 * fields list, page, requestPage, gameUrl, imageUrl and getSnail carry results from these network
 * callbacks to the click handlers and the popup.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.WebViewActivity;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.SignInAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.SignBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.SignInBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity implements CommonPopupWindow.ViewInterface{

    /**
     * Views bound by ButterKnife.bind in onCreate, so none of them can be used before that call.
     * This row opens the ranking list when tapped.
     */
    @BindView(R.id.ranking_list_line)
    AutoLinearLayout rankingListLine;
    @BindView(R.id.sign_head_icon)
    CircleImageView signHeadIcon;
    @BindView(R.id.sign_snails_num_tv)
    TextView signSnailsNumTv;
    /**
     * The eight reward labels, first through seventh day plus the beyond label, take rule entries
     * 0 to 7 as "+N". Each day already reached in the streak swaps its text for a check
     * background.
     */
    @BindView(R.id.sign_first_day_tv)
    TextView signFirstDayTv;
    @BindView(R.id.sign_second_day_tv)
    TextView signSecondDayTv;
    @BindView(R.id.sign_third_day_tv)
    TextView signThirdDayTv;
    @BindView(R.id.sign_fourth_day_tv)
    TextView signFourthDayTv;
    @BindView(R.id.sign_fifth_day_tv)
    TextView signFifthDayTv;
    @BindView(R.id.sign_sixth_day_tv)
    TextView signSixthDayTv;
    @BindView(R.id.sign_seventh_day_tv)
    TextView signSeventhDayTv;
    @BindView(R.id.sign_beyond_day_tv)
    TextView signBeyondDayTv;
    /**
     * Four single-digit slots that together show the consecutive-day count. The first slot is
     * hidden unless the count has four digits.
     */
    @BindView(R.id.sign_day_one_tv)
    TextView signDayOneTv;
    @BindView(R.id.sign_day_two_tv)
    TextView signDayTwoTv;
    @BindView(R.id.sign_day_three_tv)
    TextView signDayThreeTv;
    @BindView(R.id.sign_day_four_tv)
    TextView signDayFourTv;
    @BindView(R.id.snail_coin_game_line)
    AutoLinearLayout snailCoinGameLine;
    @BindView(R.id.snail_coin_details_line)
    AutoLinearLayout snailCoinDetailsLine;
    @BindView(R.id.exchange_details_line)
    AutoLinearLayout exchangeDetailsLine;
    @BindView(R.id.sign_gridView)
    NoScrollGridView gridView;
    @BindView(R.id.task_icon)
    ImageView taskIcon;
    @BindView(R.id.sv_container)
    FadingScrollView svContainer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The button's text also serves as the sign state: while it reads "已签到", a tap shows a toast
     * and sends no sign request.
     */
    @BindView(R.id.sign_btn)
    Button signBtn;
    /**
     * Created in initData and reused by every request. signInfo and sign both need it to be
     * non-null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept so showAll can refuse to open a second popup while one is still showing.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Always handed the same list instance, so grid positions match indexes into list.
     */
    private SignInAdapter signInAdapter;
    /**
     * 当前页
     */
    protected int page = 1;
    /**
     * 请求页
     */
    protected int requestPage = page;
    /**
     * Set from h5_url on each successful info load and passed to WebViewActivity. It stays null
     * until the first such load.
     */
    private String gameUrl;
    /**
     * Set from sign_rule and passed to ImageActivity as "url" with type "6" when the header button
     * is tapped.
     */
    private String imageUrl;
    /**
     * Exchange items gathered across all loaded pages. A page-1 response clears it, and every
     * later page is appended.
     */
    private List<SignInBean.DataBeanX.ListBean.DataBean> list = new ArrayList<>();
    /**
     * Rebuilt from scratch on each response that carries rules. The reward labels are filled only
     * when it holds at least eight entries.
     */
    private List<SignInBean.DataBeanX.RuleBean> ruleList = new ArrayList<>();
    private TextView popSnailTv;
    /**
     * Reward amount from the last successful sign response, stored as a string. It must be set
     * before showAll, because the popup callback reads it.
     */
    private String getSnail;

    /**
     * Sets the title and turns the header save button into the sign-rules entry, which
     * onViewClicked handles under R.id.save. It also wires the grid, where tapping an item opens
     * its exchange details unless it is out of stock.
     */
    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.sign);
        saveTv.setText("签到规则");
        saveTv.setVisibility(View.VISIBLE);

        signInAdapter = new SignInAdapter(mContext);
        gridView.setAdapter(signInAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes straight into list because the adapter shows that same
                // list. If stock is 0 or less, a toast is shown and nothing opens.
                if (list.get(position).getStock() <= 0){
                    ToastUtils.showShort(mContext, "不能兑换，已抢光!");
                }else {
                    Intent intent = new Intent(mContext, ExchangeDetailsActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates the loading dialog, resets both page counters to 1 and loads the first page. It then
     * installs the refresh and load-more listeners, which both go through signInfo.
     */
    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        page = 1;
        requestPage = 1;
        signInfo();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting requestPage to 1 makes the success handler clear list before adding
                // the new items.
                page = 1;
                requestPage = 1;
                signInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset is done here. The previous successful load already moved requestPage
                // one past the last page received, so this fetches the next page.
                signInfo();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for every tappable view in the layout. Each case opens a screen, except the sign
     * button, which may start a network request.
     */
    @OnClick({R.id.ranking_list_line, R.id.snail_coin_game_line, R.id.snail_coin_details_line, R.id.sign_btn, R.id.task_icon, R.id.exchange_details_line, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ranking_list_line:
                startActivity(new Intent(mContext, RankingListActivity.class));
                break;
            case R.id.snail_coin_game_line:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Passes whatever gameUrl holds at tap time, which is null if no info load has
                // succeeded yet.
                intent.putExtra("url", gameUrl);
                intent.putExtra("title", "蜗牛币游戏");
                startActivity(intent);
                break;
            case R.id.snail_coin_details_line:
                startActivity(new Intent(mContext, SnailsCoinsActivity.class));
                break;
            case R.id.sign_btn:
                // The text compared here is the one signInfo sets when the server reports status
                // 1.
                if (signBtn.getText().toString().equals("已签到")) {
                    ToastUtils.showShort(mContext, "今天已签到!");
                } else {
                    // Passes the tapped button so showAll can anchor the success popup to it.
                    sign(view);
                }
                break;
            case R.id.task_icon:
                startActivity(new Intent(mContext, TaskCenterActivity.class));
                break;

            case R.id.exchange_details_line:
                startActivity(new Intent(mContext, ExchangeRecordActivity.class));
                break;

            // R.id.save is the header button that initView relabels as the sign rules entry.
            case R.id.save:
                Intent intent1 = new Intent(mContext, ImageActivity.class);
                intent1.putExtra("type", "6");
                intent1.putExtra("url", imageUrl);
                startActivity(intent1);

                break;
            default:
                break;
        }
    }

    /**
     * 签到页面信息
     */
    private void signInfo() {
        // Dismisses the shared dialog if an earlier request left it open, then shows it for this
        // request.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        // requestPage picks the page. The user id comes from shared preferences and falls back to
        // 0 when none is stored.
        params.put("page", "" + requestPage);
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        HttpUtils.getP(mContext, UrlConstant.DAILY_SIGN_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // The dialog and both refresh indicators are closed before any check, so none of
                // the early returns below leaves a spinner running.
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }

                // A non-200 HTTP code returns without changing any state or view.
                if (code != 200) {
                    return;
                }

                Gson gson = GsonSingle.getGson();
                SignInBean signBean;
                LogUtil.e("签到页面加载" + result);
                signBean = gson.fromJson(result, SignInBean.class);
                if (signBean != null) {
                    // Only msgCode "1000" counts as success. Any other code, or missing data,
                    // leaves the list, counters and views as they were.
                    if (!signBean.getMsgCode().equals("1000") ) {
                        return;
                    }
                    if (signBean.getData() == null) {
                        return;
                    }
                    // A response for page 1 replaces the exchange list. Any other page appends to
                    // it. A page-1 response that fails the msgCode or data check keeps the list.
                    if (requestPage == 1) {
                        LogUtil.e("===========加载第一页数据=======");
                        list.clear();
                        page = 1;
                    }

                    // These URLs are stored for the click handlers and are not used in this
                    // method.
                    gameUrl = signBean.getData().getH5_url();
                    imageUrl = signBean.getData().getSign_rule();
                    signSnailsNumTv.setText(signBean.getData().getSnail());
                    // The count is split into digit slots. For example, 7 shows 0,0,7 with the
                    // first slot hidden, 45 shows 0,4,5, 352 shows 3,5,2, and 1234 shows all four
                    // slots as 1,2,3,4.
                    if (signBean.getData().getContinuity_day() < 10) {
                        signDayOneTv.setVisibility(View.GONE);
                        signDayTwoTv.setText("0");
                        signDayThreeTv.setText("0");
                        signDayFourTv.setText(MessageFormat.format("{0}", signBean.getData().getContinuity_day()));
                    } else if (signBean.getData().getContinuity_day() >= 10 && signBean.getData().getContinuity_day() < 100) {
                        signDayOneTv.setVisibility(View.GONE);
                        signDayTwoTv.setText("0");
                        String day = "" + signBean.getData().getContinuity_day();
                        // Once the count has two digits, substring(0,1) is the tens digit and
                        // substring(1,2) the units digit.
                        String three = day.substring(0, 1);
                        String four = day.substring(1, 2);
                        signDayThreeTv.setText(three);
                        signDayFourTv.setText(four);
                    } else if (signBean.getData().getContinuity_day() >= 100 && signBean.getData().getContinuity_day() < 1000) {
                        signDayOneTv.setVisibility(View.GONE);
                        String day = "" + signBean.getData().getContinuity_day();
                        String two = day.substring(0, 1);
                        String three = day.substring(1, 2);
                        String four = day.substring(2, 3);
                        signDayTwoTv.setText(two);
                        signDayThreeTv.setText(three);
                        signDayFourTv.setText(four);
                    } else if (signBean.getData().getContinuity_day() >= 1000 && signBean.getData().getContinuity_day() < 10000) {
                        signDayOneTv.setVisibility(View.VISIBLE);
                        String day = "" + signBean.getData().getContinuity_day();
                        String one = day.substring(0, 1);
                        String two = day.substring(1, 2);
                        String three = day.substring(2, 3);
                        String four = day.substring(3, 4);
                        signDayOneTv.setText(one);
                        signDayTwoTv.setText(two);
                        signDayThreeTv.setText(three);
                        signDayFourTv.setText(four);
                    }

                    // Status 1 means already signed today and 2 means not yet signed. Any other
                    // value leaves the button text unchanged.
                    if (signBean.getData().getStatus() == 1) {
                        signBtn.setText("已签到");
                    } else if (signBean.getData().getStatus() == 2) {
                        signBtn.setText("签到");
                    }

                    // Appends this page's items to list. A null list or null data adds nothing,
                    // but the counters below still advance.
                    if (signBean.getData().getList() != null) {
                        if (signBean.getData().getList().getData() != null) {
                            for (int i = 0; i < signBean.getData().getList().getData().size(); i++) {
                                list.add(signBean.getData().getList().getData().get(i));
                            }
                        }
                    }
                    // Both counters advance after every parsed success. For example, the first
                    // load sends page 1 and leaves requestPage at 2, so the next load-more sends 2
                    // and leaves 3.
                    page++;
                    requestPage++;
                    // The adapter gets the same list reference each time and is then told to
                    // redraw.
                    signInAdapter.setData(list);
                    signInAdapter.notifyDataSetChanged();

                    // This early return comes after the list update, so a response without rules
                    // still refreshes the grid but keeps the old reward labels.
                    if ( signBean.getData().getRule() == null) {
                        return;
                    }
                    ruleList.clear();
                    if (signBean.getData().getRule() != null) {
                        for (int i = 0; i < signBean.getData().getRule().size(); i++) {
                            ruleList.add(signBean.getData().getRule().get(i));
                        }
                    }

                    // Indexes 0 to 6 map to days one to seven and index 7 to the beyond label, so
                    // fewer than eight rules leaves every label unchanged.
                    if (ruleList.size() < 8) {
                        return;
                    }
                    signFirstDayTv.setText(MessageFormat.format("+{0}", ruleList.get(0).getSnail()));
                    signSecondDayTv.setText(MessageFormat.format("+{0}", ruleList.get(1).getSnail()));
                    signThirdDayTv.setText(MessageFormat.format("+{0}", ruleList.get(2).getSnail()));
                    signFourthDayTv.setText(MessageFormat.format("+{0}", ruleList.get(3).getSnail()));
                    signFifthDayTv.setText(MessageFormat.format("+{0}", ruleList.get(4).getSnail()));
                    signSixthDayTv.setText(MessageFormat.format("+{0}", ruleList.get(5).getSnail()));
                    signSeventhDayTv.setText(MessageFormat.format("+{0}", ruleList.get(6).getSnail()));
                    signBeyondDayTv.setText(MessageFormat.format("+{0}", ruleList.get(7).getSnail()));

                    // For a count from 1 to 7, exactly that many leading labels lose their text
                    // and get the check background. For example, 3 marks the first, second and
                    // third labels. A count of 0 or less marks none.
                    if (signBean.getData().getContinuity_day() <= 7 && signBean.getData().getContinuity_day() > 0) {
                        if (signBean.getData().getContinuity_day() == 1) {
                            signFirstDayTv.setText("");
                            signFirstDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);

                        } else if (signBean.getData().getContinuity_day() == 2) {
                            signFirstDayTv.setText("");
                            signFirstDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signSecondDayTv.setText("");
                            signSecondDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);

                        } else if (signBean.getData().getContinuity_day() == 3) {
                            signFirstDayTv.setText("");
                            signFirstDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signSecondDayTv.setText("");
                            signSecondDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signThirdDayTv.setText("");
                            signThirdDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);

                        } else if (signBean.getData().getContinuity_day() == 4) {
                            signFirstDayTv.setText("");
                            signFirstDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signSecondDayTv.setText("");
                            signSecondDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signThirdDayTv.setText("");
                            signThirdDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signFourthDayTv.setText("");
                            signFourthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);

                        } else if (signBean.getData().getContinuity_day() == 5) {
                            signFirstDayTv.setText("");
                            signFirstDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signSecondDayTv.setText("");
                            signSecondDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signThirdDayTv.setText("");
                            signThirdDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signFourthDayTv.setText("");
                            signFourthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signFifthDayTv.setText("");
                            signFifthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);

                        } else if (signBean.getData().getContinuity_day() == 6) {
                            signFirstDayTv.setText("");
                            signFirstDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signSecondDayTv.setText("");
                            signSecondDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signThirdDayTv.setText("");
                            signThirdDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signFourthDayTv.setText("");
                            signFourthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signFifthDayTv.setText("");
                            signFifthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signSixthDayTv.setText("");
                            signSixthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);

                        } else if (signBean.getData().getContinuity_day() == 7) {
                            signFirstDayTv.setText("");
                            signFirstDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signSecondDayTv.setText("");
                            signSecondDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signThirdDayTv.setText("");
                            signThirdDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signFourthDayTv.setText("");
                            signFourthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signFifthDayTv.setText("");
                            signFifthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signSixthDayTv.setText("");
                            signSixthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                            signSeventhDayTv.setText("");
                            signSeventhDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);

                        }
                    } else if (signBean.getData().getContinuity_day() > 7) {
                        signFirstDayTv.setText("");
                        signFirstDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                        signSecondDayTv.setText("");
                        signSecondDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                        signThirdDayTv.setText("");
                        signThirdDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                        signFourthDayTv.setText("");
                        signFourthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                        signFifthDayTv.setText("");
                        signFifthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                        signSixthDayTv.setText("");
                        signSixthDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                        signSeventhDayTv.setText("");
                        signSeventhDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                        if (signBean.getData().getStatus() == 1) {
                            signBeyondDayTv.setText("");
                            signBeyondDayTv.setBackgroundResource(R.mipmap.btn_qiandaocg_nor);
                        } else if (signBean.getData().getStatus() == 2) {

                        }
                    }

                }
            }

            @Override
            public void onFailureListener(String err) {
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 用户签到
     */
    private void sign(View view) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        HttpUtils.getP(mContext, UrlConstant.SIGN_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.i("签到返回" + result);
                loadingDialog.dismiss();
                // A non-200 HTTP code ends the call silently, after the dialog has already been
                // closed.
                if (code != 200) {
                    return;
                }
                Gson gson = GsonSingle.getGson();
                SignBean signBean;
                signBean = gson.fromJson(result, SignBean.class);
                if (signBean != null) {
                    if (!signBean.getMsgCode().equals("1000") ) {
                        ToastUtils.showShort(mContext, signBean.getMsgText());
                        return;
                    }
                    // Stored before showAll, because getChildView reads getSnail while building
                    // the popup's content.
                    getSnail = "" + signBean.getData().getSnail();
                    showAll(mContext, view);

                }
            }

            @Override
            public void onFailureListener(String err) {
                // On network failure only the dialog is closed, and the button is left unchanged.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Opens the sign-success popup centered over the anchor view's window. It returns without
     * doing anything if the previous popup is still showing.
     */
    public void showAll(Context context, View viewById) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        ViewColor.measureWidthAndHeight(LayoutInflater.from(context)
                .inflate(R.layout.pop_sign_success, null));

        // The popup width comes from ViewColor.h(context), and its height wraps the content.
        int width = ViewColor.h(context);

        // Registering this activity as the view listener routes the popup's inflated layout to
        // getChildView. The 0.5 background level dims what lies behind the popup.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.pop_sign_success)//设置PopupWindow布局
                .setWidthAndHeight(width, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)//设置动画
                .setViewOnclickListener(this)//设置监听回调
                .create();//开始构建

        //弹出PopupWindow
        popupWindow.showAtLocation(viewById, Gravity.CENTER, 0, 0);

    }

    /**
     * Callback from CommonPopupWindow with the popup's root view and layout id. For the
     * sign-success layout it shows "+" and the stored reward, then calls signInfo so the button,
     * counter and day labels reflect the new sign-in. Other layouts are ignored.
     */
    @Override
    public void getChildView(View view, int layoutResId) throws IllegalAccessException {
        switch (layoutResId) {
            case R.layout.pop_sign_success:
                popSnailTv = view.findViewById(R.id.pop_sign_get_snail_tv);
                popSnailTv.setText("+" + getSnail);
                LogUtil.i("签到获得蜗牛币" + getSnail);
                signInfo();
                break;

            default:
                break;
        }
    }
}
