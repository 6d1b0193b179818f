/*
 * Shows the signed-in user's travel companions, lets each be edited or deleted, and reloads the
 * list on every resume. A refresh posts the user's id, mobile, sign and time to the companion-list
 * URL. The reply reaches the base class through this fragment as listener and is parsed into
 * TravelPersonBean rows by getDataListWrapper. The row buttons open the edit screen or call
 * delPersonInfo, which requests the delete, shows the server's message and refreshes the list on
 * success. The loading dialog created in initData must exist before any delete runs.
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
public class TravelPersonFragment extends BaseRecyclerFragment<TravelPersonBean> {
    /**
     * 加载对话框
     */
    private LoadingDialog loadingDialog;

    /**
     * Fills in the base class's empty-state icon and text and creates the dialog that
     * delPersonInfo shows while a delete is running.
     */
    @Override
    public void initData() {
        super.initData();
        noDataIcon.setImageResource(R.mipmap.btn_icon_nor);
        noDataTv.setText("还没有出行人!");

        loadingDialog = new LoadingDialog(mContext);

    }

    @Override
    protected CommonAdapter<TravelPersonBean> getAdapter() {
        // The rows bind the shared mList. convert runs for each row as it is bound to a view.
        mAdapter = new CommonAdapter<TravelPersonBean>(mContext, R.layout.item_travel_person, mList) {

            @Override
            protected void convert(ViewHolder viewHolder, final TravelPersonBean detail, int i) {

                viewHolder.setText(R.id.item_travel_person_name_tv, detail.getName());
                viewHolder.setText(R.id.item_travel_person_cardnum_tv, detail.getCard_no());

                // Masking keeps the first 3 and last 4 characters, e.g. 13812345678 shows as
                // 138****5678. A shorter number is shown as it is; a null or empty one clears the
                // view's text.
                if (detail.getMobile() != null && !detail.getMobile().equals("")) {
                    if (detail.getMobile().length() >= 11) {
                        viewHolder.setText(R.id.item_travel_person_phone_tv, detail.getMobile().substring(0, 3) + "****" + detail.getMobile().substring(7, 11));
                    } else {
                        viewHolder.setText(R.id.item_travel_person_phone_tv, detail.getMobile());
                    }
                } else {
                    viewHolder.setText(R.id.item_travel_person_phone_tv, "");
                }

                // Sends the row's bean as "data" with type "2" to AddTravelPersonActivity. The
                // refresh in onResume picks up any change made there.
                viewHolder.getView(R.id.item_address_update_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, AddTravelPersonActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("data", detail);
                        intent.putExtras(b);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }
                });

                // Deletes the person with this row's id, sent as text.
                viewHolder.getView(R.id.item_address_del_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Deletes the row at the pressed position at once, with no confirmation step.
                // Returning false leaves the long click unconsumed.
                delPersonInfo(mList.get(position).getId() + "");

                return false;
            }
        });


        return mAdapter;
    }


    @Override
    public void getDataByPage(int page) {
        //加载更多
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshEnabled(true);
            return;
        }


        Map<String, String> maps = new HashMap<>();
        // A missing stored id is sent as "-1".
        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        maps.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));

        try {
            // If the digest algorithm is missing, the trace is printed and the request still goes
            // out, without a sign entry.
            maps.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        maps.put("time", "" + DateUtils.getUnixStamp());


        // The reply goes to the base class through this fragment as listener and then into
        // getDataListWrapper.
        HttpUtils.post(mContext, UrlConstant.T_PERSON_URL, maps, this);

    }

    @Override
    protected DataListWrapper<TravelPersonBean> getDataListWrapper(String data, int page) {
        // Uses the base class's generic parser for TravelPersonBean and ignores the page.
        return getDataListWrapper(data, TravelPersonBean.class);
    }


    @Override
    public View getHeadView() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the default bus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging to the first page and starts a refresh, so the list is reloaded whenever
        // the fragment is shown again.
        page = 1;
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventMainThread(EvenBusCode code) {
        LogUtil.i("====================aaaaaaaaaaaaaaaaaaaaa");
    }

    /**
     * 删除出行人
     */

    private void delPersonInfo(String id) {
        // If the dialog is already showing from an earlier delete, it is dismissed first so that
        // only one shows.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));

        // Only the companion id and user_id are sent, with no sign or time.
        HttpUtils.getP(mContext, UrlConstant.DEL_Person_URL, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int i) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(s);
                ShoppingAddDelBean bean = gson.fromJson(s, ShoppingAddDelBean.class);
                // Shows whatever message the server returns. Parsing assumes the reply matches
                // ShoppingAddDelBean.
                ToastUtils.showShort(mContext, bean.getMsgText());

                // A successful reply always triggers a refresh, which removes the deleted person
                // from the list.
                swipeToLoadLayout.setRefreshing(true);
            }

            @Override
            public void onFailureListener(String s) {
                // A failure only closes the dialog, and no message is shown.
                loadingDialog.dismiss();
            }
        });

    }


}
