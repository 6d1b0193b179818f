/*
 * Shows LHomeBean.DataBean.BaseBean items in a RecyclerView as item_hot_base rows, each with
 * image, name, detail and a grade followed by "满意". The list starts null and arrives through
 * setData, which refreshes every row; until then getItemCount reports zero. Tapping a row's
 * container first checks for a stored user id. Without one it opens PhoneLoginActivity; otherwise
 * it opens BaseDetailsActivity for that base.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.LHomeBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class HotBaseAdapter extends RecyclerView.Adapter<HotBaseAdapter.ViewHolder> {
    private Context context;

    public HotBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null until setData is first called. getItemCount guards against that, so onBindViewHolder is
     * only reached for positions below the list size.
     */
    private List<LHomeBean.DataBean.BaseBean> list;

    public List<LHomeBean.DataBean.BaseBean> getData() {
        return list;
    }

    public void setData(List<LHomeBean.DataBean.BaseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context inflates the row; the constructor's context is used for image
        // loading and for starting activities.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_base, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.contentTv.setText(list.get(position).getDetail());
        // Plain string concatenation, so a grade of 4.8 shows "4.8满意".
        holder.numTv.setText(list.get(position).getGrade()+"满意");
        holder.titleTv.setText(list.get(position).getName());
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImg_url(), holder.imageView);
        holder.item_hot_base_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // judgeLogin returns true only after it has already started the login screen, so
                // the click ends without opening details.
                if(judgeLogin()){
                    return;
                }
                Intent intent = new Intent(context, BaseDetailsActivity.class);
                // The id is sent as a String built by concatenation, under the key "base_id"; for
                // example, 7 becomes "7".
                intent.putExtra("base_id",""+list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reporting zero for a null list lets the RecyclerView lay out before any data arrives.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.item_hot_base_image)
        ImageView imageView;
        @BindView(R.id.item_hot_base_title_tv)
        TextView titleTv;
        @BindView(R.id.item_hot_base_content_tv)
        TextView contentTv;
        @BindView(R.id.item_hot_base_mynum_tv)
        TextView numTv;
        @BindView(R.id.item_hot_base_line)
        AutoRelativeLayout item_hot_base_line;
    }
    // 判断是否登录
    private boolean judgeLogin() {
        // A stored "id" equal to the default -1 passed here counts as logged out; any other value
        // counts as logged in.
        if (SharedPrefsUtil.getValue(context, "id", -1) == -1) {
            //进行界面跳转
            context.startActivity(new Intent(context, PhoneLoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Ids are positions, so they identify rows rather than bases and shift when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }
}
