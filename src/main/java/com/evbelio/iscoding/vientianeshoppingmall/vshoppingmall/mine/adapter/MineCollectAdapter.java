/*
 * Binds a list of MineCollectBean entries into one shared row layout, and the numeric type chooses
 * which fields, which image view and which price format each row shows. The same type also decides
 * which details activity a row tap opens and which intent extra carries the id. setBeanList and
 * setType each trigger a full rebind. Checkbox taps go out through the CheckChoBox callback by
 * position, while each bean's isVB and isCheck flags drive the checkbox's visibility and state on
 * every bind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.TravelDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MineCollectBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.MessageFormat;
import java.util.List;

public class MineCollectAdapter extends RecyclerView.Adapter<MineCollectAdapter.MyViewHolder> {
    /**
     * Bind and click handling cover values 1 to 4. For any other value only the name text is set,
     * so visibility, price and image keep whatever the recycled holder last showed.
     */
    private int type;
    List<MineCollectBean.DataBeanX.DataBean> beanList;
    Context context;

    public void setCheckChoBox(CheckChoBox checkChoBox) {
        this.checkChoBox = checkChoBox;
    }

    /**
     * Must be set through setCheckChoBox before a checkbox is tapped, because the click listener
     * calls it with no null check.
     */
    private CheckChoBox checkChoBox;

    public MineCollectAdapter(Context context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    /**
     * Every bind branch reads type, so a change needs a full notifyDataSetChanged rather than a
     * per-item update.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public List<MineCollectBean.DataBeanX.DataBean> getBeanList() {
        return beanList;
    }

    /**
     * The list is kept by reference, not copied. A null list is allowed and getItemCount then
     * reports zero rows.
     */
    public void setBeanList(List<MineCollectBean.DataBeanX.DataBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public MineCollectAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MineCollectAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_collect, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MineCollectAdapter.MyViewHolder holder, final int position) {
        // Type 4 entries label the row from getTitle; every other type uses getName.
        if (type == 4) {
            holder.item_collect_name_tv.setText(beanList.get(position).getTitle());
        } else {
            holder.item_collect_name_tv.setText(beanList.get(position).getName());
        }
        if (type == 3) {
            holder.item_collect_goods_icon.setVisibility(View.VISIBLE);
            holder.item_collect_address_tv.setVisibility(View.GONE);
            holder.item_collect_lvju_icon.setVisibility(View.GONE);
            // If getPrice returns a number, MessageFormat applies locale grouping, so 1234 would
            // show as "¥ 1,234" instead of "¥ 1234".
            holder.item_collect_price_tv.setText(MessageFormat.format("¥ {0}", beanList.get(position).getPrice()));
            GlideManager.getsInstance().loadImageView(context, beanList.get(position).getImg(), holder.item_collect_goods_icon);
        } else if (type == 2) {
            holder.item_collect_goods_icon.setVisibility(View.GONE);
            holder.item_collect_lvju_icon.setVisibility(View.VISIBLE);
            holder.item_collect_address_tv.setVisibility(View.GONE);
            // Same layout as type 1 but with the address hidden. The 起 suffix follows the price.
            holder.item_collect_price_tv.setText(MessageFormat.format("¥ {0}起", beanList.get(position).getPrice()));
            GlideManager.getsInstance().loadImageView(context, beanList.get(position).getImg(), holder.item_collect_lvju_icon);
        } else if (type == 1) {
            holder.item_collect_address_tv.setVisibility(View.VISIBLE);
            holder.item_collect_address_tv.setText(beanList.get(position).getProvince());
            holder.item_collect_goods_icon.setVisibility(View.GONE);
            holder.item_collect_lvju_icon.setVisibility(View.VISIBLE);
            holder.item_collect_price_tv.setText(MessageFormat.format("¥ {0}起", beanList.get(position).getPrice()));
            GlideManager.getsInstance().loadImageView(context, beanList.get(position).getImg(), holder.item_collect_lvju_icon);
        } else if (type == 4) {
            holder.item_collect_goods_icon.setVisibility(View.GONE);
            holder.item_collect_lvju_icon.setVisibility(View.VISIBLE);
            holder.item_collect_address_tv.setVisibility(View.GONE);
            holder.item_collect_price_tv.setText(beanList.get(position).getProvince());
            GlideManager.getsInstance().loadImageView(context, beanList.get(position).getImg_url(), holder.item_collect_lvju_icon);
        }
        // Visibility and checked state are both set explicitly on every bind because a recycled
        // holder would otherwise keep the previous row's checkbox state.
        if (beanList.get(position).isVB()) {
            holder.single_checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.single_checkBox.setVisibility(View.GONE);
        }
        if (beanList.get(position).isCheck()) {
            holder.single_checkBox.setChecked(true);
        } else {
            holder.single_checkBox.setChecked(false);
        }
        // isChecked is read after the click has already toggled the box, so the callback receives
        // the new state. The adapter never writes isCheck back to the bean, so the receiver must
        // update it or a later rebind restores the old value.
        holder.single_checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.single_checkBox.isChecked()) {
                    checkChoBox.CheckBox(position, true);
                } else {
                    checkChoBox.CheckBox(position, false);
                }

            }
        });
        // Each type sends its id as a string, built by concatenating with an empty string, under
        // its own extra key: "id" for types 3 and 4, "meal_id" for type 2 and "base_id" for type
        // 1.
        holder.llayout_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 3) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("id", "" + beanList.get(position).getCa_id());
                    context.startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(context, RelatedProductsDetailsActivity.class);
                    intent.putExtra("meal_id", "" + beanList.get(position).getId());
                    context.startActivity(intent);
                } else if (type == 1) {
                    Intent intent = new Intent(context, BaseDetailsActivity.class);
                    intent.putExtra("base_id", "" + beanList.get(position).getId());
                    context.startActivity(intent);
                } else if (type == 4) {
                    Intent intent = new Intent(context, TravelDetailsActivity.class);
                    intent.putExtra("id", "" + beanList.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // This null check lets the adapter be attached before setBeanList runs.
        return beanList == null ? 0 : beanList.size();
    }


    /**
     * Looks up each child view once at creation so that binding does no findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        AutoLinearLayout llayout_collect;
        CheckBox single_checkBox;
        ImageView item_collect_goods_icon;
        ImageView item_collect_lvju_icon;
        TextView item_collect_name_tv;
        TextView item_collect_address_tv;
        TextView item_collect_price_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            llayout_collect = itemView.findViewById(R.id.llayout_collect);
            this.single_checkBox = itemView.findViewById(R.id.single_checkBox);
            item_collect_goods_icon = itemView.findViewById(R.id.item_collect_goods_icon);
            item_collect_name_tv = itemView.findViewById(R.id.item_collect_name_tv);
            item_collect_address_tv = itemView.findViewById(R.id.item_collect_address_tv);
            item_collect_price_tv = itemView.findViewById(R.id.item_collect_price_tv);
            item_collect_lvju_icon = itemView.findViewById(R.id.item_collect_lvju_icon);

        }
    }

    /**
     * Gets the adapter position and the checkbox's state after a tap. Changing the data and
     * refreshing the list are left to the implementer.
     */
    public interface CheckChoBox {
        public void CheckBox(int p, boolean isCheck);
    }
}
