/*
 * Lists the travel persons stored for the signed-in user and lets each one be edited or deleted.
 * getDataByPage posts the user id, mobile, sign and time to the travel-person URL, with this
 * fragment as the result listener. getDataListWrapper turns the reply into TravelPersonBean rows
 * for the adapter built in getAdapter. Each row's edit button opens AddTravelPersonActivity with
 * the bean, while its delete button and a long press both go through delPersonInfo. onResume and a
 * successful delete both put the swipe layout back into its refreshing state, and the fragment is
 * registered with EventBus from onCreate to onDestroy.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.AddTravelPersonActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.TravelPersonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingAddDelBean;
import com.google.gson.Gson;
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
public class UnusedCashFragment extends BaseRecyclerFragment<TravelPersonBean> {

    /**
     * Created in initData and shared by every delete request, so delPersonInfo assumes initData
     * has already run.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initData() {
        super.initData();
        noDataIcon.setImageResource(R.mipmap.btn_icon_nor);
        noDataTv.setText("还没有出行人!");
        loadingDialog = new LoadingDialog(mContext);
    }

    @Override
    public View getHeadView() {
        // No header view is supplied for this list.
        return null;
    }

    @Override
    protected CommonAdapter<TravelPersonBean> getAdapter() {
        // Rows are bound from mList, the same list the long-press handler indexes by position.
        mAdapter = new CommonAdapter<TravelPersonBean>(mContext, R.layout.item_travel_person, mList) {
            @Override
            protected void convert(ViewHolder holder, final TravelPersonBean detail, int position) {
                holder.setText(R.id.item_travel_person_name_tv, detail.getName());
                holder.setText(R.id.item_travel_person_cardnum_tv, detail.getCard_no());
                // Only the first eleven characters are used, so "13812345678901" also shows as
                // "138****5678". A null or empty number leaves the phone view unset, so it keeps
                // any text it already held.
                if (detail.getMobile() != null && detail.getMobile().length() >= 11) {
                    // Masks the middle of the number, e.g. "13812345678" becomes "138****5678".
                    // Values shorter than 11 characters are shown as they are.
                    holder.setText(R.id.item_travel_person_phone_tv, detail.getMobile().substring(0, 3) + "****" + detail.getMobile().substring(7, 11));
                } else if (detail.getMobile() != null && !detail.getMobile().equals("")) {
                    holder.setText(R.id.item_travel_person_phone_tv, detail.getMobile());
                }

                // 修改操作
                holder.getView(R.id.item_address_update_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's bean travels under the key "data", so AddTravelPersonActivity
                        // receives the existing entry.
                        Intent intent = new Intent(mContext, AddTravelPersonActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", detail);
                        intent.putExtras(bundle);
                        intent.putExtra("type", "2");// 修改
                        startActivity(intent);
                    }
                });

                // 删除操作
                holder.getView(R.id.item_address_del_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id is turned into a string by concatenation before it is sent.
                        delPersonInfo(detail.getId() + "");
                    }
                });
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A long press deletes at once, with no confirmation, using the row's position in
                // mList. Returning false leaves the event unconsumed.
                delPersonInfo(mList.get(position).getId() + "");
                return false;
            }
        });
        return mAdapter;
    }


    @Override
    public void getDataByPage(int page) {
        // A load-more gesture is cancelled straight away and refresh is re-enabled, so no request
        // is made for further pages and the page argument never reaches the server.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshEnabled(true);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // A missing stored id is sent as "-1" and a missing mobile as an empty string.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            // If the digest algorithm is unavailable, the exception is only printed and the
            // request goes out without a sign entry.
            e.printStackTrace();
        }
        map.put("time", DateUtils.getUnixStamp() + "");
        // The reply comes back to this fragment as the listener and is parsed through
        // getDataListWrapper.
        HttpUtils.post(mContext, UrlConstant.T_PERSON_URL, map, UnusedCashFragment.this);
    }

    @Override
    protected DataListWrapper<TravelPersonBean> getDataListWrapper(String s, int flag) {
        // The flag is ignored, and every reply is parsed as a list of TravelPersonBean.
        return getDataListWrapper(s, TravelPersonBean.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);  //注册订阅者
    }

    //只要刷新数据且重新获取数据
    @Override
    public void onResume() {
        super.onResume();
        // Page is reset to 1 before refreshing, so returning to this screen, for example from the
        // edit screen, starts again from the first page.
        page = 1;
        swipeToLoadLayout.setRefreshing(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册事件
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusCode evenBusCode) {
        // Nothing is done with the event. The method keeps a @Subscribe handler in the class,
        // which EventBus requires before register in onCreate will accept it.
        LogUtil.i("====================aaaaaaaaaaaaaaaaaaaaa");
    }

    // 删除出行人
    private void delPersonInfo(String id) {
        // A dialog still open from an earlier delete is closed before it is shown again.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // 删除操作
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        // The delete is sent with only the row id and user id, without sign or time.
        HttpUtils.getP(mContext, UrlConstant.DEL_Person_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int flag) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                // The reply is read as a ShoppingAddDelBean only for its message text, which is
                // shown whatever the server reported.
                ShoppingAddDelBean addAddressBean = gson.fromJson(result, ShoppingAddDelBean.class);
                ToastUtils.showShort(mContext, addAddressBean.getMsgText());
                // The list is put back into its refreshing state after every successful reply,
                // whether or not the server reported a deletion.
                swipeToLoadLayout.setRefreshing(true);
            }

            @Override
            public void onFailureListener(String result) {
                // On failure the dialog closes without any message to the user.
                loadingDialog.dismiss();
            }
        });
    }

}
