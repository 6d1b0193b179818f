/*
 * Lists LikeBean items with a picture, a name and a from-price in an AdapterView, reusing row
 * views through a ViewHolder kept in each view's tag. Tapping a row first checks for a stored user
 * id. Without one it opens the phone login screen; otherwise it opens the product details screen
 * with the item's id as the meal_id extra. Data is supplied later through setData, and until then
 * the list is empty.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.LikeBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;

import java.text.MessageFormat;
import java.util.List;

public class LvLikeAdapter extends BaseAdapter {
    private List<LikeBean> list;
    private Context context;

    public LvLikeAdapter(Context context) {
        this.context = context;
    }


    public List<LikeBean> getData() {
        return list;
    }

    public void setData(List<LikeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row gets a new ViewHolder stored as its tag, and a recycled row takes its holder
        // back from the tag, so views are looked up only once per row.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_lvju_like, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // If getPrice returns a number, MessageFormat groups its digits by the default locale, so
        // 1200 may show as ¥1,200起.
        viewHolder.priceTv.setText(MessageFormat.format("¥{0}起",list.get(i).getPrice()));

        viewHolder.titleTv.setText(list.get(i).getName());
        GlideManager.getsInstance().loadImageView(this.context, list.get(i).getImg_url(), viewHolder.imageView);
        // The listener is set on every bind, replacing the old one, so a recycled row opens the
        // item now at position i.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (judgeLogin()) {
                    return;
                }
                Intent intent = new Intent(context, RelatedProductsDetailsActivity.class);
                intent.putExtra("meal_id","" + list.get(i).getId());
                context.startActivity(intent);
            }
        });
        return view;
    }
    private boolean judgeLogin() {
        // -1 comes back when no id is stored and is read here as logged out.
        int id = SharedPrefsUtil.getValue(context, "id", -1);
        if (id == -1) {
            context.startActivity(new Intent(context, PhoneLoginActivity.class));
            return true;
        }
        return false;
    }

    static class ViewHolder {
        @BindView(R.id.item_lvju_like_image)
        ImageView imageView;
        @BindView(R.id.item_lvju_like_title_tv)
        TextView titleTv;
        @BindView(R.id.item_lvju_like_price_tv)
        TextView priceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
