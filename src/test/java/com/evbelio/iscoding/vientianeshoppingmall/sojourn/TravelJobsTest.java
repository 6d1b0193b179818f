/*
 * Robolectric tests that enter the travel part from MainActivity's switch button and walk it as a
 * user would: the tab shell, the home lists, bases and their themes, theme packages, news, travel
 * notes, reviews, spots and both searches. Each test first calls AppHarness.backend(), sometimes
 * logs a user in with AppHarness.login, and reads the backend's Store to check the counters and
 * logs the screens change. Navigation goes through the private helpers at the bottom: travel()
 * opens the shell, next() pops and checks the intent an activity started, start() builds that
 * activity from it, and row, withText, page and itemClick find views by their shown text or a
 * fragment's argument. Every click idles the main looper, and waitUntil covers replies that land
 * later.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SojournActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity.BaseThemeDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity.SpotsInfoActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.JournalismCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.JournalismDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.ProductThemeDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.SojournEvaluateListActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.SojournTravelsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.ThemePlaysActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.TravelDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SojournBaseSearchResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.ThemeSearchActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The travel browsing jobs, each driven from the app's start (the mall's switch button) as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TravelJobsTest {

    /**
     * Runs after each test so work posted by its last steps is carried out instead of left queued
     * on the main looper.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void travelShellSwitchesTabsGoesBackToTheMallAndLeavesOnTheSecondBack() {
        AppHarness.backend();
        SojournActivity sojourn = travel();
        // Each tab button shows its own fragment, looked up by tag, and hides the one shown
        // before; each assertion checks both halves.
        click(sojourn.findViewById(R.id.btn_base));
        assertTrue(shown(sojourn, "lBaseFragmentTag") && !shown(sojourn, "lHomeFragmentTag"));
        click(sojourn.findViewById(R.id.btn_silhouette));
        assertTrue(shown(sojourn, "lSilhouetteFragmentTag") && !shown(sojourn, "lBaseFragmentTag"));
        click(sojourn.findViewById(R.id.btn_mine));
        assertTrue(shown(sojourn, "lMineFragmentTag") && !shown(sojourn, "lSilhouetteFragmentTag"));
        click(sojourn.findViewById(R.id.btn_lhome));
        assertTrue(shown(sojourn, "lHomeFragmentTag") && !shown(sojourn, "lMineFragmentTag"));

        // The first back only toasts and keeps the activity; the second back, sent straight after,
        // finishes it.
        sojourn.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(sojourn.isFinishing());
        sojourn.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(sojourn.isFinishing());

        // A second shell is opened to check the switch button, which finishes it and starts the
        // mall's MainActivity.
        SojournActivity again = travel();
        click(again.findViewById(R.id.btn_switch));
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void travelHomeShowsTheStandInsListsAndLeadsWhereTheCodeSends() {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        SojournActivity sojourn = travel();
        View home = tab(sojourn, "lHomeFragmentTag");
        waitUntil("the hot bases", () -> texts(home).contains("腾冲温泉基地"));
        assertTrue(texts(home).contains("火山温泉与田园小院"));
        assertTrue(texts(home).contains("4.9满意"));
        assertTrue(texts(home).contains("洱海三日慢游") && texts(home).contains("¥1280.00起"));
        // The four-day old-town package is absent here though the theme tours tab lists it, so the
        // home list holds only some of the packages.
        assertFalse(texts(home).contains("古城四日深度游"));
        // Moves the main looper's clock four seconds so delayed posts run before the notice is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The notice title and introduction are read from the store's news row 1, so the check
        // follows the stored data rather than a fixed text.
        View notice = withText(home, store.find("news", "1").get("title").getAsString());
        assertTrue(texts(home).contains(store.find("news", "1").get("introduction").getAsString()));
        click(notice);
        next(sojourn, JournalismCenterActivity.class);

        // The three advertisement icons lead to three different screens, each carrying its own id
        // extra: base 1, package 1 and goods 101.
        click(home.findViewById(R.id.lvju_advertisement_one_icon));
        assertEquals("1", next(sojourn, BaseDetailsActivity.class).getStringExtra("base_id"));
        click(home.findViewById(R.id.lvju_advertisement_two_icon));
        assertEquals("1", next(sojourn, RelatedProductsDetailsActivity.class).getStringExtra("meal_id"));
        click(home.findViewById(R.id.lvju_advertisement_three_icon));
        assertEquals("101", next(sojourn, GoodsDetailsActivity.class).getStringExtra("id"));
        // The tap goes to the row's inner line view, found by id, rather than to the row itself.
        click(row(home.findViewById(R.id.lvju_emjd_rView), "腾冲温泉基地").findViewById(R.id.item_hot_base_line));
        assertEquals("5", next(sojourn, BaseDetailsActivity.class).getStringExtra("base_id"));
        click(row(home.findViewById(R.id.lvju_like_listView), "腾冲温泉三日"));
        assertEquals("5", next(sojourn, RelatedProductsDetailsActivity.class).getStringExtra("meal_id"));
        click(home.findViewById(R.id.lvju_ljyj_line));
        next(sojourn, SojournTravelsActivity.class);
        click(home.findViewById(R.id.layout_home_search_line));
        // The home search bar opens the shared search screen with type "base", which decides what
        // that screen searches.
        assertEquals("base", next(sojourn, SearchActivity.class).getStringExtra("type"));
    }

    @Test
    public void basesTabSortsTheBasesAndAThemeOpensItsTabsOfBases() {
        AppHarness.backend();
        SojournActivity sojourn = travel();
        click(sojourn.findViewById(R.id.btn_base));
        View tab = tab(sojourn, "lBaseFragmentTag");
        ListView list = tab.findViewById(R.id.fragment_base_listView);
        waitUntil("the bases", () -> texts(list).contains("洱海生态基地"));
        assertTrue(texts(list).contains("评分4.8分 | 产品数量:2") && texts(list).contains("¥680.00起"));
        // Sorting by rating puts the best-rated base first; the wait checks the first child once
        // the reloaded list is drawn.
        click(tab.findViewById(R.id.base_evaluate_rank_tv));
        waitUntil("the best rated first", () -> texts(list.getChildAt(0)).contains("腾冲温泉基地"));
        // The price sort flips on each tap: the first tap puts the cheapest base first, the second
        // the dearest.
        click(tab.findViewById(R.id.base_price_rank_line));
        waitUntil("the cheapest first", () -> texts(list.getChildAt(0)).contains("洱海生态基地"));
        click(tab.findViewById(R.id.base_price_rank_line));
        waitUntil("the dearest first", () -> texts(list.getChildAt(0)).contains("抚仙湖康养基地"));
        AdapterView<?> themes = tab.findViewById(R.id.base_zt_listView);
        assertEquals(3, themes.getAdapter().getCount());
        // After the second price tap the first row is the dearest base, which opens as base id 4.
        click(list.getChildAt(0));
        assertEquals("4", next(sojourn, BaseDetailsActivity.class).getStringExtra("base_id"));

        itemClick(themes, "田园康养");
        // The theme screen holds one fragment page per theme, and page() picks the one whose
        // base_id argument is "2".
        BaseThemeDetailsActivity theme = start(sojourn, BaseThemeDetailsActivity.class);
        waitUntil("the theme's tabs", () -> texts(theme.findViewById(R.id.base_theme_indicators)).contains("人文古城"));
        RecyclerView bases = page(theme, "base_id", "2");
        waitUntil("the theme's bases", () -> texts(bases).contains("普洱茶山基地") && texts(bases).contains("腾冲温泉基地"));
        // Only the theme's own bases are listed; a base of another theme stays out.
        assertFalse(texts(bases).contains("洱海生态基地"));
        click(bases.findViewById(R.id.base_evaluate_rank_tv));
        // The rating control is found inside the list itself, and after the sort the best-rated
        // base is checked at child 1.
        waitUntil("the best rated first", () -> texts(bases.getChildAt(1)).contains("腾冲温泉基地"));
        click(bases.getChildAt(1));
        assertEquals("5", next(theme, BaseDetailsActivity.class).getStringExtra("base_id"));
        // Tapping another indicator switches to the page whose base_id argument is "1", with that
        // theme's bases.
        click(withText(theme.findViewById(R.id.base_theme_indicators), "湖畔度假"));
        RecyclerView lake = page(theme, "base_id", "1");
        waitUntil("the other theme's bases", () -> texts(lake).contains("抚仙湖康养基地") && texts(lake).contains("洱海生态基地"));
    }

    @Test
    public void themeToursTabListsPackagesAndAThemeOpensItsTabsOfPackages() {
        AppHarness.backend();
        SojournActivity sojourn = travel();
        click(sojourn.findViewById(R.id.btn_silhouette));
        View tab = tab(sojourn, "lSilhouetteFragmentTag");
        ViewGroup list = tab.findViewById(R.id.theme_play_listView);
        waitUntil("the packages", () -> texts(list).contains("洱海骑行两日"));
        assertTrue(texts(list).contains("古城四日深度游") && texts(list).contains("¥1860.00起"));
        // A package row opens the package details with its id as the meal_id extra, here 5.
        click(row(list, "腾冲温泉三日"));
        assertEquals("5", next(sojourn, RelatedProductsDetailsActivity.class).getStringExtra("meal_id"));
        click(tab.findViewById(R.id.theme_search_line));
        next(sojourn, ThemeSearchActivity.class);

        itemClick(tab.findViewById(R.id.theme_zt_listView), "人文研学");
        ProductThemeDetailsActivity theme = start(sojourn, ProductThemeDetailsActivity.class);
        // The theme pages are keyed by a product_id argument; page "2" lists only its own
        // packages.
        RecyclerView study = page(theme, "product_id", "2");
        waitUntil("the theme's packages", () -> texts(study).contains("茶山两日体验") && texts(study).contains("¥1860.00起"));
        assertFalse(texts(study).contains("洱海三日慢游"));
        click(withText(theme.findViewById(R.id.base_theme_indicators), "康养度假"));
        RecyclerView rest = page(theme, "product_id", "1");
        waitUntil("the other theme's packages", () -> texts(rest).contains("抚仙湖五日康养"));
        click(row(rest, "抚仙湖五日康养"));
        assertEquals("4", next(theme, RelatedProductsDetailsActivity.class).getStringExtra("meal_id"));

        // Built directly rather than from an intent, to check that this screen lists the same
        // packages and themes on its own.
        ThemePlaysActivity page = Robolectric.buildActivity(ThemePlaysActivity.class).setup().get();
        ViewGroup packages = page.findViewById(R.id.theme_play_listView);
        waitUntil("the theme tour page", () -> texts(packages).contains("茶山两日体验"));
        click(row(packages, "茶山两日体验"));
        assertEquals("2", next(page, RelatedProductsDetailsActivity.class).getStringExtra("meal_id"));
        itemClick(page.findViewById(R.id.theme_zt_listView), "户外骑行");
        // A theme tapped here starts the package theme screen with that theme's id, 3, as
        // product_id.
        assertEquals("3", next(page, ProductThemeDetailsActivity.class).getStringExtra("product_id"));
    }

    @Test
    public void newsCentreListsNewsByCategoryAndAnArticleCountsItsReading() {
        Store store = AppHarness.backend().store;
        SojournActivity sojourn = travel();
        click(tab(sojourn, "lHomeFragmentTag").findViewById(R.id.lvju_notice_line));
        JournalismCenterActivity centre = start(sojourn, JournalismCenterActivity.class);
        // The news centre has one page per category, keyed by its title argument, and each page
        // lists only its own category's news.
        RecyclerView bases = page(centre, "title", "基地动态");
        waitUntil("the first category's news", () -> texts(bases).contains("腾冲温泉基地开放预订"));
        assertTrue(texts(bases).contains("洱海冬季观鸟季开幕") && !texts(bases).contains("茶山采风团招募"));
        click(withText(centre.findViewById(R.id.order_home_indicators), "活动公告"));
        RecyclerView events = page(centre, "title", "活动公告");
        waitUntil("the other category's news", () -> texts(events).contains("古城摄影大赛征稿"));
        click(row(events, "茶山采风团招募"));
        JournalismDetailsActivity article = start(centre, JournalismDetailsActivity.class);
        View root = article.getWindow().getDecorView();
        // The screen shows a reading count of 32, and the stored frequency of news row 2 agrees
        // once the article has opened.
        waitUntil("the article", () -> texts(root).contains("阅读次数: 32"));
        assertTrue(texts(root).contains("作者:茶山基地") && texts(root).contains("来源: 一起旅居"));
        assertEquals(32, store.find("news", "2").get("frequency").getAsInt());
    }

    @Test
    public void travelNotesListAndANoteWithItsBasesAndSpots() {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        SojournActivity sojourn = travel();
        click(tab(sojourn, "lHomeFragmentTag").findViewById(R.id.lvju_ljyj_line));
        SojournTravelsActivity notes = start(sojourn, SojournTravelsActivity.class);
        ListView list = notes.findViewById(R.id.travels_play_listView);
        waitUntil("the notes", () -> texts(list).contains("茶山采茶记"));
        // The first row is checked to pin the list's order, not only its contents.
        assertTrue(texts(list.getChildAt(0)).contains("丽江古城的慢时光"));
        itemClick(list, "洱海边的三天");
        TravelDetailsActivity note = start(notes, TravelDetailsActivity.class);
        View root = note.getWindow().getDecorView();
        waitUntil("the note", () -> texts(root).contains("清晨沿湖骑行，傍晚在民宿看晚霞。"));
        assertTrue(texts(root).contains("321"));
        // The view count on the screen and the page_view of the stored note both read 321.
        assertEquals(321, store.find("travel_notes", "1").get("page_view").getAsInt());
        click(note.findViewById(R.id.travels_details_light_icon));
        // The light icon opens a popup window, found through the application's latest popup, that
        // lists the note's spots and bases.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView spots = popup.findViewById(R.id.pop_travel_details_scenic_listView);
        waitUntil("the note's spots", () -> texts(spots).contains("双廊"));
        assertTrue(texts(popup.findViewById(R.id.pop_travel_details_base_listView)).contains("洱海生态基地"));
        itemClick(spots, "双廊");
        // A spot opened from a note carries spots_id 2, type 3 and flg_id 1; the same spot opened
        // from base details carries type 1 instead.
        Intent spot = next(note, SpotsInfoActivity.class);
        assertEquals("2", spot.getStringExtra("spots_id"));
        assertEquals("3", spot.getStringExtra("type"));
        assertEquals("1", spot.getStringExtra("flg_id"));
    }

    @Test
    public void baseDetailsShowTheBaseAndItsReviewsFilterByLabel() {
        AppHarness.backend();
        AppHarness.login(1);
        SojournActivity sojourn = travel();
        ViewGroup hot = tab(sojourn, "lHomeFragmentTag").findViewById(R.id.lvju_emjd_rView);
        waitUntil("the hot bases", () -> texts(hot).contains("洱海生态基地"));
        click(row(hot, "洱海生态基地").findViewById(R.id.item_hot_base_line));
        BaseDetailsActivity details = start(sojourn, BaseDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitUntil("the base", () -> texts(root).contains("已有36人出行"));
        // The base page shows its trip count, a 66% satisfaction and the latest review, here from
        // an anonymous user, along with its packages, spots and other bases.
        assertTrue(texts(root).contains("旅友评价 (66%满意度)") && texts(root).contains("湖景民宿"));
        assertTrue(texts(root).contains("匿名用户") && texts(root).contains("洱海骑行两日") && texts(root).contains("¥680.00起"));
        assertTrue(texts(root).contains("喜洲古镇") && texts(root).contains("普洱茶山基地"));
        itemClick(details.findViewById(R.id.lvju_like_listView), "洱海三日慢游");
        assertEquals("1", next(details, RelatedProductsDetailsActivity.class).getStringExtra("meal_id"));
        itemClick(details.findViewById(R.id.base_detail__zt_listView), "双廊");
        Intent spot = next(details, SpotsInfoActivity.class);
        assertEquals("1", spot.getStringExtra("type"));

        // The more-reviews line opens the full list, which counts 3 reviews at first.
        click(details.findViewById(R.id.base_details_pj_more_line));
        SojournEvaluateListActivity reviews = start(details, SojournEvaluateListActivity.class);
        View page = reviews.getWindow().getDecorView();
        RecyclerView rows = reviews.findViewById(R.id.swipe_target);
        waitUntil("the reviews", () -> texts(page).contains("共3条"));
        assertTrue(texts(page).contains("66%") && texts(rows).contains("单车有点旧，价格倒是实惠。"));
        // Picking a label cuts the list to that label's two reviews, dropping the one without it,
        // and the count follows.
        itemClick(reviews.findViewById(R.id.sojourn_pj_gridView), "环境优美(2)");
        waitUntil("the label's reviews", () -> texts(page).contains("共2条") && !texts(rows).contains("单车有点旧"));
        assertTrue(texts(rows).contains("早餐丰富，骑行路线漂亮。"));
    }

    @Test
    public void packageDetailsShowTheTripAndASpotWithItsNeighbours() {
        AppHarness.backend();
        SojournActivity sojourn = travel();
        click(sojourn.findViewById(R.id.btn_silhouette));
        ViewGroup packages = tab(sojourn, "lSilhouetteFragmentTag").findViewById(R.id.theme_play_listView);
        waitUntil("the packages", () -> texts(packages).contains("古城四日深度游"));
        click(row(packages, "古城四日深度游"));
        RelatedProductsDetailsActivity details = start(sojourn, RelatedProductsDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitUntil("the package", () -> texts(root).contains("古城四日深度游(行程天数4)"));
        assertTrue(texts(root).contains("丽江古城基地") && texts(root).contains("已有52人出行") && texts(root).contains("¥1860.00起"));
        assertTrue(texts(root).contains("纳西文化") && texts(root).contains("玉龙雪山"));
        // Tapping the package's name opens the base it belongs to, here id 3.
        click(details.findViewById(R.id.tv_products_details_name));
        assertEquals("3", next(details, BaseDetailsActivity.class).getStringExtra("base_id"));

        click(row(details.findViewById(R.id.products_detail__zt_listView), "木府"));
        SpotsInfoActivity spot = start(details, SpotsInfoActivity.class);
        View page = spot.getWindow().getDecorView();
        waitUntil("the spot", () -> texts(page).contains("云南省丽江市古城区"));
        // The description is checked with its leading spaces, so the screen's indentation is part
        // of the check.
        assertTrue(texts(page).contains("木府") && texts(page).contains("      木府是丽江古城中的土司府邸建筑群。"));
        AdapterView<?> near = spot.findViewById(R.id.base_detail__zt_listView);
        // The nearby spots list leaves out the spot that is open.
        assertTrue(texts(near).contains("玉龙雪山") && !texts(near).contains("木府"));
        click(spot.findViewById(R.id.rlayout_base_address));
        // With neither map app installed, tapping the address only shows a toast and starts
        // nothing.
        assertEquals("您尚未安装高德地图和百度地图!", ShadowToast.getTextOfLatestToast());
        itemClick(near, "玉龙雪山");
        // A nearby spot opens another spot screen with its own id, 5.
        assertEquals("5", next(spot, SpotsInfoActivity.class).getStringExtra("spots_id"));
    }

    @Test
    public void baseSearchShowsHotWordsAndHistoryFindsBasesAndClearsTheHistory() {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        SojournActivity sojourn = travel();
        click(tab(sojourn, "lHomeFragmentTag").findViewById(R.id.lvju_search_line));
        SearchActivity search = start(sojourn, SearchActivity.class);
        ViewGroup hot = search.findViewById(R.id.gridView_hot_search);
        ViewGroup history = search.findViewById(R.id.gridView_search);
        // The history grid must read exactly these two words, one per line, so both their order
        // and their count are checked.
        waitUntil("hot words and history", () -> texts(hot).startsWith("大理") && texts(history).equals("丽江\n大理\n"));
        ((EditText) search.findViewById(R.id.search_edit)).setText("普洱");
        click(search.findViewById(R.id.goto_search_text));
        SojournBaseSearchResultActivity result = start(search, SojournBaseSearchResultActivity.class);
        ViewGroup grid = result.findViewById(R.id.lvju_search_result_gridView);
        waitUntil("the found base", () -> texts(grid).contains("普洱茶山基地"));
        assertTrue(texts(grid).contains("￥760.00") && !texts(grid).contains("洱海生态基地"));
        // The result screen shows the searched word as well as the found base.
        assertTrue(texts(result.getWindow().getDecorView()).contains("普洱"));
        click(row(grid, "普洱茶山基地"));
        assertEquals("2", next(result, BaseDetailsActivity.class).getStringExtra("base_id"));

        // Reopening search from home shows the new word heading the history, so a search is
        // recorded and listed newest first.
        click(tab(sojourn, "lHomeFragmentTag").findViewById(R.id.layout_home_search_line));
        SearchActivity again = start(sojourn, SearchActivity.class);
        ViewGroup log = again.findViewById(R.id.gridView_search);
        waitUntil("the new history", () -> texts(log).startsWith("普洱"));
        // Clearing empties the grid, and in the table a row with the word 大理 survives while no row
        // with user_id 1 and type 1 does; both checks match the table's JSON text, so they rely on
        // its field order.
        click(again.findViewById(R.id.iv_search_del));
        waitUntil("the cleared history", () -> texts(log).isEmpty());
        assertTrue(store.table("travel_search_logs").toString().contains("\"content\":\"大理\""));
        assertFalse(store.table("travel_search_logs").toString().contains("\"user_id\":1,\"type\":1,"));
    }

    @Test
    public void baseSearchResultsLoadTheirNextPage() {
        Store store = AppHarness.backend().store;
        AppHarness.login(1);
        // Six copies of base 2 are added with ids 6 to 11; deepCopy keeps the stored base 2
        // unchanged when each copy gets its new id.
        for (int id = 6; id <= 11; id++) {
            JsonObject copy = store.find("bases", "2").deepCopy();
            copy.addProperty("id", id);
            store.table("bases").add(copy);
        }
        // Built straight from an intent with the stu and gname extras, without going through the
        // search screen.
        SojournBaseSearchResultActivity result = Robolectric.buildActivity(SojournBaseSearchResultActivity.class,
                new Intent().putExtra("stu", "base").putExtra("gname", "云南")).setup().get();
        AdapterView<?> grid = result.findViewById(R.id.lvju_search_result_gridView);
        // The first page fills to 10 items, and pulling up loads exactly one more, 11 in all.
        waitUntil("the first page", () -> grid.getAdapter().getCount() == 10);
        DanceJobsTest.pullUp(result.findViewById(R.id.refreshLayout));
        waitUntil("the next page", () -> grid.getAdapter().getCount() == 11);
    }

    @Test
    public void themeSearchFindsPackagesByKeywordAndSearchesAgainFromTheResults() {
        AppHarness.backend();
        AppHarness.login(2);
        SojournActivity sojourn = travel();
        click(sojourn.findViewById(R.id.btn_silhouette));
        click(tab(sojourn, "lSilhouetteFragmentTag").findViewById(R.id.theme_search_line));
        ThemeSearchActivity search = start(sojourn, ThemeSearchActivity.class);
        // User 2's history reads exactly these two words, in this order.
        waitUntil("hot words and history", () -> texts(search.findViewById(R.id.gridView_hot_search)).startsWith("康养")
                && texts(search.findViewById(R.id.gridView_search)).equals("康养\n温泉\n"));
        ((EditText) search.findViewById(R.id.search_edit)).setText("温泉");
        click(search.findViewById(R.id.goto_search_text));
        SojournBaseSearchResultActivity result = start(search, SojournBaseSearchResultActivity.class);
        ViewGroup grid = result.findViewById(R.id.lvju_search_result_gridView);
        waitUntil("the found package", () -> texts(grid).contains("腾冲温泉三日"));
        assertTrue(texts(grid).contains("￥1580.00") && !texts(grid).contains("洱海三日慢游"));
        ((EditText) result.findViewById(R.id.lvju_search_result_edit)).setText("康养");
        click(result.findViewById(R.id.lvju_search_result_search_tv));
        // Searching again from the result screen replaces the list with the new word's packages,
        // three rows in all.
        waitUntil("the packages of the new words", () -> texts(grid).contains("抚仙湖五日康养") && texts(grid).contains("洱海三日慢游"));
        assertEquals(3, grid.getChildCount());
        EditText edit = result.findViewById(R.id.lvju_search_result_edit);
        edit.setText("洱海");
        // The field is made the activity's current focus before Enter is sent, and Enter then runs
        // the search without the search button.
        shadowOf(result).setCurrentFocus(edit);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil("the packages found by Enter", () -> texts(grid).contains("洱海骑行两日") && !texts(grid).contains("抚仙湖"));
        // Theme search lists packages only; a base whose name holds the same word does not appear.
        assertFalse(texts(grid).contains("洱海生态基地"));
        click(row(grid, "洱海骑行两日"));
        assertEquals("6", next(result, RelatedProductsDetailsActivity.class).getStringExtra("meal_id"));
    }

    @Test
    public void searchesRefuseEmptyWordsShowAnEmptyResultAndHaveNothingToClearTwice() {
        Store store = AppHarness.backend().store;
        AppHarness.login(2);
        SojournActivity sojourn = travel();
        click(tab(sojourn, "lHomeFragmentTag").findViewById(R.id.lvju_search_line));
        SearchActivity search = start(sojourn, SearchActivity.class);
        // An empty keyword on the first search screen is stopped with a toast before any result
        // screen starts.
        click(search.findViewById(R.id.goto_search_text));
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_edit)).setText("西藏");
        click(search.findViewById(R.id.goto_search_text));
        SojournBaseSearchResultActivity result = start(search, SojournBaseSearchResultActivity.class);
        // An unmatched word ends on the result screen's empty view once the reply arrives.
        waitUntil("the empty result", () -> result.findViewById(R.id.search_base_no_list_line).isShown());
        ((EditText) result.findViewById(R.id.lvju_search_result_edit)).setText("");
        click(result.findViewById(R.id.lvju_search_result_search_tv));
        assertEquals("请输入关键字搜索!", ShadowToast.getTextOfLatestToast());

        // The search screen under the result screen is still live, and its clear removes user 2's
        // type-1 rows and replies with its own wording.
        click(search.findViewById(R.id.iv_search_del));
        waitUntil("the cleared history", () -> !store.table("travel_search_logs").toString().contains("\"user_id\":2,\"type\":1,"));
        waitUntil("the clear's reply", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // With the history already gone, a second clear is refused by toast.
        click(search.findViewById(R.id.iv_search_del));
        waitUntil("the refusal", () -> "已无搜索记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeListsOpenBasesAndPackagesOnlyForALoggedInUser() {
        AppHarness.backend();
        SojournActivity sojourn = travel();
        View home = tab(sojourn, "lHomeFragmentTag");
        waitUntil("the home lists", () -> texts(home).contains("腾冲温泉基地") && texts(home).contains("腾冲温泉三日"));
        // With no user logged in, a hot base row and a package row both start the login screen
        // instead of their details.
        click(row(home.findViewById(R.id.lvju_emjd_rView), "腾冲温泉基地").findViewById(R.id.item_hot_base_line));
        next(sojourn, PhoneLoginActivity.class);
        click(row(home.findViewById(R.id.lvju_like_listView), "腾冲温泉三日"));
        next(sojourn, PhoneLoginActivity.class);
    }

    @Test
    public void aBaseWithoutReviewsShowsNoLatestReviewAndAnEmptyReviewList() {
        AppHarness.backend();
        SojournActivity sojourn = travel();
        click(sojourn.findViewById(R.id.btn_base));
        ListView list = tab(sojourn, "lBaseFragmentTag").findViewById(R.id.fragment_base_listView);
        waitUntil("the bases", () -> texts(list).contains("普洱茶山基地"));
        click(row(list, "普洱茶山基地"));
        BaseDetailsActivity details = start(sojourn, BaseDetailsActivity.class);
        // A base with no reviews shows 0% satisfaction and hides the latest-review block.
        waitUntil("the base", () -> texts(details.getWindow().getDecorView()).contains("旅友评价 (0%满意度)"));
        assertFalse(details.findViewById(R.id.llyout_evaluate).isShown());
        click(details.findViewById(R.id.base_details_pj_more_line));
        SojournEvaluateListActivity reviews = start(details, SojournEvaluateListActivity.class);
        waitUntil("the empty list", () -> texts(reviews.getWindow().getDecorView()).contains("共0条"));
        // Its review list counts 0 and shows the no-data layout.
        assertTrue(reviews.findViewById(R.id.layout_no_data).isShown());
    }

    // ---------------------------------------------------------------------------------------------

    /** The travel part, opened from the app's start by the mall's switch button. */
    private static SojournActivity travel() {
        // The mall's MainActivity is built and resumed first, and its switch button starts the
        // travel shell, which start() then builds from the started intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_switch));
        return start(main, SojournActivity.class);
    }

    /** The view of the travel tab with that tag. */
    private static View tab(FragmentActivity activity, String tag) {
        // Throws if no fragment has the tag, and returns null while the fragment has no view yet.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * A missing fragment counts as not shown, so a tab that was never opened passes the hidden
     * half of the checks.
     */
    private static boolean shown(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    /**
     * A tap on a hidden view fails the test instead of reaching a listener the user could not
     * reach; idling afterwards runs what the click posted.
     */
    private static void click(View view) {
        assertTrue(view + " is shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the activity the given one started last, checked to be of that class. */
    private static Intent next(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next intent
        // in line and a later call will not see this one again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the given one started last, created and shown. */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        // Building from the started intent hands its extras to the new activity, and setup() takes
        // it through create, start and resume.
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** Taps the item of an adapter view that shows the text (the item's own listener, else the list's). */
    private static void itemClick(AdapterView<?> list, String text) {
        // A row with its own click listener is tapped directly; otherwise the list's item click
        // runs with the row's position and its adapter id.
        View item = row(list, text);
        if (item.hasOnClickListeners()) {
            click(item);
            return;
        }
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the tab page whose fragment has that argument, once the page is made. */
    private static RecyclerView page(FragmentActivity activity, String key, String value) {
        // A one-element array carries the found list out of the lambda; the wait goes on until a
        // fragment with that argument has made its view.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("the page with " + key + " " + value, () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // String.valueOf lets a number argument match its text, such as 2 against "2"; if
                // several fragments match, the last in the fragment manager's list wins.
                if (fragment.getArguments() != null && value.equals(String.valueOf(fragment.getArguments().get(key)))
                        && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.swipe_target);
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    /** The row of a list that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Only rows that are attached children are searched, and the first row whose texts contain
        // the given text wins, so a shorter text can match an earlier row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every text in the list, to show what was there instead.
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The shown text view with exactly this text. */
    private static View withText(View root, String text) {
        // Hidden subtrees are skipped; the search goes depth-first and needs an exact match,
        // unlike row(), which matches on containment.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown text view matches.
        return null;
    }
}
