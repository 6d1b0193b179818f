/*
 * Shows a paged list of bases for one theme category, with a header row of sort tabs. Each page is
 * requested by posting the category, the page number, the sort key and the price direction, and
 * the JSON reply is turned into a flat list for the shared recycler base class. The header tabs
 * write the sort, flg and price fields, which the next getDataByPage call reads. The tabs also
 * reset page to 1 and set swipeToLoadLayout refreshing. Tapping a row opens BaseDetailsActivity
 * with the base's id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.LBaseBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseThemeDetailFragment extends BaseRecyclerFragment<LBaseBean.DataBeanX.BaseBean.DataBean> implements View.OnClickListener {
    private TextView comprehensiveTv, priceTv, pjRankTv,saleRankTv ;//saleRankTv   销量;
    private AutoLinearLayout priceRankLine;
    private ImageView priceIcon;
    /**
     * Sent as the flg parameter on every request, not only for the price sort. Only the price tab
     * changes it, so it keeps whatever value the last price click left.
     */
    String flg = "0";//price  排序 0 代表降序  1：升序
    /**
     * Sent as the sort parameter. The empty string means the comprehensive order.
     */
    String sort = "";
    /**
     * Counts price tab clicks. Only its parity matters: odd gives ascending, and even gives
     * descending.
     */
    private int price = 0;



    /**
     * Each row binds the name, the grade and product count, the province, the star level, a price
     * label and an image. A row click opens the details screen for that base.
     */
    @Override
    protected CommonAdapter<LBaseBean.DataBeanX.BaseBean.DataBean> getAdapter() {
        mAdapter = new CommonAdapter<LBaseBean.DataBeanX.BaseBean.DataBean>(mContext, R.layout.item_base, mList) {

            @Override
            protected void convert(ViewHolder holder, LBaseBean.DataBeanX.BaseBean.DataBean dataBean, int position) {
                holder.setText(R.id.item_base_title_tv, dataBean.getName());//title

                holder.setText(R.id.item_base_score_and_num_tv, "评分" + dataBean.getGrade() + "分 | 产品数量:" + dataBean.getNum());//评分

                holder.setText(R.id.item_base_address_tv, dataBean.getProvince());//地址
                ((RatingBar) holder.getView(R.id.item_base_ratingBar_start)).setProgress(dataBean.getLevel());//几星级
                // The price label is filled when the price is non-empty and cleared otherwise.
                if (dataBean != null && dataBean.getPrice() != null && !dataBean.getPrice().equals("")) {
                    // With a price of 200, content becomes "¥200起", length 5. The first span sizes
                    // indices 0 to 4 ("¥200") at 15dp, and the second sizes the last character "起"
                    // at 11dp, because the true flag makes AbsoluteSizeSpan use dp.
                    StringBuilder builder = new StringBuilder().append("¥").append(dataBean.getPrice());
                    builder.append("起");
                    String content = builder.toString();
                    //"¥200起"
                    Spannable spannable = new SpannableString(content);
                    //价格部分 15dp，末尾的“起”字 11dp
                    spannable.setSpan(new AbsoluteSizeSpan(15, true), 0, content.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(11, true), content.length() - 1, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ((TextView) holder.getView(R.id.item_base_price_tv)).setText(spannable);
                } else {
                    // The label is cleared explicitly because recycled holders would otherwise
                    // still show the previous row's price.
                    holder.setText(R.id.item_base_price_tv, "");
                }

                GlideManager.getsInstance().loadImageView(mContext, dataBean.getImg(), ((ImageView) holder.getView(R.id.item_base_image)));
            }
        };
        // Long clicks return false, so they are not consumed.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, BaseDetailsActivity.class);
                // The adapter position is reduced by one before indexing mList, so a click at
                // position 1 opens mList.get(0). The id is concatenated with an empty string so
                // that the extra is always stored as a String.
                intent.putExtra("base_id", "" + mList.get(position - 1).getId());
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
        // The header is inflated with no parent. Its four tab views are stored in fields, because
        // onClick later recolors them all on each tap.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.base_theme_details_headerview, null);
        comprehensiveTv = (TextView) headView.findViewById(R.id.base_comprehensive_rank_tv);//综合排序
        priceIcon = (ImageView) headView.findViewById(R.id.base_price_rank_icon);//升序降序 小图标
        priceTv = (TextView) headView.findViewById(R.id.base_price_rank_tv);//价格排序
        priceRankLine = (AutoLinearLayout) headView.findViewById(R.id.base_price_rank_line);//价格升序降序
        saleRankTv = (TextView) headView.findViewById(R.id.base_sales_volume_rank_tv);//销量排序
        pjRankTv = (TextView) headView.findViewById(R.id.base_evaluate_rank_tv);//评价排序


        // The price tab listens on its whole container line rather than on priceTv, so taps on the
        // icon also count.
        comprehensiveTv.setOnClickListener(this);
        priceRankLine.setOnClickListener(this);
        saleRankTv.setOnClickListener(this);
        pjRankTv.setOnClickListener(this);
        return headView;
    }

    @Override
    public void getDataByPage(int page) {
        // The fragment must be created with arguments that hold base_id, which is sent to the
        // server as category_id. The sort and flg values are whatever the header tabs last set.
        Map<String, String> params = new HashMap<>();
        params.put("category_id", getArguments().getString("base_id"));
        params.put("page", "" + page);
        params.put("sort", sort);
        params.put("flg", flg);
        HttpUtils.post(mContext, UrlConstant.LJ_THEME_BASE_URL, params, this);
    }

    /**
     * Parses the reply with the shared Gson instance and copies the nested data.base.data items
     * into a new list. A null response, a null data object, or a null or empty inner list all
     * produce an empty list rather than null.
     */
    @Override
    protected DataListWrapper<LBaseBean.DataBeanX.BaseBean.DataBean> getDataListWrapper(String result, int page) {
        Gson gson = GsonSingle.getGson();
        LogUtil.i(result);
        LBaseBean oBaseTheme = gson.fromJson(result, LBaseBean.class);
        DataListWrapper<LBaseBean.DataBeanX.BaseBean.DataBean> listWrapper = new DataListWrapper<>();
        List<LBaseBean.DataBeanX.BaseBean.DataBean> data = new ArrayList<>();
        if (oBaseTheme != null && oBaseTheme.getData() != null && oBaseTheme.getData().getBase().getData() !=null
                && oBaseTheme.getData().getBase().getData().size() !=0 ) {
            for (int i = 0; i < oBaseTheme.getData().getBase().getData().size(); i++) {
                data.add(oBaseTheme.getData().getBase().getData().get(i));
            }
        }
        listWrapper.setData(data);
        return listWrapper;
    }


    //    sort: "" 综合排序 assess 评价排序 price 价格排序 sales 销售排序
    //    flg 指定 price 的升降序：0 降序 1 升序
    @Override
    public void onClick(View v) {
        // Each tab highlights itself in #21A8B6 and greys the other three with #333333. It then
        // sets sort, puts page back to 1 so that the next load starts from the first page, and
        // sets swipeToLoadLayout refreshing. The non-price tabs also reset priceIcon to
        // btn_sheng_nor1 but leave price and flg unchanged.
        switch (v.getId()) {
            case R.id.base_comprehensive_rank_tv://综合
                comprehensiveTv.setTextColor(Color.parseColor("#21A8B6"));
                priceTv.setTextColor(Color.parseColor("#333333"));
                priceIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                saleRankTv.setTextColor(Color.parseColor("#333333"));
                pjRankTv.setTextColor(Color.parseColor("#333333"));
                sort = "";
                page = 1;
                swipeToLoadLayout.setRefreshing(true);
                break;
            case R.id.base_sales_volume_rank_tv://销量
                comprehensiveTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#333333"));
                priceIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                saleRankTv.setTextColor(Color.parseColor("#21A8B6"));
                pjRankTv.setTextColor(Color.parseColor("#333333"));

                sort = "sales";
                page = 1;
                swipeToLoadLayout.setRefreshing(true);
                break;
            case R.id.base_evaluate_rank_tv://评价
                comprehensiveTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#333333"));
                priceIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                saleRankTv.setTextColor(Color.parseColor("#333333"));
                pjRankTv.setTextColor(Color.parseColor("#21A8B6"));
                sort = "assess";
                swipeToLoadLayout.setRefreshing(true);
                page = 1;
                break;
            case R.id.base_price_rank_line://升序降序
                // The first click makes price 1, which is odd, so flg becomes "1" (ascending) with
                // the sheng icon. A second click makes it 2, which is even, so flg becomes "0"
                // (descending) with the jiang icon.
                price++;
                if (price % 2 == 0) {//偶数倍
                    priceIcon.setImageResource(R.mipmap.btn_jiang_nor);
                    flg = "0";
                } else {//奇数倍
                    priceIcon.setImageResource(R.mipmap.btn_sheng_nor);
                    flg = "1";
                }
                comprehensiveTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#21A8B6"));
                saleRankTv.setTextColor(Color.parseColor("#333333"));
                pjRankTv.setTextColor(Color.parseColor("#333333"));


                // The price sort is chosen on every click of this tab, whichever direction the
                // parity picked.
                sort = "price";
                page = 1;
                swipeToLoadLayout.setRefreshing(true);
                break;
        }
    }
}
