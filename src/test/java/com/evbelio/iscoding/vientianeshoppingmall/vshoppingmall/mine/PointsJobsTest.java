/*
 * Drives the points, voucher, sign-in, ranking, task and snail-coin exchange screens under
 * Robolectric the way a user would, and checks both what the screens show and what the backend
 * store holds afterwards. Each test logs a user in through AppHarness, taps views, and follows
 * each started intent into the next activity with open and next, which build that activity from
 * the captured intent. Every tap or synthetic drag idles the main looper so queued work runs
 * before the next step, while waitUntil polls for results that arrive asynchronously. The helpers
 * are static so PointsRulesTest can reuse them.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Store;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.SignPop;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SojournActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.CashGoodsCentreDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.CashVoucherCentreActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CashGoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CashVoucherActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ExchangeDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ExchangeOrderDetailActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ExchangeRecordActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MinePointActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.RankingListActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ShopCashDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ShopCashVoucherActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SignInActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SnailsCoinsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.TaskCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.AddressListBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Points, vouchers, sign-in, ranking, tasks and the snail-coin exchange, driven as a user does it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PointsJobsTest {

    /**
     * The backend's shared store, read and changed directly to seed cases and to check what a
     * screen's action wrote.
     */
    private Store store;

    /**
     * Runs before every test so state left by one test does not leak into the next.
     */
    @Before
    public void startBackend() {
        store = AppHarness.backend().store;
        // A sticky address event left by an earlier test would otherwise prefill the address on a
        // later order screen.
        EventBus.getDefault().removeStickyEvent(AddressListBean.class);
        // SignPop keeps its popup in a static field, so a popup left open by an earlier test is
        // dismissed here.
        if (SignPop.popupWindow != null) {
            SignPop.popupWindow.dismiss();
        }
    }

    @Test
    public void pointsShowTheBalanceAndTheLog() {
        // User 1's balance and log are fetched asynchronously, so the test waits for a log entry
        // before reading the balance.
        MinePointActivity points = open(mineTab(1), R.id.mine_point_line, MinePointActivity.class);
        waitUntil("the point log", () -> texts(root(points)).contains("注册赠送"));
        assertEquals("120", text(points, R.id.mine_point_money_tv));
        String shown = texts(root(points));
        // Passes when the order-deduction entry comes before the registration gift in the shown
        // text, so the newer entry is listed first.
        assertTrue(shown, shown.indexOf("订单抵扣\n2026-11-30 12:00\n-10") < shown.indexOf("注册赠送\n2026-11-01 10:00\n+100"));
    }

    @Test
    public void myVouchersShowUnusedUsedAndExpiredAndUseNowOpensTheSortedGoods() {
        CashVoucherActivity travel = open(mineTab(3), R.id.mine_coupon_line, CashVoucherActivity.class);
        waitUntil("the unused travel voucher", () -> texts(root(travel)).contains("满500可用"));
        // Taps the use button on the unused travel voucher's row, which opens the packages that
        // voucher applies to.
        tap(rowOf(travel, R.id.layout_list, "满500可用").findViewById(R.id.use_cash_tv));
        CashGoodsDetailsActivity meals = next(travel, CashGoodsDetailsActivity.class);
        waitUntil("the package it applies to", () -> texts(root(meals)).contains("茶山两日体验"));
        assertTrue(texts(root(meals)).contains("全场满500可用\n"));
        // Switches the same screen to its used tab; the rows reload asynchronously, hence the
        // wait.
        tap(travel.findViewById(R.id.use_cash_layout));
        waitUntil("the used voucher", () -> hasRow(travel, R.id.layout_list, "满1000可用"));
        // A used voucher's button must start no screen, so no intent with a component is queued.
        tap(rowOf(travel, R.id.layout_list, "已使用").findViewById(R.id.use_cash_tv));
        assertNull(started(travel));

        // Ten deep copies of row 303 give user 3 eleven mall vouchers, more than the first page,
        // so the pull-up below has a second page to load; each copy is a separate JsonObject.
        for (int i = 0; i < 10; i++) {
            store.table("user_coupons").add(store.find("user_coupons", "303").deepCopy());
        }
        // This button leads from the travel vouchers to the mall vouchers.
        tap(travel.findViewById(R.id.save));
        ShopCashVoucherActivity shop = next(travel, ShopCashVoucherActivity.class);
        waitUntil("the unused mall voucher", () -> texts(root(shop)).contains("满100可用"));
        RecyclerView vouchers = shop.findViewById(R.id.layout_list);
        pullUp(shop.findViewById(R.id.refreshLayout));
        // The count reaching 11 shows that the load-more appended the rest to the first page.
        waitUntil("the 11th voucher added", () -> vouchers.getAdapter().getItemCount() == 11);
        tap(rowOf(shop, R.id.layout_list, "满100可用").findViewById(R.id.use_cash_tv));
        ShopCashDetailsActivity goods = next(shop, ShopCashDetailsActivity.class);
        // Goods open sorted cheapest first; tapping the price header flips them to dearest first.
        waitUntil("the goods, cheapest first", () -> firstText(goods, R.id.layout_list).startsWith("核桃仁 500g\n¥45.50"));
        tap(goods.findViewById(R.id.base_price_rank_line));
        waitUntil("the goods, dearest first", () -> firstText(goods, R.id.layout_list).startsWith("太平猴魁 100g"));
        // The expired tab must show the 5-yuan voucher with its expired label.
        tap(shop.findViewById(R.id.out_cash_layout));
        waitUntil("the expired voucher", () -> hasRow(shop, R.id.layout_list, "¥ 5\n满50可用\n"));
        assertTrue(texts(rowOf(shop, R.id.layout_list, "¥ 5")).contains("已过期"));
    }

    @Test
    public void voucherCentreTakesAVoucherThatShowsInMyVouchersAndIsUsed() {
        // User 2 starts on the home tab, whose recommend icon opens the voucher centre.
        MainActivity main = home(2);
        tap(main.findViewById(R.id.home_popular_recommend_icon));
        CashVoucherCentreActivity centre = next(main, CashVoucherCentreActivity.class);
        waitUntil("the travel vouchers", () -> texts(root(centre)).contains("立即领取"));
        tap(rowOf(centre, R.id.recylayout_cash_voucher_centre, "满1000可用").findViewById(R.id.use_cash_tv));
        tap(rowOf(centre, R.id.recylayout_cash_voucher_centre, "满500可用").findViewById(R.id.use_cash_tv));
        // Success is checked in the store, where user 2 must own coupons 101 and 102, and on
        // screen, where no take button is left.
        waitUntil("the travel vouchers taken", () -> taken(2, 101) && taken(2, 102) && !texts(root(centre)).contains("立即领取"));
        ((TabLayout) centre.findViewById(R.id.tabL_cash_voucher)).getTabAt(1).select();
        waitUntil("the mall vouchers", () -> texts(root(centre)).contains("满120可用"));
        assertTrue(texts(root(centre)).contains("全场券\n¥ 10\n满100可用"));
        tap(rowOf(centre, R.id.recylayout_cash_voucher_centre, "满120可用").findViewById(R.id.use_cash_tv));
        // The toast marks the end of the take request, after which coupon 3 must be stored for
        // user 2.
        waitUntil("the voucher taken", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(taken(2, 3));

        // A voucher for specific goods opens the goods it applies to instead of being taken.
        tap(rowOf(centre, R.id.recylayout_cash_voucher_centre, "指定券").findViewById(R.id.use_cash_tv));
        ShopCashDetailsActivity goods = next(centre, ShopCashDetailsActivity.class);
        waitUntil("the scarf it applies to", () -> texts(root(goods)).contains("羊毛围巾"));

        // Back on the same main activity, the mine tab leads to my vouchers and on to the mall
        // vouchers, where the newly taken 15-yuan voucher must be listed.
        tap(main.findViewById(R.id.btn_mine));
        CashVoucherActivity mine = open(main, R.id.mine_coupon_line, CashVoucherActivity.class);
        tap(mine.findViewById(R.id.save));
        ShopCashVoucherActivity shop = next(mine, ShopCashVoucherActivity.class);
        waitUntil("the taken voucher in my vouchers", () -> texts(root(shop)).contains("¥ 15\n满120可用"));
    }

    @Test
    public void goodsThatAcceptAVoucherArePaged() {
        // The goods screen is started directly with the coupon id in the intent, as the voucher
        // centre would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashGoodsCentreDetailsActivity.class);
        intent.putExtra("cou_id", "1");
        CashGoodsCentreDetailsActivity goods = Robolectric.buildActivity(CashGoodsCentreDetailsActivity.class, intent).setup().get();
        RecyclerView list = goods.findViewById(R.id.cash_details_listView);
        // The first page holds 10 goods; after a pull-up the count is 12, so the second page adds
        // 2.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(firstText(goods, R.id.cash_details_listView).startsWith("核桃仁 500g\n¥45.50起"));
        assertTrue(texts(root(goods)).contains("全场满100可用\n"));
        pullUp(goods.findViewById(R.id.refreshLayout));
        waitUntil("the second page added", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void dailySignInAddsTheDaysCoinsAndTheExchangeShopListsItems() {
        // User 1 starts with 100 coins and a streak of 0, so the first day's reward of +5 is
        // offered.
        SignInActivity sign = open(mineTab(1), R.id.mine_sign_in_line, SignInActivity.class);
        waitUntil("the sign-in page", () -> text(sign, R.id.sign_btn).equals("签到"));
        assertEquals("100", text(sign, R.id.sign_snails_num_tv));
        assertEquals("0", text(sign, R.id.sign_day_four_tv));
        assertEquals("+5", text(sign, R.id.sign_first_day_tv));
        assertTrue(texts(root(sign)).contains("紫砂品茗杯\n60蜗牛币"));
        assertTrue(texts(root(sign)).contains("100积分\n30蜗牛币\n仅剩:50\n旅居全场券\n80蜗牛币\n仅剩:20"));
        // The exchange shop on the same screen pages too; the pull-up must bring in an item from
        // its next page.
        pullUp(sign.findViewById(R.id.refreshLayout));
        waitUntil("the shop's next page", () -> texts(root(sign)).contains("云南花茶礼盒"));

        // Signing in adds the day's reward: 100 + 5 = 105 on screen and in the store, and the
        // streak goes from 0 to 1.
        tap(sign.findViewById(R.id.sign_btn));
        waitUntil("signed in", () -> text(sign, R.id.sign_btn).equals("已签到"));
        assertEquals("105", text(sign, R.id.sign_snails_num_tv));
        assertEquals("1", text(sign, R.id.sign_day_four_tv));
        assertEquals(105, user(1).get("snail").getAsInt());
    }

    @Test
    public void rankingSnailLogAndTaskCentre() {
        // Logged in as user 2.
        SignInActivity sign = open(mineTab(2), R.id.mine_sign_in_line, SignInActivity.class);
        // Blanking user 3's name before the ranking loads makes that row fall back to a phone
        // number, which must be user 3's own masked number.
        user(3).addProperty("user_name", "");
        RankingListActivity ranking = open(sign, R.id.ranking_list_line, RankingListActivity.class);
        waitUntil("the ranking", () -> texts(root(ranking)).contains("137****0003"));
        assertFalse("a nameless row shows its own user's phone, not the logged-in one's", texts(root(ranking)).contains("139****0002"));
        // User 2 ranks third.
        assertEquals("3", text(ranking, R.id.now_rank_list_tv));
        assertTrue(texts(root(ranking)).contains("小满\n100\n"));

        SnailsCoinsActivity log = open(sign, R.id.snail_coin_details_line, SnailsCoinsActivity.class);
        // User 2 has no snail-coin entries, so the empty-log message shows, beside a balance of
        // 20.
        waitUntil("the empty log", () -> texts(root(log)).contains("暂无明细记录"));
        assertEquals("当前蜗牛币:20", text(log, R.id.now_snail_coin_num_tv));

        TaskCenterActivity tasks = open(sign, R.id.task_icon, TaskCenterActivity.class);
        waitUntil("the tasks", () -> texts(root(tasks)).contains("商城下单购物"));
        assertTrue(texts(root(tasks)).contains("领取一张优惠券\n+10蜗牛币\n已完成"));
        // The browse task's button opens the sojourn screen with its base tab already checked.
        tap(rowOf(tasks, R.id.swipe_target, "浏览旅居基地").findViewById(R.id.item_task_finish_btn));
        SojournActivity bases = Robolectric.buildActivity(SojournActivity.class, started(tasks)).setup().get();
        assertTrue(((RadioButton) bases.findViewById(R.id.btn_base)).isChecked());
        RecyclerView list = tasks.findViewById(R.id.swipe_target);
        // The daily sign-in row is off screen at first; rowOf only finds laid-out children, so the
        // list is scrolled and the layout run first.
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(rowOf(tasks, R.id.swipe_target, "每日签到").findViewById(R.id.item_task_finish_btn));
        Intent intent = started(tasks);
        assertEquals(SojournActivity.class.getName(), intent.getComponent().getClassName());
        // The sign-in task's button also opens the sojourn screen, passing an id extra of 100.
        assertEquals(100, intent.getIntExtra("id", 0));
    }

    @Test
    public void exchangingAnItemLowersTheBalanceAndShowsTheOrder() {
        SignInActivity sign = open(mineTab(1), R.id.mine_sign_in_line, SignInActivity.class);
        waitUntil("the exchange shop", () -> texts(root(sign)).contains("紫砂品茗杯"));
        // Position 0 of the grid is the 60-coin tea cup with 5 in stock.
        ExchangeDetailsActivity details = pickItem(sign, 0);
        waitUntil("the item", () -> text(details, R.id.exchange_details_btn).equals("立即兑换"));
        assertEquals("库存: 5", text(details, R.id.exchange_details_stock_tv));
        tap(details.findViewById(R.id.exchange_details_btn));
        ExchangeOrderDetailActivity order = next(details, ExchangeOrderDetailActivity.class);
        // User 1 has an address, so the order screen shows it.
        assertEquals("浙江省杭州市西湖区文三路 90 号 2 单元 301", text(order, R.id.confirm_order_per_address));
        tap(order.findViewById(R.id.confirm_exchange_btn));
        // Confirming opens SignPop, whose yes button sends the exchange; the order screen finishes
        // when it succeeds.
        tap(SignPop.yesBtn);
        waitUntil("the exchange", () -> order.isFinishing());
        assertEquals("兑换成功!", ShadowToast.getTextOfLatestToast());
        // The balance falls from 100 to 40 (100 - 60) and the item's stock from 5 to 4.
        assertEquals(40, user(1).get("snail").getAsInt());
        assertEquals(4, store.find("exchange_goods", "1").get("stock").getAsInt());

        // The exchange record must now list the order in its awaiting-shipment state.
        ExchangeRecordActivity record = open(sign, R.id.exchange_details_line, ExchangeRecordActivity.class);
        waitUntil("the exchange order", () -> texts(root(record)).contains("紫砂品茗杯"));
        assertTrue(texts(root(record)).contains("待发货"));
    }

    /**
     * Clicks the grid child at the given index and builds the detail screen from the intent it
     * started; returns null when no screen starts, as when an item is refused. The child index
     * equals the adapter position only while the grid is scrolled to its top.
     */
    static ExchangeDetailsActivity pickItem(SignInActivity sign, int position) {
        AdapterView<?> grid = sign.findViewById(R.id.sign_gridView);
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = started(sign);
        return intent == null ? null : Robolectric.buildActivity(ExchangeDetailsActivity.class, intent).setup().get();
    }

    /**
     * Returns the store's own row, so addProperty on it changes what the backend serves.
     */
    private JsonObject user(int id) {
        return store.find("users", String.valueOf(id));
    }

    /**
     * Scans every user_coupons row for one pairing the user with the coupon; ids are compared as
     * ints.
     */
    private boolean taken(int userId, int couponId) {
        for (JsonElement row : store.table("user_coupons")) {
            JsonObject taken = row.getAsJsonObject();
            if (taken.get("user_id").getAsInt() == userId && taken.get("coupon_id").getAsInt() == couponId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The login happens before the activity is built, so the screen loads as that user.
     */
    static MainActivity home(int userId) {
        AppHarness.login(userId);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static MainActivity mineTab(int userId) {
        MainActivity main = home(userId);
        tap(main.findViewById(R.id.btn_mine));
        return main;
    }

    /** Taps the view of the given id and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        tap(from.findViewById(id));
        return next(from, expected);
    }

    /**
     * Fails on the class assertion when the started screen is not the expected one, and with a
     * NullPointerException when nothing was started.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The next screen started (the app's permission requests left aside). */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents without a component are skipped; the loop ends with null once the queue is
        // empty.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    static void tap(View view) {
        view.performClick();
        // Idling runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The decor view covers the whole window, so texts gathers every text on the screen.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown row of a list that holds the text. */
    static View rowOf(Activity activity, int listId, String text) {
        ViewGroup list = activity.findViewById(listId);
        // Only the list's current children are searched, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Like rowOf but returns false instead of throwing, so it can be polled by waitUntil.
     */
    static boolean hasRow(Activity activity, int listId, String text) {
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return true;
            }
        }
        return false;
    }

    static String firstText(Activity activity, int listId) {
        ViewGroup list = activity.findViewById(listId);
        // An empty list gives an empty string, so a polled startsWith check is simply false until
        // rows appear.
        return list.getChildCount() == 0 ? "" : texts(list.getChildAt(0));
    }

    /** The user scrolls the list to its end and drags it further up: a load-more. */
    static void pullUp(View layout) {
        // The refresh layout's first child is its scrolling content.
        View content = ((ViewGroup) layout).getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(((RecyclerView) content).getAdapter().getItemCount() - 1);
        } else {
            content.scrollTo(0, 100000);
        }
        // The scroll must settle before the drag, or the layout would not see the content at its
        // end.
        shadowOf(Looper.getMainLooper()).idle();
        // The gesture is a press at the layout's centre, a move 400 pixels up 10 ms later, and a
        // release there, with event times from the uptime clock.
        long t = SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2;
        int y = layout.getHeight() / 2;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
