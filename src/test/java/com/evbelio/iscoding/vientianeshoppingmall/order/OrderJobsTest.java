/*
 * End-to-end Robolectric tests of the cart, order, payment, after-sale and review screens, run
 * against the Backend from AppHarness. Each test first calls AppHarness.backend(), which resets
 * the store to the data file, then logs a data-file user in and builds screens as a user reaches
 * them. It clicks through them, and after each step that waits for a reply it polls with
 * waitUntil. It then asserts both on the text the screens show and on the rows in the Backend's
 * Store. The private helpers at the bottom share one pattern: click idles the main looper, next
 * and awaitNext build the activity whose intent was started last, returnResult hands a finished
 * screen's result back, and popup reads the latest PopupWindow. Fixed facts of the data file are
 * assumed throughout, such as order ids, cart row positions, prices and the user's 120 points.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.find;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.alipay.sdk.app.PayTask;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.order.fragment.ShopOrderChildFragment;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.CashOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.ConfirmCartOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.ConfirmOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.CouponOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.MallShopOrderDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.SaleAfterOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.UseCashOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.fragment.MallShopOrderFragment;
import com.evbelio.iscoding.vientianeshoppingmall.order.fragment.SaleAfterOrderFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.PayResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ApplyRecordRefundDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ApplyRefundActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ApplyReturnGoodsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CommitSucessActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CommonInfoActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ConsultHistoryActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.DealingRefundDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.DealingReturnGoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.EvaluationListActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MinePointActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.OrderTrackActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ReleaseEvaluationActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment.AddressListFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment.SaleAfterApplyFragment;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The cart, order, payment and after-sale jobs, each driven from the app's start as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderJobsTest {

    /**
     * Sticky events stay on the default bus after a test and would reach any screen that registers
     * in the next test, so they are removed here, after the pending main-looper work has run.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void orderCentreListsMallOrdersByStateWithTheirRowActions() {
        // backend() must run before login and before any screen is built, because it resets the
        // store and sets the addresses the app reads.
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        OrderHomeActivity home = orderCentre();
        RecyclerView all = list(home, ShopOrderChildFragment.class, "all");
        // The list fills only after the order request is answered. waitUntil polls for up to about
        // 10 s and fails with the given label.
        waitUntil("the mall orders", () -> texts(all).contains("订单编号:SO202611280001"));
        assertTrue(texts(all).contains("订单总价:  ¥96.00"));
        // Scrolling to the end and back lays the list out again. row() searches only the children
        // currently attached, so the third order's row must be among them.
        all.scrollBy(0, 100000);
        all.scrollBy(0, -100000);
        // The shipped order's row is expected to show quantity 2, a total of 259.00 and the
        // parcel-tracking action, in that order.
        assertTrue(texts(row(all, "SO202611240003")).contains("X2\n订单总价:  ¥259.00\n物流查询"));

        // On an unpaid row the pay button opens the pay-method popup, titled with that order's
        // total of 96.00.
        click(row(all, "SO202611280001").findViewById(R.id.item_shop_order_paymoney_tv));
        View pay = popup();
        assertEquals("立即付款:( ¥ 96.00)", ((TextView) pay.findViewById(R.id.pay_tv)).getText().toString());
        // The first pay method goes to the billing SDK without the PaidPayTask shadow. Its unpaid
        // answer shows a failure toast and leaves the order at status 0.
        click(pay.findViewById(R.id.check_pay_one));
        click(pay.findViewById(R.id.pay_tv));
        waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, store.find("shop_orders", "1").get("status").getAsInt());

        // On the unpaid row the second button cancels the order after a confirm popup. The store
        // moves the order to status 1 and the list reloads, showing it as cancelled.
        click(row(all, "SO202611280001").findViewById(R.id.item_shop_order_del_tv));
        View popup = popup();
        assertEquals("确定取消该订单吗？", ((TextView) popup.findViewById(R.id.tj_content_tv)).getText().toString());
        click(popup.findViewById(R.id.tj_confirm));
        waitUntil("the cancelled order", () -> store.find("shop_orders", "1").get("status").getAsInt() == 1);
        waitUntil("the list reloaded", () -> texts(row(all, "SO202611280001")).contains("已取消"));

        // On the shipped row the same button confirms receipt without a popup, which sets status
        // 4.
        click(row(all, "SO202611240003").findViewById(R.id.item_shop_order_paymoney_tv));
        waitUntil("the received order", () -> store.find("shop_orders", "3").get("status").getAsInt() == 4);

        // Once the order is cancelled, its first button deletes it after a confirm, and the order
        // leaves the store.
        click(row(all, "SO202611280001").findViewById(R.id.item_shop_order_paymoney_tv));
        click(popup().findViewById(R.id.tj_confirm));
        waitUntil("the deleted order", () -> store.find("shop_orders", "1") == null);

        // The state tabs sit inside MallShopOrderFragment's view. This tab shows the list whose
        // type argument is "2", with the paid order and its reminder action but not the deleted
        // order.
        click(withText(mallOrders(home), "待发货"));
        RecyclerView paid = list(home, ShopOrderChildFragment.class, "2");
        waitUntil("the paid orders", () -> texts(paid).contains("SO202611060008"));
        assertTrue(texts(paid).contains("提醒发货"));
        assertTrue(!texts(paid).contains("SO202611280001"));
    }

    @Test
    public void afterSaleRefundIsAppliedForAndItsProgressShown() {
        // The Backend's next refund gets id 5, and the refunded order moves to status 5.
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        SaleAfterOrderActivity sale = afterSale();
        // Type "0" is the list of orders open to an after-sale request. The second button of a row
        // opens the form that fits the order: a refund here, a return in the next test.
        RecyclerView apply = list(sale, SaleAfterApplyFragment.class, "0");
        waitUntil("the orders open to after-sale", () -> texts(apply).contains("订单编号:SO202611270002"));
        click(row(apply, "SO202611270002").findViewById(R.id.item_sale_after_stu_two_tv));
        ApplyRefundActivity refund = next(sale, ApplyRefundActivity.class);
        // Reason 0 is expected to be stored as the refund's reason_value. The form checks the
        // remark before the reason, as the validation test shows.
        pickReason(refund, R.id.get_tk_reason_line, 0);
        ((EditText) refund.findViewById(R.id.tk_remark_edit)).setText("还没发货，不想要了");
        click(refund.findViewById(R.id.save));
        waitUntil("the refund request", () -> store.find("refunds", "5") != null);
        assertEquals("不想要了", store.find("refunds", "5").get("reason_value").getAsString());
        assertEquals(5, store.find("shop_orders", "2").get("status").getAsInt());

        // The success screen starts only after the save is answered, hence awaitNext. Its progress
        // button opens the after-sale screen again, on the requests in progress (type "1").
        CommitSucessActivity done = awaitNext(refund, CommitSucessActivity.class);
        assertEquals("退款", ((TextView) done.findViewById(R.id.tj_sucess_type_tv)).getText().toString());
        click(done.findViewById(R.id.tj_sucess_jd_btn));
        SaleAfterOrderActivity progress = next(done, SaleAfterOrderActivity.class);
        RecyclerView dealing = list(progress, SaleAfterOrderFragment.class, "1");
        waitUntil("the request in progress", () -> texts(dealing).contains("订单编号:SO202611270002"));
        assertTrue(texts(row(dealing, "SO202611270002")).contains("待受理"));
        click(row(dealing, "SO202611270002"));
        DealingRefundDetailsActivity details = next(progress, DealingRefundDetailsActivity.class);
        // The detail screen loads its own data, so it is awaited before its amount is read.
        waitUntil("the progress", () -> texts(root(details)).contains("售后状态:待受理"));
        assertTrue(texts(root(details)).contains("订单金额:¥238.00"));
    }

    @Test
    public void afterSaleReturnIsAppliedForWithAnUploadedPhoto() throws Exception {
        Backend backend = AppHarness.backend();
        Store store = backend.store;
        AppHarness.login(1);
        SaleAfterOrderActivity sale = afterSale();
        RecyclerView apply = list(sale, SaleAfterApplyFragment.class, "0");
        waitUntil("the orders open to after-sale", () -> texts(apply).contains("订单编号:SO202611240003"));
        click(row(apply, "SO202611240003").findViewById(R.id.item_sale_after_stu_two_tv));
        ApplyReturnGoodsActivity goods = next(sale, ApplyReturnGoodsActivity.class);
        // The photo is uploaded, and its key known, before the form is saved. The refund row is
        // expected to carry exactly that key as images.
        String key = pickPhoto(goods, R.id.apply_th_add_photos, "a photo of the goods");
        // The fourth reason in the list.
        pickReason(goods, R.id.get_th_reason_line, 3);
        ((EditText) goods.findViewById(R.id.th_remark_edit)).setText("茶叶受潮结块");
        click(goods.findViewById(R.id.save));
        waitUntil("the return request", () -> store.find("refunds", "5") != null);
        assertEquals("TH", store.find("refunds", "5").get("type").getAsString());
        assertEquals(key, store.find("refunds", "5").get("images").getAsString());
        // Reading the key back from the Backend's address proves that the upload stored the picked
        // file's bytes.
        try (InputStream photo = new URL(backend.baseUrl() + "/" + key).openStream()) {
            assertEquals("a photo of the goods", new String(readAll(photo), StandardCharsets.UTF_8));
        }
        assertEquals("退货退款", ((TextView) awaitNext(goods, CommitSucessActivity.class).findViewById(R.id.tj_sucess_type_tv)).getText().toString());
    }

    @Test
    public void afterSaleReturnShipmentIsEnteredAndFinishedRequestsShowTheirHistory() {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        SaleAfterOrderActivity sale = afterSale();
        // The tab's label is searched in the whole window, and the list for type "1" is then
        // looked up among the fragments.
        click(withText(sale, "处理中"));
        RecyclerView dealing = list(sale, SaleAfterOrderFragment.class, "1");
        waitUntil("the requests in progress", () -> texts(dealing).contains("订单编号:SO202611020009"));
        // Refund 4 belongs to this order and waits for the goods to be sent back, so its detail
        // screen asks for a carrier and a tracking number.
        assertTrue(texts(row(dealing, "SO202611020009")).contains("待退货"));
        click(row(dealing, "SO202611020009"));
        DealingReturnGoodsDetailsActivity ship = next(sale, DealingReturnGoodsDetailsActivity.class);
        waitUntil("the return address", () -> texts(root(ship)).contains("万象商城售后部"));
        ((EditText) ship.findViewById(R.id.dealing_th_details_wl_edit)).setText("顺丰速运");
        ((EditText) ship.findViewById(R.id.dealing_th_details_wl_num_edit)).setText("SF2026121700");
        click(ship.findViewById(R.id.save));
        // Saving the shipment is expected to move refund 4 to status 3 and to store the tracking
        // number as express_code.
        waitUntil("the shipment", () -> store.find("refunds", "4").get("status").getAsInt() == 3);
        assertEquals("SF2026121700", store.find("refunds", "4").get("express_code").getAsString());

        click(withText(sale, "申请记录"));
        // Type "2" lists finished requests, the rejected one included.
        RecyclerView records = list(sale, SaleAfterOrderFragment.class, "2");
        waitUntil("the finished requests", () -> texts(records).contains("订单编号:SO202611080007"));
        assertTrue(texts(row(records, "SO202611060008")).contains("已驳回"));
        click(row(records, "SO202611080007"));
        ApplyRecordRefundDetailsActivity record = next(sale, ApplyRecordRefundDetailsActivity.class);
        waitUntil("the record", () -> texts(root(record)).contains("退款金额: ¥129.00"));
        assertTrue(texts(root(record)).contains("服务类型:退款退货"));
        // The history line opens the negotiation log, which is expected to show the refund and the
        // tracking number of the parcel sent back.
        click(record.findViewById(R.id.srecord_tk_ls_line));
        ConsultHistoryActivity history = next(record, ConsultHistoryActivity.class);
        waitUntil("the negotiation history", () -> texts(root(history)).contains("商家已退款"));
        assertTrue(texts(root(history)).contains("快递单号:ZT7788123456"));
    }

    @Test
    public void orderDetailsShowTheOrderAndConfirmReceipt() {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        OrderHomeActivity home = orderCentre();
        RecyclerView all = list(home, ShopOrderChildFragment.class, "all");
        waitUntil("the mall orders", () -> texts(all).contains("订单编号:SO202611240003"));
        click(row(all, "SO202611240003"));
        MallShopOrderDetailsActivity details = next(home, MallShopOrderDetailsActivity.class);
        View root = root(details);
        // The label here has a space after the colon, unlike the list row's label.
        waitUntil("the order", () -> texts(root).contains("订单编号: SO202611240003"));
        // Worked numbers: goods total 259.00 minus 10.00 paid with points gives 249.00 paid, and
        // the same 249 is shown as the points to be earned.
        for (String shown : new String[]{"收货人:林小满", "收货地址:浙江省杭州市西湖区文三路 90 号 2 单元 301", "已发货",
                "明前龙井 250g", "核桃仁 500g", "商品合计: ¥259.00", "积分抵值: - ¥10.00", "实付:  ¥249.00", "交易完成可获得249积分"}) {
            assertTrue(shown, texts(root).contains(shown));
        }
        // In the details, this button confirms receipt, sets status 4 and closes the screen, so
        // isFinishing is the condition awaited.
        click(details.findViewById(R.id.order_details_pay_money_tv));
        waitUntil("the details closed", details::isFinishing);
        assertEquals(4, store.find("shop_orders", "3").get("status").getAsInt());
    }

    @Test
    public void parcelTrackingShowsTheCarrierAndItsTraces() {
        AppHarness.backend();
        AppHarness.login(1);
        OrderHomeActivity home = orderCentre();
        RecyclerView all = list(home, ShopOrderChildFragment.class, "all");
        waitUntil("the mall orders", () -> texts(all).contains("物流查询"));
        // On a shipped row the second button is the tracking action, not a cancel: the same view
        // id acts by the order's state.
        click(row(all, "SO202611240003").findViewById(R.id.item_shop_order_del_tv));
        OrderTrackActivity track = next(home, OrderTrackActivity.class);
        // The carrier and number are read only after the traces arrive, since one reply fills all
        // three.
        waitUntil("the traces", () -> texts(root(track)).contains("【杭州市】快件正在派送，派送员 王师傅 13500001234"));
        assertEquals("顺丰速运", ((TextView) track.findViewById(R.id.track_wl_company_tv)).getText().toString());
        assertEquals("SF1302658847", ((TextView) track.findViewById(R.id.track_wl_num_tv)).getText().toString());
    }

    @Test
    public void boughtGoodsAreReviewedAndTheReviewShowsWithTheGoods() throws Exception {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        // A second line, already reviewed, after the one still to review: the order keeps its "评价".
        JsonObject reviewed = store.find("shop_orders", "4").getAsJsonArray("detail").get(0).getAsJsonObject().deepCopy();
        reviewed.addProperty("id", 402);
        reviewed.addProperty("is_discuss", 1);
        store.find("shop_orders", "4").getAsJsonArray("detail").add(reviewed);
        OrderHomeActivity home = orderCentre();
        // The "to review" tab shows the list with type "4". On its rows the first button opens the
        // list of goods to review.
        click(withText(mallOrders(home), "待评价"));
        RecyclerView toReview = list(home, ShopOrderChildFragment.class, "4");
        waitUntil("the orders to review", () -> texts(toReview).contains("订单编号:SO202611180004"));
        click(row(toReview, "SO202611180004").findViewById(R.id.item_shop_order_paymoney_tv));
        EvaluationListActivity goods = next(home, EvaluationListActivity.class);
        assertTrue(texts(root(goods)).contains("羊毛围巾"));
        click(goods.findViewById(R.id.item_pj_list_btn));
        ReleaseEvaluationActivity release = next(goods, ReleaseEvaluationActivity.class);
        // The labels are in a grid loaded by request. Child 1 is expected to be stored as label id
        // 2.
        ViewGroup labels = release.findViewById(R.id.release_pj_gridView);
        waitUntil("the labels", () -> texts(labels).contains("包装精美"));
        click(labels.getChildAt(1));
        ((RatingBar) release.findViewById(R.id.evaluation_ratingBar_start)).setRating(5);
        ((EditText) release.findViewById(R.id.activity_goto_evaluate_edit)).setText("羊毛很软，颜色正");
        // Each pickPhoto adds a photo before the add button, which is the layout's last child.
        // Child 0 is therefore photo A, and its × removes it, so only photo B's key is expected,
        // prefixed with /img/.
        pickPhoto(release, R.id.add_photos, "photo A");
        String key = pickPhoto(release, R.id.add_photos, "photo B");
        click(find(((ViewGroup) release.findViewById(R.id.add_photos)).getChildAt(0), "×"));
        click(release.findViewById(R.id.save));
        waitUntil("the review sent", release::isFinishing);
        // The reviewed line is marked is_discuss 1, and the new review is the last row of the
        // reviews table.
        assertEquals(1, store.find("shop_orders", "4").getAsJsonArray("detail").get(0).getAsJsonObject().get("is_discuss").getAsInt());
        JsonObject review = store.table("reviews").get(store.table("reviews").size() - 1).getAsJsonObject();
        assertEquals("羊毛很软，颜色正", review.get("comment").getAsString());
        assertEquals("[2]", review.get("labels").toString());
        assertEquals("[\"/img/" + key + "\"]", review.get("images").toString());

        // Goods 105 is the one just reviewed. Its detail screen is expected to show the new
        // comment among its reviews.
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("id", "105")).setup().get();
        waitUntil("the goods' reviews", () -> texts(root(details)).contains("羊毛很软，颜色正"));
    }

    @Test
    public void cartChangesQuantitiesSelectsDeletesAndChecksOut() {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView cart = cart(main);
        TextView total = main.findViewById(R.id.total_price);
        // The plus and minus buttons change the quantity in both the view and the cart row: 2 to
        // 3, then back to 2.
        click(cart.getChildAt(0).findViewById(R.id.choose_goods_buy_add));
        waitUntil("one more", () -> "3".equals(((TextView) cart.getChildAt(0).findViewById(R.id.goods_Num)).getText().toString()));
        assertEquals(3, store.find("carts", "1").get("quantity").getAsInt());
        click(cart.getChildAt(0).findViewById(R.id.choose_goods_buy_jian));
        waitUntil("one less", () -> "2".equals(((TextView) cart.getChildAt(0).findViewById(R.id.goods_Num)).getText().toString()));
        assertEquals(2, store.find("carts", "1").get("quantity").getAsInt());

        click(cart.getChildAt(0).findViewById(R.id.single_checkBox));
        // Worked totals: row 0 at quantity 2 gives 336.0, adding row 1 gives 381.5 (so row 1 is
        // 45.5), and checking all gives 459.5 (so row 2 is 78.0).
        assertEquals("336.0", total.getText().toString());
        click(cart.getChildAt(1).findViewById(R.id.single_checkBox));
        assertEquals("381.5", total.getText().toString());
        click(main.findViewById(R.id.all_checkBox));
        assertEquals("459.5", total.getText().toString());

        // In edit mode the bottom button reads "delete". Afterwards only cart 3 is expected to go,
        // leaving two rows.
        click(main.findViewById(R.id.actionBar_edit));
        assertEquals("删除", ((TextView) main.findViewById(R.id.go_pay)).getText().toString());
        click(cart.getChildAt(2).findViewById(R.id.single_checkBox));
        click(main.findViewById(R.id.go_pay));
        waitUntil("the row deleted", () -> store.find("carts", "3") == null);
        waitUntil("the cart reloaded", () -> cart.getAdapter().getCount() == 2);

        click(main.findViewById(R.id.actionBar_edit));
        click(main.findViewById(R.id.all_checkBox));
        click(main.findViewById(R.id.go_pay));
        // The intent is awaited because the button first checks stock with the server, as the
        // stock test shows.
        waitUntil("the order preview", () -> started(main));
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The preview receives the selected rows' data: 381.50 is rows 0 and 1 together, 336.00
        // plus 45.50.
        assertEquals("1011", confirm.getStringExtra("ca_id"));
        assertEquals("2", confirm.getStringExtra("quantity"));
        assertTrue(confirm.getStringExtra("successStr").contains("\"price_goods\":\"381.50\""));
    }

    @Test
    public void cartOrderIsConfirmedWithAddressAndCouponCreatedAndItsPaymentOutcomeShown() {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView cart = cart(main);
        // Only row 0 is bought, at quantity 2, so the preview shows 336.00.
        click(cart.getChildAt(0).findViewById(R.id.single_checkBox));
        click(main.findViewById(R.id.go_pay));
        ConfirmOrderActivity confirm = awaitNext(main, ConfirmOrderActivity.class);
        View root = root(confirm);
        for (String shown : new String[]{"林小满", "浙江省杭州市西湖区文三路 90 号 2 单元 301", "明前龙井 250g", "250g 罐装",
                "快递包邮(¥0.00)", "当前积分120本单可用120"}) {
            assertTrue(shown, texts(root).contains(shown));
        }
        TextView total = confirm.findViewById(R.id.confirm_pay_money);
        assertEquals("336.00", total.getText().toString());

        click(confirm.findViewById(R.id.activity_confirm_order_address));
        CommonInfoActivity info = next(confirm, CommonInfoActivity.class);
        RecyclerView addresses = list(info, AddressListFragment.class, null);
        waitUntil("the addresses", () -> texts(addresses).contains("林大满"));
        // The address is picked without returnResult. The confirm screen shows the new address
        // right after the row click.
        click(row(addresses, "林大满"));
        assertTrue(texts(root).contains("人民路 12 号"));

        click(confirm.findViewById(R.id.layout_discount));
        CouponOrderActivity coupons = next(confirm, CouponOrderActivity.class);
        RecyclerView usable = coupons.findViewById(R.id.recy_coupon_order);
        waitUntil("the coupons", () -> texts(usable).contains("立减10"));
        // Coupons are split into a usable list and an unusable list, and the unusable one holds
        // the 15-off coupon.
        assertTrue(texts(coupons.findViewById(R.id.recy_coupon_order_un)).contains("立减15"));
        click(usable.getChildAt(0).findViewById(R.id.use_cash_tv));
        returnResult(confirm, coupons);
        assertEquals("立减10元", ((TextView) confirm.findViewById(R.id.tv_discount)).getText().toString());
        // Worked total: 336.00 minus the 10-off coupon gives 326.0, now with one decimal place.
        assertEquals("326.0", total.getText().toString());
        uncheckDelivery(confirm);

        click(confirm.findViewById(R.id.submit_order));
        // The data file holds 10 orders, so the new order gets id 11.
        waitUntil("the order", () -> store.find("shop_orders", "11") != null);
        JsonObject order = store.find("shop_orders", "11");
        // The created order is expected to carry the discounted price, a JSON null delivery, the
        // picked address, coupon 201 marked status 2, cart row 1 removed, and the spec's stock
        // lowered.
        assertEquals("326.00", order.get("price_pay").getAsString());
        assertTrue("the unchecked delivery is not sent", order.get("delivery_id").isJsonNull());
        assertEquals("林大满", order.getAsJsonObject("address").get("name").getAsString());
        assertEquals(2, store.find("user_coupons", "201").get("status").getAsInt());
        assertNull(store.find("carts", "1"));
        assertEquals(28, spec(store, 101, 0).get("stock").getAsInt());

        View pay = payChoice();
        // The pay popup shows the price in the same one-decimal form as the confirm screen.
        assertEquals("立即付款:( ¥ 326.0)", ((TextView) pay.findViewById(R.id.pay_tv)).getText().toString());
        click(pay.findViewById(R.id.check_pay_one));
        click(pay.findViewById(R.id.pay_tv));
        // An unpaid answer opens the result screen and closes the confirm screen. Paying again
        // from there fails the same way and leaves the button as it was.
        PayResultActivity result = awaitNext(confirm, PayResultActivity.class);
        assertTrue(confirm.isFinishing());
        assertTrue(texts(root(result)).contains("付款失败"));
        TextView again = result.findViewById(R.id.result_next_btn);
        assertEquals("重新付款", again.getText().toString());
        click(again);
        waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("重新付款", again.getText().toString());
        assertEquals(0, order.get("status").getAsInt());
        click(result.findViewById(R.id.result_look_order_btn));
        // The look-order button leads to the order centre, where the new order's number must
        // appear.
        OrderHomeActivity orders = next(result, OrderHomeActivity.class);
        RecyclerView all = list(orders, ShopOrderChildFragment.class, "all");
        waitUntil("the new order", () -> texts(all).contains(order.get("indent_no").getAsString()));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidOrderShowsTheAmountPaidAndThePointsItEarns() {
        AppHarness.backend();
        AppHarness.login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView cart = cart(main);
        // Row 1 alone is bought, one item at 45.50, and with PaidPayTask the pay call answers at
        // once.
        click(cart.getChildAt(1).findViewById(R.id.single_checkBox));
        click(main.findViewById(R.id.go_pay));
        ConfirmOrderActivity confirm = awaitNext(main, ConfirmOrderActivity.class);
        click(confirm.findViewById(R.id.submit_order));
        View pay = payChoice();
        click(pay.findViewById(R.id.check_pay_one));
        click(pay.findViewById(R.id.pay_tv));
        PayResultActivity result = awaitNext(confirm, PayResultActivity.class);
        // Worked numbers: 45.50 paid gives 45 points.
        for (String shown : new String[]{"付款成功", "支付金额：45.50", "获得积分：45", "继续逛"}) {
            assertTrue(shown, texts(root(result)).contains(shown));
        }
        click(result.findViewById(R.id.result_next_btn));
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyNowOrderIsConfirmedWithCouponChoiceAndPointsCreatedAndPaidByWeChat() {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("id", "105")).setup().get();
        TextView buy = goods.findViewById(R.id.tv_good_detail_buy);
        waitUntil("the goods", () -> texts(root(goods)).contains("羊毛围巾") && "立即购买".equals(buy.getText().toString()));
        click(buy);
        // The spec popup is created before its list fills, so all three conditions are checked on
        // each poll.
        waitUntil("the specs", () -> popup() != null && popup().findViewById(R.id.listView_pop_mode) != null
                && ((ViewGroup) popup().findViewById(R.id.listView_pop_mode)).getChildCount() > 0);
        View specs = popup();
        // Child 1 of the first spec group's value grid is expected to be the red spec (spec index
        // 1 of goods 105), and the plus raises the quantity to 2.
        GridView values = ((ViewGroup) specs.findViewById(R.id.listView_pop_mode)).getChildAt(0).findViewById(R.id.slayout_size);
        values.performItemClick(values.getChildAt(1), 1, 1);
        click(specs.findViewById(R.id.choose_goods_buy_add));
        click(specs.findViewById(R.id.tv_confirm_pop));
        ConfirmCartOrderActivity confirm = awaitNext(goods, ConfirmCartOrderActivity.class);
        assertTrue(texts(root(confirm)).contains("红色"));
        TextView total = confirm.findViewById(R.id.confirm_pay_money);
        // Worked total: two items at 129.00 gives 258.00.
        assertEquals("258.00", total.getText().toString());

        pickCoupon(confirm, "立减15");
        // The 15-off coupon brings 258.00 down to 243.0. The no-coupon button afterwards restores
        // 258.00 and clears the discount label.
        assertEquals("243.0", total.getText().toString());
        click(confirm.findViewById(R.id.layout_discount));
        CouponOrderActivity coupons = next(confirm, CouponOrderActivity.class);
        click(coupons.findViewById(R.id.btn_no_need));
        returnResult(confirm, coupons);
        assertEquals("258.00", total.getText().toString());
        assertEquals("", ((TextView) confirm.findViewById(R.id.tv_discount)).getText().toString());

        // This checkbox turns on paying with points. The order is then expected to record 12.00 of
        // points, pay 246.00 (258.00 minus 12.00), and leave the user with 0 points.
        click(confirm.findViewById(R.id.iv_checkbox));
        uncheckDelivery(confirm);
        click(confirm.findViewById(R.id.submit_order));
        waitUntil("the order", () -> store.find("shop_orders", "11") != null);
        JsonObject order = store.find("shop_orders", "11");
        assertTrue("the unchecked delivery is not sent", order.get("delivery_id").isJsonNull());
        assertEquals("红色", order.getAsJsonArray("detail").get(0).getAsJsonObject().get("attribute_title").getAsString());
        assertEquals("0.00", order.get("price_coupon").getAsString());
        assertEquals("12.00", order.get("integral_total").getAsString());
        assertEquals("246.00", order.get("price_pay").getAsString());
        assertEquals(0, store.find("users", "1").get("integral").getAsInt());
        // Spec index 1 of goods 105 is expected to have 5 left after this order.
        assertEquals(5, spec(store, 105, 1).get("stock").getAsInt());

        View pay = payChoice();
        // The second pay method is expected to stop at a toast when the messaging app is absent,
        // leaving the order unpaid.
        click(pay.findViewById(R.id.check_pay));
        click(pay.findViewById(R.id.pay_tv));
        waitUntil("WeChat's absence", () -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("status").getAsInt());

        MallShopOrderDetailsActivity details = Robolectric.buildActivity(MallShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", "11")).setup().get();
        waitUntil("the unpaid order", () -> texts(root(details)).contains("取消订单"));
        // Cancelling the unpaid order from its details gives the 120 points back, and the point
        // log then shows both the spending and the refund.
        click(details.findViewById(R.id.order_details_del_tv));
        click(popup().findViewById(R.id.tj_confirm));
        waitUntil("the points returned", () -> store.find("users", "1").get("integral").getAsInt() == 120);
        MinePointActivity points = Robolectric.buildActivity(MinePointActivity.class).setup().get();
        waitUntil("the point log", () -> texts(root(points)).contains("订单取消退还"));
        assertTrue(texts(root(points)).contains("-120\n") && texts(root(points)).contains("+120\n"));
    }

    @Test
    public void aCouponComesOffTheTotalWithItsFreight() {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        // A delivery price of 8.00 makes the freight count: 336.00 plus 8.00 gives 344.00, and the
        // 10-off coupon leaves 334.0.
        store.table("deliveries").get(0).getAsJsonObject().addProperty("price", "8.00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(cart(main).getChildAt(0).findViewById(R.id.single_checkBox));
        click(main.findViewById(R.id.go_pay));
        ConfirmOrderActivity confirm = awaitNext(main, ConfirmOrderActivity.class);
        TextView total = confirm.findViewById(R.id.confirm_pay_money);
        assertEquals("344.00", total.getText().toString());
        pickCoupon(confirm, "立减10");
        assertEquals("334.0", total.getText().toString());
    }

    @Test
    public void couponPickersNothingStartsListTheUsersCouponsFromTheirRegisteredActivities() {
        AppHarness.backend();
        AppHarness.login(1);
        // Both pickers are built straight from intents with product id, name and count, and each
        // loads the user's coupons on its own.
        CashOrderActivity mall = Robolectric.buildActivity(CashOrderActivity.class,
                new Intent().putExtra("pro_id", "1011").putExtra("pro_name", "明前龙井 250g").putExtra("num", "1")).setup().get();
        waitUntil("the mall coupons", () -> texts(mall.findViewById(R.id.recy_coupon_order)).contains("立减10"));
        assertTrue(texts(mall.findViewById(R.id.recy_coupon_order_un)).contains("立减15"));
        // The no-coupon button closes the mall picker. The travel picker also sets result code
        // 1002.
        click(mall.findViewById(R.id.btn_no_need));
        assertTrue(mall.isFinishing());

        UseCashOrderActivity travel = Robolectric.buildActivity(UseCashOrderActivity.class,
                new Intent().putExtra("pro_id", "1101").putExtra("num", "1")).setup().get();
        waitUntil("the travel coupons", () -> texts(travel.findViewById(R.id.recy_coupon_order)).contains("立减100"));
        assertTrue(texts(travel.findViewById(R.id.recy_coupon_order_un)).contains("立减50"));
        click(travel.findViewById(R.id.btn_no_need));
        assertEquals(1002, shadowOf(travel).getResultCode());
        assertTrue(travel.isFinishing());
    }

    // Rules and error paths the jobs rest on.

    @Test
    public void cartRulesLoginSelectionQuantityAndStock() {
        // No login is made, so the empty preferences leave the cart tab on its sign-in prompt.
        Store store = AppHarness.backend().store;
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(guest.findViewById(R.id.btn_shopping_car));
        assertTrue(texts(root(guest)).contains("您还没有登录~"));

        AppHarness.login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView cart = cart(main);
        // With nothing selected, both checkout and delete stop at a toast, and the second edit
        // click leaves edit mode again.
        click(main.findViewById(R.id.go_pay));
        assertEquals("请选中要结算的商品！", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.actionBar_edit));
        click(main.findViewById(R.id.go_pay));
        assertEquals("请选中要删除的商品！", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.actionBar_edit));

        // Row 1 holds one item, so the minus leaves 1 in both the view and the store.
        click(cart.getChildAt(1).findViewById(R.id.choose_goods_buy_jian));
        assertEquals("1", ((TextView) cart.getChildAt(1).findViewById(R.id.goods_Num)).getText().toString());
        assertEquals(1, store.find("carts", "2").get("quantity").getAsInt());

        // Row 2 is expected to fail the server's stock check, which shows a toast naming the goods
        // and starts no screen.
        click(cart.getChildAt(2).findViewById(R.id.single_checkBox));
        click(main.findViewById(R.id.go_pay));
        waitUntil("the stock refusal", () -> "百花蜜 1kg 1kg 瓶装 库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!started(main));
    }

    @Test
    public void confirmRulesAddressNeededAndUnusableCouponsStayUnused() {
        Store store = AppHarness.backend().store;
        // User 2 has no address, so the confirm screen offers to add one, and submitting stops
        // before any order is created: the table keeps its 10 rows.
        AppHarness.login(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView cart = cart(main);
        click(cart.getChildAt(0).findViewById(R.id.single_checkBox));
        click(main.findViewById(R.id.go_pay));
        ConfirmOrderActivity confirm = awaitNext(main, ConfirmOrderActivity.class);
        assertTrue(texts(root(confirm)).contains("点击添加新的收获地址"));
        click(confirm.findViewById(R.id.submit_order));
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
        assertEquals(10, store.table("shop_orders").size());

        AppHarness.login(1);
        CouponOrderActivity coupons = Robolectric.buildActivity(CouponOrderActivity.class,
                new Intent().putExtra("ca_id", "1011")).setup().get();
        RecyclerView unusable = coupons.findViewById(R.id.recy_coupon_order_un);
        waitUntil("the coupons", () -> texts(unusable).contains("立减15"));
        // Tapping an unusable coupon neither closes the picker nor starts anything.
        click(row(unusable, "立减15").findViewById(R.id.use_cash_tv));
        assertTrue(!coupons.isFinishing() && !started(coupons));
    }

    @Test
    public void afterSaleAndReviewFormsCheckWhatIsMissing() {
        AppHarness.backend();
        AppHarness.login(1);
        ApplyRefundActivity refund = Robolectric.buildActivity(ApplyRefundActivity.class,
                new Intent().putExtra("indent_no", "SO202611270002")).setup().get();
        // Each form checks its fields in a fixed order and reports only the first that is missing:
        // remark before reason, carrier before number, and comment before rating.
        click(refund.findViewById(R.id.save));
        assertEquals("详细描述不可为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.tk_remark_edit)).setText("不想要了");
        click(refund.findViewById(R.id.save));
        assertEquals("请选择退款原因后在提交申请!", ShadowToast.getTextOfLatestToast());

        DealingReturnGoodsDetailsActivity ship = Robolectric.buildActivity(DealingReturnGoodsDetailsActivity.class,
                new Intent().putExtra("type", "ths").putExtra("refund_id", "4")).setup().get();
        click(ship.findViewById(R.id.save));
        assertEquals("请填写物流公司！", ShadowToast.getTextOfLatestToast());
        ((EditText) ship.findViewById(R.id.dealing_th_details_wl_edit)).setText("顺丰速运");
        click(ship.findViewById(R.id.save));
        assertEquals("请填写快递单号！", ShadowToast.getTextOfLatestToast());

        ReleaseEvaluationActivity release = Robolectric.buildActivity(ReleaseEvaluationActivity.class,
                new Intent().putExtra("ia_id", "401")).setup().get();
        click(release.findViewById(R.id.save));
        assertEquals("评论内容不可为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.activity_goto_evaluate_edit)).setText("不错");
        click(release.findViewById(R.id.save));
        assertEquals("请给该商品评分!", ShadowToast.getTextOfLatestToast());
    }

    /** The billing service answering paid, for the tests alone (its stand-in always answers unpaid). */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            return result;
        }
    }
    // ---------------------------------------------------------------------------------------------

    private static void click(View view) {
        // Clicking a hidden view fails at once instead of running a handler that a user could not
        // reach. Idling afterwards runs the work the click posted.
        assertTrue(view + " is shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the given one started next (the system's permission requests passed over), created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // started has already dropped the intents that name no class, so the intent taken here is
        // the first one that names an activity.
        assertTrue("nothing started", started(from));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the given screen starts another, as it does once a reply arrived. */
    private static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> started(from));
        return next(from, type);
    }

    /**
     * Intents without a component, the permission requests, are taken off the queue. Only what
     * remains decides whether a screen was started.
     */
    private static boolean started(Activity from) {
        while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return shadowOf(from).peekNextStartedActivity() != null;
    }

    /** The shown text view with exactly this text. */
    private static View withText(Activity activity, String text) {
        // Searches from the decor view, so text in the title bar is found as well as text in the
        // content.
        return withText(activity.getWindow().getDecorView(), text);
    }

    private static View withText(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        return view;
    }

    /** The list of the list fragment of that class whose "type" argument is given. */
    private static RecyclerView list(FragmentActivity activity, Class<?> kind, String type) {
        // The order pages are the children of the page that holds their tabs.
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // The list grows while it is walked, so the children of every added fragment are searched
        // too, breadth first.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) {
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
            // && binds tighter than ||, so a null type matches any fragment of the class. A
            // fragment whose view lacks swipe_target is skipped.
            if (kind.isInstance(fragment) && (type == null || fragment.getArguments() != null && type.equals(fragment.getArguments().getString("type")))
                    && fragment.getView() != null && fragment.getView().findViewById(R.id.swipe_target) != null) {
                return fragment.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no list fragment of type " + type);
    }

    /** Opens the confirm screen's coupon picker, takes the usable coupon of that name and goes back. */
    private static void pickCoupon(Activity confirm, String coupon) {
        // This follows the same steps as picking a coupon inline: open, wait for the usable list,
        // tap the coupon's button, then hand the result back.
        click(confirm.findViewById(R.id.layout_discount));
        CouponOrderActivity coupons = next(confirm, CouponOrderActivity.class);
        RecyclerView usable = coupons.findViewById(R.id.recy_coupon_order);
        waitUntil("the coupons", () -> texts(usable).contains(coupon));
        click(row(usable, coupon).findViewById(R.id.use_cash_tv));
        returnResult(confirm, coupons);
    }

    /** The row of a list that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Only attached children are searched, and the first row whose text contains the given
        // text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Hands what the finished screen set as result to the screen that started it for one. */
    private static void returnResult(Activity caller, Activity finished) {
        // getNextStartedActivityForResult takes the caller's pending request off its queue, so
        // this is called once per picker opened for a result. Idling afterwards lets
        // onActivityResult's work finish.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject spec(Store store, int goods, int index) {
        // A goods row from the store, then that goods' spec at the given index.
        return store.find("goods", String.valueOf(goods)).getAsJsonArray("specs").get(index).getAsJsonObject();
    }

    /** The cart tab of the main screen, once its rows arrived. */
    private static ListView cart(MainActivity main) {
        // The rows arrive by request, so the helper waits until the list has children before
        // returning it.
        click(main.findViewById(R.id.btn_shopping_car));
        ListView cart = main.findViewById(R.id.list_shopping_cart);
        waitUntil("the cart", () -> cart.getChildCount() > 0);
        return cart;
    }

    /** The order centre from the mine tab, on its mall orders. */
    private static OrderHomeActivity orderCentre() {
        // A fresh MainActivity each time: the mine tab, then the order line, then the mall-orders
        // tab of the screen it starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_mine));
        click(main.findViewById(R.id.mine_order_line));
        OrderHomeActivity home = next(main, OrderHomeActivity.class);
        click(withText(home, "商城订单"));
        return home;
    }

    private static View mallOrders(FragmentActivity home) {
        // Only top-level fragments are searched. The state tabs are inside this fragment's view.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MallShopOrderFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mall orders");
    }

    /** Order centre, mall orders, then the title button "售后/退款". */
    private static SaleAfterOrderActivity afterSale() {
        OrderHomeActivity home = orderCentre();
        click(withText(home, "售后/退款"));
        return next(home, SaleAfterOrderActivity.class);
    }

    /** Unchecks the delivery in the delivery popup of a confirm screen: its freight shows as 0. */
    private static void uncheckDelivery(Activity confirm) {
        // Item 0 of the delivery grid toggles the only delivery off, which shows a freight of 0.00
        // on the confirm screen.
        click(confirm.findViewById(R.id.layout_distribution));
        AdapterView<?> modes = popup().findViewById(R.id.gview_pop_mode);
        modes.performItemClick(modes.getChildAt(0), 0, 0);
        assertEquals("运费：¥0.00", ((TextView) confirm.findViewById(R.id.tv_confirm_freight)).getText().toString());
    }

    /** Opens the reason list of an after-sale form and picks the reason at that place. */
    private static void pickReason(Activity form, int line, int position) {
        // The reasons arrive by request, so the helper waits until the list has a child at the
        // wanted position.
        click(form.findViewById(line));
        RecyclerView reasons = popup().findViewById(R.id.pop_recyclerView);
        waitUntil("the reasons", () -> reasons.getChildCount() > position);
        click(reasons.getChildAt(position));
    }

    /** Adds a photo as the picker returns it, and waits until the upload is answered: its key. */
    public static String pickPhoto(Activity form, int photos, String content) throws Exception {
        // The count of photo rows is taken before the pick, so the row added by this upload sits
        // at that index.
        Store store = AppHarness.backend().store;
        int before = store.table("photos").size();
        // Granting both permissions lets the add button start the picker instead of asking for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup layout = form.findViewById(photos);
        // The add button is the layout's last child, behind the photos picked before.
        click(layout.getChildAt(layout.getChildCount() - 1));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), content + ".jpg");
        // The file holds only the given text. The return test reads these same bytes back from the
        // Backend.
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.UTF_8));
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", chosen));
        waitUntil("the upload", () -> store.table("photos").size() > before);
        String key = store.table("photos").get(before).getAsJsonObject().get("id").getAsString();
        // A new row alone does not mean the app has its answer, so the helper also waits for the
        // reply carrying this key in the qiniu log.
        waitUntil("the upload's answer", () -> ShadowLog.getLogsForTag("qiniu").stream().anyMatch(l -> l.msg.contains("\"key\":\"" + key + "\"")));
        return key;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The pay method popup, once the order it is for was created. */
    private static View payChoice() {
        // pay_tv is checked as well, so an earlier popup, such as the spec popup, is not taken for
        // the pay choice.
        waitUntil("the pay choice", () -> popup() != null && popup().findViewById(R.id.pay_tv) != null);
        return popup();
    }

    /** What the popup shown last holds, or null before any. */
    private static View popup() {
        // The latest popup from the application's shadow, or null if none was shown in this test.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }
}
