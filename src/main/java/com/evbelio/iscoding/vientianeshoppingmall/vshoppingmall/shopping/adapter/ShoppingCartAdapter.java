/*
 * Binds a list of cart items to item_shopping_cart rows, showing name, title, price, quantity,
 * image, and either a checkbox or a status badge. The plus and minus buttons post the cart id, the
 * stored mobile and user id, and a Unix timestamp to the increase or decrease URL. A reply with
 * msgCode "1000" writes the new quantity into the item and notifies the owner through
 * ModifyCountInterface. Checkbox clicks go to the same interface, and tapping a row opens
 * GoodsDetailsActivity for the item's ca_id. All rows share one LoadingDialog while a request
 * runs.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingAddDelBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingCartBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartAdapter extends BaseAdapter {

    Context context;
    List<ShoppingCartBean.DataBean> data;

    public ModifyCountInterface getModifyCountInterface() {
        return modifyCountInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Receives count changes and checkbox clicks; it must be set before either happens, because
     * the checkbox listener and the success callback call it without a null check.
     */
    private ModifyCountInterface modifyCountInterface;
    /**
     * Single dialog shared by the requests of every row.
     */
    private LoadingDialog loadingDialog;

    public List<ShoppingCartBean.DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list itself; goGoodsChange later writes new quantities into its elements.
     */
    public void setData(List<ShoppingCartBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }



    public ShoppingCartAdapter(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public int getCount() {
        // Null or empty data both give 0 rows, so the adapter can exist before setData is called.
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order and shift when the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are inflated once and reused through the ViewHolder stored as the tag; only a
        // fresh view does the findViewById lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart, null);
            holder.item_confirm_order_name = (TextView) view.findViewById(R.id.item_confirm_order_name);
            holder.item_confirm_order_mode = (TextView) view.findViewById(R.id.item_confirm_order_mode);
            holder.goods_detail_price_tv = (TextView) view.findViewById(R.id.goods_detail_price_tv);
            holder.goods_Num = (TextView) view.findViewById(R.id.goods_Num);
            holder.item_confirm_order_image = (ImageView) view.findViewById(R.id.item_confirm_order_image);
            holder.choose_goods_buy_jian = (ImageView) view.findViewById(R.id.choose_goods_buy_jian);
            holder.choose_goods_buy_add = (ImageView) view.findViewById(R.id.choose_goods_buy_add);
            holder.single_checkBox = (CheckBox) view.findViewById(R.id.single_checkBox);
            holder.item_confirm_order_image_status = (ImageView) view.findViewById(R.id.item_confirm_order_image_status);
            holder.iv_single_checkBox = (ImageView) view.findViewById(R.id.iv_single_checkBox);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.item_confirm_order_name.setText(data.get(position).getGoods_name());
        holder.item_confirm_order_mode.setText(data.get(position).getTitle());
        holder.goods_detail_price_tv.setText(data.get(position).getPrice());
        holder.goods_Num.setText(data.get(position).getQuantity() + "");
        // The item's editType flag drives the checkbox on every bind; this adapter never writes
        // that flag, so doCheck has to update it for a click to survive a redraw.
        holder.single_checkBox.setChecked(data.get(position).isEditType());
        GlideManager.getsInstance().loadImageView(context, data.get(position).getImages(), holder.item_confirm_order_image);

        // Statuses 1 and 3 hide the real checkbox, show iv_single_checkBox and show a badge
        // (btn_yixiajia_nor or btn_yushou_nor); status 2 shows the checkbox and no badge. Example:
        // status 3 gives iv_single_checkBox visible, single_checkBox gone, badge btn_yushou_nor.
        if (data.get(position).getStatus() == 1) {
            holder.iv_single_checkBox.setVisibility(View.VISIBLE);
            holder.single_checkBox.setVisibility(View.GONE);
            holder.item_confirm_order_image_status.setVisibility(View.VISIBLE);
            holder.item_confirm_order_image_status.setImageResource(R.mipmap.btn_yixiajia_nor);
        } else if (data.get(position).getStatus() == 2) {
            holder.iv_single_checkBox.setVisibility(View.GONE);
            holder.single_checkBox.setVisibility(View.VISIBLE);
            holder.item_confirm_order_image_status.setVisibility(View.GONE);
        } else if (data.get(position).getStatus() == 3) {
            holder.iv_single_checkBox.setVisibility(View.VISIBLE);
            holder.single_checkBox.setVisibility(View.GONE);
            holder.item_confirm_order_image_status.setVisibility(View.VISIBLE);
            holder.item_confirm_order_image_status.setImageResource(R.mipmap.btn_yushou_nor);
        }

        // Listeners are set again on every bind, so a reused view acts on its current position.
        holder.choose_goods_buy_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops decreases at quantity 1 or 0, so the minus button never asks the server to
                // go below 1; the plus button has no such limit.
                if (data.get(position).getQuantity() == 1 || data.get(position).getQuantity() == 0) {
                    return;
                }
                // getId is the cart id sent as cart_id, unlike the ca_id used to open the details
                // page.
                goGoodsChange(data.get(position).getId() + "", UrlConstant.QUANTITY_DE_URL, position);
            }
        });


        holder.choose_goods_buy_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goGoodsChange(data.get(position).getId() + "", UrlConstant.QUANTITY_IN_URL, position);
            }
        });


        holder.single_checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyCountInterface.doCheck(position);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // ca_id, not the cart id, identifies the goods for GoodsDetailsActivity.
                intent.putExtra("id", data.get(position).getCa_id() + "");
                context.startActivity(intent);
            }
        });
        return view;
    }


    private void goGoodsChange(String id, String url, final int position) {
        // Dismissing and then showing restarts the shared dialog if an earlier request is still
        // running; whichever reply arrives first closes it.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("cart_id", id);
        params.put("mobile", SharedPrefsUtil.getValue(context, "mobile", ""));
        params.put("user_id", SharedPrefsUtil.getValue(context, "id", -1) + "");
        // The request carries the cart id, the stored mobile, the stored user id (with -1 passed
        // as its default) and the current Unix stamp, each sent as a string.
        params.put("time", DateUtils.getUnixStamp() + "");

        HttpUtils.post(context, url, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String content, int code) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(content);
                ShoppingAddDelBean temp = gson.fromJson(content, ShoppingAddDelBean.class);
                // Only msgCode "1000" updates the row; any other code, like a network failure,
                // just closes the dialog. The quantity comes from the server reply and is not
                // computed locally: tapping plus at 2 shows whatever the reply's data quantity
                // holds.
                if (temp.getMsgCode().equals("1000")) {
                    data.get(position).setQuantity(temp.getData().getQuantity());
                    // Runs after the new quantity is stored, so the owner sees the updated value
                    // before the list redraws.
                    modifyCountInterface.doChangeNum(position);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailureListener(String content) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 传值标准接口
     */
    public interface ModifyCountInterface {
        /**
         * Called after a row's quantity has been replaced with the server's value.
         */
        void doChangeNum(int position);

        /**
         * Called when a row's checkbox is clicked; the adapter leaves the item's editType
         * unchanged.
         */
        void doCheck(int position);

    }


    /**
     * Caches a row's child views and is stored as the row's tag in getView.
     */
    static class ViewHolder {
        private TextView item_confirm_order_name;
        private TextView item_confirm_order_mode;
        private TextView goods_detail_price_tv;
        private TextView goods_Num;
        private ImageView item_confirm_order_image;
        private ImageView choose_goods_buy_jian;
        private ImageView choose_goods_buy_add;
        private CheckBox single_checkBox;
        private ImageView item_confirm_order_image_status;
        private ImageView iv_single_checkBox;
    }


}
