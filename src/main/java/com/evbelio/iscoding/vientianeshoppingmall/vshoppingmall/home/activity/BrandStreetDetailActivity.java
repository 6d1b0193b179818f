/*
 * Brand detail screen that posts the "code" intent extra and a page number to BRAND_DETAIL_URL. It
 * appends the returned commodity rows to list, shows them in a grid through
 * ClassifyFragmentAdapter, and fills the brand banner, title and description from brand_info.
 * requestPage is the page to send next and only moves forward after a successful response with
 * non-null data. Pull-to-refresh resets it to 1, while load-more repeats the call with its current
 * value. sbar_title starts transparent and is handed to the FadingScrollView as its fading view,
 * with pq_back_icon as the height view.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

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
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.adapter.ClassifyFragmentAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.DataBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.BrandStreetDetailBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌街商品详情列表页
 */
public class BrandStreetDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back_icon)
    ImageView iv_back_icon;
    @BindView(R.id.pq_back_icon)
    ImageView pq_back_icon;
    @BindView(R.id.pq_detail_icon)
    ImageView pqDetailIcon;
    @BindView(R.id.pq_name_tv)
    TextView pqNameTv;
    @BindView(R.id.pq_content_tv)
    TextView pqContentTv;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.scGlayout_brand_street_details)
    NoScrollGridView gridView;
    @BindView(R.id.sbar_title)
    StatusBarHeightView sbar_title;
    @BindView(R.id.sv_container)
    FadingScrollView fadingScrollView;
    private LoadingDialog loadingDialog;
    /**
     * page is reset and incremented together with requestPage, but only requestPage is sent.
     */
    protected int page=1;
    protected int requestPage=page;
    ClassifyFragmentAdapter classifyFragmentAdapter;
    /**
     * Rows collected across pages; cleared only when a page-1 reply succeeds, so old rows stay
     * visible during a refresh.
     */
    List<DataBean> list = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_street_details;
    }

    @Override
    protected void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(mContext);
        classifyFragmentAdapter = new ClassifyFragmentAdapter(mContext);
        gridView.setAdapter(classifyFragmentAdapter);
        // A starting alpha of 0 keeps the title bar invisible until the scroll view changes it.
        sbar_title.setAlpha(0);
        fadingScrollView.setFadingView(sbar_title);
        fadingScrollView.setFadingHeightView(pq_back_icon);
    }
    @Override
    public void initData() {
        // Resetting both counters here makes the first load ask for page 1.
        requestPage=1;
        page=1;
        getData( getIntent().getStringExtra("code"));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, but the grid keeps its rows until the page-1 reply
                // succeeds.
                page = 1;
                requestPage = 1;
                getData(getIntent().getStringExtra("code"));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends whatever requestPage the last success left, so after page 1 it
                // posts "2". After a failure the same page is asked for again.
                getData(getIntent().getStringExtra("code"));
            }
        });
    }

    /**
     * Both back icons share this handler, and each one just finishes the activity.
     */
    @OnClick({R.id.pq_back_icon, R.id.iv_back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_icon:
                finish();
                break;
            case R.id.pq_back_icon:
                finish();
                break;
        }
    }

    public void getData(String code ) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        // The page is sent as a string built from requestPage, for example "3" for the third page.
        map.put("page", "" + requestPage);
        HttpUtils.post(mContext, UrlConstant.BRAND_DETAIL_URL,map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response,int statusCode) {
                if (refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    LogUtil.i("===========onSuccessResponse==========setLoadingMore");
                    refreshLayout.finishLoadMore();
                }
                loadingDialog.dismiss();
                LogUtil.i(response);
                BrandStreetDetailBean  brandStreetDetailBean= GsonSingle.getGson().fromJson(response, BrandStreetDetailBean.class);
                if (brandStreetDetailBean.getMsgCode()==UrlConstant.SUCCESS){
                    // Null data changes nothing, not even requestPage, so the next load-more
                    // requests the same page.
                    if (brandStreetDetailBean.getData()==null){

                    }else {
                        // Clearing waits for a successful page-1 reply, so a failed refresh keeps
                        // the earlier rows on screen.
                        if (requestPage == 1) {
                            LogUtil.e("===========加载第一页数据=======");
                            list.clear();
                            page = 1;
                        }
                        // Rows from data.$commodity_list.data are appended in order; an empty page
                        // adds nothing but still advances the counters below.
                        for (int j = 0; j < brandStreetDetailBean.getData().get$commodity_list().getData().size(); j++) {
                            list.add(brandStreetDetailBean.getData().get$commodity_list().getData().get(j));
                        }
                        // Example: the first reply appends its rows and moves requestPage from 1
                        // to 2, and a successful load-more then posts "2" and moves it to 3.
                        page++;
                        requestPage++;
                        // The adapter gets the same accumulated list each time and is then told to
                        // redraw.
                        classifyFragmentAdapter.setData(list);
                        classifyFragmentAdapter.notifyDataSetChanged();
                        // Brand header fields are rewritten on every successful page, not only the
                        // first. A missing brand_info leaves the earlier title, text and banner in
                        // place.
                        if (brandStreetDetailBean.getData().getBrand_info()!=null){
                         pqNameTv.setText(brandStreetDetailBean.getData().getBrand_info().getTitle());
                            head_title.setText(brandStreetDetailBean.getData().getBrand_info().getTitle());
                            pqContentTv.setText(brandStreetDetailBean.getData().getBrand_info().getInfo());
                            GlideManager.getsInstance().loadImageView(mContext,brandStreetDetailBean.getData().getBrand_info().getBanner(),pqDetailIcon);
                        }
                    }


                }else {
                    // A non-success code shows msgText and leaves list and requestPage untouched.
                    ToastUtils.showShort(mContext,brandStreetDetailBean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String error) {
                // Failure closes the dialog and animations and only logs the error. requestPage is
                // unchanged, so a retry posts the same page.
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                LogUtil.e(error);
            }
        });
    }
}
