/*
 * Shows a paged list of products for one category in a RecyclerView with no header. The base
 * fragment calls getDataByPage, which posts the category id and page number with this fragment as
 * the callback. getDataListWrapper turns each JSON response into a list of products. getAdapter
 * draws rows from the shared mList and opens a product detail screen when a row is tapped.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.fragment;

import android.content.Intent;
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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.ThemePlayBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductThemeFragment extends BaseRecyclerFragment<ThemePlayBean.DataBeanX.MealBean.DataBean> {

    @Override
    protected void initView(View mView) {
        super.initView(mView);
    }

    @Override
    public View getHeadView() {
        // Returning null means the list is shown without a header row.
        return null;
    }

    @Override
    protected CommonAdapter<ThemePlayBean.DataBeanX.MealBean.DataBean> getAdapter() {
        // The adapter reads mList, which the base class fills, so rows show whatever pages have
        // been loaded so far.
        mAdapter = new CommonAdapter<ThemePlayBean.DataBeanX.MealBean.DataBean>(mContext,R.layout.item_product,mList) {
            @Override
            protected void convert(ViewHolder holder, ThemePlayBean.DataBeanX.MealBean.DataBean dataBean, int position) {
                holder.setText(R.id.item_product_title_tv,dataBean.getName());
                // A non-empty price such as "99" is shown as "¥99起"; an empty string leaves the
                // price blank.
                if (! dataBean.getPrice().equals("")){
                    String price = "¥"+dataBean.getPrice()+"起";
                    ((TextView) holder.getView(R.id.item_product_price_tv)).setText(price);
                } else {
                    // Rows are recycled, so the price is cleared explicitly; otherwise the text
                    // from an earlier item would stay.
                    holder.setText(R.id.item_product_price_tv, "");
                }
                ImageView iv_product_image = holder.getView(R.id.item_product_image);
                GlideManager.getsInstance().loadImageView(mContext,dataBean.getImg(),iv_product_image);
            }
        };


        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent mIntent = new Intent(mContext, RelatedProductsDetailsActivity.class);
                // The tapped position indexes mList directly, and concatenating with an empty
                // string turns the id into text for the "meal_id" extra.
                mIntent.putExtra("meal_id",""+mList.get(position).getId());
                startActivity(mIntent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mAdapter;
    }


    @Override
    public void getDataByPage(int page) {
        Map<String,String> mMap = new HashMap<>();
        // The category comes from the fragment's "product_id" argument, so the fragment must be
        // created with that argument set.
        mMap.put("category_id", getArguments().getString("product_id"));
        mMap.put("page",""+page);
        // Passing this as the callback hands the response back to this fragment.
        HttpUtils.post(mContext, UrlConstant.LJ_THEME_PRODUCT_URL,mMap,this);
    }


    @Override
    protected DataListWrapper<ThemePlayBean.DataBeanX.MealBean.DataBean> getDataListWrapper(String result, int resultType) {
        Gson gson = GsonSingle.getGson();
        LogUtil.i("产品主题中的产品列表"+result);
        // Gson returns null for an empty body, and the check below handles that case.
        ThemePlayBean mThemePlayBean = gson.fromJson(result, ThemePlayBean.class);

        DataListWrapper<ThemePlayBean.DataBeanX.MealBean.DataBean> mDataListWrapper = new DataListWrapper<>();

        List<ThemePlayBean.DataBeanX.MealBean.DataBean> products = new ArrayList<>();
        // A missing level anywhere in data.meal.data yields an empty list instead of a
        // NullPointerException.
        if (mThemePlayBean != null && mThemePlayBean.getData() != null &&
                mThemePlayBean.getData().getMeal() != null &&
                mThemePlayBean.getData().getMeal().getData() != null &&
                mThemePlayBean.getData().getMeal().getData().size() != 0){
            for (int i = 0; i < mThemePlayBean.getData().getMeal().getData().size() ; i++) {
                products.add(mThemePlayBean.getData().getMeal().getData().get(i));
            }
        }

        // A wrapper is always returned, and its list is empty when the response held no products.
        mDataListWrapper.setData(products);
        return mDataListWrapper;
    }
}
