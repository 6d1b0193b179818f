/*
 * Read-only list adapter that shows each travel person's name, card number and phone under a
 * numbered heading. Callers supply the list through setPersonTravelList, which redraws the rows.
 * Rows are reused by keeping their ViewHolder in the view's tag.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.TravelPersonBean;

import java.util.List;

public class OrderPersonAdapter extends BaseAdapter {
    private Context context;

    private List<TravelPersonBean> personTravelList;


    public OrderPersonAdapter(Context context) {
        this.context = context;
    }



    public List<TravelPersonBean> getPersonTravelList() {
        return personTravelList;
    }

    public void setPersonTravelList(List<TravelPersonBean> personTravelList) {
        this.personTravelList = personTravelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be set before display; a null list throws here.
        return personTravelList.size();
    }

    @Override
    public Object getItem(int i) {
        return personTravelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when there is none to reuse; its holder goes into the tag so
        // recycled rows skip the view lookup.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_travel_info, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameTv.setText(personTravelList.get(i).getName());

        holder.cardNumTv.setText(personTravelList.get(i).getCard_no());
        holder.phoneTv.setText(personTravelList.get(i).getMobile());
        // The heading counts from 1, so position 0 shows 出行人1 and position 2 shows 出行人3.
        holder.item_travel_num_tv.setText("出行人"+(i+1));




        return view;
    }


    /**
     * Holds the four text views of a row, filled by ButterKnife.bind from the annotated ids.
     */
    public static class ViewHolder {

        @BindView(R.id.item_travel_name_tv)
        TextView nameTv;

        @BindView(R.id.item_travel_cardnum_tv)
        TextView cardNumTv;

        @BindView(R.id.item_travel_phone_tv)
        TextView phoneTv;

        @BindView(R.id.item_travel_num_tv)
        TextView item_travel_num_tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
