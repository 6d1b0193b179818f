/*
 * Adapts a list of evaluation labels to a list view, showing each label's title in an inflated
 * row. The list may be given to the constructor or replaced later with setList. Rows are reused
 * through a ViewHolder stored in the view's tag, so each row is inflated and bound only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.EvaluateBean;

import java.util.List;

public class EvaluateLabelAdapter extends BaseAdapter {

    private List<EvaluateBean.DataBeanX.LabelBean> list;
    private Context context;

    public EvaluateLabelAdapter(Context context, List<EvaluateBean.DataBeanX.LabelBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This constructor leaves list null, so getCount returns 0 until setList is called.
     */
    public EvaluateLabelAdapter(Context context) {
        this.context = context;
    }

    public List<EvaluateBean.DataBeanX.LabelBean> getList() {
        return list;
    }

    /**
     * Redraws right away, so the caller does not need to call notifyDataSetChanged.
     */
    public void setList(List<EvaluateBean.DataBeanX.LabelBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The list view only requests positions below getCount, which is 0 while list is null.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate_label, null);
            vh = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the ButterKnife lookup.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.labelNameTv.setText(list.get(position).getTitle());
        return convertView;

    }

    static class ViewHolder {
        @BindView(R.id.item_pj_label_tv)
        TextView labelNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
