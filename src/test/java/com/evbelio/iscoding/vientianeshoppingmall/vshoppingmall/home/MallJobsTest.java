/*
 * Tests the mall's browsing flows, one per test. Each test sets up the backend through AppHarness,
 * keeps its store in the static field and starts from MainActivity or a screen reached from it,
 * building each next activity from the intent a click started. The helpers at the end share one
 * pattern: click and pullUp send input and then idle the main looper, started waits for and takes
 * the expected start intent, and waitForPopup returns the open popup's content. The rows helper
 * reads a store table so a test can check what the app wrote, which means store must be set before
 * rows is called.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Store;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.SideBar;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.ConfirmCartOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.CashVoucherCentreActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.activity.ClassificationDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.AllEvaluateActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.BigIconActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.BrandActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.BrandStreetDetailActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.DiscountCouponActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.NewProductsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.PopularRecommendActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.ShopHomeSearchActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MineCollectActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The mall's browsing jobs, each from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MallJobsTest {
    /**
     * Set at the top of every test and read by rows; tests also change its rows directly, such as
     * marking goods 105 as not new, to see the app pick up backend changes.
     */
    static Store store;

    @Test
    public void tabsSwitchAndExtrasSelectTheTabWhenMainIsBroughtBack() {
        store = AppHarness.backend().store;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.btn_classification));
        waitUntil("the category tab", () -> shown(main, "newsFragmentTag") && !shown(main, "homeFragmentTag"));
        // newIntent hands the extra to the running MainActivity as when it is brought back; each
        // wait checks that the asked-for tab is shown and the one before it hidden, so a tab left
        // showing under the new one fails.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("id", MainActivity.GO_CARD));
        waitUntil("the cart tab", () -> shown(main, "shoppingFragmentTag") && !shown(main, "newsFragmentTag"));
        assertTrue(((RadioButton) main.findViewById(R.id.btn_shopping_car)).isChecked());
        // The id extra 200 is expected to bring up the mine tab, and 100 the home tab.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("id", 200));
        waitUntil("the mine tab", () -> shown(main, "mineFragmentTag") && !shown(main, "shoppingFragmentTag"));
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("id", 100));
        waitUntil("the home tab", () -> shown(main, "homeFragmentTag") && !shown(main, "mineFragmentTag"));
        assertTrue(((RadioButton) main.findViewById(R.id.btn_home)).isChecked());
    }

    @Test
    public void homeShowsItsSectionsRefreshesAndLeadsOn() {
        store = AppHarness.backend().store;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitUntil("the home", () -> texts(root).contains("明前龙井 250g"));
        String shown = texts(root);
        // Texts are joined with newlines in layout order, so this checks that the four category
        // names appear in this order.
        assertTrue(shown, shown.contains("茶叶\n特产\n服饰\n家居"));
        assertTrue(shown, shown.contains("新品首发\n更多\n核桃仁 500g\n￥45.50\n羊毛围巾\n￥129.00\n明前龙井 250g"));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        ViewGroup dots = main.findViewById(R.id.popular_recommend_points_line);
        ViewPager hot = main.findViewById(R.id.home_popular_recommend_viewPager);
        assertEquals(3, dots.getChildCount());
        assertEquals(3, hot.getAdapter().getCount());
        // After paging to item 1, dot 1 carries btn_hengone_nor and dot 0 btn_hengtwo_nor, so the
        // current page's dot is told apart by its drawable.
        hot.setCurrentItem(1);
        assertEquals(R.mipmap.btn_hengone_nor, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.btn_hengtwo_nor, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        // The first cell on the second page opens goods 102.
        click(((ViewGroup) hot.getChildAt(1)).getChildAt(0));
        assertEquals("102", started(main, GoodsDetailsActivity.class).getStringExtra("id"));
        RecyclerView likes = main.findViewById(R.id.rview_you_like);
        assertEquals(9, likes.getAdapter().getItemCount());

        // Goods 105 is the one listed as 羊毛围巾, as the search test shows by opening it under that
        // name; clearing its is_new flag and refreshing must drop it from the new-goods list, so
        // the refresh has to reload from the backend.
        JsonObject goods = store.find("goods", "105");
        goods.addProperty("is_new", false);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil("the refreshed new goods", () -> !texts(main.findViewById(R.id.new_products_listView)).contains("羊毛围巾"));

        // Each link below only records a start intent; started takes that intent off the queue, so
        // the next check sees only the following start.
        click(main.findViewById(R.id.home_brand_more_line));
        started(main, BrandActivity.class);
        click(main.findViewById(R.id.brand_two_icon));
        assertEquals("2", started(main, BrandStreetDetailActivity.class).getStringExtra("code"));
        click(main.findViewById(R.id.home_new_products_more_line));
        started(main, NewProductsActivity.class);
        click(main.findViewById(R.id.home_search_line));
        started(main, ShopHomeSearchActivity.class);
        click(main.findViewById(R.id.home_popular_recommend_icon));
        started(main, CashVoucherCentreActivity.class);
        click(((ViewGroup) main.findViewById(R.id.new_products_listView)).getChildAt(0));
        assertEquals("103", started(main, GoodsDetailsActivity.class).getStringExtra("id"));
        click(main.findViewById(R.id.home_news));
        // The news entry starts no screen and only shows a toast.
        assertEquals("该功能暂未开放!", ShadowToast.getTextOfLatestToast());
        click(likes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rlayout_like));
        assertEquals("103", started(main, GoodsDetailsActivity.class).getStringExtra("id"));
        RecyclerView strip = main.findViewById(R.id.recyview_Navigation);
        // Strip position 1 carries the second category name in the order checked above.
        click(strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlayout_navigation));
        assertEquals("特产", started(main, ClassificationDetailsActivity.class).getStringExtra("name"));
    }

    @Test
    public void categoryBrowserShowsSubCategoriesOfTheChosenOneAndOpensItsTabs() {
        store = AppHarness.backend().store;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_classification));
        AdapterView<?> left = main.findViewById(R.id.listView_classification);
        AdapterView<?> grid = main.findViewById(R.id.gridView_classification);
        waitUntil("the categories", () -> texts(grid).equals("绿茶\n红茶\n"));
        // performItemClick takes a view, a position and an id; position 1 is the second left-hand
        // category, whose sub-categories then replace the grid.
        left.performItemClick(left.getChildAt(1), 1, 1);
        waitUntil("the sub-categories of 特产", () -> texts(grid).equals("干果\n蜂蜜\n"));
        assertEquals("特产", ((TextView) main.findViewById(R.id.iv_study_title)).getText().toString());
        // Clicking the second sub-category passes the parent name and type "1"; the tabs activity
        // built from that intent then shows that sub-category's goods.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent tabs = started(main, ClassificationDetailsActivity.class);
        assertEquals("特产", tabs.getStringExtra("name"));
        assertEquals("1", tabs.getStringExtra("type"));
        ClassificationDetailsActivity details = Robolectric.buildActivity(ClassificationDetailsActivity.class, tabs).setup().get();
        View pager = details.findViewById(R.id.cvpager_clafition_de);
        waitUntil("the honey tab", () -> texts(pager).contains("百花蜜 1kg\n￥78.00"));
    }

    @Test
    public void categoryTabsListTheirGoodsPageByPageAndOpenAProduct() {
        store = AppHarness.backend().store;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView strip = main.findViewById(R.id.recyview_Navigation);
        waitUntil("the category strip", () -> strip.getAdapter().getItemCount() == 4);
        // Opening the strip's first category lands on a tabs screen headed by its sub-categories.
        click(strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlayout_navigation));
        ClassificationDetailsActivity tabs = Robolectric.buildActivity(ClassificationDetailsActivity.class, started(main, ClassificationDetailsActivity.class)).setup().get();
        assertTrue(texts(tabs.findViewById(R.id.scview_clafition_de)).contains("绿茶\n红茶"));
        AdapterView<?> grid = tabs.findViewById(R.id.cvpager_clafition_de).findViewById(R.id.sclayout_classification_de);
        waitUntil("the first page of green tea", () -> grid.getAdapter().getCount() == 4);
        // The first page holds 4 goods and the pull-up load adds 1, so a count of 5 shows the
        // second page was appended, not swapped in.
        pullUp(tabs.findViewById(R.id.cvpager_clafition_de).findViewById(R.id.refreshLayout));
        waitUntil("the second page", () -> grid.getAdapter().getCount() == 5);
        click(grid.getChildAt(0));
        assertEquals("101", started(tabs, GoodsDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void productDetailsShowTheGoodsAndItsSpecsBuyNowAndAddToCart() {
        store = AppHarness.backend().store;
        // The footprint, cart and coupon rows checked below are matched on user_id 2, the user
        // logged in here.
        AppHarness.login(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Copies review 1's images onto review 7, so a review on the details page has enough
        // pictures to make the third image slot visible.
        store.find("reviews", "7").add("images", store.find("reviews", "1").get("images"));
        GoodsDetailsActivity details = details(main, 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.evaluate_image_three).getVisibility());
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("明前龙井 250g\n西湖产区明前头采，豆香清鲜"));
        assertEquals(2, ((ViewPager) ((ViewGroup) details.findViewById(R.id.goods_details_banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(2, ((AdapterView<?>) details.findViewById(R.id.good_detail_img_listView)).getAdapter().getCount());
        assertTrue(shown, shown.contains("168.00\n198.00\n销量：120笔") && shown.contains("产地\n浙江杭州"));
        assertTrue(shown, shown.contains("用户评价(7)") && shown.contains("匿名用户") && shown.contains("很好喝"));
        // Opening the details has written a footprint row for user 2 and goods 101.
        assertTrue(rows("footprints").stream().anyMatch(f -> f.get("user_id").getAsInt() == 2 && f.get("flg_id").getAsInt() == 101));

        click(details.findViewById(R.id.details_spec_line));
        View pop = waitForPopup();
        AdapterView<?> values = pop.findViewById(R.id.slayout_size);
        assertEquals("250g 罐装\n500g 礼盒\n", texts(values));
        // Picks the second spec value; after the popup's choose_goods_buy_add click, the spec
        // label shows that value and the later buy intent carries quantity "2".
        values.performItemClick(values.getChildAt(1), 1, 1);
        click(pop.findViewById(R.id.choose_goods_buy_add));
        assertEquals("规格:500g 礼盒   ", ((TextView) details.findViewById(R.id.tv_spec)).getText().toString());
        click(pop.findViewById(R.id.pop_mode_image_close));
        click(details.findViewById(R.id.tv_good_detail_buy));
        assertEquals("2", started(details, ConfirmCartOrderActivity.class).getStringExtra("quantity"));
        // Adding to the cart both writes a carts row with quantity 2 and starts MainActivity;
        // feeding that intent back through newIntent must select the cart tab.
        click(details.findViewById(R.id.tv_good_detail_shop_cart));
        Intent cart = started(details, MainActivity.class);
        assertTrue(rows("carts").stream().anyMatch(c -> c.get("user_id").getAsInt() == 2 && c.get("ca_id").getAsInt() == 1012
                && c.get("quantity").getAsInt() == 2));
        controller.newIntent(cart);
        waitUntil("the cart tab", () -> shown(main, "shoppingFragmentTag"));
    }

    @Test
    public void productDetailsTakeACouponCollectAndShare() {
        store = AppHarness.backend().store;
        AppHarness.login(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsDetailsActivity details = details(main, 0);

        click(details.findViewById(R.id.details_voucher_line));
        AdapterView<?> coupons = waitForPopup().findViewById(R.id.gview_pop_vouvher);
        waitUntil("the goods' coupons", () -> texts(coupons).contains("￥ 20"));
        // The whole list text is pinned, so both coupons' amounts, kinds, date ranges and button
        // labels are checked.
        assertEquals("￥ 10\n满减\n2025.12.01至2027.12.31\n立即领取\n￥ 20\n立减\n2025.12.01至2027.12.31\n已领取\n", texts(coupons));
        click(coupons.getChildAt(0).findViewById(R.id.item_coupon_use_tv));
        waitUntil("the coupon taken", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Counting exactly 1 row for user 2 and coupon 1 also catches a take that writes the row
        // twice.
        assertEquals(1, rows("user_coupons").stream().filter(c -> c.get("user_id").getAsInt() == 2 && c.get("coupon_id").getAsInt() == 1).count());

        click(details.findViewById(R.id.details_collect_line));
        // Collecting writes a collects row of type 3 for goods 101, which the Mine favourites list
        // then shows.
        waitUntil("the goods collected", () -> rows("collects").stream().anyMatch(c -> c.get("user_id").getAsInt() == 2
                && c.get("type").getAsInt() == 3 && c.get("flg_id").getAsInt() == 101));
        click(main.findViewById(R.id.btn_mine));
        waitUntil("the mine tab", () -> shown(main, "mineFragmentTag"));
        click(main.findViewById(R.id.mine_collect_line));
        Activity favourites = Robolectric.buildActivity(MineCollectActivity.class, started(main, MineCollectActivity.class)).setup().get();
        waitUntil("the favourite in Mine", () -> texts(favourites.findViewById(R.id.recylayout_collect)).contains("明前龙井 250g"));

        click(details.findViewById(R.id.details_share_icon));
        click(waitForPopup().findViewById(R.id.pop_share_wechat_line));
        // user_id is read with getAsString, which also accepts a number stored in that field.
        waitUntil("the share counted", () -> rows("shares").stream().anyMatch(s -> s.get("user_id").getAsString().equals("2")));
    }

    @Test
    public void allReviewsFilterByLabelPageOnAndOpenAPictureFullSize() {
        store = AppHarness.backend().store;
        GoodsDetailsActivity details = details(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        click(details.findViewById(R.id.look_all_pj_rel));
        AllEvaluateActivity reviews = Robolectric.buildActivity(AllEvaluateActivity.class, started(details, AllEvaluateActivity.class)).setup().get();
        RecyclerView list = reviews.findViewById(R.id.swipe_target);
        AdapterView<?> labels = reviews.findViewById(R.id.pj_gridview);
        // The first page holds 5 of the 7 reviews.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("全部(7)\n口感好(6)\n包装精美(1)\n物流快(2)\n性价比高(1)\n", texts(labels));
        assertEquals("86%好评", ((TextView) reviews.findViewById(R.id.pj_praise_rate_tv)).getText().toString());
        // Filtering by the second label reloads the list with that label's reviews; row reads
        // position 2 even if it is off screen.
        labels.performItemClick(labels.getChildAt(1), 1, 1);
        waitUntil("the reviews that taste good", () -> row(list, 2).contains("鲜爽回甘"));
        SwipeToLoadLayout swipe = reviews.findViewById(R.id.swipeToLoadLayout);
        // setLoadingMore(true) starts a load-more as the user would, and waiting for it to turn
        // false waits for the reply; the filtered list then has 6 rows, and a second load adds
        // none.
        swipe.setLoadingMore(true);
        waitUntil("the second page", () -> !swipe.isLoadingMore());
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(row(list, 5).contains("茶香很正，回购第三次了"));
        swipe.setLoadingMore(true);
        waitUntil("the end of the list", () -> !swipe.isLoadingMore());
        // Reaching the end must leave the swipe layout visible.
        assertEquals(View.VISIBLE, swipe.getVisibility());
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_pj_image));
        Intent big = started(reviews, BigIconActivity.class);
        assertTrue(big.getStringExtra("url").endsWith("/img/review-6a.png"));
        // Building BigIconActivity from the intent checks that it starts with that url.
        Robolectric.buildActivity(BigIconActivity.class, big).setup();
    }

    @Test
    public void brandStreetListsBrandsAToZAndABrandShowsItsGoods() {
        store = AppHarness.backend().store;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the home", () -> texts(main.getWindow().getDecorView()).contains("品牌街"));
        click(main.findViewById(R.id.home_brand_more_line));
        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class, started(main, BrandActivity.class)).setup().get();
        ListView list = brands.findViewById(R.id.country_lvcountry);
        waitUntil("the brands", () -> texts(list).contains("N\n暖织\nS\n山野蜂坊\nT\n陶然居\nY\n云岭茶庄"));
        SideBar bar = brands.findViewById(R.id.sidrbar);
        // Touches the side bar at 24.5/27 of its height, e.g. y = 1225 for a 1350 px bar; the list
        // must then select position 4.
        float y = bar.getHeight() * 24.5f / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Idling the main looper lets the bar's touch handling and the list's selection finish
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getSelectedItemPosition());
        // Row 4 opens the brand with code "1".
        click(list.getChildAt(4).findViewById(R.id.item_brand_sort_line));
        Intent brand = started(brands, BrandStreetDetailActivity.class);
        assertEquals("1", brand.getStringExtra("code"));
        BrandStreetDetailActivity detail = Robolectric.buildActivity(BrandStreetDetailActivity.class, brand).setup().get();
        AdapterView<?> grid = detail.findViewById(R.id.scGlayout_brand_street_details);
        waitUntil("the brand's first page", () -> grid.getAdapter().getCount() == 4);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("高山茶园直供"));
        // The brand's goods number 4 at first and 7 after one pull-up.
        pullUp(detail.findViewById(R.id.refreshLayout));
        waitUntil("the brand's second page", () -> grid.getAdapter().getCount() == 7);
    }

    @Test
    public void couponCentreListsTheCouponsAndTakesOne() {
        store = AppHarness.backend().store;
        AppHarness.login(2);
        DiscountCouponActivity centre = Robolectric.buildActivity(DiscountCouponActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.swipe_target);
        waitUntil("the coupons", () -> texts(list).contains("暖织围巾专享券"));
        // A further idle after the text appears lets the adapter settle before its count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list).startsWith("10\n商城全场券\n2025.12.01-2027.12.31\n领取\n"));
        // Taking the first coupon must bring the toast and a user_coupons row for user 2 and
        // coupon 1.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_coupon_use_tv));
        waitUntil("the coupon taken", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("user_coupons").stream().anyMatch(c -> c.get("user_id").getAsInt() == 2 && c.get("coupon_id").getAsInt() == 1));
    }

    @Test
    public void newProductsAndPopularRecommendationsListGoodsThatOpenTheirDetails() {
        store = AppHarness.backend().store;
        AppHarness.login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the home", () -> texts(main.getWindow().getDecorView()).contains("新品首发"));
        click(main.findViewById(R.id.home_new_products_more_line));
        NewProductsActivity news = Robolectric.buildActivity(NewProductsActivity.class, started(main, NewProductsActivity.class)).setup().get();
        ViewPager pager = news.findViewById(R.id.main_vp);
        // Page 0 of the pager lists new goods and page 1 lists goods not yet on sale, each with
        // its price and status label.
        waitUntil("the new goods", () -> texts(pager).contains("核桃仁 500g\n¥ 45.50\n新品"));
        pager.setCurrentItem(1);
        waitUntil("the goods coming soon", () -> texts(pager).contains("普洱熟茶饼 357g\n¥ 188.00\n即将上架"));

        click(main.findViewById(R.id.home_new_products_icon));
        PopularRecommendActivity popular = Robolectric.buildActivity(PopularRecommendActivity.class, started(main, PopularRecommendActivity.class)).setup().get();
        RecyclerView list = popular.findViewById(R.id.swipe_target);
        waitUntil("the best sellers", () -> list.getAdapter().getItemCount() == 4);
        SwipeToLoadLayout swipe = popular.findViewById(R.id.swipeToLoadLayout);
        // Each load-more must leave the count at 8, then 11, then still 11: pages of 4 and 3 more,
        // then one that adds nothing.
        for (int count : new int[]{8, 11, 11}) {
            swipe.setLoadingMore(true);
            waitUntil("a further page", () -> !swipe.isLoadingMore());
            assertEquals(count, list.getAdapter().getItemCount());
        }
        assertEquals(View.VISIBLE, swipe.getVisibility());
        // The first best seller is goods 103.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("103", started(popular, GoodsDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void mallSearchShowsHistoryAndHotWordsSearchesTheCatalogueAndClearsHistory() {
        store = AppHarness.backend().store;
        AppHarness.login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_search_line));
        ActivityController<ShopHomeSearchActivity> controller = Robolectric.buildActivity(ShopHomeSearchActivity.class,
                started(main, ShopHomeSearchActivity.class)).setup();
        ShopHomeSearchActivity search = controller.get();
        View history = search.findViewById(R.id.gridView_search);
        // History shows user 1's earlier searches, newest first; the hot words are a separate
        // fixed list.
        waitUntil("the history", () -> texts(history).equals("蜂蜜\n龙井\n"));
        assertEquals("龙井\n蜂蜜\n围巾\n茶具\n", texts(search.findViewById(R.id.gridView_hot_search)));
        ((EditText) search.findViewById(R.id.search_edit)).setText("茶");
        click(search.findViewById(R.id.goto_search_text));
        SearchDetailsActivity results = Robolectric.buildActivity(SearchDetailsActivity.class, started(search, SearchDetailsActivity.class)).setup().get();
        View grid = results.findViewById(R.id.lvju_search_result_gridView);
        waitUntil("the results", () -> texts(grid).equals("粗陶茶具套装\n￥238.00\n普洱熟茶饼 357g\n￥188.00\n安吉白茶 100g\n￥128.00\n"));
        ((EditText) results.findViewById(R.id.lvju_search_result_edit)).setText("围巾");
        click(results.findViewById(R.id.lvju_search_result_search_tv));
        waitUntil("the new results", () -> texts(grid).equals("羊毛围巾\n￥129.00\n"));
        click(((ViewGroup) grid).getChildAt(0));
        assertEquals("105", started(results, GoodsDetailsActivity.class).getStringExtra("id"));

        // Pausing and resuming the search screen makes it show the two new searches ahead of the
        // old ones, newest first.
        controller.pause().resume();
        waitUntil("the history with the new searches", () -> texts(history).equals("围巾\n茶\n蜂蜜\n龙井\n"));
        // Clearing the history must empty the grid and delete every search_logs row of user 1.
        click(search.findViewById(R.id.iv_search_del));
        waitUntil("the history cleared", () -> texts(history).isEmpty());
        assertFalse(rows("search_logs").stream().anyMatch(l -> l.get("user_id").getAsInt() == 1));
        // A hot word starts a search with that word as the gname extra.
        click(((ViewGroup) search.findViewById(R.id.gridView_hot_search)).getChildAt(0));
        assertEquals("龙井", started(search, SearchDetailsActivity.class).getStringExtra("gname"));
        ((EditText) results.findViewById(R.id.lvju_search_result_edit)).setText("00g");
        // The earlier results activity is still alive, so it can search again; "00g" matches 4
        // goods on the first page and 6 after a pull-up.
        click(results.findViewById(R.id.lvju_search_result_search_tv));
        waitUntil("the first page of matches", () -> ((AdapterView<?>) grid).getAdapter().getCount() == 4);
        pullUp(results.findViewById(R.id.refreshLayout));
        waitUntil("the next page added", () -> ((AdapterView<?>) grid).getAdapter().getCount() == 6);
    }

    /** Opens the details of the n-th "you may like" goods from the home. */
    static GoodsDetailsActivity details(MainActivity main, int n) {
        // Waits until the list holds more than n items so position n exists, and until the name
        // view has text so callers get loaded details; position n must also be laid out, or
        // findViewHolderForAdapterPosition gives null.
        RecyclerView likes = main.findViewById(R.id.rview_you_like);
        waitUntil("the likes", () -> likes.getAdapter().getItemCount() > n);
        click(likes.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.rlayout_like));
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, started(main, GoodsDetailsActivity.class)).setup().get();
        waitUntil("the details", () -> texts(details.findViewById(R.id.goods_detail_name_tv)).length() > 0);
        return details;
    }

    /** The texts of a list's row, as its adapter shows it (rows below the screen are not laid out). */
    @SuppressWarnings("unchecked")
    static String row(RecyclerView list, int position) {
        // Creates and binds a fresh holder apart from the RecyclerView, so the list's own rows and
        // scroll stay untouched; the raw adapter type is cast so that onBindViewHolder accepts the
        // holder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    /**
     * Copies each row of the store table into a new list; getAsJsonObject throws
     * IllegalStateException for any element that is not a JSON object.
     */
    static List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : store.table(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    static View waitForPopup() {
        // isShowing is needed as well, because the latest popup may be an earlier one that was
        // already dismissed.
        waitUntil("a popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The screen the activity started last, once it is one of cls (replies may come first). */
    static Intent started(Activity activity, Class<?> cls) {
        // peekNextStartedActivity leaves the intent queued, so the check can run again until the
        // expected class is at the head; an intent with no component never matches.
        waitUntil(cls.getSimpleName(), () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName());
        });
        // The intent is taken off the queue only after it matched, so the next started call sees
        // later starts.
        return next(activity);
    }

    /**
     * Consumes the next started intent, whatever its class.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The user scrolls the list to its end and drags it further up: a load-more. */
    static void pullUp(View layout) {
        View content = ((ViewGroup) layout).getChildAt(0);
        // Scrolls the child far down first, so that the drag counts as pulling past the bottom.
        content.scrollTo(0, 100000);
        long t = SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2;
        int y = layout.getHeight() / 2;
        // A down at the centre, then a move and an up 400 px higher, 10 ms apart, form an upward
        // drag; for a 1080x1920 layout it runs from (540, 960) to (540, 560).
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Idling runs the load-more work the drag posted before the caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // Idling after the click runs what the click posted to the main looper, such as a start or
        // a toast, before the caller checks.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives false for a tag not yet added and also for a fragment that is added but hidden.
     */
    static boolean shown(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }
}
