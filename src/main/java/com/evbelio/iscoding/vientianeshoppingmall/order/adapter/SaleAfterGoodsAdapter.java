/*
 * Lists the goods of one after-sale order and turns a tap on any row into a jump to a refund or
 * return details screen. The type, refund_id, status and typeValue passed to the constructor are
 * shared by all rows. Every row of one adapter therefore opens the same screen with the same
 * refund_id. setList supplies the rows and redraws them. onBindViewHolder fills each row and
 * attaches the click handler that picks the target activity.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.SaleAfterOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ApplyRecordRefundDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.DealingRefundDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.DealingReturnGoodsDetailsActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class SaleAfterGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SaleAfterOrderBean.DataBean.IndentAttributeBean> list;
    private Context context;
    /**
     * Reused for every click: each handled tap replaces it with a new Intent, so it holds only the
     * last one started.
     */
    private Intent intent;
    private String type;
    private String refund_id;
    private String status;
    private String typeValue;

    /**
     * type and status must be non-null by the time a row is tapped, because the handler calls
     * equals on them. typeValue must also be non-null for the branches that test it.
     */
    public SaleAfterGoodsAdapter(Context context, String type, String refund_id, String status, String typeValue) {
        this.context = context;
        this.type = type;
        this.refund_id = refund_id;
        this.status = status;
        this.typeValue = typeValue;
    }

    public List<SaleAfterOrderBean.DataBean.IndentAttributeBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list by reference and rebinds every row.
     */
    public void setList(List<SaleAfterOrderBean.DataBean.IndentAttributeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_after_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.shopNumTv.setText("数量X" + list.get(position).getQuantity());
        viewHolder.titleTv.setText(list.get(position).getGoods_name());
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImages(), viewHolder.imageView);
        // Rebinding a recycled row replaces its old listener with a new one. The listener reads
        // only the adapter fields, not the position.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "1" chooses among status "0", "2" and "3", and type "2" chooses between "4"
                // and "1". Any other combination leaves the tap without effect.
                if (type.equals("1")) {
                    if (status.equals("0")) {
                        intent = new Intent(context, DealingRefundDetailsActivity.class);
                        // A typeValue equal to "退款" sends the extra "tk", and any other value
                        // sends "th".
                        if (typeValue.equals("退款")) {
                            intent.putExtra("type", "tk");
                        } else {
                            intent.putExtra("type", "th");
                        }
                        intent.putExtra("refund_id", refund_id);
                        context.startActivity(intent);
                    } else if (status.equals("2")) {
                        // Status "2" and "3" open the same return details screen and differ only
                        // in the type extra, "ths" versus "tht".
                        intent = new Intent(context, DealingReturnGoodsDetailsActivity.class);
                        intent.putExtra("type", "ths");
                        intent.putExtra("refund_id", refund_id);
                        context.startActivity(intent);
                    } else if (status.equals("3")) {
                        intent = new Intent(context, DealingReturnGoodsDetailsActivity.class);
                        intent.putExtra("refund_id", refund_id);
                        intent.putExtra("type", "tht");
                        context.startActivity(intent);
                    }
                } else if (type.equals("2")) {
                    if (status.equals("4")) {
                        // Status "4" and "1" both open ApplyRecordRefundDetailsActivity, with stu
                        // chosen by typeValue; type combines that choice with the outcome. For
                        // example, "退款" with status "4" gives stu "tk" and type "tkok", while
                        // status "1" gives "tkfail".
                        intent = new Intent(context, ApplyRecordRefundDetailsActivity.class);
                        if (typeValue.equals("退款")) {
                            intent.putExtra("stu", "tk");
                            intent.putExtra("type", "tkok");
                        } else {
                            intent.putExtra("stu", "th");
                            intent.putExtra("type", "thok");
                        }
                        intent.putExtra("refund_id", refund_id);
                        context.startActivity(intent);
                    } else if (status.equals("1")) {
                        intent = new Intent(context, ApplyRecordRefundDetailsActivity.class);
                        if (typeValue.equals("退款")) {
                            intent.putExtra("stu", "tk");
                            intent.putExtra("type", "tkfail");
                        } else {
                            intent.putExtra("stu", "th");
                            intent.putExtra("type", "thfail");
                        }
                        intent.putExtra("refund_id", refund_id);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until setList supplies a non-null list.
        return list == null ? 0 : list.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sale_after_goods_icon)
        ImageView imageView;
        @BindView(R.id.item_sale_after_goods_name_tv)
        TextView titleTv;
        @BindView(R.id.item_sale_after_goods_num_tv)
        TextView shopNumTv;
        @BindView(R.id.item_refund_line)
        AutoLinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
