/*
 * Shows a scrollable list of bases under a header that holds a slide banner, a search box, a
 * horizontal theme strip and four sort tabs, built on the paging list of BaseRecyclerFragment.
 * getDataByPage posts the current sort and flg values, and getDataListWrapper parses the reply
 * into an LBaseBean, refreshes the banner and theme strip as side effects, and returns the base
 * rows that the CommonAdapter from getAdapter draws. Tapping a sort tab recolors the tabs, updates
 * sort and flg, resets page to 1 and starts a refresh. Clicks on a banner, theme, row or the
 * search box each open another activity, with ids taken from the lists kept here.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.WebViewActivity;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.HorizontalListView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity.BaseThemeDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter.BaseThemeAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.LBaseBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LBaseFragment extends BaseRecyclerFragment<LBaseBean.DataBeanX.BaseBean.DataBean> implements View.OnClickListener{

    private TextView titleTv;

    private Banner banner;
    //搜索框
    private AutoRelativeLayout home_search_line;

    private HorizontalListView horizontalListView;
    private BaseThemeAdapter baseThemeAdapter;
    private TextView comprehensiveTv;
    private ImageView priceIcon;
    private TextView priceTv;
    private AutoLinearLayout priceRankLine;
    private TextView saleRankTv;
    private TextView pjRankTv;
    /**
     * Sent with every request; the price tab sets it to 0 or 1, and it keeps its last value when
     * another tab is chosen.
     */
    String flg="0";
    /**
     * Sent as-is: empty for the comprehensive tab, otherwise price, sales or assess as set in
     * onClick.
     */
    String sort="";
    /**
     * Banner image URLs, in the same order as listBanner, so a banner position indexes both lists.
     */
    private List<String> list=new ArrayList<>();
    private List<LBaseBean.DataBeanX.SlideShowBean> listBanner=new ArrayList<>();
    /**
     * Theme categories shown in the horizontal strip; a strip position indexes this list to find
     * the theme id.
     */
    private List<LBaseBean.DataBeanX.BaseCategoryBean>baseList=new ArrayList<>();
    /**
     * Counts taps on the price tab; only its parity matters, odd giving flg 1 and even giving flg
     * 0.
     */
    private int price=0;
    @Override
    protected void initView(View view) {
        super.initView(view);
        // horizontalListView and banner are assigned in getHeadView, so it must have run by this
        // point or these calls throw.
        baseThemeAdapter=new BaseThemeAdapter(mContext);
        horizontalListView.setAdapter(baseThemeAdapter);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The banner position indexes listBanner, which getDataListWrapper fills in the
                // same order as the image list given to the banner.
                intent.putExtra("url",listBanner.get(position).getJump_url());
                intent.putExtra("title",listBanner.get(position).getCaption());
                startActivity(intent);
            }
        });
    }
    @Override
    protected CommonAdapter<LBaseBean.DataBeanX.BaseBean.DataBean> getAdapter() {
        mAdapter=new CommonAdapter<LBaseBean.DataBeanX.BaseBean.DataBean>(mContext,R.layout.item_base,mList) {
            @Override
            protected void convert(ViewHolder holder, LBaseBean.DataBeanX.BaseBean.DataBean base, int position) {
                holder.setText(R.id.item_base_title_tv,base.getName());
                // Builds one summary line, e.g. grade 4.5 and num 12 give "评分4.5分 | 产品数量:12".
                holder.setText(R.id.item_base_score_and_num_tv,"评分"+base.getGrade()+"分"+" | "+"产品数量:"+base.getNum());
                holder.setText(R.id.item_base_address_tv,base.getProvince());
                RatingBar start = holder.getView(R.id.item_base_ratingBar_start);
                // The level value is used directly as the RatingBar progress.
                start.setProgress(base.getLevel());
                String newStr;
                // When the price is empty the span is not built and the price view is cleared.
                if (base!=null&&!TextUtils.isEmpty(base.getPrice())) {
                    newStr = "¥"+base.getPrice()+"起";
                    Spannable span = new SpannableString(newStr);
                    // For price "128" the text is "¥128起" (length 5): indices 0 to 3 ("¥128") get
                    // 15dip and only the last character "起" gets 11dip.
                    span.setSpan(new AbsoluteSizeSpan(15, true), 0, newStr.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(11, true), newStr.length() - 1, newStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    TextView priceTv = holder.getView(R.id.item_base_price_tv);
                    priceTv.setText(span);
                } else {
                    holder.setText(R.id.item_base_price_tv, "");
                }
                ImageView baseImg = holder.getView(R.id.item_base_image);
                GlideManager.getsInstance().loadImageView(mContext,base.getImg(),baseImg);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, BaseDetailsActivity.class);
                // One is subtracted before indexing mList, so adapter position 1 opens the first
                // base in mList.
                intent.putExtra("base_id",""+mList.get(position-1).getId());
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    public View getHeadView() {
        // Inflated with no parent; every header field and its listener is set here before the view
        // is returned.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.fragment_lbase_headerview,null);
        titleTv=(TextView)headView.findViewById(R.id.base_title_tv);
        banner=(Banner)headView.findViewById(R.id.base_banner);
        home_search_line=(AutoRelativeLayout)headView.findViewById(R.id.home_search_line);
        horizontalListView=(HorizontalListView) headView.findViewById(R.id.base_zt_listView);
        comprehensiveTv=(TextView)headView.findViewById(R.id.base_comprehensive_rank_tv);
        priceIcon=(ImageView)headView.findViewById(R.id.base_price_rank_icon);
        priceTv=(TextView)headView.findViewById(R.id.base_price_rank_tv);
        priceRankLine=(AutoLinearLayout)headView.findViewById(R.id.base_price_rank_line);
        saleRankTv=(TextView)headView.findViewById(R.id.base_sales_volume_rank_tv);
        pjRankTv=(TextView)headView.findViewById(R.id.base_evaluate_rank_tv);
        comprehensiveTv.setOnClickListener(this);
        priceRankLine.setOnClickListener(this);
        saleRankTv.setOnClickListener(this);
        pjRankTv.setOnClickListener(this);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //横向列表的点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(mContext, BaseThemeDetailsActivity.class);
                // The strip position indexes baseList, the same list given to baseThemeAdapter,
                // and the position itself is also sent as type.
                intent.putExtra("base_id",""+baseList.get(position).getId());
                intent.putExtra("type",""+position);
                startActivity(intent);
            }
        });
        home_search_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(mContext ,SearchActivity.class);
                // type tells SearchActivity that the search is over bases.
                intent.putExtra("type","base");
                startActivity(intent);
            }
        });
        return headView;
    }
    @Override
    public void getDataByPage(int page) {
        // A load-more gesture sends no request: it only closes the load-more indicator and turns
        // pull-to-refresh back on, so only one request is ever made per refresh.
        if(swipeToLoadLayout.isLoadingMore()) {
            //闭合更多加载
            swipeToLoadLayout.setLoadingMore(false);
            //重新加载开启下拉刷新
            swipeToLoadLayout.setRefreshEnabled(true);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("sort", sort);
            params.put("flg", flg);
            // The current sort and flg go with each request, and this fragment is passed as the
            // callback for the reply.
            HttpUtils.post(mContext,UrlConstant.LJ_BASE_URL, params, this);
        }
    }

    @Override
    protected DataListWrapper<LBaseBean.DataBeanX.BaseBean.DataBean> getDataListWrapper(String json, int statusCode) {

        LogUtil.i(json);
        DataListWrapper<LBaseBean.DataBeanX.BaseBean.DataBean> dataListWrapper = new DataListWrapper<>();
        // Any status other than 200 only shows a toast and returns a wrapper with no data set.
        if (statusCode == 200) {
            LBaseBean listBeanX = GsonSingle.getGson().fromJson(json, LBaseBean.class);
            List<LBaseBean.DataBeanX.SlideShowBean> slideShow = listBeanX.getData().getSlideShow();
            // If the response has no slides, the banner keeps its current images, and listBanner
            // and list keep the matching entries.
            if (slideShow != null) {
                listBanner.clear();
                list.clear();
                for (int i = 0; i < listBeanX.getData().getSlideShow().size(); i++) {
                    listBanner.add(listBeanX.getData().getSlideShow().get(i));
                }
                for (int i = 0; i < listBanner.size(); i++) {
                    list.add(listBanner.get(i).getImg_url());
                }
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(list);
                // Slides change every 2000 ms; start() is called after the images are set so the
                // new list is shown.
                banner.setIndicatorGravity(6);
                banner.setDelayTime(2000);
                banner.start();
            }
            // When the response has no categories, baseList and the strip keep their previous
            // entries, so strip clicks still match what is shown.
            if (listBeanX.getData().getBaseCategory() != null) {
                baseList.clear();
                for (int i = 0; i < listBeanX.getData().getBaseCategory().size(); i++) {
                    baseList.add(listBeanX.getData().getBaseCategory().get(i));
                }
                baseThemeAdapter.setData(baseList);
            }
             // This local list hides the banner URL field of the same name; it holds only the base
             // rows returned to the base class.
             List<LBaseBean.DataBeanX.BaseBean.DataBean>list=new ArrayList<>();
            list.clear();
            for(int i=0;i<listBeanX.getData().getBase().getData().size();i++){
                list.add(listBeanX.getData().getBase().getData().get(i));
            }
            dataListWrapper.setData(list);
        }else{
            ToastUtils.showShort(mContext,"请求数据出错!");
        }
        return dataListWrapper;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.base_comprehensive_rank_tv:
                // The chosen tab is drawn in #21A8B6 and the other three in #333333; the price
                // icon is reset for every tab but price.
                comprehensiveTv.setTextColor(Color.parseColor("#21A8B6"));
                priceTv.setTextColor(Color.parseColor("#333333"));
                priceIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                saleRankTv.setTextColor(Color.parseColor("#333333"));
                pjRankTv.setTextColor(Color.parseColor("#333333"));
                // sort and page are set before the refresh starts, since getDataByPage reads sort
                // and flg when it builds the request.
                sort="";
                page=1;
                swipeToLoadLayout.setRefreshing(true);
                break;
            case R.id.base_price_rank_line:
                // First tap makes price 1 (odd), so flg becomes 1 with the sheng icon; the second
                // tap makes it 2, flg 0 with the jiang icon.
                price=price+1;
                if(price%2==0){
                    priceIcon.setImageResource(R.mipmap.btn_jiang_nor);
                    flg="0";
                }else{
                    priceIcon.setImageResource(R.mipmap.btn_sheng_nor);
                    flg="1";
                }
                comprehensiveTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#21A8B6"));
                saleRankTv.setTextColor(Color.parseColor("#333333"));
                pjRankTv.setTextColor(Color.parseColor("#333333"));
                sort="price";
                page=1;
                swipeToLoadLayout.setRefreshing(true);
                break;
            case R.id.base_sales_volume_rank_tv:
                comprehensiveTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#333333"));
                priceIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                saleRankTv.setTextColor(Color.parseColor("#21A8B6"));
                pjRankTv.setTextColor(Color.parseColor("#333333"));
                sort="sales";
                page=1;
                swipeToLoadLayout.setRefreshing(true);
                break;
            case R.id.base_evaluate_rank_tv:
                comprehensiveTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#333333"));
                priceIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                saleRankTv.setTextColor(Color.parseColor("#333333"));
                pjRankTv.setTextColor(Color.parseColor("#21A8B6"));
                sort="assess";
                // Here the refresh is started before page is reset, unlike the other three tabs.
                swipeToLoadLayout.setRefreshing(true);
                page=1;
                break;
        }
    }
}
