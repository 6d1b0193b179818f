/*
 * Shows the products for a voucher as RecyclerView cards, each with a starting price, a name and
 * an image loaded through GlideManager. Data arrives through setData; until then the list is null
 * and no rows appear. Tapping a card first checks for a stored user id through judgeLogin. Without
 * one it opens the phone login screen and stops; otherwise it opens the related product detail
 * screen with the item's id as a meal_id string.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.CashVoucherDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.MessageFormat;
import java.util.List;

public class CashVoucherDetailsAdapter extends RecyclerView.Adapter<CashVoucherDetailsAdapter.ViewHolder> {
    Context context;
    /**
     * Null until setData is called; getItemCount reads that as zero rows.
     */
    List<CashVoucherDetailsBean.LastData> list;

    public CashVoucherDetailsAdapter(Context context) {
        this.context = context;
        notifyDataSetChanged();
    }

    public void setData(List<CashVoucherDetailsBean.LastData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cash_voucher_details_one,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Price line reads 'from ¥{0}', e.g. a price of 58 shows ¥58起.
        holder.priceTv.setText(MessageFormat.format("¥{0}起", list.get(position).getPrice()));
        holder.titleTv.setText(list.get(position).getName());
        GlideManager.getsInstance().loadImageView(context,list.get(position).getImg(),holder.imageView);

            holder.item_hot_base_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // judgeLogin returns true after it has launched the login screen, so the click
                    // ends here instead of also opening the detail screen.
                    if (judgeLogin()){
                        return;
                    }
                    Intent intent = new Intent(context, RelatedProductsDetailsActivity.class);
                    // String concatenation turns the numeric id into text, so the detail screen
                    // has to read meal_id as a String extra.
                    intent.putExtra("meal_id", list.get(position).getId() + "");
                    context.startActivity(intent);
                }
            });
    }

    /**
     * Treats a stored id of -1, which is also the default when none is saved, as logged out: it
     * opens the login screen and returns true. Any other id returns false.
     */
    private boolean judgeLogin() {
        int shopUsername = SharedPrefsUtil.getValue(context, "id", -1);
        if (shopUsername==-1){
            //跳转到登陆界面
            context.startActivity(new Intent(context, PhoneLoginActivity.class));
            return true;
        }else {
            return false;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position itself as the item id.
        return position;
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView priceTv, titleTv;
        ImageView imageView;
        AutoLinearLayout item_hot_base_line;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_lvju_like_image);
            titleTv = itemView.findViewById(R.id.item_lvju_like_title_tv);
            priceTv = itemView.findViewById(R.id.item_lvju_like_price_tv);
            item_hot_base_line=itemView.findViewById(R.id.item_hot_base_line);
        }
    }
}
