/*
 * Binds a list of coupon entries into RecyclerView rows and handles claiming and using each coupon
 * from its button. Every bind first resets the row, fills in the amount and condition, then
 * chooses the title, colors and click behavior from type_range (1, 2 or 3) and from the entry's
 * use text. With "立即领取" a click posts cou_id and user_id to the claim URL. With "立即使用" the amount
 * area is swapped for up to three Glide images, and a click opens one of two detail activities
 * chosen by type_module. With "已抢光" the button turns gray. A successful claim writes "立即使用" into
 * the list entry and calls notifyItemChanged, so the same row is rebound in its claimed state.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.CashVoucherCentreBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.CouponTakeBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CashGoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ShopCashDetailsActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//现金券中心适配器
public class CashVoucherCentreAdapter extends RecyclerView.Adapter<CashVoucherCentreAdapter.ViewHolder> {
    /**
     * Used to inflate rows, fetch drawables, load images with Glide, read the stored user id, show
     * toasts and start the detail activities.
     */
    Context context;
    /**
     * Holds the caller's list object itself. Binds read entries by position, and a successful
     * claim writes the new use text straight into the entry, so the caller's list changes too.
     */
    List<CashVoucherCentreBean.DataBeanX.DataBean> list;


    /**
     * Stores both references as given. A null list is accepted, because getItemCount then reports
     * zero rows and no bind ever runs.
     */
    public CashVoucherCentreAdapter(Context context, List<CashVoucherCentreBean.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    //get&set方法
    public List<CashVoucherCentreBean.DataBeanX.DataBean> getList() {
        // Returns the adapter's own list rather than a copy. Changes made through it show on
        // screen only after a notify call.
        return list;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since the new list may differ from the old
     * one in both length and content.
     */
    public void setList(List<CashVoucherCentreBean.DataBeanX.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position in a
        // missing list.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row layout's own layout params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cash_voucher, parent, false));
    }

    /**
     * Each bind runs in three stages: reset the reused views, fill the fields shared by all types,
     * then branch on type_range for the title, colors and click behavior. Each branch checks the
     * use text in a fixed order: claim, use, then sold out.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // A reused row keeps what its last bind set, so each bind starts from the untaken layout
        // and no listener.
        viewHolder.ll_imageGroup.setVisibility(View.GONE);
        viewHolder.item_cash_voucher_money.setVisibility(View.VISIBLE);
        viewHolder.item_cash_voucher_condition.setVisibility(View.VISIBLE);
        viewHolder.item_cash_voucher_class.setVisibility(View.VISIBLE);
        viewHolder.image_cash.setVisibility(View.VISIBLE);
        viewHolder.iv_item2.setVisibility(View.VISIBLE);
        viewHolder.iv_item3.setVisibility(View.VISIBLE);
        viewHolder.use_cash_tv.setOnClickListener(null);
        // The amount is shown after a yen sign and a space, so a minus_money of 5 shows as "¥ 5".
        // If the value is numeric, MessageFormat adds the locale's grouping, so 1000 shows as
        // "1,000".
        viewHolder.item_cash_voucher_money.setText(MessageFormat.format("¥ {0}", list.get(position).getMinus_money()));
        viewHolder.use_cash_tv.setText(list.get(position).getUse());
        // type_coupon 1 is a threshold coupon: rated_money 30 gives "满30可用". Type 2 shows the
        // fixed "立减". Any other value leaves whatever text the reused row last held.
        if (list.get(position).getType_coupon() == 1) {
            viewHolder.item_cash_voucher_condition.setText(MessageFormat.format("满{0}可用", list.get(position).getRated_money()));
        } else if (list.get(position).getType_coupon() == 2) {
            viewHolder.item_cash_voucher_condition.setText("立减");
        }

        // Only range values 1, 2 and 3 have a case. Any other value leaves the title and both
        // backgrounds as the reused row last had them, and the button has no listener, since the
        // reset cleared it.
        switch (list.get(position).getType_range()) {
            case 1:
                viewHolder.title_tv.setText("全场券");
                viewHolder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_red));
                viewHolder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_red));
                viewHolder.use_cash_tv.setText(list.get(position).getUse());
                // Only an entry whose use text is "立即领取" gets the claim listener. After a claim,
                // the rebound row takes the "立即使用" branch below instead.
                if (list.get(position).getUse().equals("立即领取")) {
                    viewHolder.use_cash_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This test reads the button text, not the entry. It therefore sends a
                            // request only while the row still shows the claim label.
                            if (viewHolder.use_cash_tv.getText().equals("立即领取")) {
                                Map<String, String> params = new HashMap<>();
                                // The coupon id is sent as a string. The user id comes from shared
                                // preferences, with -1 passed as the default to that lookup.
                                params.put("cou_id", "" + list.get(position).getId());
                                params.put("user_id", "" + SharedPrefsUtil.getValue(context, "id", -1));
                                // The response arrives later through the listener. position is the
                                // value captured when this row was bound, and both callbacks use
                                // it.
                                HttpUtils.post(context, UrlConstant.COUPON_TAKE_URL, params, new OnNetResultListener() {
                                    @Override
                                    public void onSuccessListener(String result, int code) {
                                        Gson gson = GsonSingle.getGson();
                                        LogUtil.i(result);
                                        // The response body is parsed as CouponTakeBean. Only a
                                        // msgCode equal to UrlConstant.SUCCESS counts as a
                                        // successful claim.
                                        CouponTakeBean couponTakeBean = gson.fromJson(result, CouponTakeBean.class);
                                        if (couponTakeBean.getMsgCode() == UrlConstant.SUCCESS) {
                                            // Rebinding the row as taken shows its images and sets the use listener.
                                            list.get(position).setUse("立即使用");
                                            notifyItemChanged(position);
                                            ToastUtils.showShort(context, "领取成功");
                                        } else {
                                            // The server accepted the request but refused the
                                            // claim. Its own message text is shown, and the entry
                                            // stays claimable.
                                            ToastUtils.showShort(context, couponTakeBean.getMsgText());
                                        }
                                    }

                                    @Override
                                    public void onFailureListener(String result) {
                                        // On a network failure only a generic toast is shown. The
                                        // entry is unchanged, so the button still offers the
                                        // claim.
                                        ToastUtils.showShort(context, "领取失败");
                                    }
                                });
                            }
                            //已领取后，点击改为跳转到使用页面
                            if (viewHolder.use_cash_tv.getText().equals("立即使用")) {
                                // This runs in the same click, right after the request has been
                                // sent and before any response. It acts only if the button text
                                // already reads "立即使用", and it swaps in a navigation listener for
                                // the next click.
                                viewHolder.use_cash_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // type_module 1 opens the goods detail screen and 2 opens
                                        // the shop detail screen; any other value does nothing.
                                        // Both screens receive the coupon id under cou_id and
                                        // under meal_id, along with type_range.
                                        if (list.get(position).getType_module() == 1) {
                                            Intent intent = new Intent(context, CashGoodsDetailsActivity.class);
                                            intent.putExtra("cou_id",list.get(position).getId());
                                            intent.putExtra("meal_id",list.get(position).getId());
                                            intent.putExtra("type_range",list.get(position).getType_range());
                                            context.startActivity(intent);
                                        } else if (list.get(position).getType_module() == 2) {
                                            Intent intent = new Intent(context, ShopCashDetailsActivity.class);
                                            intent.putExtra("cou_id",list.get(position).getId());
                                            intent.putExtra("meal_id",list.get(position).getId());
                                            intent.putExtra("type_range",list.get(position).getType_range());
                                            context.startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                // This is the claimed state. It happens either when the list arrives already
                // claimed or when the row is rebound after a successful claim set "立即使用".
                if (list.get(position).getUse().equals("立即使用")) {
                    viewHolder.use_cash_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same routing as the inner listener above. Entries are read at click
                            // time, so a later change to the entry's type_module is seen.
                            if (list.get(position).getType_module() == 1) {
                                Intent intent = new Intent(context, CashGoodsDetailsActivity.class);
                                intent.putExtra("cou_id",list.get(position).getId());
                                intent.putExtra("meal_id",list.get(position).getId());
                                intent.putExtra("type_range",list.get(position).getType_range());
                                context.startActivity(intent);
                            } else if (list.get(position).getType_module() == 2) {
                                Intent intent = new Intent(context, ShopCashDetailsActivity.class);
                                intent.putExtra("cou_id",list.get(position).getId());
                                intent.putExtra("meal_id",list.get(position).getId());
                                intent.putExtra("type_range",list.get(position).getType_range());
                                context.startActivity(intent);
                            }
                        }
                    });
                    // In the claimed layout the image row replaces the money, condition, class and
                    // icon views. The start of each bind shows them again.
                    viewHolder.ll_imageGroup.setVisibility(View.VISIBLE);
                    viewHolder.item_cash_voucher_money.setVisibility(View.GONE);
                    viewHolder.item_cash_voucher_condition.setVisibility(View.GONE);
                    viewHolder.item_cash_voucher_class.setVisibility(View.GONE);
                    viewHolder.image_cash.setVisibility(View.GONE);
                    // Here the image count comes from the img list itself. A size of 1 to 3 fills
                    // that many slots and hides the rest; a size of 0 empties all three slots,
                    // and a larger size shows the first three images.
                    int size = list.get(position).getImg().size();
                    switch (size) {
                        case 0:
                            viewHolder.iv_item1.setImageDrawable(null);
                            viewHolder.iv_item2.setImageDrawable(null);
                            viewHolder.iv_item3.setImageDrawable(null);
                            break;
                        case 1:
                            Glide.with(context).load(list.get(position).getImg().get(0)).into(viewHolder.iv_item1);
                            viewHolder.iv_item2.setVisibility(View.GONE);
                            viewHolder.iv_item3.setVisibility(View.GONE);
                            break;
                        case 2:
                            Glide.with(context).load(list.get(position).getImg().get(0)).into(viewHolder.iv_item1);
                            Glide.with(context).load(list.get(position).getImg().get(1)).into(viewHolder.iv_item2);
                            viewHolder.iv_item3.setVisibility(View.GONE);
                            break;
                        default:
                            Glide.with(context).load(list.get(position).getImg().get(0)).into(viewHolder.iv_item1);
                            Glide.with(context).load(list.get(position).getImg().get(1)).into(viewHolder.iv_item2);
                            Glide.with(context).load(list.get(position).getImg().get(2)).into(viewHolder.iv_item3);
                            break;
                    }
                }
                // A sold-out coupon hides the image row and turns the button gray. It keeps no
                // click listener: the start of the bind cleared it.
                if (list.get(position).getUse().equals("已抢光")) {
                    viewHolder.ll_imageGroup.setVisibility(View.GONE);
                    viewHolder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_gray));
                }
                break;
            // Brand coupons follow the same flow in blue. Unlike case 1, the claim click posts
            // without checking the button text first.
            case 2:
                viewHolder.title_tv.setText("品牌券");
                viewHolder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_blue));
                viewHolder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_blue));
                viewHolder.use_cash_tv.setText(list.get(position).getUse());
                // The claim listener is set only for unclaimed entries. The listener at the next
                // check can only replace it if the text also reads "立即使用", and the two labels
                // never match at once.
                if (list.get(position).getUse().equals("立即领取")) {
                    viewHolder.use_cash_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, String> params = new HashMap<>();
                            params.put("cou_id", "" + list.get(position).getId());
                            // The same request parameters as in case 1: the coupon id and the
                            // stored user id, which defaults to -1 in the lookup.
                            params.put("user_id", "" + SharedPrefsUtil.getValue(context, "id", -1));

                            HttpUtils.post(context, UrlConstant.COUPON_TAKE_URL, params, new OnNetResultListener() {
                                @Override
                                public void onSuccessListener(String result, int code) {
                                    Gson gson = GsonSingle.getGson();
                                    LogUtil.i(result);
                                    CouponTakeBean couponTakeBean = gson.fromJson(result, CouponTakeBean.class);
                                    // On success the entry's use text changes and
                                    // notifyItemChanged rebinds this position. That rebind
                                    // installs the navigation listener and shows the image row.
                                    if (couponTakeBean.getMsgCode() == UrlConstant.SUCCESS) {
                                        list.get(position).setUse("立即使用");
                                        notifyItemChanged(position);
                                        ToastUtils.showShort(context, "领取成功");
                                    } else {
                                        ToastUtils.showShort(context, couponTakeBean.getMsgText());
                                    }
                                }

                                @Override
                                public void onFailureListener(String result) {
                                    ToastUtils.showShort(context, "领取失败");
                                }
                            });
                        }
                    });
                }
                // The button text was set from getUse just above, so this test matches the entry's
                // use text at bind time.
                if (viewHolder.use_cash_tv.getText().toString().equals("立即使用")) {
                    viewHolder.use_cash_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // type_module picks the detail activity, 1 for goods and 2 for shop.
                            // No other value starts anything.
                            if (list.get(position).getType_module() == 1) {
                                Intent intent = new Intent(context, CashGoodsDetailsActivity.class);
                                intent.putExtra("cou_id",list.get(position).getId());
                                intent.putExtra("meal_id",list.get(position).getId());
                                intent.putExtra("type_range",list.get(position).getType_range());
                                context.startActivity(intent);
                            } else if (list.get(position).getType_module() == 2) {
                                Intent intent = new Intent(context, ShopCashDetailsActivity.class);
                                intent.putExtra("cou_id",list.get(position).getId());
                                intent.putExtra("meal_id",list.get(position).getId());
                                intent.putExtra("type_range",list.get(position).getType_range());
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                // The same swap from amount view to image row as in case 1, with the same slot
                // filling by image count.
                if (list.get(position).getUse().equals("立即使用")) {
                    viewHolder.ll_imageGroup.setVisibility(View.VISIBLE);
                    viewHolder.item_cash_voucher_money.setVisibility(View.GONE);
                    viewHolder.item_cash_voucher_condition.setVisibility(View.GONE);
                    viewHolder.item_cash_voucher_class.setVisibility(View.GONE);
                    viewHolder.image_cash.setVisibility(View.GONE);
                    // Two images, for example, fill iv_item1 and iv_item2 and hide iv_item3. The
                    // reset at the start of the next bind makes iv_item3 visible again.
                    int size = list.get(position).getImg().size();
                    switch (size) {
                        case 0:
                            viewHolder.iv_item1.setImageDrawable(null);
                            viewHolder.iv_item2.setImageDrawable(null);
                            viewHolder.iv_item3.setImageDrawable(null);
                            break;
                        case 1:
                            Glide.with(context).load(list.get(position).getImg().get(0)).into(viewHolder.iv_item1);
                            viewHolder.iv_item2.setVisibility(View.GONE);
                            viewHolder.iv_item3.setVisibility(View.GONE);
                            break;
                        case 2:
                            Glide.with(context).load(list.get(position).getImg().get(0)).into(viewHolder.iv_item1);
                            Glide.with(context).load(list.get(position).getImg().get(1)).into(viewHolder.iv_item2);
                            viewHolder.iv_item3.setVisibility(View.GONE);
                            break;
                        default:
                            Glide.with(context).load(list.get(position).getImg().get(0)).into(viewHolder.iv_item1);
                            Glide.with(context).load(list.get(position).getImg().get(1)).into(viewHolder.iv_item2);
                            Glide.with(context).load(list.get(position).getImg().get(2)).into(viewHolder.iv_item3);
                            break;
                    }
                }
                // A sold-out brand coupon hides the image row and grays the button. The reset has
                // already cleared its listener.
                if (list.get(position).getUse().equals("已抢光")) {
                    viewHolder.ll_imageGroup.setVisibility(View.GONE);
                    viewHolder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_gray));
                }
                break;
            // Designated coupons pick their colors from type_module: 1 gives dark blue, and any
            // other value gives purple. Claiming, routing and images then work as in case 2.
            case 3:
                viewHolder.title_tv.setText("指定券");
                if (list.get(position).getType_module() == 1) {
                    viewHolder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_dark_blue));
                    viewHolder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_dark_blue));
                } else {
                    viewHolder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_purple));
                    viewHolder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_purple));
                }
                viewHolder.use_cash_tv.setText(list.get(position).getUse());
                if (list.get(position).getUse().equals("立即领取")) {
                    viewHolder.use_cash_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, String> params = new HashMap<>();
                            params.put("cou_id", "" + list.get(position).getId());
                            params.put("user_id", "" + SharedPrefsUtil.getValue(context, "id", -1));

                            // The callback has the same meaning as in the other cases: success
                            // rebinds the row as claimed, and a refusal or network failure leaves
                            // it claimable.
                            HttpUtils.post(context, UrlConstant.COUPON_TAKE_URL, params, new OnNetResultListener() {
                                @Override
                                public void onSuccessListener(String result, int code) {
                                    Gson gson = GsonSingle.getGson();
                                    LogUtil.i(result);
                                    CouponTakeBean couponTakeBean = gson.fromJson(result, CouponTakeBean.class);
                                    if (couponTakeBean.getMsgCode() == UrlConstant.SUCCESS) {
                                        // Writing the new use text into the shared list entry is
                                        // what makes the rebind choose the claimed branch.
                                        list.get(position).setUse("立即使用");
                                        notifyItemChanged(position);
                                        ToastUtils.showShort(context, "领取成功");
                                    } else {
                                        ToastUtils.showShort(context, couponTakeBean.getMsgText());
                                    }
                                }

                                @Override
                                public void onFailureListener(String result) {
                                    ToastUtils.showShort(context, "领取失败");
                                }
                            });
                        }
                    });
                }
                // Uses the button text set from getUse a few lines above, so it agrees with the
                // entry at bind time.
                if (viewHolder.use_cash_tv.getText().toString().equals("立即使用")) {
                    viewHolder.use_cash_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Routing here can reach a type_module other than 1, which was drawn
                            // in purple, but only values 1 and 2 start an activity.
                            if (list.get(position).getType_module() == 1) {
                                Intent intent = new Intent(context, CashGoodsDetailsActivity.class);
                                intent.putExtra("cou_id",list.get(position).getId());
                                intent.putExtra("meal_id",list.get(position).getId());
                                intent.putExtra("type_range",list.get(position).getType_range());
                                context.startActivity(intent);
                            } else if (list.get(position).getType_module() == 2) {
                                Intent intent = new Intent(context, ShopCashDetailsActivity.class);
                                intent.putExtra("cou_id",list.get(position).getId());
                                intent.putExtra("meal_id",list.get(position).getId());
                                intent.putExtra("type_range",list.get(position).getType_range());
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                // The claimed layout shows the image row in place of the money, condition, class
                // and icon views.
                if (list.get(position).getUse().equals("立即使用")) {
                    viewHolder.ll_imageGroup.setVisibility(View.VISIBLE);
                    viewHolder.item_cash_voucher_money.setVisibility(View.GONE);
                    viewHolder.item_cash_voucher_condition.setVisibility(View.GONE);
                    viewHolder.item_cash_voucher_class.setVisibility(View.GONE);
                    viewHolder.image_cash.setVisibility(View.GONE);
                    // The slot count follows the img list's size, and a size above three still
                    // loads only the first three images.
                    int size = list.get(position).getImg().size();
                    switch (size) {
                        case 0:
                            viewHolder.iv_item1.setImageDrawable(null);
                            viewHolder.iv_item2.setImageDrawable(null);
                            viewHolder.iv_item3.setImageDrawable(null);
                            break;
                        case 1:
                            Glide.with(context).load(list.get(position).getImg().get(0)).into(viewHolder.iv_item1);
                            viewHolder.iv_item2.setVisibility(View.GONE);
                            viewHolder.iv_item3.setVisibility(View.GONE);
                            break;
                        case 2:
                            Glide.with(context).load(list.get(position).getImg().get(0)).into(viewHolder.iv_item1);
                            Glide.with(context).load(list.get(position).getImg().get(1)).into(viewHolder.iv_item2);
                            viewHolder.iv_item3.setVisibility(View.GONE);
                            break;
                        default:
                            Glide.with(context).load(list.get(position).getImg().get(0)).into(viewHolder.iv_item1);
                            Glide.with(context).load(list.get(position).getImg().get(1)).into(viewHolder.iv_item2);
                            Glide.with(context).load(list.get(position).getImg().get(2)).into(viewHolder.iv_item3);
                            break;
                    }
                }
                // Sold out here also overrides the dark blue or purple button with gray.
                if (list.get(position).getUse().equals("已抢光")) {
                    viewHolder.ll_imageGroup.setVisibility(View.GONE);
                    viewHolder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_gray));
                }
                break;
        }
    }

    /**
     * Looks up each child view once, when the row is inflated, so that binds reuse these
     * references instead of searching the view tree every time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container for iv_item1 to iv_item3. It is visible only in the claimed state and hidden
         * by the reset and by the sold-out check.
         */
        LinearLayout ll_imageGroup;
        ImageView image_cash;//图标
        ImageView iv_item1;
        ImageView iv_item2;
        ImageView iv_item3;
        TextView title_tv;//全场券
        TextView item_cash_voucher_money;//金额
        TextView item_cash_voucher_condition;//满30可用
        TextView item_cash_voucher_class;
        TextView use_cash_tv;//立即领取

        public ViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in item_cash_voucher with the view type used in its cast, or the
            // lookup or a later bind will fail.
            ll_imageGroup = (LinearLayout) itemView.findViewById(R.id.ll_imageGroup);
            image_cash = (ImageView) itemView.findViewById(R.id.image_cash);
            iv_item1 = (ImageView) itemView.findViewById(R.id.iv_item1);
            iv_item2 = (ImageView) itemView.findViewById(R.id.iv_item2);
            iv_item3 = (ImageView) itemView.findViewById(R.id.iv_item3);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            item_cash_voucher_money = (TextView) itemView.findViewById(R.id.item_cash_voucher_money);
            item_cash_voucher_condition = (TextView) itemView.findViewById(R.id.item_cash_voucher_condition);
            item_cash_voucher_class = (TextView) itemView.findViewById(R.id.item_cash_voucher_class);
            use_cash_tv = (TextView) itemView.findViewById(R.id.use_cash_tv);
        }
    }
}
