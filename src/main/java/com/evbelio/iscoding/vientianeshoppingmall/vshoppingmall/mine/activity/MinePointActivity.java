/*
 * Shows the signed-in user's points balance and the list of point records. The base list activity
 * drives loading: getDataByPage sends one HTTP request with this activity as the callback, and
 * getDataListWrapper parses a response string with Gson. While parsing, it writes the balance into
 * minePointMoneyTv and returns the record rows. The adapter from getAdapter draws those rows from
 * mList. Click handling for the back, rule and record views lives in onViewClicked.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.PointDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type argument fixes the row type shared by mList, the adapter and the wrapper returned from
 * parsing.
 */
public class MinePointActivity extends BaseRecyclerNoLayoutActivity<PointDetailBean.DataBeanX.DataBean> {


    @BindView(R.id.mine_point_money_tv)
    TextView minePointMoneyTv;
    @BindView(R.id.point_cz_gridView)
    NoScrollGridView pointCzGridView;
    @BindView(R.id.point_tv)
    TextView pointTv;

    @Override
    public int getNoLayoutBaseLayout() {
        return R.layout.activity_mine_point;
    }

    @Override
    public View getHeadView() {
        // Returning null supplies no header view to the base list.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parsing step dereferences minePointMoneyTv, so this binding must be in place before
        // any response is parsed.
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected CommonAdapter<PointDetailBean.DataBeanX.DataBean> getAdapter() {
        mAdapter = new CommonAdapter<PointDetailBean.DataBeanX.DataBean>(mContext, R.layout.item_point_detail, mList) {
            @Override
            protected void convert(ViewHolder holder, PointDetailBean.DataBeanX.DataBean dataBean, int position) {
                // Every row shows its remark and creation time as plain text.
                holder.setText(R.id.item_point_detail_title_tv, dataBean.getRemark());
                holder.setText(R.id.item_point_detail_time_tv, dataBean.getCreated_at());
                // The sign and colour follow do_type. The first marker gives "+" in #21A8B6 and
                // the second gives "-" in #737373, so an integral of 50 shows as +50 or -50. Any
                // other value leaves the price view unchanged.
                if (dataBean.getDo_type().equals("进账")) {
                    holder.setText(R.id.item_point_detail_price_tv, "+" + dataBean.getIntegral());
                    TextView textView = holder.getView(R.id.item_point_detail_price_tv);
                    textView.setTextColor(Color.parseColor("#21A8B6"));
                } else if (dataBean.getDo_type().equals("出账")) {
                    holder.setText(R.id.item_point_detail_price_tv, "-" + dataBean.getIntegral());
                    TextView textView = holder.getView(R.id.item_point_detail_price_tv);
                    textView.setTextColor(Color.parseColor("#737373"));
                }
            }
        };
        return mAdapter;
    }

    @Override
    public void getDataByPage(int page) {
        // The points list is loaded in one request; load-more only resets the layout.
        if (swipeToLoadLayout.isLoadingMore()) {
            // Clearing the loading flag and re-enabling refresh puts the layout back in a state
            // where pull-to-refresh works again, without sending a request.
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshEnabled(true);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The stored "id" falls back to -1 when none is saved, and string concatenation sends it
        // as "-1".
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.getP(mContext, UrlConstant.INTEGRAL_URL, params, this);
    }

    @Override
    protected DataListWrapper<PointDetailBean.DataBeanX.DataBean> getDataListWrapper(String data) {
        DataListWrapper<PointDetailBean.DataBeanX.DataBean> wrapper = new DataListWrapper<>();
        List<PointDetailBean.DataBeanX.DataBean> orderList = new ArrayList<>();
        // The whole response string is mapped onto PointDetailBean.
        PointDetailBean pointDetailBean = GsonSingle.getGson().fromJson(data, PointDetailBean.class);
        // When data is absent, no toast appears and an empty list is returned.
        if (pointDetailBean.getData() != null) {
            // Only msgCode "1000" updates the balance text and copies the nested records into the
            // result.
            if (pointDetailBean.getMsgCode().equals("1000")) {
                minePointMoneyTv.setText(pointDetailBean.getData().getIntegral()+"");
                for (int i = 0; i < pointDetailBean.getData().getData().size(); i++) {
                    orderList.add(pointDetailBean.getData().getData().get(i));
                }
            } else {
                // Any other code shows the server's msgText and leaves the list empty.
                ToastUtils.showShort(mContext, pointDetailBean.getMsgText());
            }
        }
        // The wrapper always gets a list, which may be empty.
        wrapper.setData(orderList);
        return wrapper;
    }


    @OnClick({R.id.mine_point_back_icon, R.id.mine_point_rule_tv,R.id.cz_record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_point_back_icon:
                finish();
                break;
            case R.id.cz_record_tv:
                // The record entry only shows a fixed toast.
                ToastUtils.showShort(mContext,"功能暂未开放!");
                break;
            case R.id.mine_point_rule_tv:
                // The rule entry opens ImageActivity with the string extra "type" set to "1".
                Intent intent = new Intent(mContext, ImageActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }
}
