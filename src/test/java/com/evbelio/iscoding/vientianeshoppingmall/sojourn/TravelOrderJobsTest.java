/*
 * Drives the travel-booking screens under Robolectric, starting each flow from the app's main
 * screen and tapping through views the way a user would. A fresh backend comes from AppHarness,
 * and the tests read its Store to check what each flow wrote. Most tests pass through the shared
 * helpers that open the package chooser, the order form and the order centre. After every click,
 * the main looper is idled so that posted UI work runs before the next assertion. Where a result
 * arrives asynchronously, the test polls with waitUntil instead of asserting straight away. Coupon
 * picking is simulated by building the started activity by hand and sending its result back to the
 * form.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.find;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static com.evbelio.iscoding.vientianeshoppingmall.order.OrderJobsTest.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import android.widget.RatingBar;
import android.widget.TextView;

import backend.Store;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.order.OrderHomeActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.SojournOrderDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.SojournRefundOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.UseCashOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.fragment.SojournOrderChildFragment;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SojournActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity.ChoiceResourcesActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity.WriteOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.SojournEvaluateListActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.RefundOrderDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.SojournReleaseEvaluationActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.TravelInfoActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.PayResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Travel booking and the travel orders, each driven from the app's start as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TravelOrderJobsTest {

    /**
     * Runs after every test, even a failing one, so that work still queued on the main looper is
     * flushed before the next test sets up its backend.
     */
    @After
    public void idle() {
        // Idling executes every task already posted to the main looper, so no delayed callback
        // from this test runs during the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks through the chooser: month tabs, a package, the calendar of a second month, a date,
     * and the quantity stepper. It then checks the price shown and the extras handed to the order
     * form.
     */
    @Test
    public void chooseAPackageADateAndAQuantity() {
        // Only the side effect of a fresh backend is needed here, so the returned harness is
        // discarded.
        AppHarness.backend();
        ChoiceResourcesActivity choice = choice();
        assertEquals("3月", ((TextView) choice.findViewById(R.id.choice_res_time_one_tv)).getText().toString());
        assertEquals("5月", ((TextView) choice.findViewById(R.id.choice_res_time_three_tv)).getText().toString());
        // The package grid is an AdapterView, so it needs itemClick rather than click for its item
        // listener to fire.
        itemClick(choice.findViewById(R.id.choce_res_tc_gridView), "湖景双人间");
        RecyclerView days = choice.findViewById(R.id.choice_res_recyclerView);
        // The calendar loads asynchronously after the package is picked. texts() flattens each day
        // cell into the day, weekday, price and remaining stock, one per line.
        waitUntil("the dates of March", () -> texts(days).equals("6日\n周六\n¥1280.00\n余8\n20日\n周六\n¥1280.00\n余6\n"));
        // Raises the quantity from 1 to 2 before the date is chosen. This shows that the stepper
        // value carries over to the price computed on the later date click.
        click(choice.findViewById(R.id.choice_res_add_icon));
        click(choice.findViewById(R.id.two_month_line));
        // Switching to the second month tab replaces the calendar. The 17th shows 0 remaining,
        // which the sold-out test later relies on.
        assertEquals("3日\n周六\n¥1380.00\n余5\n17日\n周六\n¥1380.00\n余0\n", texts(days));
        click(row(days, "3日"));
        assertEquals("2027-04-03", ((TextView) choice.findViewById(R.id.choice_res_time_tv)).getText().toString());
        assertEquals("剩余5", ((TextView) choice.findViewById(R.id.choice_res_num_tv)).getText().toString());
        // With 2 travellers at 1380.00 the total is 2 × 1380 = 2760, formatted with a thousands
        // separator and no decimals.
        assertEquals("¥2,760", ((TextView) choice.findViewById(R.id.choose_res_price_tv)).getText().toString());
        click(choice.findViewById(R.id.choice_res_add_icon));
        // One more tap gives 3 × 1380 = 4140.
        assertEquals("¥4,140", ((TextView) choice.findViewById(R.id.choose_res_price_tv)).getText().toString());
        click(choice.findViewById(R.id.write_order_btn));
        // getNextStartedActivity pops the intent the chooser queued, so it can be inspected
        // without building the form.
        Intent order = shadowOf(choice).getNextStartedActivity();
        assertEquals(WriteOrderActivity.class.getName(), order.getComponent().getClassName());
        // The quantity travels as a String extra, so "3" is compared as text, not as a number.
        assertEquals("3", order.getStringExtra("num"));
        assertEquals("1103", order.getStringExtra("pro_id"));
        assertEquals("湖景双人间", order.getStringExtra("pro_name"));
    }

    /**
     * Builds a one-traveller order on the 6th of the first month. It applies points, room sharing
     * and a coupon, then checks the backend records written when the form is submitted and after
     * the payment attempt.
     */
    @Test
    public void fillInTheTravelOrderAndGoToPayment() {
        Store store = AppHarness.backend().store;
        // writeOrder passes 1 traveller, so its stepper loop never runs and the default quantity
        // of 1 is kept.
        WriteOrderActivity form = writeOrder(R.id.one_month_line, "6日", 1);
        View root = form.getWindow().getDecorView();
        TextView total = form.findViewById(R.id.write_order_all_money_tv);
        assertTrue(texts(root).contains("出行时间: 2027-03-06") && texts(root).contains("购买套餐: 湖景双人间\n人数:1人\n单价: 1280.00"));
        assertTrue(texts(root).contains("您当前有积分120，本次可使用120积分抵扣 ¥ 120"));
        assertTrue(texts(root).contains("如拼房失败，需补交房差¥150.00/日"));
        // The starting total is the single unit price, 1280, shown with one decimal place.
        assertEquals("¥1280.0", total.getText().toString());
        click(form.findViewById(R.id.add_address_checkbox));
        // Checking the points box deducts the 120 points offered: 1280 − 120 = 1160.
        assertEquals("¥1160.0", total.getText().toString());
        click(form.findViewById(R.id.write_order_phome_togglebtn));
        // Room sharing is switched off by the toggle, which loads a surcharge of +300 shown in the
        // form's text.
        waitUntil("the price without room sharing", () -> texts(root).contains("+300\n"));
        // The surcharge is added on top of the points: 1160 + 300 = 1460.
        assertEquals("¥1460.0", total.getText().toString());

        click(form.findViewById(R.id.use_cash));
        // The coupon screen is started for a result, so the test takes its intent and builds the
        // screen itself.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        UseCashOrderActivity coupons = Robolectric.buildActivity(UseCashOrderActivity.class, pick).setup().get();
        RecyclerView usable = coupons.findViewById(R.id.recy_coupon_order);
        waitUntil("the coupons", () -> texts(usable).contains("立减100"));
        // The second list holds coupons the order cannot use, so the one for a different package
        // appears only there.
        assertTrue(texts(coupons.findViewById(R.id.recy_coupon_order_un)).contains("茶山两日体验满500元减50元"));
        click(row(usable, "立减100").findViewById(R.id.use_cash_tv));
        // Hands the coupon screen's result code and intent back to the form, just as the platform
        // would when the screen finishes.
        shadowOf(form).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("立减100元", ((TextView) form.findViewById(R.id.useCash)).getText().toString());
        // The 100 coupon comes off the running total: 1460 − 100 = 1360.
        assertEquals("¥1360.0", total.getText().toString());

        // The contact fields are filled in by hand afterwards, because choosing a traveller only
        // fills the traveller list.
        chooseTraveller(form);
        assertTrue(texts(form.findViewById(R.id.travel_person_listView)).contains("林小满"));
        ((TextView) form.findViewById(R.id.write_order_lx_name_edit)).setText("林小满");
        ((TextView) form.findViewById(R.id.write_order_lx_cardnum_edit)).setText("330106199005120011");
        ((TextView) form.findViewById(R.id.write_order_lx_phone_edit)).setText("13800000001");
        click(form.findViewById(R.id.write_order_pay_money_btn));
        // Submitting creates the order first and then opens the payment popup, so the Store can be
        // checked before any payment is made.
        waitUntil("the payment choice", () -> popup().findViewById(R.id.pay_tv) != null);
        assertEquals("立即付款:( ¥ 1360.00)", ((TextView) popup().findViewById(R.id.pay_tv)).getText().toString());
        // Order id "10" is the first one created in the seeded backend, as the later assertNull
        // for "11" confirms.
        JsonObject order = store.find("travel_orders", "10");
        // Joins six fields into one string so a mismatch shows all of them together. The status is
        // 1 and is_pieces is 2 after the toggle. The total is 1280 + 300 = 1580, and 120 points
        // bring it to 1360 paid, the coupon's 100 being in the paid amount and not in the total.
        // The traveller is person 1.
        assertEquals("1 2 1580.00 120 1360.00 1", order.get("status") + " " + order.get("is_pieces").getAsString() + " "
                + order.get("total").getAsString() + " " + order.get("integral").getAsString() + " "
                + order.get("actual_total").getAsString() + " " + order.getAsJsonArray("persons").get(0).getAsJsonObject().get("id"));
        // Date 1101 showed 8 remaining before the order, and booking one traveller took it down to
        // 7.
        assertEquals(7, date(store, 1, 1101).get("num").getAsInt());
        // All 120 of the user's points were spent, leaving 0, and the point log records them as an
        // outgoing deduction for the order.
        assertEquals(0, store.find("users", "1").get("integral").getAsInt());
        assertTrue(store.table("point_logs").toString().contains("\"remark\":\"订单抵扣\",\"do_type\":\"出账\",\"integral\":120"));
        // Submitting marks the coupon status as 2, which the coupon-dropping test contrasts with
        // an unused status of 1.
        assertEquals(2, store.find("user_coupons", "101").get("status").getAsInt());

        // check_pay_one selects the Alipay option, going by the wait message that follows.
        click(popup().findViewById(R.id.check_pay_one));
        click(popup().findViewById(R.id.pay_tv));
        // Waits for the failure toast because the payment answer arrives asynchronously.
        waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Intent result = shadowOf(form).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra("order_pay_type"));
        // A failed payment still opens the result screen, but the order stays at status 1, and it
        // is not duplicated.
        assertEquals(1, store.find("travel_orders", "10").get("status").getAsInt());
        assertNull(store.find("travel_orders", "11"));
    }

    /**
     * Covers the "all" tab of the order centre and the row buttons it holds (pay, cancel, delete),
     * then the review tab.
     */
    @Test
    public void travelOrdersListByStateWithTheirRowActions() {
        Store store = AppHarness.backend().store;
        OrderHomeActivity home = orderCentre();
        RecyclerView all = list(home, "all");
        waitUntil("the travel orders", () -> texts(all).contains("订单编号:LJ2026120100001"));
        assertTrue(texts(row(all, "LJ2026112800002")).contains("茶山两日体验\n茶园木屋\n2026-11-28 09:30:00\n¥760.00\n"));
        // The order LJ2026112900009 is in the seeded data but never appears in this list.
        assertTrue(!texts(all).contains("LJ2026112900009"));

        click(row(all, "LJ2026120100001").findViewById(R.id.item_lvju_order_paymoney_tv));
        View pay = popup();
        assertEquals("立即付款:( ¥ 1280.00)", ((TextView) pay.findViewById(R.id.pay_tv)).getText().toString());
        // check_pay selects WeChat. WeChat is not installed under Robolectric, so the payment
        // stops at a toast.
        click(pay.findViewById(R.id.check_pay));
        click(pay.findViewById(R.id.pay_tv));
        waitUntil("WeChat's absence", () -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        // The same row button serves for cancelling an open order and deleting a cancelled one,
        // and its confirmation text changes with the order's state.
        click(row(all, "LJ2026120100001").findViewById(R.id.item_lvju_order_del_tv));
        assertEquals("确定取消该订单吗？", ((TextView) popup().findViewById(R.id.tj_content_tv)).getText().toString());
        click(popup().findViewById(R.id.tj_confirm));
        // Cancelling sets the order status to 4.
        waitUntil("the cancelled order", () -> store.find("travel_orders", "1").get("status").getAsInt() == 4);
        // Date 1102 ends at 7 after the cancel, so its stock has been handed back.
        assertEquals(7, date(store, 1, 1102).get("num").getAsInt());
        waitUntil("the list reloaded", () -> texts(row(all, "LJ2026120100001")).contains("已取消\n"));

        click(row(all, "LJ2026120100001").findViewById(R.id.item_lvju_order_del_tv));
        assertEquals("确定删除该订单吗？", ((TextView) popup().findViewById(R.id.tj_content_tv)).getText().toString());
        click(popup().findViewById(R.id.tj_confirm));
        // A second confirmation on the cancelled order removes its record from the Store
        // altogether, not just from the list.
        waitUntil("the deleted order gone", () -> !texts(all).contains("LJ2026120100001"));
        assertNull(store.find("travel_orders", "1"));

        click(withText(home, "待评价"));
        // Tab arguments are strings: "all" for the whole list and "1", "2" and "3" for the state
        // tabs.
        RecyclerView review = list(home, "3");
        waitUntil("the orders to review", () -> texts(review).contains("LJ2026100100004"));
        // Only one order is waiting for review, and its row button reads 评价 (review) instead of
        // cancel or delete.
        assertEquals(1, review.getChildCount());
        assertEquals("评价", ((TextView) review.getChildAt(0).findViewById(R.id.item_lvju_order_del_tv)).getText().toString());
    }

    /**
     * Opens an order that is waiting to travel. It checks that the details screen shows prices,
     * points and the refund action, and that the traveller screen lists the booked person.
     */
    @Test
    public void orderDetailsShowTheOrderAndItsTravellers() {
        AppHarness.backend();
        OrderHomeActivity home = orderCentre();
        RecyclerView all = list(home, "all");
        waitUntil("the travel orders", () -> texts(all).contains("LJ2026112500003"));
        click(row(all, "LJ2026112500003"));
        SojournOrderDetailsActivity details = next(home, SojournOrderDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitUntil("the order", () -> texts(root).contains("订单编号: LJ2026112500003"));
        String shown = texts(root);
        // Each expected text is checked on its own, so a failure names the missing piece along
        // with the full screen text. Here 1860.00 − 20 points = 1840.00 paid, and that amount is
        // also the number of points to be earned.
        for (String text : new String[]{"古城四日深度游", "古城客栈", "2027-03-12", "¥1860.00 x1份", "待出行", "支付方式: 微信",
                "商品合计: ¥1860.00", "积分抵扣: - ¥20", "实付:  ¥1840.00", "交易完成可获得1840积分", "退款"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        click(details.findViewById(R.id.lvju_go_info));
        TravelInfoActivity info = next(details, TravelInfoActivity.class);
        assertTrue(texts(info.findViewById(R.id.pj_listView)).contains("出行人1\n姓名\n林小满\n身份证号\n330106199005120011\n手机号\n13800000001"));
    }

    /**
     * Opens the refunded-orders list from the order centre and one refund's details.
     */
    @Test
    public void refundedOrdersAndARefundsDetails() {
        AppHarness.backend();
        OrderHomeActivity home = orderCentre();
        // The centre's save button opens the refunded-orders list.
        click(home.findViewById(R.id.save));
        SojournRefundOrderActivity refunds = next(home, SojournRefundOrderActivity.class);
        RecyclerView rows = refunds.findViewById(R.id.swipe_target);
        waitUntil("the refunded orders", () -> texts(rows).contains("LJ2026110300005"));
        // Only refunded orders are listed: LJ2026112000008 exists in the seeded data but is not
        // shown here.
        assertTrue(texts(rows).contains("已退款\n") && !texts(rows).contains("LJ2026112000008"));
        // A refunded row hides its pay button.
        assertTrue(!row(rows, "LJ2026110300005").findViewById(R.id.item_lvju_order_paymoney_tv).isShown());
        click(row(rows, "LJ2026110300005"));
        RefundOrderDetailsActivity details = next(refunds, RefundOrderDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitUntil("the refund", () -> texts(root).contains("退款金额: ¥760.00"));
        assertTrue(texts(root).contains("审核留言: 已同意退款，款项原路退回"));
        assertTrue(texts(root).contains("退款时间: 2026-11-06 16:20:00"));
    }

    /**
     * Asks for a refund from the tab of orders waiting for their group, choosing a reason in the
     * popup.
     */
    @Test
    public void refundWithAReasonFromTheOrderList() {
        Store store = AppHarness.backend().store;
        OrderHomeActivity home = orderCentre();
        click(withText(home, "待起团"));
        RecyclerView group = list(home, "1");
        waitUntil("the orders waiting for the group", () -> texts(group).contains("LJ2026112800002"));
        click(row(group, "LJ2026112800002").findViewById(R.id.item_lvju_order_del_tv));
        RecyclerView reasons = popup().findViewById(R.id.pop_recyclerView);
        click(row(reasons, "重复订单"));
        // The confirm button is inside the last child of the reason list, so it is found through
        // that child.
        click(reasons.getChildAt(reasons.getChildCount() - 1).findViewById(R.id.pop_confirm_btn));
        // A refund request moves the order to status 7 and keeps the chosen reason as the refund's
        // remark.
        waitUntil("the refund asked", () -> store.find("travel_orders", "2").get("status").getAsInt() == 7);
        assertEquals("重复订单", store.find("travel_orders", "2").getAsJsonObject("refund").get("remark").getAsString());
        // After the reload the tab has no orders left, so the list is no longer shown.
        waitUntil("the list reloaded, now empty", () -> !group.isShown());
    }

    /**
     * Reviews a finished trip with a label, a rating, text and photos. It checks the stored review
     * and that the review shows in the list of reviews for the base.
     */
    @Test
    public void reviewAFinishedTripWithALabelAndAPhoto() throws Exception {
        Store store = AppHarness.backend().store;
        OrderHomeActivity home = orderCentre();
        click(withText(home, "待评价"));
        RecyclerView review = list(home, "3");
        waitUntil("the orders to review", () -> texts(review).contains("LJ2026100100004"));
        click(row(review, "LJ2026100100004").findViewById(R.id.item_lvju_order_del_tv));
        SojournReleaseEvaluationActivity release = next(home, SojournReleaseEvaluationActivity.class);
        AdapterView<?> labels = release.findViewById(R.id.release_pj_gridView);
        waitUntil("the labels", () -> texts(labels).contains("服务周到"));
        assertTrue(texts(release.getWindow().getDecorView()).contains("洱海三日慢游\n庭院家庭房 2026-10-10"));
        itemClick(labels, "服务周到");
        ((RatingBar) release.findViewById(R.id.evaluation_ratingBar_start)).setRating(4);
        ((EditText) release.findViewById(R.id.activity_goto_evaluate_edit)).setText("院子安静，管家很用心");
        // Two photos are added, and only the key of the second is kept, because the first is
        // removed next.
        pickPhoto(release, R.id.add_photos, "trip");
        String key = pickPhoto(release, R.id.add_photos, "lake");
        // Tapping the "×" of the first thumbnail removes the first photo, so only the second one
        // is uploaded.
        click(find(((ViewGroup) release.findViewById(R.id.add_photos)).getChildAt(0), "×"));
        click(release.findViewById(R.id.save));
        // The screen finishing signals that the review was accepted.
        waitUntil("the review sent", release::isFinishing);
        JsonObject added = store.find("evaluates", "5");
        // The new review gets id "5". Its base is 1, its label is id 2, its rating is 4 stars, and
        // its only image path is built from the remaining photo's key.
        assertEquals("1 2 4 [\"/img/" + key + "\"]", added.get("base_id") + " " + added.get("label_id").getAsString() + " "
                + added.get("star") + " " + added.get("imgs"));
        // Once reviewed, the order moves to status 6.
        assertEquals(6, store.find("travel_orders", "4").get("status").getAsInt());

        // The review list is built straight from an intent carrying base 1, because the flow above
        // does not navigate there.
        SojournEvaluateListActivity reviews = Robolectric.buildActivity(SojournEvaluateListActivity.class,
                new Intent().putExtra("base_id", "1")).setup().get();
        waitUntil("the base's reviews", () -> texts(reviews.getWindow().getDecorView()).contains("院子安静，管家很用心"));
    }

    // Rules and error paths of these jobs -------------------------------------------------------

    @Test
    public void chooserAsksForAPackageAndADateAndALoggedOutUserToLogIn() {
        // No login is made here, unlike the choice() helper, so the last step goes to the login
        // screen.
        AppHarness.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_switch));
        SojournActivity sojourn = next(main, SojournActivity.class);
        click(sojourn.findViewById(R.id.btn_silhouette));
        // The fragment added by the tab is looked up by its tag, which is set by the code under
        // test.
        ViewGroup packages = sojourn.getSupportFragmentManager().findFragmentByTag("lSilhouetteFragmentTag").getView()
                .findViewById(R.id.theme_play_listView);
        waitUntil("the theme tours", () -> texts(packages).contains("古城四日深度游"));
        click(row(packages, "古城四日深度游"));
        RelatedProductsDetailsActivity meal = next(sojourn, RelatedProductsDetailsActivity.class);
        waitUntil("the package", () -> texts(meal.getWindow().getDecorView()).contains("古城四日深度游(行程天数"));
        click(meal.findViewById(R.id.products_detail_buy_btn));
        ChoiceResourcesActivity choice = next(meal, ChoiceResourcesActivity.class);
        waitUntil("the packages", () -> texts(choice.findViewById(R.id.choce_res_tc_gridView)).contains("古城客栈"));
        click(choice.findViewById(R.id.write_order_btn));
        // Without a package chosen, the button only shows a toast and starts nothing.
        assertEquals("请选择套餐!", ShadowToast.getTextOfLatestToast());
        itemClick(choice.findViewById(R.id.choce_res_tc_gridView), "古城客栈");
        RecyclerView days = choice.findViewById(R.id.choice_res_recyclerView);
        waitUntil("the dates", () -> texts(days).contains("12日"));
        click(choice.findViewById(R.id.write_order_btn));
        // With a package but no date, a different toast is shown, so the checks come in this
        // order.
        assertEquals("请选择或日期", ShadowToast.getTextOfLatestToast());
        click(row(days, "12日"));
        click(choice.findViewById(R.id.write_order_btn));
        // Once both are chosen, a logged-out user is sent to phone login instead of the order
        // form. next() asserts the target class.
        next(choice, PhoneLoginActivity.class);
    }

    /**
     * Checks the form's validation order: traveller first, then contact name and then ID number.
     * It also checks that dropping a coupon restores the total and leaves the coupon unused.
     */
    @Test
    public void orderFormChecksTravellersAndContactsAndDropsACouponNotWanted() {
        Store store = AppHarness.backend().store;
        WriteOrderActivity form = writeOrder(R.id.one_month_line, "20日", 1);
        click(form.findViewById(R.id.write_order_pay_money_btn));
        assertEquals("请选择出行人!", ShadowToast.getTextOfLatestToast());
        chooseTraveller(form);
        click(form.findViewById(R.id.write_order_pay_money_btn));
        assertEquals("请填写联系人姓名!", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.use_cash));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        UseCashOrderActivity coupons = Robolectric.buildActivity(UseCashOrderActivity.class, pick).setup().get();
        RecyclerView usable = coupons.findViewById(R.id.recy_coupon_order);
        waitUntil("the coupons", () -> texts(usable).contains("立减100"));
        click(row(usable, "立减100").findViewById(R.id.use_cash_tv));
        shadowOf(form).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // On the 20th at 1280, the coupon brings the total to 1280 − 100 = 1180, with no points or
        // surcharge applied.
        assertEquals("¥1180.0", ((TextView) form.findViewById(R.id.write_order_all_money_tv)).getText().toString());
        click(form.findViewById(R.id.use_cash));
        pick = shadowOf(form).getNextStartedActivityForResult().intent;
        coupons = Robolectric.buildActivity(UseCashOrderActivity.class, pick).setup().get();
        // The "no need" button returns a result that clears the coupon.
        click(coupons.findViewById(R.id.btn_no_need));
        shadowOf(form).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The coupon label becomes empty and the total goes back to 1280.
        assertEquals("", ((TextView) form.findViewById(R.id.useCash)).getText().toString());
        assertEquals("¥1280.0", ((TextView) form.findViewById(R.id.write_order_all_money_tv)).getText().toString());

        ((TextView) form.findViewById(R.id.write_order_lx_name_edit)).setText("林小满");
        click(form.findViewById(R.id.write_order_pay_money_btn));
        assertEquals("请填写联系人身份证号码!", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.write_order_lx_cardnum_edit)).setText("330106199005120011");
        ((TextView) form.findViewById(R.id.write_order_lx_phone_edit)).setText("13800000001");
        click(form.findViewById(R.id.write_order_pay_money_btn));
        waitUntil("the order", () -> store.find("travel_orders", "10") != null);
        // The created order is charged the full 1280.00, so the dropped coupon was not applied.
        assertEquals("1280.00", store.find("travel_orders", "10").get("actual_total").getAsString());
        // The coupon keeps status 1, unlike the used status of 2 in the payment test.
        assertEquals(1, store.find("user_coupons", "101").get("status").getAsInt());
    }

    /**
     * Books the 17th of the second month, which shows 0 left. It checks that the traveller popup
     * insists on the right number of travellers and that the backend refuses the order.
     */
    @Test
    public void travellersMustMatchTheCountAndASoldOutDateIsRefused() {
        Store store = AppHarness.backend().store;
        WriteOrderActivity form = writeOrder(R.id.two_month_line, "17日", 1);
        click(form.findViewById(R.id.choice_travel_person_tv));
        // The popup is filled asynchronously. popupShows handles the case where no popup window
        // exists yet.
        waitUntil("the travellers", () -> popupShows("林小满"));
        click(popup().findViewById(R.id.pop_choice_person_confirm_tv));
        // Confirming with no traveller selected asks for exactly 1, which matches the quantity
        // passed to writeOrder.
        assertEquals("请选择1位出行人", ShadowToast.getTextOfLatestToast());
        click(row(popup().findViewById(R.id.pop_travel_person_listView), "330106199005120011"));
        click(popup().findViewById(R.id.pop_choice_person_confirm_tv));
        assertTrue(texts(form.findViewById(R.id.travel_person_listView)).contains("林小满"));
        ((TextView) form.findViewById(R.id.write_order_lx_name_edit)).setText("林小满");
        ((TextView) form.findViewById(R.id.write_order_lx_cardnum_edit)).setText("330106199005120011");
        ((TextView) form.findViewById(R.id.write_order_lx_phone_edit)).setText("13800000001");
        click(form.findViewById(R.id.write_order_pay_money_btn));
        // The form's own checks pass, and the refusal comes from the backend because the date is
        // sold out, so no order "10" is stored.
        waitUntil("the refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store.find("travel_orders", "10"));
    }

    /**
     * Asks for a refund from the details of an order waiting to travel, and checks that a reason
     * is required first.
     */
    @Test
    public void refundFromTheDetailsNeedsAReason() {
        Store store = AppHarness.backend().store;
        OrderHomeActivity home = orderCentre();
        click(withText(home, "待出行"));
        RecyclerView travel = list(home, "2");
        waitUntil("the orders waiting to travel", () -> texts(travel).contains("LJ2026112500003"));
        click(row(travel, "LJ2026112500003"));
        SojournOrderDetailsActivity details = next(home, SojournOrderDetailsActivity.class);
        // Waits for the details to load: the pay button's label turning into 退款 (refund) shows
        // that the order's state has arrived.
        waitUntil("the order", () -> "退款".equals(((TextView) details.findViewById(R.id.lvju_order_details_pay_money_tv)).getText().toString()));
        click(details.findViewById(R.id.lvju_order_details_pay_money_tv));
        RecyclerView reasons = popup().findViewById(R.id.pop_recyclerView);
        // The confirm view is looked up once and reused for both taps, which works as long as the
        // reason list keeps that last child in place.
        View confirm = reasons.getChildAt(reasons.getChildCount() - 1).findViewById(R.id.pop_confirm_btn);
        click(confirm);
        // Confirming with no reason shows a toast and leaves the order as it is.
        assertEquals("请选择退款原因!", ShadowToast.getTextOfLatestToast());
        click(row(reasons, "产品定错"));
        click(confirm);
        // Order 3 moves to status 7, and the chosen reason is kept as the refund remark.
        waitUntil("the refund asked", () -> store.find("travel_orders", "3").get("status").getAsInt() == 7);
        assertEquals("产品定错", store.find("travel_orders", "3").getAsJsonObject("refund").get("remark").getAsString());
    }

    /**
     * Checks the review screen's refusals in order: empty text first, then a missing rating.
     */
    @Test
    public void aReviewNeedsItsTextAndARating() {
        AppHarness.backend();
        OrderHomeActivity home = orderCentre();
        click(withText(home, "待评价"));
        RecyclerView review = list(home, "3");
        waitUntil("the orders to review", () -> texts(review).contains("LJ2026100100004"));
        click(row(review, "LJ2026100100004").findViewById(R.id.item_lvju_order_del_tv));
        SojournReleaseEvaluationActivity release = next(home, SojournReleaseEvaluationActivity.class);
        click(release.findViewById(R.id.save));
        assertEquals("评论内容不可为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.activity_goto_evaluate_edit)).setText("很好");
        click(release.findViewById(R.id.save));
        // Once text is given, the next missing input is the rating.
        assertEquals("请给该商品评分!", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------------------------------------

    /** The package and date chooser of the first package "you may like", from the app's start, for user 1. */
    private static ChoiceResourcesActivity choice() {
        // Logs in as user 1 before the main activity is built, so the later order steps run as a
        // logged-in user.
        AppHarness.login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_switch));
        SojournActivity sojourn = next(main, SojournActivity.class);
        // The sojourn home is a fragment found by its tag. Its "you may like" list loads
        // asynchronously.
        View home = sojourn.getSupportFragmentManager().findFragmentByTag("lHomeFragmentTag").getView();
        waitUntil("the packages you may like", () -> texts(home).contains("洱海三日慢游"));
        click(row(home.findViewById(R.id.lvju_like_listView), "洱海三日慢游"));
        RelatedProductsDetailsActivity meal = next(sojourn, RelatedProductsDetailsActivity.class);
        waitUntil("the package", () -> texts(meal.getWindow().getDecorView()).contains("洱海三日慢游(行程天数"));
        click(meal.findViewById(R.id.products_detail_buy_btn));
        ChoiceResourcesActivity choice = next(meal, ChoiceResourcesActivity.class);
        // The chooser is returned only after the package grid is filled, so callers can pick a
        // package straight away.
        waitUntil("the packages", () -> texts(choice.findViewById(R.id.choce_res_tc_gridView)).contains("湖景双人间"));
        return choice;
    }

    /** The order form for the travellers on a day of "湖景双人间" in the month tab given. */
    private static WriteOrderActivity writeOrder(int month, String day, int travellers) {
        ChoiceResourcesActivity choice = choice();
        // The package is picked before the month tab. The calendar is empty until a package is
        // chosen.
        itemClick(choice.findViewById(R.id.choce_res_tc_gridView), "湖景双人间");
        RecyclerView days = choice.findViewById(R.id.choice_res_recyclerView);
        // Waits for the default month's calendar, which has a 6th, before switching tabs and
        // picking the day.
        waitUntil("the dates", () -> texts(days).contains("6日"));
        click(choice.findViewById(month));
        click(row(days, day));
        // The stepper starts at 1, so it is tapped travellers − 1 times. A count of 0 or less taps
        // it none.
        for (int i = 1; i < travellers; i++) {
            click(choice.findViewById(R.id.choice_res_add_icon));
        }
        click(choice.findViewById(R.id.write_order_btn));
        WriteOrderActivity form = next(choice, WriteOrderActivity.class);
        // The total text starting with "¥" shows that the form's asynchronous load has finished.
        waitUntil("the order form", () -> texts(form.findViewById(R.id.write_order_all_money_tv)).startsWith("¥"));
        return form;
    }

    /** Chooses the user's traveller in the chooser popup and confirms. */
    private static void chooseTraveller(WriteOrderActivity form) {
        // Opens the traveller popup, waits for it to fill, selects the row with the seeded ID
        // number, and confirms.
        click(form.findViewById(R.id.choice_travel_person_tv));
        waitUntil("the travellers", () -> popupShows("林小满"));
        click(row(popup().findViewById(R.id.pop_travel_person_listView), "330106199005120011"));
        click(popup().findViewById(R.id.pop_choice_person_confirm_tv));
    }

    /** Taps the item of an adapter view that shows the text. */
    private static void itemClick(AdapterView<?> list, String text) {
        // row() asserts the item is shown among the visible children, so only items laid out on
        // screen can be tapped.
        View item = row(list, text);
        int position = list.getPositionForView(item);
        // performItemClick calls the view's OnItemClickListener with the item's position and
        // adapter id, which a plain click on the child would not do.
        list.performItemClick(item, position, list.getAdapter().getItemId(position));
        // Runs whatever the listener posted, such as the calendar load, before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The order centre, from the Mine tab of the app's start, for user 1. */
    private static OrderHomeActivity orderCentre() {
        // Logs in as user 1, then takes the Mine tab and its order entry to reach the order
        // centre.
        AppHarness.login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_mine));
        click(main.findViewById(R.id.mine_order_line));
        return next(main, OrderHomeActivity.class);
    }

    /** A date of a meal's calendar, by its id. */
    private static JsonObject date(Store store, int meal, int id) {
        // Searches every product of the meal and every date of each product for the id. The first
        // match is returned as the Store's own object.
        for (JsonElement p : store.find("meals", "" + meal).getAsJsonArray("products")) {
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("dates")) {
                if (d.getAsJsonObject().get("id").getAsInt() == id) {
                    return d.getAsJsonObject();
                }
            }
        }
        // An unknown id fails the test instead of returning null.
        throw new AssertionError("no date " + id);
    }

    /**
     * Taps a view only if it is on screen, then runs what the tap posted to the main looper.
     */
    private static void click(View view) {
        // isShown needs the view and all of its parents to be visible, so a hidden button fails
        // here instead of being clicked silently.
        assertTrue(view + " is shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last, created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the most recent started intent. It fails if that intent targets another class, and
        // it throws if nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist and its
        // loading has begun.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown text view with exactly this text. */
    private static View withText(Activity activity, String text) {
        // Searches the whole window, popups excluded, through the harness's find. The assert gives
        // a readable failure instead of a null pointer.
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, view != null);
        return view;
    }

    /** The list of the travel order tab whose "type" argument is given. */
    private static RecyclerView list(FragmentActivity activity, String type) {
        // The order pages are the children of the page that holds their tabs.
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // The size is read on each pass, so fragments appended during the loop are visited too,
        // giving a breadth-first walk of the fragment tree.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) {
                // Only added fragments are asked for their children. Asking a detached fragment
                // for its child manager can throw.
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
            // A matching tab is accepted only once its view exists. A tab that has not been
            // created yet is skipped.
            if (fragment instanceof SojournOrderChildFragment && type.equals(fragment.getArguments().getString("type"))
                    && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.swipe_target);
            }
        }
        // Reached when no created tab carries the given type.
        throw new AssertionError("no travel order tab " + type);
    }

    /** The row of a list that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Only the laid-out children are searched, so rows recycled off screen in a RecyclerView
        // are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Fails with the missing text instead of returning null.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The content of the most recently shown popup window. This throws if no popup has been shown
     * yet.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Checks for null first, so it can be polled before any popup exists.
     */
    private static boolean popupShows(String text) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null && texts(popup()).contains(text);
    }
}
