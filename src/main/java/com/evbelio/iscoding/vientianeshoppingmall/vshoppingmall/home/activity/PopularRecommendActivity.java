/*
 * Lists popular recommended goods as a paged, two-column grid built on
 * BaseRecyclerNoLayoutActivity. getDataByPage sends the page number to SHOP_RQTJ_URL and passes
 * this activity as the callback. getDataListWrapper parses a response string into that page's
 * items and also loads the banner image. The adapter draws rows from the shared mList. A click
 * opens GoodsDetailsActivity with the clicked item's id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.PopularRecommendBean;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopularRecommendActivity extends BaseRecyclerNoLayoutActivity<PopularRecommendBean.DataBeanX.DataBean> {
  @BindView(R.id.popular_tj_search_tv)
  TextView popularTjSearchTv;
  @BindView(R.id.tv_search_title)
  TextView tvSearchTitle;
  @BindView(R.id.popular_tj_icons)
  ImageView popularTjIcons;


  @Override
  public int getNoLayoutBaseLayout() {
    return R.layout.activity_popular_recommend;
  }

  @Override
  public View getHeadView() {
    // Returning null adds no header view above the grid.
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    super.initView();
    // The grid has two columns, so items are laid out in pairs on each row.
    mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
  }

  @Override
  protected CommonAdapter<PopularRecommendBean.DataBeanX.DataBean> getAdapter() {
    // The adapter reads mList directly, so adapter positions match the indexes used in the click
    // listener.
    mAdapter = new CommonAdapter<PopularRecommendBean.DataBeanX.DataBean>(mContext, R.layout.item_new_products, mList) {
      @Override
      protected void convert(ViewHolder holder, PopularRecommendBean.DataBeanX.DataBean model, int position) {
        holder.setText(R.id.item_new_products_name_tv, model.getTitle());
        holder.setText(R.id.tv_news_price, "¥ " + model.getPrice());
        GlideManager.getsInstance().loadImageView(mContext, model.getImages(), (ImageView) holder.getView(R.id.item_new_products_news));
        // Holders are recycled, so every bind resets the badge views instead of relying on state
        // left by an earlier item.
        holder.getView(R.id.item_new_products_state).setVisibility(View.VISIBLE);
        holder.getView(R.id.item_home_news_one).setVisibility(View.VISIBLE);
        holder.getView(R.id.item_home_news_two).setVisibility(View.GONE);
        holder.getView(R.id.item_home_news_three).setVisibility(View.GONE);
        // Status 2 sets the first badge to 新品 and status 3 sets it to 即将上架.
        if(model.getStatus()==2){
          //新品
          ((TextView)holder.getView(R.id.item_home_news_one)).setText("新品");
        }else if(model.getStatus()==3){
          //即将上架
          ((TextView)holder.getView(R.id.item_home_news_one)).setText("即将上架");
        }

        //最后做判断  不显示标记
        holder.getView(R.id.item_new_products_state).setVisibility(View.GONE);
      }
    };
    mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
        // The id is sent as a string; for example, id 15 becomes "15".
        intent.putExtra("id", mList.get(position).getId()+"");
        startActivity(intent);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
      }
    });
    return mAdapter;
  }

  @Override
  public void getDataByPage(int pager) {
    Map<String,String> map = new HashMap<>();
    // The page goes into the request as text; for example, page 2 becomes "page" = "2".
    map.put("page",pager+"");
    HttpUtils.getP(mContext, UrlConstant.SHOP_RQTJ_URL,map,this);
  }

  @Override
  protected DataListWrapper<PopularRecommendBean.DataBeanX.DataBean> getDataListWrapper(String res) {
    LogUtil.i("人气推荐详情列表返回"+res);
    DataListWrapper<PopularRecommendBean.DataBeanX.DataBean> dataListWrapper = new DataListWrapper<>();
    List<PopularRecommendBean.DataBeanX.DataBean> list = new ArrayList<>();
    PopularRecommendBean bean=GsonSingle.getGson().fromJson(res,PopularRecommendBean.class);
    // If data is null, the method returns an empty list without a toast. If msgCode is not
    // SUCCESS, it shows msgText and also returns an empty list.
    if (bean.getData() != null) {
      if(bean.getMsgCode() == UrlConstant.SUCCESS){
        // The banner is reloaded with a cross-fade on every successful page, not only on the
        // first.
        Glide.with(mContext).load(bean.getData().getImg_url()).crossFade().into(popularTjIcons);
        if(bean.getData().getData()!=null){
          for(int i= 0;i<bean.getData().getData().size();i++){
            list.add(bean.getData().getData().get(i));
          }
        }
      }else {
        ToastUtils.showShort(mContext,bean.getMsgText());
      }
    }
    // The wrapper is always non-null, and its list is empty whenever parsing finds no items.
    dataListWrapper.setData(list);
    return dataListWrapper;
  }

  @OnClick({R.id.popular_tj_head_back, R.id.popular_tj_search_line})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.popular_tj_head_back:
        finish();
        break;
      case R.id.popular_tj_search_line:
        //搜索按钮
       Intent i =new Intent(mContext,ShopHomeSearchActivity.class);
        startActivity(i);
        break;
    }
  }
}
