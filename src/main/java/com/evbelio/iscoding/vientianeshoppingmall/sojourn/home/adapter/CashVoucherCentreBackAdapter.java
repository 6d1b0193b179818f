/*
 * Fills each coupon card in a quick-adapter list from one DataBean. convert sets the amount, use
 * label and threshold text, then styles the card by its range type. In the "立即使用" state, showPic
 * swaps the amount block for up to three product images. Because holders are reused, convert first
 * makes the amount views visible again before showPic may hide them.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.CashVoucherCentreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CashVoucherCentreBackAdapter extends BaseQuickAdapter<CashVoucherCentreBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Layout and list go straight to BaseQuickAdapter, which inflates layoutResId for each row and
     * calls convert with that row's item.
     */
    public CashVoucherCentreBackAdapter(int layoutResId, @Nullable List<CashVoucherCentreBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CashVoucherCentreBean.DataBeanX.DataBean item) {
        helper.setText(R.id.item_cash_voucher_money, "¥ " + item.getMinus_money());//满减金额
        helper.setText(R.id.use_cash_tv, item.getUse());
        // These three are reset to visible on every bind because showPic hides them; without the
        // reset, a reused card that once showed images would keep its amount hidden for a coupon
        // that shows none.
        helper.setVisible(R.id.item_cash_voucher_money, true);
        helper.setVisible(R.id.item_cash_voucher_condition, true);
        helper.setVisible(R.id.item_cash_voucher_class, true);

        // Only type_coupon 1 is a threshold coupon, so rated money 100 gives "满100可用"; every other
        // value shows the flat "立减" label.
        if (item.getType_coupon() == 1) {
            helper.setText(R.id.item_cash_voucher_condition, "满" + item.getRated_money() + "可用");
        } else {
            helper.setText(R.id.item_cash_voucher_condition, "立减");
        }

        // Ranges 1, 2 and 3 each set their own title text and colour pair; any other value matches
        // no case, so the title and backgrounds stay as the holder was last bound.
        switch (item.getType_range()) { //范围
            case 1:
                // Hidden first so the image strip shows only when showPic runs below.
                helper.setVisible(R.id.ll_imageGroup, false);
                helper.setBackgroundRes(R.id.title_tv, R.drawable.item_cash_red).setBackgroundRes(R.id.use_cash_tv, R.drawable.cash_voucher_details_red);
                helper.setText(R.id.title_tv, "全场券");
                if (item.getUse().equals("立即使用")) {
                    showPic(helper, item);
                }
                break;
            case 2: //品牌券
                helper.setVisible(R.id.ll_imageGroup, false);
                helper.setBackgroundRes(R.id.title_tv, R.drawable.item_cash_blue).setBackgroundRes(R.id.use_cash_tv, R.drawable.cash_voucher_details_blue);
                helper.setText(R.id.title_tv, "品牌券");
                if (item.getUse().equals("立即使用")) {
                    showPic(helper, item);
                    helper.setText(R.id.use_cash_tv, item.getUse());
                    helper.setOnClickListener(R.id.use_cash_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                } else if (item.getUse().equals("已抢光")) {
                    // Only the brand range greys the use button for "已抢光"; other states keep the
                    // blue drawable set above.
                    helper.setBackgroundRes(R.id.use_cash_tv, R.drawable.cash_voucher_gray).setText(R.id.use_cash_tv, item.getUse());
                }
                break;
            case 3: //指定卷

                helper.setVisible(R.id.ll_imageGroup, false);
                helper.setText(R.id.title_tv, "指定券");
                // type_module 1 picks the dark blue pair, any other value the purple pair.
                if (item.getType_module() == 1) {
                    helper.setBackgroundRes(R.id.title_tv, R.drawable.item_cash_dark_blue);
                    helper.setBackgroundRes(R.id.use_cash_tv, R.drawable.cash_voucher_details_dark_blue);
                } else {
                    helper.setBackgroundRes(R.id.title_tv, R.drawable.item_cash_purple);
                    helper.setBackgroundRes(R.id.use_cash_tv, R.drawable.cash_voucher_details_purple);
                }

                if (item.getUse().equals("立即使用")) {
                    showPic(helper, item);
                }
                break;
        }


    }


    /**
     * Hides the amount, condition and class views, shows ll_imageGroup, and loads the item's image
     * URLs into iv_item1 to iv_item3 through GlideManager with the adapter's mContext.
     */
    private void showPic(BaseViewHolder helper, CashVoucherCentreBean.DataBeanX.DataBean item) {
        helper.setVisible(R.id.item_cash_voucher_money, false);
        helper.setVisible(R.id.item_cash_voucher_condition, false);
        helper.setVisible(R.id.item_cash_voucher_class, false);
        helper.setVisible(R.id.ll_imageGroup, true);
        ImageView iv_item1 = helper.getView(R.id.iv_item1);
        ImageView iv_item2 = helper.getView(R.id.iv_item2);
        ImageView iv_item3 = helper.getView(R.id.iv_item3);
        // Only lists of one, two or three images are handled. With two images, the first two views
        // are filled and the third is removed. Any other size leaves the three image views as they
        // were.
        switch (item.getImg().size()) {
            case 1:
                GlideManager.getsInstance().loadImageView(mContext, item.getImg().get(0), iv_item1);
                helper.setVisible(R.id.iv_item2, false);
                helper.setVisible(R.id.iv_item3, false);
                break;
            case 2:
                helper.setVisible(R.id.iv_item2, true);
                GlideManager.getsInstance().loadImageView(mContext, item.getImg().get(0), iv_item1);
                GlideManager.getsInstance().loadImageView(mContext, item.getImg().get(1), iv_item2);
                // Set to GONE on the view itself, so the third slot takes no space in the strip.
                helper.getView(R.id.iv_item3).setVisibility(View.GONE);
                break;
            case 3:
                helper.setVisible(R.id.iv_item2, true);
                helper.setVisible(R.id.iv_item3, true);
                GlideManager.getsInstance().loadImageView(mContext, item.getImg().get(0), iv_item1);
                GlideManager.getsInstance().loadImageView(mContext, item.getImg().get(1), iv_item2);
                GlideManager.getsInstance().loadImageView(mContext, item.getImg().get(2), iv_item3);
                break;
        }

    }


}
