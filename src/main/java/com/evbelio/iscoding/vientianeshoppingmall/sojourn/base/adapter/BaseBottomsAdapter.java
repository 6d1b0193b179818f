/*
 * Fills summary rows from a list of DataBean records; each row shows a name, a grade with a count,
 * a province, a rating level, an optional price and an image. setData swaps in the list and
 * refreshes the view. getView reuses recycled rows through the holder kept in the view tag and
 * rebinds every field for the position. It also attaches a click handler that passes the view and
 * position to the listener.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.LBaseBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Filename:BaseBottomsAdapter
 */
public class BaseBottomsAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount returns 0 before any setData; setData keeps the given list object
     * itself.
     */
    List<LBaseBean.DataBeanX.BaseBean.DataBean>list=new ArrayList<>();
    private Context mContext;

    public BaseBottomsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<LBaseBean.DataBeanX.BaseBean.DataBean> getData() {
        return list;
    }

    public void setData(List<LBaseBean.DataBeanX.BaseBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder holder = null;
        // Only a new row is inflated and looked up; a reused row takes its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_base, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(list.get(position).getName());
        // MessageFormat puts grade at {0} and num at {1}; numbers are formatted for the default
        // locale, so 1234 shows as 1,234.
        holder.gradeTv.setText(MessageFormat.format("评分{0}分 | 产品数量:{1}", list.get(position).getGrade(),list.get(position).getNum()));
        holder.addressTv.setText(list.get(position).getProvince());
        holder.ratingBar.setProgress(list.get(position).getLevel());
        // A null or empty price leaves the text blank instead of showing only the sign and suffix.
        if (list.get(position).getPrice() != null && !list.get(position).getPrice().equals("")) {
            String text = "¥" + list.get(position).getPrice() + "起";
            Spannable oSpan = new SpannableString(text);
            // For price "128" the text is "¥128起", length 5: indices 0 to 4 cover "¥128" at 15dip,
            // and 4 to 5 cover the last character at 11dip.
            oSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, text.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            oSpan.setSpan(new AbsoluteSizeSpan(11, true), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.priceTv.setText(oSpan);
        } else {
            holder.priceTv.setText("");
        }
        GlideManager.getsInstance().loadImageView(mContext, list.get(position).getImg(), holder.imageView);
        //添加点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    private BaseBottomsAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public  interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int position);
    }

    public void setOnItemClickListener(final BaseBottomsAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

/**
 * Holder whose fields ButterKnife fills from the annotated ids; getView keeps it in the row's tag
 * as a view cache.
 */
class ViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.item_base_title_tv)
    TextView titleTv;
    @BindView(R.id.item_base_score_and_num_tv)
    TextView gradeTv;
    @BindView(R.id.item_base_address_tv)
    TextView addressTv;
    @BindView(R.id.item_base_ratingBar_start)
    RatingBar ratingBar;
    @BindView(R.id.item_base_price_tv)
    TextView priceTv;
    @BindView(R.id.item_base_image)
    ImageView imageView;

    ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
}
