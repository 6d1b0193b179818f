/*
 * Runs the app's browsing screens under Robolectric against the backend's store and checks what
 * they refuse. The cases are an empty search keyword, a search with no hits, reviews on goods that
 * have none, and buying goods that are off the shelf, sold out in the chosen spec or not yet on
 * sale. It also checks that logged-out taps go to phone login and that a coupon can be taken only
 * once and only while some are left. Each test first sets MallJobsTest.store to the backend's
 * store before using the helpers imported from MallJobsTest. The private helpers chain screens:
 * search opens the search screen from home, results types a keyword and builds the results screen,
 * and open taps a grid cell and waits until the goods details have loaded.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.MallJobsTest.click;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.MallJobsTest.details;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.MallJobsTest.rows;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.MallJobsTest.started;
import static com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.MallJobsTest.waitForPopup;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.DiscountCouponActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.ShopHomeSearchActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules the mall's browsing jobs rest on: what the code and the stand-in refuse. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MallRulesTest {

    @Test
    public void searchRefusesAnEmptyKeywordAndShowsWhenNothingMatches() {
        MallJobsTest.store = AppHarness.backend().store;
        ShopHomeSearchActivity search = search();
        // The search box is still empty here, so the tap must be answered with the empty-content
        // toast.
        click(search.findViewById(R.id.goto_search_text));
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        SearchDetailsActivity results = results(search, "咖啡");
        // A keyword with no matches shows the no-list line and hides the refresh layout; the wait
        // covers the reply arriving after the screen is built.
        waitUntil("the empty view", () -> results.findViewById(R.id.search_base_no_list_line).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.findViewById(R.id.refreshLayout).getVisibility());
        ((EditText) results.findViewById(R.id.lvju_search_result_edit)).setText("");
        click(results.findViewById(R.id.lvju_search_result_search_tv));
        assertEquals("请输入关键字搜索!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsOffTheShelfComingSoonOrSoldOutCannotBeBought() {
        MallJobsTest.store = AppHarness.backend().store;
        AppHarness.login(2);
        // The grid order matters to the indices below: cell 0 has no reviews, cell 1 has a spec
        // without stock and cell 2 is off the shelf.
        SearchDetailsActivity results = results(search(), "蜜");
        ViewGroup grid = results.findViewById(R.id.lvju_search_result_gridView);
        // Each cell contributes its name line and then its price line to the joined text.
        waitUntil("the results", () -> texts(grid).equals("滇红工夫 200g\n￥96.00\n百花蜜 1kg\n￥78.00\n桂花蜜 500g\n￥58.00\n"));

        GoodsDetailsActivity noReviews = open(results, grid.getChildAt(0));
        click(noReviews.findViewById(R.id.look_all_pj_rel));
        assertEquals("暂无评价！", ShadowToast.getTextOfLatestToast());

        GoodsDetailsActivity offShelf = open(results, grid.getChildAt(2));
        // An off-shelf item hides the buy button, and its lower-shelf view gives the refusal when
        // tapped.
        assertEquals(View.GONE, offShelf.findViewById(R.id.tv_good_detail_buy).getVisibility());
        click(offShelf.findViewById(R.id.tv_lower_shelf));
        assertEquals("该商品已下架,不可购买!", ShadowToast.getTextOfLatestToast());

        // The cart row count is taken first so the last assertion can show that the refused add
        // left the carts table unchanged.
        int carts = rows("carts").size();
        GoodsDetailsActivity soldOut = open(results, grid.getChildAt(1));
        click(soldOut.findViewById(R.id.details_spec_line));
        View pop = waitForPopup();
        AdapterView<?> values = pop.findViewById(R.id.slayout_size);
        // Choosing the first spec value and closing the popup makes the add-to-cart tap use that
        // value, which has no stock.
        values.performItemClick(values.getChildAt(0), 0, 0);
        click(pop.findViewById(R.id.pop_mode_image_close));
        click(soldOut.findViewById(R.id.tv_good_detail_shop_cart));
        // The refusal comes back with a reply, so it is awaited rather than read at once.
        waitUntil("the refusal", () -> "该规格库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(carts, rows("carts").size());

        // This keyword has a single hit, an item that is not yet on sale, so its buy button is
        // refused.
        SearchDetailsActivity coming = results(search(), "普洱");
        ViewGroup comingGrid = coming.findViewById(R.id.lvju_search_result_gridView);
        waitUntil("the result", () -> comingGrid.getChildCount() == 1);
        GoodsDetailsActivity soon = open(coming, comingGrid.getChildAt(0));
        click(soon.findViewById(R.id.tv_good_detail_buy));
        assertEquals("该商品即将上架,暂不能购买!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutUsersAreSentToLogIn() {
        MallJobsTest.store = AppHarness.backend().store;
        // Nobody is logged in here, so each entry below that needs a user must start the phone
        // login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the home", () -> texts(main.getWindow().getDecorView()).contains("新品首发"));
        click(main.findViewById(R.id.home_new_products_icon));
        started(main, PhoneLoginActivity.class);
        GoodsDetailsActivity details = details(main, 0);
        click(details.findViewById(R.id.details_voucher_line));
        started(details, PhoneLoginActivity.class);
        click(details.findViewById(R.id.details_collect_line));
        started(details, PhoneLoginActivity.class);
        DiscountCouponActivity centre = Robolectric.buildActivity(DiscountCouponActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.swipe_target);
        // The coupon centre lists its two coupons even without a user; only taking one asks for a
        // login.
        waitUntil("the coupons", () -> list.getAdapter().getItemCount() == 2);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_coupon_use_tv));
        started(centre, PhoneLoginActivity.class);
    }

    @Test
    public void aCouponIsTakenOnceAndOnlyWhileSomeAreLeft() {
        MallJobsTest.store = AppHarness.backend().store;
        AppHarness.login(2);
        // Sets coupon 3's total to the number already taken plus one, so exactly one is left: with
        // 4 taken, total becomes 5.
        MallJobsTest.store.find("coupons", "3").addProperty("total", rows("user_coupons").stream()
                .filter(c -> c.get("coupon_id").getAsInt() == 3).count() + 1);
        DiscountCouponActivity centre = Robolectric.buildActivity(DiscountCouponActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.swipe_target);
        waitUntil("the coupons", () -> list.getAdapter().getItemCount() == 2);
        // Taking the second coupon uses up the last one, so it drops out of the list and one item
        // remains.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_coupon_use_tv));
        waitUntil("the last one taken and gone", () -> list.getAdapter().getItemCount() == 1);
        // The remaining coupon succeeds on the first tap, and the same row is refused on the
        // second because the user already holds it.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_coupon_use_tv));
        waitUntil("the coupon taken", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_coupon_use_tv));
        waitUntil("the refusal", () -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds a fresh home screen and then the search screen from the intent its search line
     * started.
     */
    private static ShopHomeSearchActivity search() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_search_line));
        return Robolectric.buildActivity(ShopHomeSearchActivity.class, started(main, ShopHomeSearchActivity.class)).setup().get();
    }

    /**
     * Types the words and builds the results screen from the intent that the search tap started.
     */
    private static SearchDetailsActivity results(ShopHomeSearchActivity search, String words) {
        ((EditText) search.findViewById(R.id.search_edit)).setText(words);
        click(search.findViewById(R.id.goto_search_text));
        return Robolectric.buildActivity(SearchDetailsActivity.class, started(search, SearchDetailsActivity.class)).setup().get();
    }

    /**
     * Waits until the name view has text, because the details arrive by a reply after the screen
     * is built.
     */
    private static GoodsDetailsActivity open(SearchDetailsActivity results, View cell) {
        click(cell);
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, started(results, GoodsDetailsActivity.class)).setup().get();
        waitUntil("the details", () -> texts(details.findViewById(R.id.goods_detail_name_tv)).length() > 0);
        return details;
    }
}
