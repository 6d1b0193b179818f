/*
 * Feeds a list of attribute groups to an AdapterView, one row per group. Each row shows the
 * group's title and a NoScrollGridView filled by a fresh GoodsSpecAdapter with that group's
 * values. Tapping a value flips its select flag, and selecting a value clears every other value in
 * the same group. The handler then reports the group index, the value index and the new state
 * through CheckInterface. checkInterface is called without a null check, so setCheckInterface must
 * run before any value can be tapped.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.GoodsDetailsAttributeBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * 规格
 */
public class SpecificationslAdapter extends BaseAdapter {


    private List<GoodsDetailsAttributeBean.DataBean> list;
    private Context context;

    public CheckInterface getCheckInterface() {
        return checkInterface;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    private CheckInterface checkInterface;

    public List<GoodsDetailsAttributeBean.DataBean> getList() {
        return list;
    }

    public void setList(List<GoodsDetailsAttributeBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SpecificationslAdapter(Context context) {
        this.context= context;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is
        // called.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads list directly, so it needs a list from setList that covers
        // position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View inflate;
        final ViewHolder holder;
        if (convertView == null) {
            // A recycled row keeps its ViewHolder in the view tag, so the view lookups in the
            // binding run only when a new row is inflated.
            inflate = LayoutInflater.from(context).inflate(R.layout.item_pop, null);
            holder = new ViewHolder(inflate);
            inflate.setTag(holder);
        } else {
            inflate = convertView;
            holder = (ViewHolder) inflate.getTag();
        }
        holder.choose_goods_standard_text_one.setText(list.get(position).getTitle());
        // A new GoodsSpecAdapter is made on every call, recycled rows included, and replaces the
        // grid's previous adapter, so nothing from a row's earlier group stays in the grid.
        final GoodsSpecAdapter adapter = new GoodsSpecAdapter(context);
        holder.slayout_size.setAdapter(adapter);
        adapter.setData(list.get(position).getDataValue());
        // position is the row (group) index captured from getView, and position1 is the tapped
        // value's index within that group.
        holder.slayout_size.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Tapping an already selected value only deselects it and reports false.
                if (list.get(position).getDataValue().get(position1).isSelect()) {
                    list.get(position).getDataValue().get(position1).setSelect(false);
                    checkInterface.checkGroup(position, position1, false);
                    adapter.notifyDataSetChanged();
                } else {
                    list.get(position).getDataValue().get(position1).setSelect(true);
                    // Example: values [A, B, C] with A selected and C tapped: C becomes true, the
                    // loop sets A and B false, and checkGroup(row, 2, true) is sent.
                    for (int i = 0; i < list.get(position).getDataValue().size(); i++) {
                        if (i != position1) {
                            list.get(position).getDataValue().get(i).setSelect(false);
                        }

                    }
                    checkInterface.checkGroup(position, position1, true);
                    adapter.notifyDataSetChanged();

                }
                LogUtil.i("position===" + position + "position1====" + position1);
                // Serializes the whole list with Gson on every tap, including each value's current
                // select flag.
                LogUtil.i("json===" + new Gson().toJson(list));
            }
        });
        return inflate;
    }


    /**
     * Holds the two views of one row; ButterKnife.bind fills the fields through the matching
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.choose_goods_standard_text_one)
        TextView choose_goods_standard_text_one;
        @BindView(R.id.slayout_size)
        NoScrollGridView slayout_size;

        ViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives selection changes: jPosition is the row (group) index, iPosition the value index
     * inside it, and isChecked the new state.
     */
    public interface CheckInterface {
        /**
         * 选择
         *
         * @param jPosition
         * @param iPosition
         * @param isChecked
         */
        void checkGroup(int jPosition, int iPosition, boolean isChecked);


    }
}
