/*
 * Shows the signed-in user's travel persons in a pull-to-refresh list, with edit and delete
 * actions on each row. getDataByPage posts the stored user id and mobile, with a sign and
 * timestamp, to the travel-person URL. The reply returns to this fragment, and getDataListWrapper
 * maps it to TravelPersonBean items rendered by the adapter from getAdapter. Editing hands the row
 * bean to AddTravelPersonActivity. Deleting, by button or long press, calls delPersonInfo, which
 * shows a loading dialog, sends the id and sets the list refreshing after a successful reply.
 * EventBus registration spans onCreate to onDestroy.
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

/**
 * 界面 : 已使用代金券
 */
@SuppressLint("ValidFragment")
public class UsedCashFragment extends BaseRecyclerFragment<TravelPersonBean> {
    /**
     * Built in initData. delPersonInfo uses it, so a delete before initData would find it null.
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
        // Returning null supplies no header for this list.
        return null;
    }

    @Override
    protected CommonAdapter<TravelPersonBean> getAdapter() {
        // The adapter binds rows straight from mList, which the long-press handler also indexes.
        mAdapter = new CommonAdapter<TravelPersonBean>(mContext, R.layout.item_travel_person, mList) {
            @Override
            protected void convert(ViewHolder holder, final TravelPersonBean detail, int position) {
                holder.setText(R.id.item_travel_person_name_tv, detail.getName());
                holder.setText(R.id.item_travel_person_cardnum_tv, detail.getCard_no());
                // Null or empty numbers skip the phone view entirely, so it keeps any earlier
                // text. Numbers longer than eleven characters lose everything after the eleventh.
                if (detail.getMobile() != null && !detail.getMobile().equals("")) {
                    // Shows the first three and last four digits around "****", e.g. "13912345678"
                    // gives "139****5678". Values shorter than 11 characters are shown as they are.
                    if (detail.getMobile().length() >= 11) {
                        holder.setText(R.id.item_travel_person_phone_tv, detail.getMobile().substring(0, 3) + "****" + detail.getMobile().substring(7, 11));
                    } else {
                        holder.setText(R.id.item_travel_person_phone_tv, detail.getMobile());
                    }
                }
                //修改操作
                holder.getView(R.id.item_address_update_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, AddTravelPersonActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole bean is passed as a Serializable under "data", and type "2" is
                        // the value used for editing.
                        bundle.putSerializable("data", detail);
                        intent.putExtras(bundle);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }
                });
                //删除操作
                holder.getView(R.id.item_address_del_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This is the same delete path as a long press on the row.
                        delPersonInfo(detail.getId()+"");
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
                // Long-pressing removes the entry immediately, with no confirmation step. False is
                // returned, so the press is not consumed here.
                delPersonInfo(mList.get(position).getId()+"");
                return false;
            }
        });
        return mAdapter;
    }


    @Override
    public void getDataByPage(int page) {
        // Load-more is stopped and refresh is turned back on before returning, so paging never
        // sends a request and the page value is unused.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshEnabled(true);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Without a stored id the request carries "-1", and without a stored mobile it carries an
        // empty string.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1)+"");
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext)+"");
        } catch (NoSuchAlgorithmException e) {
            // A missing digest algorithm is only logged, and the post proceeds with no sign
            // parameter.
            e.printStackTrace();
        }
        map.put("time", DateUtils.getUnixStamp()+"");
        // This fragment is passed as the result listener, so the reply is decoded through
        // getDataListWrapper.
        HttpUtils.post(mContext, UrlConstant.T_PERSON_URL, map, this);
    }

    @Override
    protected DataListWrapper<TravelPersonBean> getDataListWrapper(String s, int flag) {
        // The flag is not consulted, and replies are always decoded as TravelPersonBean lists.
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
        // Resetting page to 1 makes each return to this screen, such as after editing, start from
        // the first page.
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
        // The method only logs. It keeps a @Subscribe handler in the class, which EventBus needs
        // before register in onCreate will accept this fragment.
        LogUtil.i("====================aaaaaaaaaaaaaaaaaaaaa");
    }

    // 删除出行人
    private void delPersonInfo(String id) {
        // An already visible dialog is closed before show, so a repeated delete begins with a
        // fresh dialog.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // 删除操作
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1)+"");
        // Unlike the list request, the delete carries no sign or time, just id and user_id.
        HttpUtils.getP(mContext, UrlConstant.DEL_Person_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int flag) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                // Only the message text of the parsed reply is used. It is shown as a toast
                // whether the server accepted or refused the delete.
                ShoppingAddDelBean addAddressBean = gson.fromJson(result, ShoppingAddDelBean.class);
                ToastUtils.showShort(mContext, addAddressBean.getMsgText());
                // After any successful reply the swipe layout is set refreshing again.
                swipeToLoadLayout.setRefreshing(true);
            }

            @Override
            public void onFailureListener(String result) {
                // A network failure just closes the dialog, and the user sees no message.
                loadingDialog.dismiss();
            }
        });
    }

}
