/*
 * Shows a page-based product list in a two-column grid. getDataByPage sends the page number and a
 * type code chosen from the fragment's "type" argument, and getDataListWrapper parses the reply
 * into the rows for that page. getAdapter draws each row and opens GoodsDetailsActivity with the
 * tapped item's id. The same "type" argument, "0" or "1", picks the badge text on each row; any
 * other value adds no type to the request and sets no badge text. When an ImageView was passed to
 * the constructor, each successful reply also loads its image URL into that view.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.NewProductsBean;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class NewProductsFragment extends BaseRecyclerFragment<NewProductsBean.DataBeanX.DataBean> {
    /**
     * Optional view that receives the reply's image URL; the no-argument constructor leaves it
     * null, and then no image is loaded.
     */
    ImageView imageView;

    public NewProductsFragment() {
    }

    @SuppressLint("ValidFragment")
    public NewProductsFragment(Context mContext, ImageView imageView) {
        // Sets the inherited mContext field directly from the caller's context.
        this.mContext = mContext;
        this.imageView = imageView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Lays products out in a grid two items wide.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    @Override
    protected CommonAdapter<NewProductsBean.DataBeanX.DataBean> getAdapter() {
        // The adapter reads from mList, the same list the click handler indexes, so adapter
        // positions match list positions.
        mAdapter = new CommonAdapter<NewProductsBean.DataBeanX.DataBean>(
                mContext, R.layout.item_new_products, mList) {

            @Override
            protected void convert(ViewHolder holder,  NewProductsBean.DataBeanX.DataBean dataBean, final int p) {

                holder.setText(R.id.item_new_products_name_tv, dataBean.getTitle());

                // Price follows a ¥ sign and a space, for example price 99 shows as "¥ 99".
                holder.setText(R.id.tv_news_price, "¥ " + dataBean.getPrice());

                GlideManager.getsInstance().loadImageView(mContext, dataBean.getImages(), (ImageView) holder.getView(R.id.item_new_products_news));
                // Visibility is set on every bind because row views are reused; only the first
                // badge is ever shown.
                holder.getView(R.id.item_new_products_state).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_home_news_one).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_home_news_two).setVisibility(View.GONE);
                holder.getView(R.id.item_home_news_three).setVisibility(View.GONE);
                // getArguments() and its "type" string must be non-null here, or the equals call
                // throws.
                if (getArguments().getString("type").equals("0")) {
                    ((TextView) holder.getView(R.id.item_home_news_one)).setText("新品");
                } else if (getArguments().getString("type").equals("1")) {
                    ((TextView) holder.getView(R.id.item_home_news_one)).setText("即将上架");
                }
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                // The id is turned into a string by concatenation, for example id 42 is sent as
                // "42".
                intent.putExtra("id", "" + mList.get(position).getId());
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
    public void getDataByPage(int page) {
        // Both values go as strings; for example, page 3 on type "1" sends page "3" and type "3".
        Map map = new HashMap();
        map.put("page", "" + page);
        // Argument type "0" is requested as "2" and "1" as "3"; any other value adds no type
        // entry.
        if (getArguments().getString("type").equals("0")) {
            map.put("type", "2");
        } else if (getArguments().getString("type").equals("1")) {
            map.put("type", "3");
        }
        LogUtil.i("新品详情列表入参" + map.toString());
        // Passes this fragment as the callback for the reply.
        HttpUtils.getP(mContext, UrlConstant.SHOP_XPSF_URL, map, this);
    }

    @Override
    protected DataListWrapper<NewProductsBean.DataBeanX.DataBean> getDataListWrapper(String result, int id) {
        LogUtil.i("新品详情列表返回" + result);
        DataListWrapper<NewProductsBean.DataBeanX.DataBean> dataList = new DataListWrapper<>();
        // Only id 200 is parsed; any other id returns a wrapper whose data was never set.
        if (id == 200) {
            List list = new ArrayList<>();
            NewProductsBean newProductsBean = GsonSingle.getGson().fromJson(result, NewProductsBean.class);
            // Null data still leads to an empty list being set on the wrapper, and a non-success
            // code also yields an empty list after the toast.
            if (newProductsBean.getData() != null) {
                if (newProductsBean.getMsgCode() == UrlConstant.SUCCESS) {
                    // Runs only when the fragment was built with an ImageView; Glide loads img_url
                    // into it with a cross-fade.
                    if (imageView != null) {
                        Glide.with(mContext)
                                .load(newProductsBean.getData().getImg_url())
                                .crossFade()
                                .into(imageView);
                    }
                    if (newProductsBean.getData().getData() != null) {
                        // Items are copied one by one into a fresh list, so the wrapper does not
                        // hold the bean's own list.
                        for (int i = 0; i < newProductsBean.getData().getData().size(); i++) {
                            list.add(newProductsBean.getData().getData().get(i));
                        }
                    }
                } else {
                    ToastUtils.showShort(mContext, newProductsBean.getMsgText());
                }
            }
            dataList.setData(list);
        }
        return dataList;
    }

    @Override
    public View getHeadView() {
        // This list has no header view.
        return null;
    }
}
