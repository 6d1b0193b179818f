/*
 * Lists trip participants in a ListView, with one recycled row per PersonInfoBean showing a
 * numbered label, name, phone and card number.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean.SojournOrderDetailsBean;

import java.text.MessageFormat;
import java.util.List;

public class TravelInfoAdapter extends BaseAdapter {
    private Context context;
    List<SojournOrderDetailsBean.DataBean.PersonInfoBean> list;

    public TravelInfoAdapter(Context context, List<SojournOrderDetailsBean.DataBean.PersonInfoBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SojournOrderDetailsBean.DataBean.PersonInfoBean> getData() {
        return list;
    }

    public void setData(List<SojournOrderDetailsBean.DataBean.PersonInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks getView and getItem for no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change meaning when the list is replaced through
        // setData.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag; only new rows are inflated and
        // bound.
        if (convertView == null) {
            // Inflating with a null parent means layout params on the row's root view are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_travel_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Labels start at 1, so position 0 shows "出行人1".
        viewHolder.numtv.setText(MessageFormat.format("出行人{0}", (position + 1)));
        viewHolder.nameTv.setText(list.get(position).getName());
        viewHolder.phoneTv.setText(list.get(position).getMobile());
        viewHolder.cardNumtv.setText(list.get(position).getCard_no());

        return convertView;
    }


    static
    class ViewHolder {
        @BindView(R.id.item_travel_name_tv)
        TextView nameTv;
        @BindView(R.id.item_travel_phone_tv)
        TextView phoneTv;
        @BindView(R.id.item_travel_num_tv)
        TextView numtv;
        @BindView(R.id.item_travel_cardnum_tv)
        TextView cardNumtv;

        ViewHolder(View view) {
            // Binding goes through the generated TravelInfoAdapter$ViewHolder_ViewBinding, which
            // throws if any of the four views is missing.
            ButterKnife.bind(this, view);
        }
    }
}
