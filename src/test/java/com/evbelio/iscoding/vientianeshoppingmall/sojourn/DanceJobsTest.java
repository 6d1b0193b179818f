/*
 * Robolectric tests that start at MainActivity, log a user in through AppHarness and walk the
 * dance-course screens, checking what they show and what they write to the shared backend Store.
 * Each screen change follows the intent the previous activity started: next() takes that intent
 * and builds the target activity. click() and pull() idle the main looper so posted work runs, and
 * waitUntil polls for results that arrive asynchronously. danceHome() or mine() must run first in
 * every test, because they set the static store that video(), subscriptions() and the store
 * assertions read.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import backend.Store;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceCoinDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceContentDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceHomeActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceMyCourseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceOrderDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DancePayOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceSearchResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceTypeDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.MyDanceCountActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SearchDanceActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SojournActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The dance-course jobs, from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DanceJobsTest {

    /**
     * The first page of courses holds 4 rows, and one pull-up adds the 3 rows of the second page,
     * for 7. Both named courses must then appear somewhere in the window.
     */
    @Test
    public void danceHomeShowsCategoriesAndPagesOfCourses() {
        DanceHomeActivity home = danceHome(1);
        assertTrue(texts(root(home)).contains("民族舞"));
        AdapterView<?> courses = home.findViewById(R.id.theme_play_listView);
        assertEquals(4, courses.getAdapter().getCount());
        pullUp(home.findViewById(R.id.refreshLayout));
        waitUntil("the second page", () -> courses.getAdapter().getCount() == 7);
        assertTrue(texts(root(home)).contains("广场舞基础步伐"));
        assertTrue(texts(root(home)).contains("广场舞进阶组合"));
    }

    @Test
    public void aCategoryOpensOnItsFirstSubCategoryAndEachTabListsItsOwnCourses() {
        DanceHomeActivity home = danceHome(1);
        AdapterView<?> strip = home.findViewById(R.id.theme_zt_listView);
        // Clicks the strip's second category, at position 1 with id 1, which starts the category
        // screen read by next().
        strip.performItemClick(strip.getChildAt(1), 1, 1);
        DanceTypeDetailsActivity type = next(home, DanceTypeDetailsActivity.class).get();
        ViewPager pager = type.findViewById(R.id.base_dance_customViewPagers);
        // page() returns an empty View until a fragment's view exists, so this condition stays
        // false and keeps polling while the pages load.
        waitUntil("both tabs' courses", () -> texts(page(type, "21")).contains("卓玛")
                && texts(page(type, "22")).contains("傣族孔雀舞入门"));
        // The screen opens on tab 0, the sub-category with id 21, and that page must not list the
        // other tab's course.
        assertEquals(0, pager.getCurrentItem());
        assertFalse(texts(page(type, "21")).contains("傣族孔雀舞入门"));
        // Tapping the second tab's title moves the pager to item 1.
        clickText(root(type), "傣族舞");
        assertEquals(1, pager.getCurrentItem());
        // The tapped course on page 21 must start the details screen with course_id 104 in its
        // extras.
        clickText(page(type, "21"), "卓玛");
        assertEquals("104", shadowOf(type).getNextStartedActivity().getStringExtra("course_id"));
    }

    @Test
    public void courseDetailsShowTheCatalogueAndPlayALessonAndSubscribe() {
        DanceHomeActivity home = danceHome(1);
        clickText(root(home), "小苹果分解教学");
        DanceContentDetailsActivity details = next(home, DanceContentDetailsActivity.class).get();
        View root = root(details);
        waitUntil("the course", () -> texts(root).contains("一个动作一个动作地拆开教，跟着练就会。"));
        // The expected strings rely on texts() ending each shown text with a newline, so a label
        // and its value match as a pair.
        assertTrue(texts(root).contains("最近在学518人\n"));
        assertTrue(texts(root).contains("订阅课程1人\n取消订阅\n"));
        // The details screen opens playing video row 1004. playing() reads the address handed to
        // the media view, and video() reads the url stored for that row.
        assertEquals(video(1004), playing(details));

        click(details.findViewById(R.id.catalog_layout));
        waitUntil("the catalogue", () -> texts(root).contains("副歌动作"));
        // Both catalogue rows appear in order, with lesson number, title and duration. Tapping the
        // second row's player switches playback to video 1005.
        assertTrue(texts(root).contains("第1节\n前奏与起势\n时长:10min\n第2节\n副歌动作\n时长:14min\n"));
        click(row(root, "副歌动作").findViewById(R.id.player));
        assertEquals(video(1005), playing(details));

        // Returns to the info tab, then taps the subscription layout. User 1 starts out
        // subscribed, so the first tap cancels (1 becomes 0, with a toast), and the second tap
        // subscribes again after the confirm dialog.
        click(details.findViewById(R.id.course_info));
        click(details.findViewById(R.id.subscription_layout));
        waitUntil("the cancel", () -> texts(root).contains("订阅课程0人\n订阅\n"));
        assertEquals("取消订阅成功", ShadowToast.getTextOfLatestToast());
        click(details.findViewById(R.id.subscription_layout));
        click(dialog("订阅成功").findViewById(R.id.tv_sure));
        waitUntil("the subscription", () -> texts(root).contains("订阅课程1人\n取消订阅\n"));
        // Exactly one matching subscription row must remain, so subscribing again does not add a
        // duplicate.
        assertEquals(1, subscriptions(1, 102));
    }

    @Test
    public void buyingALessonWithDanceCoinsUnlocksItAndTakesTheCoins() {
        DanceHomeActivity home = danceHome(1);
        clickText(root(home), "广场舞基础步伐");
        ActivityController<DanceContentDetailsActivity> details = next(home, DanceContentDetailsActivity.class);
        DancePayOrderActivity pay = payFor(details, "十六步").get();
        View root = root(pay);
        waitUntil("the order", () -> texts(root).contains("第2节"));
        // The lesson costs 30 coins and the user holds 120 points, of which 30 are usable. The
        // points box is unchecked, so the total stays 30 coins.
        assertTrue(texts(root).contains("十六步\n王丽\n第2节\n30舞蹈币\n当前积分120,本次可用30\n"));
        assertFalse(((CheckBox) pay.findViewById(R.id.checkbox)).isChecked());
        assertEquals("30舞蹈币", text(pay, R.id.goods_total_money));
        payNow(pay);
        click(dialog("兑换成功").findViewById(R.id.tv_sure));
        assertTrue(pay.isFinishing());
        JsonObject user = store.find("users", "1");
        // The coin balance goes from 40 to 10 (40 − 30). Points stay at 120 because the box was
        // left unchecked.
        assertEquals(10, user.get("dcc").getAsInt());
        assertEquals(120, user.get("integral").getAsInt());

        // Pausing and resuming the details screen makes it show the catalogue again. A hidden lock
        // layout means the bought lesson is unlocked, and its player starts video 1002.
        details.pause().resume();
        View screen = root(details.get());
        waitUntil("the lesson unlocked", () -> row(screen, "十六步").findViewById(R.id.status_layout).getVisibility() == View.GONE);
        click(row(screen, "十六步").findViewById(R.id.player));
        assertEquals(video(1002), playing(details.get()));
    }

    @Test
    public void danceSearchShowsHotWordsAndHistoryFindsCoursesPagedAndClearsTheHistory() {
        DanceHomeActivity home = danceHome(1);
        click(home.findViewById(R.id.theme_search_line));
        ActivityController<SearchDanceActivity> search = next(home, SearchDanceActivity.class);
        View root = root(search.get());
        // Waits until the history grid holds 2 words. The hot-word grid loads in the same pass and
        // starts with 广场舞.
        waitUntil("hot words and history", () -> count(search.get(), R.id.gridView_search) == 2);
        assertTrue(texts(search.get().findViewById(R.id.gridView_hot_search)).startsWith("广场舞\n"));
        assertEquals("王丽\n广场舞\n", texts(search.get().findViewById(R.id.gridView_search)));

        ((EditText) search.get().findViewById(R.id.search_edit)).setText("舞");
        click(search.get().findViewById(R.id.goto_search_text));
        DanceSearchResultActivity result = next(search.get(), DanceSearchResultActivity.class).get();
        AdapterView<?> list = result.findViewById(R.id.lvju_search_result_gridView);
        // A search for 舞 gives 4 results on the first page and 6 after one pull-up. A course whose
        // title lacks 舞 must not be among them.
        waitUntil("the first page", () -> list.getAdapter().getCount() == 4);
        pullUp(result.findViewById(R.id.refreshLayout));
        waitUntil("the second page", () -> list.getAdapter().getCount() == 6);
        assertTrue(texts(root(result)).contains("傣族孔雀舞入门"));
        assertFalse(texts(root(result)).contains("有氧健身操三十分钟"));

        // Resuming the search screen reloads the history, which must now start with the word just
        // searched.
        search.pause().resume();
        waitUntil("the new history", () -> texts(search.get().findViewById(R.id.gridView_search)).startsWith("舞\n"));
        click(search.get().findViewById(R.id.iv_search_del));
        waitUntil("the history cleared", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(search.get(), R.id.gridView_search));
        // Checks the serialized table for "user_id":1 followed by a comma. The comma keeps ids
        // such as 10 or 12 from matching.
        assertTrue(store.table("dance_search_logs").toString().indexOf("\"user_id\":1,") < 0);
    }

    @Test
    public void myCoursesListTheSubscriptionsAndTheOrdersOpenTheirDetails() {
        MainActivity main = mine(1, R.id.mine_dance_course);
        // These rows are added after the Mine button is clicked but before next() builds the
        // course screen. Its load therefore sees the four copies of collects row 6, each pointing
        // at a course from 103 to 106, and the test expects 5 courses in all.
        for (int course = 103; course <= 106; course++) {
            JsonObject subscription = store.find("collects", "6").deepCopy();
            subscription.addProperty("flg_id", course);
            store.table("collects").add(subscription);
        }
        // Two copies of order 1 are added, and the orders tab is expected to list 5 orders.
        store.table("dance_orders").add(store.find("dance_orders", "1").deepCopy());
        store.table("dance_orders").add(store.find("dance_orders", "1").deepCopy());
        DanceMyCourseActivity my = next(main, DanceMyCourseActivity.class).get();
        View root = root(my);
        RecyclerView courses = my.findViewById(R.id.my_course_list);
        RecyclerView orders = my.findViewById(R.id.my_course_order_list);
        waitUntil("the 5 subscribed courses", () -> courses.getAdapter().getItemCount() == 5);
        click(my.findViewById(R.id.catalog_layout));
        waitUntil("the 5 orders", () -> orders.getAdapter().getItemCount() == 5);
        // The newer order number must be listed above the older one.
        assertTrue(texts(root).indexOf("DC202612080003") < texts(root).indexOf("DC202612010001"));
        clickText(root, "订单编号:DC202612010001");
        DanceOrderDetailsActivity order = next(my, DanceOrderDetailsActivity.class).get();
        assertTrue(texts(root(order)).contains("小苹果分解教学\n陈芳\n第2节课\n副歌动作\n"));
        // Order 1 totals 20 coins, 5 of which are covered by points, so 15 is paid (20 − 5).
        assertTrue(texts(root(order)).contains("课程合计:20舞蹈币"));
        assertTrue(texts(root(order)).contains("积分抵值:-5舞蹈币"));
        assertTrue(texts(root(order)).contains("订单实付:15舞蹈币"));
    }

    @Test
    public void myDanceCoinsShowTheBalanceTopUpUnpaidAndThePagedHistory() {
        MainActivity main = mine(1, R.id.mine_dance_coin);
        MyDanceCountActivity coins = next(main, MyDanceCountActivity.class).get();
        AdapterView<?> amounts = coins.findViewById(R.id.dance_gridView);
        // Waits for the 40-coin balance and for the three top-up amounts. The second amount is 300
        // coins for ¥30.00.
        waitUntil("the balance", () -> "40".equals(text(coins, R.id.mine_point_money_tv)) && amounts.getChildCount() == 3);
        assertEquals("300舞蹈币\n￥30.00\n", texts(amounts.getChildAt(1)));
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        click(coins.findViewById(R.id.dance_pay));
        waitUntil("the pay popup", () -> popup() != null);
        View pop = popup().getContentView();
        assertEquals("立即付款:( ¥30.00元 )", ((TextView) pop.findViewById(R.id.pay_tv)).getText().toString());
        // Tapping pay already creates the coin order for 300 coins, before any payment happens.
        JsonObject order = store.table("dance_coin_orders").get(0).getAsJsonObject();
        assertEquals("300", order.get("dcc").getAsString());
        assertEquals(3, amounts.getAdapter().getCount());
        click(pop.findViewById(R.id.check_pay_one));
        click(pop.findViewById(R.id.pay_tv));
        // The chosen payment method's result arrives as a failure toast. The order keeps status 0
        // and the balance stays at 40.
        waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(40, store.find("users", "1").get("dcc").getAsInt());

        click(coins.findViewById(R.id.mine_point_rule_tv));
        DanceCoinDetailsActivity history = next(coins, DanceCoinDetailsActivity.class).get();
        RecyclerView rows = history.findViewById(R.id.my_dance_coin_list);
        // The history's first page holds 4 rows, newest first. One pull-up brings it to 5.
        waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 4);
        assertTrue(texts(rows).startsWith("2026-12-08 08:45\n兑换课程:-25舞蹈币\n"));
        pullUp(history.findViewById(R.id.refreshLayout));
        waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 5);
        pullUp(history.findViewById(R.id.refreshLayout));
        // A third pull-up loads an empty page. The wait ends when the latest dialog closes, and
        // then the list keeps its 5 rows and the no-data layout stays hidden.
        waitUntil("the empty page", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.layout_no_data).getVisibility());
        // Pulling down reloads from the start, dropping back to the 4 rows of the first page.
        pullDown(history.findViewById(R.id.refreshLayout));
        waitUntil("the first page again", () -> rows.getAdapter().getItemCount() == 4);
    }

    // ---- helpers shared with DanceRulesTest

    /** The stand-in's state, fresh from the data file at each test's start. */
    static Store store;

    /** From the start: the travel part's switch, then the dance button of its home tab. */
    static DanceHomeActivity danceHome(int userId) {
        // The store is taken before login, so every helper that reads store sees this run's data.
        store = AppHarness.backend().store;
        AppHarness.login(userId);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_switch));
        SojournActivity sojourn = next(main, SojournActivity.class).get();
        waitUntil("the travel home", () -> sojourn.findViewById(R.id.dance_layout) != null);
        click(sojourn.findViewById(R.id.dance_layout));
        DanceHomeActivity home = next(sojourn, DanceHomeActivity.class).get();
        waitUntil("the dance courses", () -> texts(root(home)).contains("广场舞基础步伐"));
        return home;
    }

    /** From the start: the Mine tab, then one of its buttons. */
    static MainActivity mine(int userId, int button) {
        // A userId of 0 or less skips login, so the Mine tab is reached with no user logged in.
        store = AppHarness.backend().store;
        if (userId > 0) {
            AppHarness.login(userId);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_mine));
        // The button has to be both found and shown, because the tab's views can exist before it
        // is visible.
        waitUntil("the mine tab", () -> main.findViewById(button) != null && main.findViewById(button).isShown());
        click(main.findViewById(button));
        return main;
    }

    /** The course's catalogue, a locked lesson's lock, the dialog's buy button: the pay screen. */
    static ActivityController<DancePayOrderActivity> payFor(ActivityController<DanceContentDetailsActivity> details, String lesson) {
        View root = root(details.get());
        click(details.get().findViewById(R.id.catalog_layout));
        waitUntil("the catalogue", () -> texts(root).contains(lesson));
        click(row(root, lesson).findViewById(R.id.status_layout));
        // Clicks the buy button of the latest dialog, the one the lock opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Pauses the details screen as leaving it would. A later resume then reloads the
        // catalogue, as the purchase test relies on.
        details.pause();
        return next(details.get(), DancePayOrderActivity.class);
    }

    /** The pay button, then the popup's pay-now button. */
    static void payNow(DancePayOrderActivity pay) {
        // The pay-now button sits in the latest popup window, opened by the first click.
        click(pay.findViewById(R.id.tv_sure_pay));
        click(popup().getContentView().findViewById(R.id.tv_sure));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started activity can be
     * followed only once. If nothing was started, the intent is null and the call fails.
     */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the target activity with the same intent, so its extras, such as course_id, reach
        // the new screen.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static void click(View view) {
        view.performClick();
        // Running the main looper's queued tasks lets work posted by the click finish before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a shown text: the click goes to the nearest clickable view holding it. */
    static void clickText(View root, String text) {
        // Climbs the parents from the matching text until one is clickable. If no ancestor inside
        // the window is clickable, the cast of the window's parent fails.
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The list row (child of a list) that shows the text. */
    static View row(View root, String text) {
        View view = find(root, text);
        // Stops at the view whose parent is a RecyclerView or AbsListView, which is the whole row,
        // so ids inside that row can be looked up.
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A depth-first search in child order. It returns the first shown TextView, or subclass, whose
     * whole text equals the argument.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Only a search started at the window's root throws on a miss. Searches inside it return
        // null so the parent can try its next child, and a search started below the root also
        // returns null.
        if (view == view.getRootView()) {
            throw new AssertionError("no view shows " + text);
        }
        return null;
    }

    /** Pulls a refresh layout's content up past its end (load more). */
    static void pullUp(View layout) {
        pull(layout, -1);
    }

    /** Pulls a refresh layout's content down past its top (refresh). */
    static void pullDown(View layout) {
        pull(layout, 1);
    }

    private static void pull(View layout, int direction) {
        // First advances the main looper's clock 2 seconds, so delayed tasks already posted run
        // before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View content = ((ViewGroup) layout).getChildAt(0);
        if (content instanceof ScrollView) {
            // ScrollView clamps the scroll position, so the large value lands at the bottom, while
            // 0 is the top.
            content.scrollTo(0, direction < 0 ? Integer.MAX_VALUE / 2 : 0);
        }
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * (direction < 0 ? 0.8f : 0.2f);
        // Drags 300 dp. At this configuration's xxhdpi density of 3, that is 900 px: upward from
        // 80% of the height for load-more, or downward from 20% for refresh.
        float dy = direction * 300 * layout.getResources().getDisplayMetrics().density;
        // Down, move and up events share one down time and are 50 ms apart, forming one drag
        // gesture. Idling afterwards lets the load it triggers run.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int count(Activity activity, int id) {
        return ((AdapterView<?>) activity.findViewById(id)).getAdapter().getCount();
    }

    static PopupWindow popup() {
        // Gives the last popup window the app showed, or null before any.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The address the video view was given. */
    static String playing(Activity activity) {
        // Reads the media view's private uri field. String.valueOf turns an unset field into
        // "null", which can never equal a stored url.
        Object uri = ReflectionHelpers.getField(activity.findViewById(R.id.media_player), "uri");
        return String.valueOf(uri);
    }

    static String video(int id) {
        return store.find("dance_videos", String.valueOf(id)).get("url").getAsString();
    }

    static int subscriptions(int userId, int courseId) {
        int n = 0;
        for (JsonElement c : store.table("collects")) {
            JsonObject row = c.getAsJsonObject();
            // Counts collects rows of type 5 for this user and course, the rows the subscription
            // tests treat as subscriptions.
            if (row.get("type").getAsInt() == 5 && row.get("user_id").getAsInt() == userId
                    && row.get("flg_id").getAsInt() == courseId) {
                n++;
            }
        }
        return n;
    }

    /** The page of a category screen that lists the courses of one sub-category. */
    static View page(DanceTypeDetailsActivity type, String categoryId) {
        // Picks the fragment whose view exists and whose category_id argument matches.
        for (Fragment f : type.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && categoryId.equals(f.getArguments().getString("category_id"))) {
                return f.getView();
            }
        }
        // A fresh View with no children shows no text, so waits on it keep polling instead of
        // failing.
        return new View(type);
    }

    /** Waits for the dialog that shows the text and gives it. */
    static Dialog dialog(String text) {
        // Waits until the latest dialog is showing and contains the text. An earlier dialog, even
        // one still open, is not checked.
        waitUntil(text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }
}
