/*
 * Robolectric tests that drive the dance screens down their refusal and edge paths: paying with
 * too few dance coins and then covering the price with points, empty and unmatched search words,
 * clearing a search history twice, a top-up with no amount picked, and the coin entry without a
 * login. The screens are built and tapped with helpers shared from DanceJobsTest (danceHome,
 * payFor, mine, next, dialog, click), and waitUntil holds each check until the asynchronous reply
 * has reached the view. The shared store is read only after such a wait or a dialog, so its rows
 * reflect the finished request.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.click;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.clickText;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.danceHome;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.dialog;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.mine;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.next;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.payFor;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.payNow;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.popup;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.root;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.store;
import static com.evbelio.iscoding.vientianeshoppingmall.sojourn.DanceJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceContentDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceHomeActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DancePayOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceSearchResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.MyDanceCountActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SearchDanceActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the dance jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DanceRulesTest {

    @Test
    public void tooFewCoinsAreRefusedAndTheTickedPointsPayTheRest() {
        // The argument 1 lines up with the user row "1" that the store checks read below.
        DanceHomeActivity home = danceHome(1);
        clickText(root(home), "广场舞基础步伐");
        DancePayOrderActivity pay = payFor(next(home, DanceContentDetailsActivity.class), "踏步与转身").get();
        // The order total loads after the screen opens, so paying before it reads 50 coins would
        // act on an unloaded order.
        waitUntil("the order", () -> "50舞蹈币".equals(text(pay, R.id.goods_total_money)));
        payNow(pay);
        // Confirming the low-balance dialog starts the coin screen, and the balance still reads
        // 40, so the refused order took no coins.
        click(dialog("舞蹈币余额不足").findViewById(R.id.tv_sure));
        assertEquals(MyDanceCountActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(40, store.find("users", "1").get("dcc").getAsInt());

        // Ticking the points box lets points cover the price: the total drops from 50 to 0 coins
        // and the deduction line reads -50.
        click(pay.findViewById(R.id.checkbox));
        waitUntil("the points deducted", () -> "0舞蹈币".equals(text(pay, R.id.goods_total_money)));
        assertTrue(((CheckBox) pay.findViewById(R.id.checkbox)).isChecked());
        assertEquals("-50舞蹈币", text(pay, R.id.goods_money_integral));
        payNow(pay);
        // This payment goes through: coins stay at 40 because the points paid all 50, and the
        // user's integral ends at 70.
        dialog("兑换成功");
        JsonObject user = store.find("users", "1");
        assertEquals(40, user.get("dcc").getAsInt());
        assertEquals(70, user.get("integral").getAsInt());
        // The check matches the table's JSON text, so it holds only while the stored row keeps
        // remark, do_type and integral in this order.
        assertTrue(store.table("point_logs").toString().contains("\"remark\":\"兑换课程\",\"do_type\":\"出账\",\"integral\":50"));
    }

    @Test
    public void emptyKeywordsShowTheCodesMessagesAndNoMatchShowsTheEmptyView() {
        DanceHomeActivity home = danceHome(2);
        click(home.findViewById(R.id.theme_search_line));
        SearchDanceActivity search = next(home, SearchDanceActivity.class).get();
        click(search.findViewById(R.id.goto_search_text));
        // An empty keyword on the first search screen is stopped with a toast before any result
        // screen starts.
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.search_edit)).setText("探戈");
        click(search.findViewById(R.id.goto_search_text));
        DanceSearchResultActivity result = next(search, DanceSearchResultActivity.class).get();
        // The result list is filled by a later reply, and the empty view turns visible only once
        // that reply holds no matches.
        waitUntil("the empty view", () -> result.findViewById(R.id.search_base_no_list_line).getVisibility() == View.VISIBLE);
        ((EditText) result.findViewById(R.id.lvju_search_result_edit)).setText("");
        click(result.findViewById(R.id.lvju_search_result_search_tv));
        // The result screen checks an empty keyword itself, with different wording from the first
        // screen.
        assertEquals("请输入关键字搜索!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingAnEmptyHistorySaysThereIsNone() {
        DanceHomeActivity home = danceHome(2);
        click(home.findViewById(R.id.theme_search_line));
        SearchDanceActivity search = next(home, SearchDanceActivity.class).get();
        click(search.findViewById(R.id.iv_search_del));
        // The first clear has rows to remove and replies with success; only after it can the
        // second tap find the history empty.
        waitUntil("the history cleared", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        click(search.findViewById(R.id.iv_search_del));
        waitUntil("the refusal", () -> "已无搜索记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTopUpNeedsAnAmount() {
        MyDanceCountActivity coins = next(mine(1, R.id.mine_dance_coin), MyDanceCountActivity.class).get();
        waitUntil("the balance", () -> "40".equals(text(coins, R.id.mine_point_money_tv)));
        click(coins.findViewById(R.id.dance_pay));
        // With no amount picked, the pay button shows a prompt dialog and writes no order row.
        assertTrue(texts(dialog("请选择充值金额").getWindow().getDecorView()).contains("提示"));
        assertEquals(0, store.table("dance_coin_orders").size());

        // Dismissed so the next lookups and taps reach the dialogs opened later, not this one.
        ShadowDialog.getLatestDialog().dismiss();
        AdapterView<?> amounts = coins.findViewById(R.id.dance_gridView);
        // Picks the first amount, position 0 with item id 0.
        amounts.performItemClick(amounts.getChildAt(0), 0, 0);
        click(coins.findViewById(R.id.dance_pay));
        waitUntil("the pay popup", () -> popup() != null);
        // Backing out of the pay popup raises a dialog, and cancelling it reloads the amounts; the
        // wait for three items ensures the reload finished.
        click(popup().getContentView().findViewById(R.id.back));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        waitUntil("the reload", () -> amounts.getAdapter().getCount() == 3);
        click(coins.findViewById(R.id.dance_pay));
        // After the reload no amount is picked again, so the pay button shows the same prompt.
        dialog("请选择充值金额");
        // The single order row comes from the attempt that reached the pay popup; the later
        // refused tap adds none.
        assertEquals(1, store.table("dance_coin_orders").size());
    }

    @Test
    public void theDanceScreensNeedALogin() {
        // With 0 as the first argument, tapping the coin entry starts the login screen instead of
        // the coin screen.
        MainActivity main = mine(0, R.id.mine_dance_coin);
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
