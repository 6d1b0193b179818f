/*
 * Checks the rules the sign-in and the snail-coin exchange rest on: one sign-in a day, a streak
 * carried on from yesterday, too few coins, sold-out items, an order without an address, a refresh
 * the backend refuses, and point items credited at once. It reuses PointsJobsTest's static
 * helpers, and several tests first edit store rows (sign date, balance, or the user itself) so the
 * screens meet the case. Refusals are checked by the screen's own toast, by the toast carrying the
 * backend's reply, and by balances left unchanged in the store.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.PointsJobsTest.mineTab;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.PointsJobsTest.next;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.PointsJobsTest.open;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.PointsJobsTest.pickItem;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.PointsJobsTest.root;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.PointsJobsTest.tap;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.PointsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Store;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.SignPop;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ExchangeDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ExchangeOrderDetailActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MinePointActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SignInActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.AddressListBean;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.LocalDate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules the sign-in and the exchange rest on, and their refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PointsRulesTest {

    /**
     * The backend's shared store, edited to set up each case and read to check results.
     */
    private Store store;

    /**
     * Same per-test reset as in PointsJobsTest, for the sticky address and the static sign popup.
     */
    @Before
    public void startBackend() {
        store = AppHarness.backend().store;
        EventBus.getDefault().removeStickyEvent(AddressListBean.class);
        if (SignPop.popupWindow != null) {
            SignPop.popupWindow.dismiss();
        }
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedByTheScreenAndByTheStandIn() {
        MainActivity main = mineTab(1);
        // Both pages load before either signs in, so the second still offers the sign button after
        // the first has used the day; only the backend can refuse it.
        SignInActivity first = open(main, R.id.mine_sign_in_line, SignInActivity.class);
        SignInActivity second = open(main, R.id.mine_sign_in_line, SignInActivity.class);
        waitUntil("both pages", () -> text(first, R.id.sign_btn).equals("签到") && text(second, R.id.sign_btn).equals("签到"));
        tap(first.findViewById(R.id.sign_btn));
        waitUntil("signed in", () -> text(first, R.id.sign_btn).equals("已签到"));
        tap(first.findViewById(R.id.sign_btn));
        // The first page now knows it has signed in and refuses by itself.
        assertEquals("今天已签到!", ShadowToast.getTextOfLatestToast());
        tap(second.findViewById(R.id.sign_btn));
        waitUntil("the stand-in's refusal", () -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
        // The reward is given once: 100 + 5 = 105.
        assertEquals(105, user(1).get("snail").getAsInt());
    }

    @Test
    public void theStreakGoesOnFromYesterdayWithThatDaysReward() {
        MainActivity main = mineTab(1);
        // A sign date of yesterday makes the streak continue, so the page shows 3 days and offers
        // the fourth day's +10.
        user(1).addProperty("sign_date", LocalDate.now().minusDays(1).toString());
        SignInActivity sign = open(main, R.id.mine_sign_in_line, SignInActivity.class);
        waitUntil("the streak of 3", () -> text(sign, R.id.sign_day_four_tv).equals("3"));
        assertEquals("", text(sign, R.id.sign_third_day_tv));
        assertEquals("+10", text(sign, R.id.sign_fourth_day_tv));
        tap(sign.findViewById(R.id.sign_btn));
        waitUntil("the streak of 4", () -> text(sign, R.id.sign_day_four_tv).equals("4"));
        // Signing in gives 100 + 10 = 110 and a streak of 4.
        assertEquals("110", text(sign, R.id.sign_snails_num_tv));
    }

    @Test
    public void tooFewCoinsAreRefusedByTheStandInAndThenByTheScreen() {
        SignInActivity sign = open(mineTab(1), R.id.mine_sign_in_line, SignInActivity.class);
        waitUntil("the exchange shop", () -> texts(root(sign)).contains("紫砂品茗杯"));
        ExchangeDetailsActivity details = pickItem(sign, 0);
        waitUntil("the item", () -> text(details, R.id.exchange_details_btn).equals("立即兑换"));
        // The first exchange of the 60-coin item leaves 100 - 60 = 40 coins.
        confirmOrder(details);
        waitUntil("the first exchange", () -> "兑换成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The same detail screen still offers the exchange, so the second try reaches the backend,
        // which refuses because 40 is less than 60; the balance stays 40.
        confirmOrder(details);
        waitUntil("the stand-in's refusal", () -> "蜗牛币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(40, user(1).get("snail").getAsInt());

        // Reopened with the new balance, the item shows the too-few-coins text and refuses the tap
        // itself.
        ExchangeDetailsActivity again = pickItem(sign, 0);
        waitUntil("the item again", () -> text(again, R.id.exchange_details_btn).equals("蜗牛币不足,无法兑换"));
        tap(again.findViewById(R.id.exchange_details_btn));
        assertEquals("蜗牛币不足，不可兑换!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soldOutItemsAndAnOrderWithoutAddressAreRefused() {
        MainActivity main = mineTab(2);
        // Giving user 2 100 coins rules out too few coins as the cause of either refusal below.
        user(2).addProperty("snail", 100);
        SignInActivity sign = open(main, R.id.mine_sign_in_line, SignInActivity.class);
        waitUntil("the exchange shop", () -> texts(root(sign)).contains("蜗牛帆布袋"));
        // Grid position 1 is sold out, so picking it starts no screen and only shows the toast.
        assertNull(pickItem(sign, 1));
        assertEquals("不能兑换，已抢光!", ShadowToast.getTextOfLatestToast());

        ExchangeDetailsActivity details = pickItem(sign, 0);
        waitUntil("the item", () -> text(details, R.id.exchange_details_btn).equals("立即兑换"));
        tap(details.findViewById(R.id.exchange_details_btn));
        ExchangeOrderDetailActivity order = next(details, ExchangeOrderDetailActivity.class);
        // User 2 has no address, so the order screen shows the add-address prompt and confirming
        // is refused with the balance left at 100.
        assertEquals("点击添加新的收获地址", text(order, R.id.activity_confirm_order_not_address));
        tap(order.findViewById(R.id.confirm_exchange_btn));
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
        assertEquals(100, user(2).get("snail").getAsInt());
    }

    @Test
    public void aRefusedRefreshKeepsTheExchangeShopsItemsToTap() {
        SignInActivity sign = open(mineTab(1), R.id.mine_sign_in_line, SignInActivity.class);
        waitUntil("the exchange shop", () -> texts(root(sign)).contains("紫砂品茗杯"));
        // Removing user 1 from the store makes the backend refuse the refresh.
        store.table("users").remove(user(1));
        SmartRefreshLayout refresh = sign.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitUntil("the refused refresh", () -> !refresh.isRefreshing());
        // After the refused refresh the grid must still hold the earlier items, so picking one
        // still opens its screen.
        assertNotNull(pickItem(sign, 0));
    }

    @Test
    public void pointsAreGivenAtOnceAndShowInThePointLog() {
        MainActivity main = mineTab(1);
        SignInActivity sign = open(main, R.id.mine_sign_in_line, SignInActivity.class);
        waitUntil("the exchange shop", () -> texts(root(sign)).contains("紫砂品茗杯"));
        // Position 2 is the 30-coin item worth 100 points, with 50 left.
        ExchangeDetailsActivity details = pickItem(sign, 2);
        waitUntil("the item", () -> text(details, R.id.exchange_details_btn).equals("立即兑换"));
        assertEquals("剩余: 50", text(details, R.id.exchange_details_stock_tv));
        // This item skips the order screen: the button opens the confirm popup directly.
        tap(details.findViewById(R.id.exchange_details_btn));
        tap(SignPop.yesBtn);
        waitUntil("the exchange", () -> "兑换成功!".equals(ShadowToast.getTextOfLatestToast()));

        MinePointActivity points = open(main, R.id.mine_point_line, MinePointActivity.class);
        // The points are credited at once: 120 + 100 = 220, with a log entry for the exchange.
        waitUntil("the new points", () -> text(points, R.id.mine_point_money_tv).equals("220"));
        assertTrue(texts(root(points)).contains("蜗牛币兑换"));
    }

    /**
     * Runs the whole order path for user 1, whose stored address lets the confirm button go on to
     * the popup.
     */
    private void confirmOrder(ExchangeDetailsActivity details) {
        tap(details.findViewById(R.id.exchange_details_btn));
        ExchangeOrderDetailActivity order = next(details, ExchangeOrderDetailActivity.class);
        tap(order.findViewById(R.id.confirm_exchange_btn));
        tap(SignPop.yesBtn);
    }

    /**
     * Returns the store's own row, so changes to it change the backend's data.
     */
    private JsonObject user(int id) {
        return store.find("users", String.valueOf(id));
    }
}
