/*
 * Lists the signed-in user's saved addresses in a pull-to-refresh recycler and lets the user edit,
 * delete or, when opened for an order, pick one. The base fragment drives loading through
 * getDataByPage, which sends one request with this fragment as the result listener;
 * getDataListWrapper then turns the reply into rows. Edits open AddAddressActivity. A delete sends
 * a signed request and, on reply, restarts the refresh, which reloads the list. Refreshes also
 * start on every resume and on a sticky event with code 10002, received on the main thread while
 * the fragment is registered between onCreate and onDestroy.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.EvenBusCode;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.AddAddressActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.AddressListBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.DelAddressBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class AddressListFragment extends BaseRecyclerFragment<AddressListBean> {

    /**
     * Set from the arguments in initData. When it is non-empty, a tapped row is handed back to the
     * caller instead of only being shown.
     */
    private String orderAddressType;

    @Override
    public void initData() {
        super.initData();
        noDataIcon.setImageResource(R.mipmap.btn_no_dz_nor);
        noDataTv.setText("还没有地址哦!");
        // The "orderAddressType" entry is read as a String. A missing key leaves the field null,
        // which the click handler treats the same as empty.
        Bundle bundle = getArguments();
        orderAddressType = (String) bundle.get("orderAddressType");
    }

    @Override
    protected CommonAdapter<AddressListBean> getAdapter() {
        mAdapter = new CommonAdapter<AddressListBean>(
                mContext, R.layout.item_address_list, mList) {
            @Override
            protected void convert(ViewHolder holder, final AddressListBean detail, final int i) {
                holder.setText(R.id.item_address_list_name_tv, detail.getName());
                // An empty mobile leaves the phone view as it was. Otherwise characters 0-2 and
                // 7-10 are kept, so 12345678901 shows as 123****8901.
                if (!detail.getMobile().equals("")) {
                    // Mask the middle digits of the phone number
                    holder.setText(R.id.item_address_list_phone_tv, detail.getMobile().substring(0, 3) + "****" + detail.getMobile().substring(7, 11));
                }
                // Missing parts concatenate as the text "null", which replaceAll strips out.
                // Province A, city null, area B and address C give "ABC". Any literal "null"
                // inside the address text is removed as well.
                holder.setText(R.id.item_address_list_address_tv, (detail.getProvince_value() + detail.getCity_value()
                        + detail.getArea_value() + detail.getAddress()).replaceAll("null", ""));
                // Only the first row shows this icon.
                if (i == 0) {
                    holder.getView(R.id.item_address_icon).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_address_icon).setVisibility(View.GONE);
                }
                // INVISIBLE, unlike GONE, keeps the label's space in the layout for non-default
                // rows.
                if (detail.getDefaultX() == 1) {
                    holder.getView(R.id.item_address_list_default_tv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_address_list_default_tv).setVisibility(View.INVISIBLE);
                }
                // The edit icon and the update text do the same thing: each opens
                // AddAddressActivity with the row's bean under "data" and type "2".
                holder.getView(R.id.item_address_list_edit_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AddAddressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", detail);
                        intent.putExtras(bundle);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.item_address_update_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AddAddressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", detail);
                        intent.putExtras(bundle);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }
                });
                // Deletes by the row's id. The list changes only after the server replies and the
                // refresh reloads it.
                holder.getView(R.id.item_address_del_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delAddress("" + detail.getId());
                    }
                });
                // The listener is installed from convert, so it exists only once a row has been
                // bound. When orderAddressType is non-empty, a tap posts the tapped address as a
                // sticky event and closes the hosting activity. Because the event is sticky, a
                // subscriber that registers later still receives it.
                mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        if (!TextUtils.isEmpty(orderAddressType)) {
                            EventBus.getDefault().postSticky(mList.get(position));
                            ((Activity) mContext).finish();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        };
        return mAdapter;
    }

    @Override
    public void getDataByPage(int pageCurrent) {
        // The address list is loaded in one request; a load-more is just stopped
        if (swipeToLoadLayout.isLoadingMore()) {
            // Ending the load-more and re-enabling refresh returns the layout to idle without
            // sending a request.
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshEnabled(true);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // With no stored id, the request carries user_id -1.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        HttpUtils.getP(mContext, UrlConstant.ADDRESS_LIST_URL, map, this);
    }

    @Override
    protected DataListWrapper<AddressListBean> getDataListWrapper(String data, int id) {
        // Parsing is delegated to the base helper with AddressListBean as the row type. The
        // request id is not used.
        return getDataListWrapper(data, AddressListBean.class);
    }

    /**
     * Builds the delete parameters: the address id, user_id (-1 when none is stored), the current
     * Unix time and a sign from GetKeySignUtils. If the digest algorithm is unavailable, the stack
     * trace is printed and the request goes out without sign.
     */
    private void delAddress(final String id) {
        Map<String, String> map = new HashMap();
        map.put("id", id);
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("time", "" + DateUtils.getUnixStamp());
        try {
            map.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        HttpUtils.getP(mContext, UrlConstant.ADDRESS_DELADDRESS_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int id) {
                LogUtil.i(result);
                DelAddressBean delAddressBean = GsonSingle.getGson().fromJson(result, DelAddressBean.class);
                ToastUtils.showShort(mContext, delAddressBean.getMsgText());
                // The server's message text is toasted whatever it says. Starting the refresh then
                // reloads the list through getDataByPage.
                swipeToLoadLayout.setRefreshing(true);
            }

            @Override
            public void onFailureListener(String error) {

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here means a sticky 10002 event posted earlier is delivered as soon as the
        // fragment registers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusCode evenBusCode) {
        if (evenBusCode.getRealNameCode() == 10002) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume picks up addresses added or edited in AddAddressActivity once
        // it closes.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public View getHeadView() {
        // No header row sits above the list.
        return null;
    }
}
