/*
 * Shows a travel-base page: an image banner, a horizontal strip of base categories, and a paged
 * list of recommended bases, all filled from one POST request built in getBaseData.
 * Pull-to-refresh, load-more and the four sort options all go through getBaseData, and they share
 * the page counters and the sort and flg parameters. Only a parsed reply advances requestPage, and
 * a reply for page 1 replaces the accumulated list instead of appending to it. The adapters
 * created in initView must exist before any reply arrives, because the success callback writes
 * straight into them. Clicks on a category or a list row open detail screens by id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.HorizontalListView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity.BaseThemeDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter.BaseBottomsAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter.BaseThemeAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.LBaseBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LBaseFragments extends BaseFragment {
    @BindView(R.id.base_banner)
    Banner banner;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_zt_listView)
    HorizontalListView baseZtListView;
    @BindView(R.id.base_comprehensive_rank_tv)
    TextView comprehensiveTv;
    @BindView(R.id.base_price_rank_tv)
    TextView priceTv;
    @BindView(R.id.base_price_rank_icon)
    ImageView priceIcon;
    @BindView(R.id.base_sales_volume_rank_tv)
    TextView saleRankTv;
    @BindView(R.id.base_evaluate_rank_tv)
    TextView pjRankTv;
    @BindView(R.id.fragment_base_listView)
    ListView listView;
    @BindView(R.id.sv_container)
    FadingScrollView fadingScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_base_title)
    StatusBarHeightView sbar_title;
    private LoadingDialog loadingDialog;
    Unbinder unbinder;
    /**
     * page and requestPage move together, but only requestPage is sent. Every reset sets both to
     * 1, and each parsed reply adds 1 to each.
     */
    protected int page = 1;
    protected int requestPage = page;
    /**
     * Price direction sent as flg. The other sort options never reset it, so the last price
     * direction chosen is still sent with them.
     */
    String flg = "0";
    /**
     * Sort key sent with every request: empty for the comprehensive order, otherwise "price",
     * "sales" or "assess".
     */
    String sort = "";
    /**
     * Banner image URLs, rebuilt from listBanner on every reply that carries a slide show.
     */
    private List<String> list = new ArrayList<>();
    private List<LBaseBean.DataBeanX.SlideShowBean> listBanner = new ArrayList<>();
    private List<LBaseBean.DataBeanX.BaseCategoryBean> baseList = new ArrayList<>();
    /**
     * Accumulates recommended bases across pages and is cleared only when a page-1 reply arrives.
     * Row click positions index into it.
     */
    private List<LBaseBean.DataBeanX.BaseBean.DataBean> bottomList = new ArrayList<>();
    private BaseThemeAdapter baseThemeAdapter;
    private BaseBottomsAdapter baseBottomsAdapter;
    /**
     * Counts price clicks. Its parity picks the direction: the first click gives 1 (odd, so flg
     * "1"), and the second gives 2 (even, so flg "0").
     */
    private int price = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, so every @BindView field stays null
        // until this line runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bases;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        baseThemeAdapter = new BaseThemeAdapter(mContext);
        baseZtListView.setAdapter(baseThemeAdapter);

        baseBottomsAdapter = new BaseBottomsAdapter(mContext);
        listView.setAdapter(baseBottomsAdapter);

        // The title bar starts fully transparent. The scroll view is given the bar to fade and
        // baseTitleTv as its height reference.
        sbar_title.setAlpha(0);
        fadingScrollView.setFadingView(sbar_title);
        fadingScrollView.setFadingHeightView(baseTitleTv);

    }

    @Override
    protected void initData() {
        // The dialog must exist before the first request, because getBaseData calls isShowing on
        // it.
        loadingDialog = new LoadingDialog(mContext);
        requestPage = 1;
        page = 1;
        getBaseData();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting both counters makes the reply count as page 1, so it replaces
                // bottomList rather than appending to it.
                page = 1;
                requestPage = 1;
                listBanner.clear();
                getBaseData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // requestPage is left as it is, so this asks for the next page and its rows are
                // appended.
                listBanner.clear();
                getBaseData();

            }
        });
        baseZtListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Intent intent = new Intent(mContext, BaseThemeDetailsActivity.class);
                intent.putExtra("base_id", "" + baseList.get(position).getId());
                // The strip position is also passed, as a string, under "type".
                intent.putExtra("type", "" + position);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Network callbacks arriving after this see refreshLayout
        // as null and stop before touching any view.
        unbinder.unbind();
    }

    //获取基地数据
    private void getBaseData() {
        // When a dialog is already up from an earlier request, it is dismissed and shown again, so
        // a single dialog instance serves every request.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("sort", sort);
        map.put("flg", flg);
        // The page is sent as text. For example, after two parsed replies requestPage is 3 and "3"
        // is sent.
        map.put("page", requestPage + "");
        HttpUtils.post(mContext, UrlConstant.LJ_BASE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String str, int code) {
                // refreshLayout is null once the view is unbound, so a reply arriving after the
                // view is destroyed is dropped here.
                if (refreshLayout == null) {
                    return;
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    LogUtil.i("===========onSuccessResponse==========setLoadingMore");
                    refreshLayout.finishLoadMore();
                }
                loadingDialog.dismiss();
                LogUtil.i("旅居基地" + str);
                // On a non-200 code the indicators and the dialog are already stopped, while the
                // lists and counters stay unchanged, so the next load-more asks for the same page
                // again.
                if (code != 200) {
                    return;
                }
                LBaseBean baseBean = GsonSingle.getGson().fromJson(str, LBaseBean.class);
                if (baseBean == null) {
                    ToastUtils.showShort(mContext, "网络异常，获取验证码失败");
                    return;
                }
                // A page-1 reply, from first load, refresh or a sort change, discards rows already
                // loaded so that the new order is not mixed with the old one.
                if (requestPage == 1) {
                    LogUtil.i("===========加载第一页数据=======");
                    bottomList.clear();
                    page = 1;
                }

                // The banner is rebuilt only when the reply carries a slide show. Otherwise the
                // previous images stay on screen.
                if (baseBean.getData().getSlideShow() != null) {
                    listBanner.clear();
                    list.clear();
                    for (int i = 0; i < baseBean.getData().getSlideShow().size(); i++) {
                        listBanner.add(baseBean.getData().getSlideShow().get(i));
                    }
                    for (int j = 0; j < listBanner.size(); j++) {
                        list.add(listBanner.get(j).getImg_url());
                    }
                    banner.setImageLoader(new GlideImageLoader());
                    //设置图片集合
                    banner.setImages(list);
                    //设置指示器位置
                    banner.setIndicatorGravity(6);
                    // Each slide stays for 2000 ms.
                    banner.setDelayTime(2000);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                }

                //适配基地
                if (baseBean.getData().getBaseCategory() != null) {
                    // Each reply's categories replace baseList. Click positions in the strip index
                    // into that list.
                    baseList.clear();
                    for (int i = 0; i < baseBean.getData().getBaseCategory().size(); i++) {
                        baseList.add(baseBean.getData().getBaseCategory().get(i));
                    }
                    baseThemeAdapter.setData(baseList);
                }

                //推荐基地
                for (int j = 0; j < baseBean.getData().getBase().getData().size(); j++) {
                    bottomList.add(baseBean.getData().getBase().getData().get(j));
                }
                // The counters advance only after a parsed reply. For example, once page 1
                // succeeds, requestPage becomes 2 and the next load-more requests page 2.
                page++;
                requestPage++;
                baseBottomsAdapter.setData(bottomList);
                baseBottomsAdapter.notifyDataSetChanged();

                // The listener is set again on each reply. It looks positions up in bottomList,
                // which is the same list handed to the adapter.
                baseBottomsAdapter.setOnItemClickListener(new BaseBottomsAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        Intent intent = new Intent(mContext, BaseDetailsActivity.class);
                        intent.putExtra("base_id", "" + bottomList.get(position).getId());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailureListener(String str) {
                LogUtil.e(str);
                if (refreshLayout == null) {
                    return;
                }
                // On failure the dialog and the indicators are stopped, and the counters stay
                // unchanged, so a retry requests the same page.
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
     * Each sort option highlights its own label in #21A8B6, sets the others to #333333, and
     * restarts from page 1 with a new request.
     */
    @OnClick({R.id.home_search_line, R.id.base_comprehensive_rank_tv, R.id.base_price_rank_line, R.id.base_sales_volume_rank_tv, R.id.base_evaluate_rank_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //搜索框
            case R.id.home_search_line:
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("type","base");
                startActivity(intent);
                break;
                //综合排序
            case R.id.base_comprehensive_rank_tv:
                comprehensiveTv.setTextColor(Color.parseColor("#21A8B6"));
                priceTv.setTextColor(Color.parseColor("#333333"));
                // The price icon goes back to its neutral image, because price is not the active
                // sort.
                priceIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                saleRankTv.setTextColor(Color.parseColor("#333333"));
                pjRankTv.setTextColor(Color.parseColor("#333333"));
                sort = "";
                page = 1;
                requestPage = 1;
                getBaseData();
                break;
                //价格
            case R.id.base_price_rank_line:
                // The counter is incremented before its parity is tested, so an odd count selects
                // the up icon and flg "1".
                price++;
                if (price % 2 == 0) {
                    priceIcon.setImageResource(R.mipmap.btn_jiang_nor);
                    flg = "0";
                } else {
                    priceIcon.setImageResource(R.mipmap.btn_sheng_nor);
                    flg = "1";
                }
                comprehensiveTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#21A8B6"));
                saleRankTv.setTextColor(Color.parseColor("#333333"));
                pjRankTv.setTextColor(Color.parseColor("#333333"));
                // The sort becomes price with the direction just chosen in flg, and the request
                // restarts at page 1.
                sort = "price";
                page = 1;
                requestPage = 1;
                getBaseData();
                break;
                //销量
            case R.id.base_sales_volume_rank_tv:
                comprehensiveTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#333333"));
                priceIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                saleRankTv.setTextColor(Color.parseColor("#21A8B6"));
                pjRankTv.setTextColor(Color.parseColor("#333333"));
                sort = "sales";
                page = 1;
                requestPage = 1;
                getBaseData();
                break;
                //评价
            case R.id.base_evaluate_rank_tv:
                comprehensiveTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#333333"));
                priceIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                saleRankTv.setTextColor(Color.parseColor("#333333"));
                pjRankTv.setTextColor(Color.parseColor("#21A8B6"));
                sort = "assess";
                page = 1;
                requestPage = 1;
                getBaseData();
                break;
        }
    }
}
