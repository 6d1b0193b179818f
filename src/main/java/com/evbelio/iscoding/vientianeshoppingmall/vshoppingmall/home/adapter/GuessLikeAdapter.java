/*
 * Shows recommended goods as rows with an image, title, price and status buttons, and opens the
 * goods detail screen on tap. setData stores the list and refreshes the view. getView reuses the
 * holder from the row's tag, sets button visibility by status, fills in the text, loads the image
 * through GlideManager, and attaches a click listener. The listener reads the list at tap time, so
 * it uses whichever list is current then.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.LikesBean;

import java.util.List;

public class GuessLikeAdapter extends BaseAdapter {
    /**
     * Null until setData runs, and getCount then reports no rows.
     */
    private List<LikesBean> data;
    private Context context;

    public GuessLikeAdapter(Context context) {
        this.context = context;
    }

    public List<LikesBean> getData() {
        return data;
    }

    public void setData(List<LikesBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_guess_like, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Status picks which buttons show: 0 hides all three, 1 shows only the first, and 2 shows
        // the second and third. Any other value leaves the visibility the recycled row already
        // had.
        if (data.get(position).getStatus() == 0) {
            holder.itemHomeNewsOne.setVisibility(View.GONE);
            holder.itemHomeNewsTwo.setVisibility(View.GONE);
            holder.itemHomeNewsThree.setVisibility(View.GONE);
        } else if (data.get(position).getStatus() == 1) {
            holder.itemHomeNewsOne.setVisibility(View.VISIBLE);
            holder.itemHomeNewsTwo.setVisibility(View.GONE);
            holder.itemHomeNewsThree.setVisibility(View.GONE);
        } else if (data.get(position).getStatus() == 2) {
            holder.itemHomeNewsOne.setVisibility(View.GONE);
            holder.itemHomeNewsTwo.setVisibility(View.VISIBLE);
            holder.itemHomeNewsThree.setVisibility(View.VISIBLE);
        }
        // The price is appended as-is after the currency sign, so a price of 9.9 gives "￥9.9".
        holder.tvNewsPrice.setText("￥" + data.get(position).getPrice());
        holder.tvNewsName.setText(data.get(position).getTitle());
        GlideManager.getsInstance().loadImageView(context, data.get(position).getImg(), holder.itemHomeNews);
        // A new listener replaces the one from this view's previous use, so a tap always follows
        // the row's current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // Concatenation turns the id into a string, which is sent as an extra under the
                // key "id".
                intent.putExtra("id", "" + data.get(position).getId());
                context.startActivity(intent);
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_home_news)
        ImageView itemHomeNews;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
