/*
 * Custom LinearLayout that inflates view_related_top into itself and shows the head of a
 * related-product detail page: an image banner, a title, the base name, the price, the traveller
 * count and a grid of category labels. Every constructor chains into init, which looks up the
 * child views, wires the two click handlers and sets a first label adapter. setData must then be
 * called with a RelatedProductsDetailsBean. It fills the banner list and starts the banner, writes
 * the texts, and swaps in a RelateDetailsLabelAdapter fed with the bean's categories. The name
 * click handler later reads its base_id from the bean stored by setData.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.relatedview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.CashVoucherCentreActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.BaseDetailsLabelAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.RelateDetailsLabelAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.RelatedProductsDetailsBean;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class TopView  extends LinearLayout {

    /**
     * Kept so the click handlers can start activities from it.
     */
    protected Context mContext;
    RelatedProductsDetailsBean relatedProductsDetailsBean;
    TextView tv_products_details_title;
   Banner banner;
    String base_id = "";
    /**
     * banner图片地址
     */
    private List<String>bannerList = new ArrayList<>();
    TextView tv_products_details_name;


    TextView tv_products_details_price;
    TextView tv_products_details_peponum;
    BaseDetailsLabelAdapter adapter;
    NoScrollGridView glayoutview_products_details;
    AutoRelativeLayout cash_layout;
    public TopView(Context context) {
        this(context,null);
    }

    public TopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here, so init runs once per instance whichever constructor is used.
     */
    public TopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the returned view is this layout, and the lookups below search
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_related_top, this, true);
        tv_products_details_title = (TextView) view.findViewById(R.id.tv_products_details_title);
        tv_products_details_name = (TextView) view.findViewById(R.id.tv_products_details_name);
        glayoutview_products_details = (NoScrollGridView)view.findViewById(R.id.glayoutview_products_details);
        tv_products_details_price = (TextView) view.findViewById(R.id.tv_products_details_price);
        tv_products_details_peponum = (TextView) view.findViewById(R.id.tv_products_details_peponum);
        banner = (Banner) view.findViewById(R.id.products_detail_banner);

        cash_layout = (AutoRelativeLayout)view.findViewById(R.id.cash_layout);

        cash_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CashVoucherCentreActivity.class);
                mContext.startActivity(intent);
            }
        });


        tv_products_details_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BaseDetailsActivity.class);
                // Reads the bean stored by setData, so this tap relies on setData having run
                // first. Appending "" turns the id into the String extra "base_id".
                intent.putExtra("base_id",relatedProductsDetailsBean.getData().getInfo().getBase_id()+"");
                mContext.startActivity(intent);
            }
        });

        // First label adapter; setData replaces it with a RelateDetailsLabelAdapter.
        adapter = new BaseDetailsLabelAdapter(context);
        glayoutview_products_details.setAdapter(adapter);
    }
    public void setData(RelatedProductsDetailsBean relatedProductsDetailsBean){
        this.relatedProductsDetailsBean=relatedProductsDetailsBean;


        //设置banner
        for(int i=0;i<relatedProductsDetailsBean.getData().getImg().size();i++){
            // Each img entry adds its img_url, in order, to the banner's image list before
            // getBanner hands that list to the banner.
            bannerList.add(relatedProductsDetailsBean.getData().getImg().get(i).getImg_url());
        }
        getBanner();

        //标题
        RelatedProductsDetailsBean.DataBean.InfoBean info1 = relatedProductsDetailsBean.getData().getInfo();
        // MessageFormat fills in the name and the night count, so name "A" with 3 nights gives
        // "A(行程天数3)". A numeric argument gets locale grouping, so 1200 would read "1,200".
        tv_products_details_title.setText(MessageFormat.format("{0}(行程天数{1})",info1.getName(),info1.getNight_num()));

        //名字
        tv_products_details_name.setText(relatedProductsDetailsBean.getData().getBaseName());
        //已出行人数
        tv_products_details_peponum.setText(MessageFormat.format("已有{0}人出行",info1.getTraveling_num()));
        //最低价格
        tv_products_details_price.setText(MessageFormat.format("¥{0}起",info1.getPrice()));
        //标签
        RelateDetailsLabelAdapter adapter =new RelateDetailsLabelAdapter(mContext);
        glayoutview_products_details.setAdapter(adapter);
        // The categories are given to the new adapter after it is attached, so the grid shows them
        // through it.
        adapter.setData(relatedProductsDetailsBean.getData().getInfo().getCategory());

    }


    /**
     * banner处理
     */
    private void getBanner() {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置轮播时间
        banner.setDelayTime(2000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

}
