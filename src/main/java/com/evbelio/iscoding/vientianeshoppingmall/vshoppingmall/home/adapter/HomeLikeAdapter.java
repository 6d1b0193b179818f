/*
 * Feeds a RecyclerView with product rows built from a list of LikesBean items. Each row shows the
 * item's image, its title and its price after a currency sign. Up to three tag buttons are shown,
 * chosen by the item's status. Tapping the row opens GoodsDetailsActivity for that item's id. The
 * whole list is replaced through setData, which triggers a full refresh, and ButterKnife fills
 * each holder's view fields when the holder is created.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.LikesBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * 猜你喜欢 适配器
 */

public class HomeLikeAdapter extends RecyclerView.Adapter<HomeLikeAdapter.MyViewHolder>{

    /**
     * Null until setData is first called. getItemCount reports zero in that state, so no row is
     * bound before data arrives.
     */
    private List<LikesBean> data;
    Context context;
    /**
     * The context is used for inflating rows, loading images and starting the detail screen from a
     * click.
     */
    public HomeLikeAdapter(Context context) {
        this.context = context;
    }

    public List<LikesBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself rather than a copy, then asks the view to rebind every row.
     * Later changes made to that same list appear only after another notify call.
     */
    public void setData(List<LikesBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the parent supply layout params for measuring, while the
        // RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_guess_like,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The status picks the tag buttons: 0 hides all three, 1 shows only the first, and 2 shows
        // the second and third. Each of these branches sets all three buttons, so a recycled
        // holder does not keep the previous item's buttons.
        if(data.get(position).getStatus()==0){
            holder.itemHomeNewsOne.setVisibility(View.GONE);
            holder.itemHomeNewsTwo.setVisibility(View.GONE);
            holder.itemHomeNewsThree.setVisibility(View.GONE);
        }
        else if(data.get(position).getStatus()==1){
            holder.itemHomeNewsOne.setVisibility(View.VISIBLE);
            holder.itemHomeNewsTwo.setVisibility(View.GONE);
            holder.itemHomeNewsThree.setVisibility(View.GONE);
        }
        else if(data.get(position).getStatus()==2){
            holder.itemHomeNewsOne.setVisibility(View.GONE);
            holder.itemHomeNewsTwo.setVisibility(View.VISIBLE);
            holder.itemHomeNewsThree.setVisibility(View.VISIBLE);
        }
        // If getPrice returns a number, MessageFormat applies the locale's number format, so 1299
        // shows as ￥1,299 in an English locale.
        holder.tvNewsPrice.setText(MessageFormat.format("￥{0}",data.get(position).getPrice()));
        holder.tvNewsName.setText(data.get(position).getTitle());
        GlideManager.getsInstance().loadImageView(context,data.get(position).getImg(), holder.itemHomeNews);
        // A new listener is set on every bind, replacing the one left by the previous item on a
        // recycled holder. It reads the list at click time using the captured position.
        holder.rlayout_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动详情
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // The id travels as a String extra under the key id, built by concatenating with
                // an empty string, so the receiving screen has to read it as a String.
                intent.putExtra("id",""+data.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 :data.size();
    }
    /**
     * An inner class, so each holder keeps a reference to its adapter. ButterKnife.bind fills the
     * annotated fields from the row view and fails at construction if any id is missing.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_home_news)
        ImageView itemHomeNews;
        @BindView(R.id.rlayout_like)
        RelativeLayout rlayout_like;
        @BindView(R.id.item_home_news_one)
        Button itemHomeNewsOne;
        @BindView(R.id.item_home_news_two)
        Button itemHomeNewsTwo;
        @BindView(R.id.item_home_news_three)
        Button itemHomeNewsThree;
        @BindView(R.id.item_home_news_state)
        LinearLayout itemHomeNewsState;
        @BindView(R.id.tv_news_name)
        TextView tvNewsName;
        @BindView(R.id.tv_news_price)
        TextView tvNewsPrice;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
