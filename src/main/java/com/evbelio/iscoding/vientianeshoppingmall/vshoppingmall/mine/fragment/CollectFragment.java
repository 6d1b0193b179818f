/*
 * Lists the user's saved favourites of one kind in a paged pull-to-refresh recycler. The "type"
 * argument, one of "1" to "4", sets the request filter and decides which image and text views each
 * row shows. For types 1 to 3 it also decides which detail screen a tap opens. The base fragment
 * calls getDataByPage for each page, and each reply goes to getDataListWrapper, which parses it
 * into rows or an empty page. An EventBus subscription is held from onCreate to onDestroy.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.EvenBusCode;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MineCollectBean;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends BaseRecyclerFragment<MineCollectBean.DataBeanX.DataBean> {

    /**
     * Reused for every tap; it holds the last intent started.
     */
    private Intent intent;

    @Override
    public void initData() {
        super.initData();
        noDataIcon.setImageResource(R.mipmap.btn_kong_nor);
        noDataTv.setText("您还没有任何收藏哦");
    }

    @Override
    protected CommonAdapter<MineCollectBean.DataBeanX.DataBean> getAdapter() {
        mAdapter = new CommonAdapter<MineCollectBean.DataBeanX.DataBean>(mContext, R.layout.item_mine_collect, mList) {
            @Override
            protected void convert(ViewHolder holder, MineCollectBean.DataBeanX.DataBean dataBean, int i) {
                holder.setText(R.id.item_collect_name_tv, dataBean.getName());
                // The type string is read from the arguments on every bind. The same four values
                // are tested again in the click handler and sent as the request filter.
                if (getArguments().getString("type").equals("3")) {
                    // Type 3 rows use the goods image and a plain price, so price 99 shows "¥ 99".
                    holder.getView(R.id.item_collect_goods_icon).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_collect_address_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_collect_lvju_icon).setVisibility(View.GONE);
                    holder.setText(R.id.item_collect_price_tv, "¥ " + dataBean.getPrice());
                    GlideManager.getsInstance().loadImageView(mContext, dataBean.getImg(), ((ImageView) holder.getView(R.id.item_collect_goods_icon)));
                } else if (getArguments().getString("type").equals("2")) {
                    holder.getView(R.id.item_collect_goods_icon).setVisibility(View.GONE);
                    holder.getView(R.id.item_collect_lvju_icon).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_collect_address_tv).setVisibility(View.GONE);
                    holder.setText(R.id.item_collect_price_tv, "¥ " + dataBean.getPrice() + "起");
                    GlideManager.getsInstance().loadImageView(mContext, dataBean.getImg(), ((ImageView) holder.getView(R.id.item_collect_lvju_icon)));
                } else if (getArguments().getString("type").equals("1")) {
                    holder.getView(R.id.item_collect_address_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_collect_address_tv, dataBean.getProvince());
                    holder.getView(R.id.item_collect_goods_icon).setVisibility(View.GONE);
                    holder.getView(R.id.item_collect_lvju_icon).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_collect_price_tv, "¥ " + dataBean.getPrice() + "起");
                    GlideManager.getsInstance().loadImageView(mContext, dataBean.getImg(), ((ImageView) holder.getView(R.id.item_collect_lvju_icon)));
                } else if (getArguments().getString("type").equals("4")) {
                    holder.getView(R.id.item_collect_goods_icon).setVisibility(View.GONE);
                    holder.getView(R.id.item_collect_lvju_icon).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_collect_address_tv).setVisibility(View.GONE);
                    holder.setText(R.id.item_collect_price_tv, dataBean.getProvince());
                    GlideManager.getsInstance().loadImageView(mContext, dataBean.getImg(), ((ImageView) holder.getView(R.id.item_collect_lvju_icon)));
                }
            }
        };
        // A tap passes the row's id as a string under a different extra name per type. Type 3 uses
        // "id" for GoodsDetailsActivity, type 2 uses "meal_id" for RelatedProductsDetailsActivity,
        // and type 1 uses "base_id" for BaseDetailsActivity.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (getArguments().getString("type").equals("3")) {
                    intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("id", "" + mList.get(position).getId());
                    startActivity(intent);
                } else if (getArguments().getString("type").equals("2")) {
                    intent = new Intent(mContext, RelatedProductsDetailsActivity.class);
                    intent.putExtra("meal_id", "" + mList.get(position).getId());
                    startActivity(intent);
                } else if (getArguments().getString("type").equals("1")) {
                    intent = new Intent(mContext, BaseDetailsActivity.class);
                    intent.putExtra("base_id", "" + mList.get(position).getId());
                    startActivity(intent);
                } else if (getArguments().getString("type").equals("4")) {
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    public void getDataByPage(int pageCurrent) {
        Map<String, String> map = new HashMap<>();
        // Sends the page number, the kind filter and the user id. With no stored id, user_id is 0.
        map.put("page", "" + pageCurrent);
        map.put("type", getArguments().getString("type"));
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        // The fragment itself is passed as the result listener.
        HttpUtils.getP(mContext, UrlConstant.COLLECT_LIST_URL, map, this);
    }

    @Override
    protected DataListWrapper<MineCollectBean.DataBeanX.DataBean> getDataListWrapper(String data, int id) {
        // Rows go into a fresh list, so any outcome other than a parsed object payload returns an
        // empty page.
        DataListWrapper<MineCollectBean.DataBeanX.DataBean> listWrapper = new DataListWrapper<>();
        List<MineCollectBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
        dataBeanList.clear();
        // Only reply id 200 is parsed; any other id returns an empty list.
        switch (id) {
            case 200:
                Gson gson = GsonSingle.getGson();
                MineCollectBean dataBeanX = gson.fromJson(data, MineCollectBean.class);
                // Message code "1000" marks success. Any other code shows the server's message
                // text as a toast and returns no rows.
                if (dataBeanX.getMsgCode().equals("1000")) {
                    if (dataBeanX.getData() != null) {
                        // The data field can arrive as a JSON array, which parses to a List. That
                        // case is only logged and gives no rows.
                        if (dataBeanX.getData() instanceof List) {
                            LogUtil.i("list");
                        } else {
                            // The payload is serialized back to JSON and parsed again as
                            // DataBeanX, so its inner data list is read with the row type.
                            MineCollectBean.DataBeanX dataBean = gson.fromJson(gson.toJson(dataBeanX.getData()), MineCollectBean.DataBeanX.class);
                            LogUtil.i(dataBean.getData());
                            // Rows are copied in server order; an inner list of three items gives
                            // a page of three rows.
                            for (int i = 0; i < dataBean.getData().size(); i++) {
                                dataBeanList.add(dataBean.getData().get(i));
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(mContext, dataBeanX.getMsgText());
                }
                break;
        }
        listWrapper.setData(dataBeanList);
        return listWrapper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Non-sticky, so only events posted while the fragment is registered arrive, and they arrive
     * on the main thread.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusCode evenBusCode) {
        LogUtil.i("====================aaaaaaaaaaaaaaaaaaaaa");
        if (evenBusCode.getRealNameCode() == 10006 && evenBusCode.getType() != 1) {
            evenBusCode.getType();
        }
    }
    @Override
    public View getHeadView() {
        // No header row sits above the list.
        return null;
    }

}
