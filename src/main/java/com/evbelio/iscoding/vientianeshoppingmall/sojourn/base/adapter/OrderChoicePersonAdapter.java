/*
 * Lists travel persons, each row showing name, card number and phone, with a checkbox set from the
 * bean's check flag. Rows are reused through a ViewHolder stored in the view's tag. Tapping a row
 * flips its checkbox and reports the position and new state to the checkBox listener given to
 * setCheckBox. The bean is not updated here, so the listener must change it, or the next rebind
 * restores the old state.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.TravelPersonBean;

import java.util.List;

public class OrderChoicePersonAdapter extends BaseAdapter {
    private Context context;
    private List<TravelPersonBean> personTravelList;
    /**
     * The selection callback; it is invoked on every row tap without a null check, so it must be
     * set before the list is tapped.
     */
    private checkBox checkListener;


    public OrderChoicePersonAdapter(Context context) {
        this.context = context;
    }


    public checkBox getCheckBox() {
        return checkListener;
    }

    public void setCheckBox(checkBox checkListener) {
        this.checkListener = checkListener;
    }

    public List<TravelPersonBean> getPersonTravelList() {
        return personTravelList;
    }

    public void setPersonTravelList(List<TravelPersonBean> personTravelList) {
        this.personTravelList = personTravelList;
        notifyDataSetChanged();
    }

    /**
     * setPersonTravelList must be called before the list is shown, because a null list here
     * throws.
     */
    @Override
    public int getCount() {
        return personTravelList.size();
    }

    @Override
    public Object getItem(int i) {
        return personTravelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id, so ids change when items move.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no row to reuse: the row is inflated and its holder is stored in the
        // tag so later calls can fetch it instead of searching for the views again.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pop_travel_person, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.nameTv.setText(personTravelList.get(i).getName());
        holder.cardNumTv.setText(personTravelList.get(i).getCard_no());
        holder.phoneTv.setText(personTravelList.get(i).getMobile());
        // The box is set in both cases so a recycled row never keeps the previous person's tick.
        if(personTravelList.get(i).isCheck()){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }
        final ViewHolder viewHolder = holder;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LogUtil.i("ssssssssssss");
                // The box's current state decides the toggle: a checked box reports false and is
                // unchecked, an unchecked one reports true and is checked, with the listener told
                // before the box changes.
                if (viewHolder.checkBox.isChecked()) {
                    checkListener.checkBox(i, false);
                    viewHolder.checkBox.setChecked(false);
                    LogUtil.i("true");
                } else {
                    checkListener.checkBox(i, true);
                    viewHolder.checkBox.setChecked(true);
                    LogUtil.i("false");
                }


            }
        });
        return view;
    }

    /**
     * Callback receiving a row's position and the state its checkbox is switching to.
     */
    public interface checkBox {
        void checkBox(int position, boolean isChecked);
    }

    public static class ViewHolder {
        @BindView(R.id.item_pop_travel_checkBox)
        CheckBox checkBox;

        @BindView(R.id.item_pop_travel_name_tv)
        TextView nameTv;

        @BindView(R.id.item_pop_travel_cardnum_tv)
        TextView cardNumTv;

        @BindView(R.id.item_pop_travel_phone_tv)
        TextView phoneTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
