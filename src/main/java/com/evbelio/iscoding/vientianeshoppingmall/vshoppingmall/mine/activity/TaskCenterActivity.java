/*
 * Lists the user's tasks, each row showing an icon, a title, a snail coin reward and a status
 * button. getDataByPage asks for the stored user's whole task list in one request, with this
 * activity as the callback. getDataListWrapper parses a response into rows, and the adapter draws
 * them from the shared mList. A pending row's button opens another screen chosen by the task type,
 * while a finished row's button does nothing. Load-more never sends a request; it is stopped at
 * once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SojournActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.TaskCenterBean;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完成任务中心
 */
public class TaskCenterActivity extends BaseRecyclerActivity<TaskCenterBean.DataBean> {
    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.task_center);
    }

    @Override
    public View getHeadView() {
        // No header view is placed above the list.
        return null;
    }

    @Override
    protected CommonAdapter<TaskCenterBean.DataBean> getAdapter() {
        // Built over mList, which the click handler below also reads by position.
        mAdapter = new CommonAdapter<TaskCenterBean.DataBean>(mContext, R.layout.item_task_center, mList) {
            @Override
            protected void convert(ViewHolder holder, TaskCenterBean.DataBean dataBean, int position) {
                holder.setText(R.id.item_task_title_tv, dataBean.getTitle());
                // For example, snail 20 displays "+20蜗牛币".
                holder.setText(R.id.item_task_snail_tv, "+" + dataBean.getSnail() + "蜗牛币");

                // Loads the icon through Glide with a fixed fallback image if the load fails,
                // fading it into the row's CircleImageView.
                Glide.with(mContext).load(dataBean.getImg_url())
                        .error(R.mipmap.btn_jidixinxi_nor)
                        .crossFade().into((CircleImageView) holder.getView(R.id.item_task_icon));
                // Status 2 is a pending task with a clickable "去完成" button. Status 1 is done and
                // has its listener cleared. Any other status leaves the button exactly as this row's
                // view already had it.
                if (dataBean.getStatus() == 2) {
                    ((Button) holder.getView(R.id.item_task_finish_btn)).setText("去完成");
                    ((Button) holder.getView(R.id.item_task_finish_btn)).setTextColor(Color.parseColor("#ffffff"));
                    holder.getView(R.id.item_task_finish_btn).setBackgroundResource(R.mipmap.btn_quwanc_nor);
                    // The click handler looks the task up again in mList through the position
                    // captured when the row was drawn, rather than using dataBean.
                    holder.getView(R.id.item_task_finish_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The task type picks the target: types 1 and 4 open SojournActivity
                            // with id 100, type 2 opens SojournActivity with id 200, and types 3
                            // and 5 open MainActivity with id 100.
                            Intent intent = new Intent();
                            if (mList.get(position).getType() == 1) {
                                intent.setClass(mContext, SojournActivity.class);
                                intent.putExtra("id", 100);

                            }else if(mList.get(position).getType() == 2){
                                intent.setClass(mContext, SojournActivity.class);
                                intent.putExtra("id", 200);

                            }else if(mList.get(position).getType() == 3){
                                intent.setClass(mContext, MainActivity.class);
                                intent.putExtra("id", 100);
                            }

                            else if(mList.get(position).getType() == 4){
                                intent.setClass(mContext, SojournActivity.class);
                                intent.putExtra("id", 100);
                            }
                            else if(mList.get(position).getType() == 5){
                                intent.setClass(mContext, MainActivity.class);
                                intent.putExtra("id", 100);
                            }
                            startActivity(intent);
                        }
                    });
                } else if (dataBean.getStatus() == 1) {
                    ((Button) holder.getView(R.id.item_task_finish_btn)).setText("已完成");
                    ((Button) holder.getView(R.id.item_task_finish_btn)).setTextColor(Color.parseColor("#21A8B6"));
                    holder.getView(R.id.item_task_finish_btn).setBackgroundResource(R.mipmap.btn_kongyiwanc_nor);
                    // Rows are recycled, so clearing the listener stops a finished row from
                    // keeping the click action of a pending task it was earlier drawn for.
                    holder.getView(R.id.item_task_finish_btn).setOnClickListener(null);
                }
            }
        };
        return mAdapter;
    }

    @Override
    public void getDataByPage(int currentPage) {
        // Load-more is ended at once and refresh is re-enabled, so only a refresh fetches data.
        // The full list arrives in one response.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshEnabled(true);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Only the stored user id is sent, or 0 when none is stored; currentPage is not used.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        HttpUtils.getP(mContext, UrlConstant.TASK_LIST_URL, map, this);
    }

    @Override
    protected DataListWrapper<TaskCenterBean.DataBean> getDataListWrapper(String rawData, int page) {
        DataListWrapper<TaskCenterBean.DataBean> dataListWrapper = new DataListWrapper<>();
        List<TaskCenterBean.DataBean> list = new ArrayList<>();
        TaskCenterBean taskCenterBean = GsonSingle.getGson().fromJson(rawData, TaskCenterBean.class);
        // A response without a data block gives an empty list with no message.
        if (taskCenterBean.getData() != null) {
            // Code "1000" copies every task; any other code shows the server's msgText and gives
            // an empty list.
            if (taskCenterBean.getMsgCode().equals("1000")) {
                if (taskCenterBean.getData() != null) {
                    for (int i = 0; i < taskCenterBean.getData().size(); i++) {
                        list.add(taskCenterBean.getData().get(i));
                    }
                }
            } else {
                ToastUtils.showShort(mContext, taskCenterBean.getMsgText());
            }
        }
        // Always returns a wrapper holding a non-null list.
        dataListWrapper.setData(list);
        return dataListWrapper;
    }
}
