/*
 * Backs a brand list where each row shows a brand's cover image and title, and the first row of
 * each initial letter also shows that letter as a header. A row's section is a char code taken
 * from its letter field. getView asks getPositionForSection whether the current row is the first
 * with that section. Tapping a row opens the brand street detail screen for that brand's id, and
 * setList swaps the data and redraws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.BrandStreetDetailActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.BrandClassBean;

import java.util.List;

/**
 * 品牌街 A-Z 列表：每个首字母第一次出现的条目上显示该字母
 */
public class SortAdapter extends BaseAdapter {

    private Context context;
    private List<BrandClassBean.DataBean> list;

    public SortAdapter(Context context, List<BrandClassBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the backing list by reference and refreshes. A null list counts as empty, because
     * getCount turns null into zero.
     */
    public void setList(List<BrandClassBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brand_sort, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BrandClassBean.DataBean bean = list.get(position);
        int section = getSectionForPosition(position);
        //该字母第一次出现时显示字母栏
        if (position == getPositionForSection(section)) {
            holder.letterTv.setVisibility(View.VISIBLE);
            // The section is a char code, so casting it back gives the letter; for example, letter
            // "abc" gives section 65 ('A'), which shows as "A".
            holder.letterTv.setText(String.valueOf((char) section));
        } else {
            holder.letterTv.setVisibility(View.GONE);
        }
        holder.titleTv.setText(bean.getTitle());
        GlideManager.getsInstance().loadImageView(context, bean.getCoverimg(), holder.imageView);
        holder.itemLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BrandStreetDetailActivity.class);
                // The id is sent as a string extra under "code"; concatenating with "" turns a
                // null id into the text "null".
                intent.putExtra("code", "" + bean.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 条目首字母（大写），没有字母的归到 '#'
     */
    public int getSectionForPosition(int position) {
        // A null or empty letter goes under '#'. Otherwise only the first char is used,
        // upper-cased, so "b" and "Brand" share section 'B'.
        String letter = list.get(position).getLetter();
        if (TextUtils.isEmpty(letter)) {
            return '#';
        }
        return Character.toUpperCase(letter.charAt(0));
    }

    /**
     * 首字母为 section 的第一个条目的位置，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        // Scans from the start on every getView, so each row costs a pass over the list. The first
        // match wins, so in a list ordered A, B, A the second A row gets no header.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Holds the four row views, found once per inflated row, so recycled rows skip the view
     * lookups.
     */
    static class ViewHolder {
        TextView letterTv;
        LinearLayout itemLine;
        ImageView imageView;
        TextView titleTv;

        ViewHolder(View view) {
            letterTv = (TextView) view.findViewById(R.id.item_brand_sort_letter_tv);
            itemLine = (LinearLayout) view.findViewById(R.id.item_brand_sort_line);
            imageView = (ImageView) view.findViewById(R.id.item_brand_sort_image);
            titleTv = (TextView) view.findViewById(R.id.item_brand_sort_title_tv);
        }
    }
}
