/*
 * Drives the mine screens from the app's main screen under Robolectric against the backend's
 * Store, checking both what each screen shows and the rows it leaves in the store. The flows cover
 * the profile, real-name requests, help, favourites, travellers, addresses, assets, inviters,
 * earnings, withdrawals, service centres and browsing history. A test usually logs a user in
 * through mineTab, then moves from screen to screen with follow, open and next: they read the next
 * intent the previous activity started, assert its class and build that activity from it. Replies
 * are awaited with waitUntil, and after each test the After method waits until no LoadingDialog is
 * showing, so pending replies land while the screens still exist. Photos go through pickPhoto,
 * which answers the system chooser with a cache file and waits for the upload row and its logged
 * answer.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.find;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.Store;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.MyDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.time.AlertView;
import com.evbelio.iscoding.vientianeshoppingmall.order.OrderHomeActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceMyCourseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.MyDanceCountActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SojournActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.CashWithdrawalActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.MineFootprintActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.AddAddressActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.AddTravelPersonActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.BillActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CashVoucherActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CommonInfoActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.HelpCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.HelpDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ImageActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.InviteFriendActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MineCollectActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MinePointActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MineSubordinateActivivty;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MyEarningActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MyEarningDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MyPropertyActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.PersonCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.RealNameRzActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SecurityCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ServiceCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ServiceCenterDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SetActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SignInActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.WithdrawFinishActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.AddressListBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment.AddressListFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The mine jobs, each driven from the app's start as a user does it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MineProfileJobsTest {

    /**
     * The backend's table store; tests seed data into it and read back what the screens wrote, and
     * rowsOf and pickPhoto query it.
     */
    private Store store;

    @Before
    public void startBackend() {
        // Fetched before every test, so every helper and assertion in that test reads the store
        // that AppHarness.backend() returns then.
        store = AppHarness.backend().store;
    }

    /** Lets the replies still on their way (their screens show a loading dialog) arrive while the screens are alive. */
    @After
    public void waitForReplies() {
        // Dialogs of other kinds are ignored; only a LoadingDialog that is still showing keeps the
        // wait going.
        waitUntil("the replies", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof LoadingDialog && dialog.isShowing()));
    }

    @Test
    public void mineTabShowsTheUsersCountsAndGradeAndOpensEachEntry() {
        MainActivity main = mineTab(1);
        // The points come from a reply, so waiting for them also makes sure the name, grade and
        // coupon texts read next have arrived.
        waitUntil("the user's points", () -> text(main, R.id.mine_point_tv).equals("120"));
        // The coupon counter shows the usable coupons (4), not the dance coins (40).
        assertEquals("未设置昵称 普通会员 4", text(main, R.id.mine_username_tv)
                + " " + text(main, R.id.mine_grade_tv) + " " + text(main, R.id.mine_coupon_tv));
        // entries and screens are parallel arrays: tapping entries[i] must start screens[i], so
        // both have to be edited together and kept in the same order.
        int[] entries = {R.id.mine_head_icon, R.id.mine_order_line, R.id.mine_set_icon, R.id.mine_collect_line,
                R.id.mine_message_line, R.id.mine_point_line, R.id.mine_tj_line, R.id.mine_invite_friend_line,
                R.id.mine_help_center_line, R.id.mine_safe_center_line, R.id.mine_service_center_line,
                R.id.mine_teamwork_line, R.id.mine_look_line, R.id.mine_coupon_line, R.id.mine_sign_in_line,
                R.id.mine_dance_coin, R.id.mine_dance_course};
        Class<?>[] screens = {PersonCenterActivity.class, OrderHomeActivity.class, SetActivity.class,
                MineCollectActivity.class, CommonInfoActivity.class, MinePointActivity.class, MyPropertyActivity.class,
                InviteFriendActivity.class, HelpCenterActivity.class, SecurityCenterActivity.class,
                ServiceCenterActivity.class, ImageActivity.class, MineFootprintActivity.class,
                CashVoucherActivity.class, SignInActivity.class, MyDanceCountActivity.class, DanceMyCourseActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main.findViewById(entries[i]));
            // nextScreen consumes one started intent that names a component, so each pass checks
            // the intent from its own tap.
            assertEquals(screens[i].getName(), nextScreen(main).getComponent().getClassName());
        }
        // The switch button opens the travel part, whose own mine tab must show the same user's
        // points.
        SojournActivity travel = follow(main, R.id.btn_switch, SojournActivity.class);
        tap(travel.findViewById(R.id.btn_mine));
        waitUntil("the travel part's mine tab", () -> text(travel, R.id.mine_point_tv).equals("120"));
    }

    @Test
    public void editProfileSavesAvatarNicknameSexAndBirthdayAndTheMineTabShowsThem() throws Exception {
        // The controller is kept so the main screen can be paused and resumed later; it is set up
        // only after user 1 is logged in.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class);
        AppHarness.login(1);
        MainActivity main = mainController.setup().get();
        tap(main.findViewById(R.id.btn_mine));
        PersonCenterActivity profile = follow(main, R.id.mine_head_icon, PersonCenterActivity.class);
        waitUntil("the profile", () -> text(profile, R.id.person_info_nickname_tv).equals("小满"));

        tap(profile.findViewById(R.id.person_info_head_icon));
        // The returned upload key must later appear in head_url as /img/ followed by the key.
        String key = pickPhoto(profile, "a new avatar");
        tap(profile.findViewById(R.id.person_info_nickname_line));
        // The nickname dialog is the latest one shown; its text field and confirm button are used
        // directly.
        MyDialog nickname = (MyDialog) ShadowDialog.getLatestDialog();
        nickname.text.setText("满满");
        tap(nickname.sure);
        tap(profile.findViewById(R.id.person_sex_girl_radio));
        tap(profile.findViewById(R.id.personal_birthday_line));
        AlertView date = (AlertView) ShadowDialog.getLatestDialog();
        // The year is chosen by finding its label among the wheel items, while month and day take
        // 0-based indexes: 2 and 14 give March 15, as the birthday text confirms.
        date.yearView.setValue(date.yearView.getItems().indexOf("1992年"));
        date.monthView.setValue(2);
        date.dayView.setValue(14);
        tap(date.confirm);
        assertEquals("1992-03-15", text(profile, R.id.person_info_birthday_tv));

        tap(profile.findViewById(R.id.save));
        // The profile screen finishes only once the save reply arrives, so after this wait the
        // user row already holds the new values.
        waitUntil("the profile saved", profile::isFinishing);
        JsonObject user = store.find("users", "1");
        assertEquals("满满 女 1992-03-15 /img/" + key, user.get("user_name").getAsString() + " " + user.get("do_sex").getAsString()
                + " " + user.get("birth").getAsString() + " " + user.get("head_url").getAsString());
        // Pausing and resuming makes the main screen reload its mine tab, which then shows the
        // saved nickname.
        mainController.pause().resume();
        assertEquals("满满", text(main, R.id.mine_username_tv));
    }

    @Test
    public void realNameIsSentWithItsThreePhotosThroughTheSecurityCenter() throws Exception {
        MainActivity main = mineTab(2);
        // open keeps the controller so the security screen can be paused and resumed once the
        // request is sent.
        ActivityController<SecurityCenterActivity> security = open(main, R.id.mine_safe_center_line, SecurityCenterActivity.class);
        waitUntil("the status", () -> text(security.get(), R.id.security_real_name_tv).equals("未认证"));
        RealNameRzActivity realName = follow(security.get(), R.id.security_real_name_line, RealNameRzActivity.class);
        type(realName, R.id.input_truename_edit, "周远");
        type(realName, R.id.input_card_edit, "110101199001010011");
        List<String> keys = new ArrayList<>();
        // The keys are kept in tap order, which must match the order of the three attach ids
        // compared in the assertion below.
        for (int icon : new int[]{R.id.card_z_icon, R.id.card_f_icon, R.id.card_sc_icon}) {
            tap(realName.findViewById(icon));
            keys.add(pickPhoto(realName, "id photo " + icon));
        }
        tap(realName.findViewById(R.id.save));
        waitUntil("the request sent", realName::isFinishing);
        // The first authentications row of user 2 is taken as the request just sent, which holds
        // only if user 2 had none before.
        JsonObject request = rowsOf("authentications", 2).get(0);
        assertEquals("2 周远 110101199001010011 " + String.join(" ", keys), request.get("user_id").getAsString() + " "
                + request.get("name").getAsString() + " " + request.get("card_no").getAsString() + " "
                + request.get("card_x_attach_id").getAsString() + " " + request.get("card_y_attach_id").getAsString() + " "
                + request.get("hand_card_x_attach_id").getAsString());
        // Resuming the security screen reloads the status, which must then read 已认证.
        security.pause().resume();
        waitUntil("the new status", () -> text(security.get(), R.id.security_real_name_tv).equals("已认证"));
    }

    @Test
    public void helpCenterListsTheQuestionsAndOpensAnAnswer() {
        // A user id of -1 skips the login, because the help questions need no user.
        MainActivity main = mineTab(-1);
        HelpCenterActivity help = follow(main, R.id.mine_help_center_line, HelpCenterActivity.class);
        waitUntil("the questions", () -> texts(root(help)).contains("提现多久到账？"));
        tapText(help, "提现多久到账？");
        // next reads the intent that tapping the question started and builds the answer screen
        // from it.
        HelpDetailsActivity answer = next(help, HelpDetailsActivity.class);
        waitUntil("the answer", () -> texts(root(answer)).contains("1-3 个工作日到账"));
        assertTrue(texts(root(answer)).contains("提现多久到账？"));
    }

    @Test
    public void favouritesShowEachKindAndEditModeDeletesTheTickedOnes() {
        MainActivity main = mineTab(1);
        MineCollectActivity collect = follow(main, R.id.mine_collect_line, MineCollectActivity.class);
        waitUntil("the goods", () -> texts(root(collect)).contains("核桃仁 500g"));
        assertTrue(texts(root(collect)).contains("¥ 168.00"));
        // Each kind tab reloads the list; going back to goods must show them again, and the later
        // count of 1 checks that they are not repeated.
        tap(collect.findViewById(R.id.layout_collect_base));
        waitUntil("the bases", () -> texts(root(collect)).contains("普洱茶山基地"));
        assertTrue(texts(root(collect)).contains("¥ 760.00起"));
        tap(collect.findViewById(R.id.layout_collect_travel));
        waitUntil("the notes", () -> texts(root(collect)).contains("洱海边的三天"));
        tap(collect.findViewById(R.id.layout_collect_goods));
        waitUntil("the goods again", () -> texts(root(collect)).contains("核桃仁 500g"));

        // The save button toggles edit mode, which shows the delete bar; once the deletion is
        // done, its label returns to 编辑.
        tap(collect.findViewById(R.id.save));
        assertEquals(View.VISIBLE, collect.findViewById(R.id.layout_delete).getVisibility());
        // rowOf climbs from the name to its list row so that row's own checkbox is ticked.
        tap(rowOf(collect, "明前龙井 250g").findViewById(R.id.single_checkBox));
        tap(collect.findViewById(R.id.foot_all_del_btn));
        waitUntil("the list without it", () -> !texts(root(collect)).contains("明前龙井 250g"));
        assertEquals("编辑", ((TextView) collect.findViewById(R.id.save)).getText().toString());
        // count checks that the remaining goods item appears once, so the reload after deleting
        // did not duplicate it.
        assertEquals(1, count(texts(root(collect)), "核桃仁 500g"));
        List<String> goods = new ArrayList<>();
        // Type 3 rows are the goods favourites; after the deletion only flg_id 103 may remain
        // among them.
        for (JsonObject c : rowsOf("collects", 1)) {
            if (c.get("type").getAsInt() == 3) {
                goods.add(c.get("flg_id").getAsString());
            }
        }
        assertEquals(Arrays.asList("103"), goods);
    }

    @Test
    public void aTravellerWithAShortMobileIsListedWithIt() {
        MainActivity main = mineTab(1);
        // The mobile is changed in the store before the screen opens, so the list must show an
        // 8-digit number whole, whereas the 11-digit number added below is shown masked.
        store.find("travellers", "1").addProperty("mobile", "87654321");
        ActivityController<CommonInfoActivity> info = open(main, R.id.mine_message_line, CommonInfoActivity.class);
        waitUntil("the traveller", () -> texts(root(info.get())).contains("87654321"));
    }

    @Test
    public void commonInfoListsTravellersAndAddsEditsAndDeletesThem() {
        MainActivity main = mineTab(1);
        ActivityController<CommonInfoActivity> info = open(main, R.id.mine_message_line, CommonInfoActivity.class);
        waitUntil("the travellers", () -> texts(root(info.get())).contains("330106199005120011"));

        AddTravelPersonActivity add = follow(info.get(), R.id.cy_info_add_tv, AddTravelPersonActivity.class);
        type(add, R.id.add_travel_person_name_edit, "周小舟");
        type(add, R.id.add_travel_person_cardnum_edit, "110101199912120022");
        type(add, R.id.add_travel_person_phone_edit, "13911112222");
        // The agreement box has to be ticked before each save, for an edit as well as a new
        // traveller.
        tap(add.findViewById(R.id.read_deal));
        tap(add.findViewById(R.id.add_travel_person_save_btn));
        waitUntil("the traveller saved", add::isFinishing);
        // Pausing and resuming reloads the list; the new 11-digit mobile appears with its middle
        // four digits replaced by asterisks.
        info.pause().resume();
        waitUntil("the new traveller", () -> texts(root(info.get())).contains("139****2222"));

        // The edit button on the new row opens the form prefilled, with the phone unmasked.
        tap(rowOf(info.get(), "周小舟").findViewById(R.id.item_address_update_tv));
        AddTravelPersonActivity edit = next(info.get(), AddTravelPersonActivity.class);
        assertEquals("13911112222", text(edit, R.id.add_travel_person_phone_edit));
        type(edit, R.id.add_travel_person_cardnum_edit, "110101199912120033");
        tap(edit.findViewById(R.id.read_deal));
        tap(edit.findViewById(R.id.add_travel_person_save_btn));
        waitUntil("the traveller edited", edit::isFinishing);
        info.pause().resume();
        waitUntil("the edited card", () -> texts(root(info.get())).contains("110101199912120033"));

        // Deletes the traveller that was seeded, so the store must be left holding only the one
        // added and edited above.
        tap(rowOf(info.get(), "330106199005120011").findViewById(R.id.item_address_del_tv));
        waitUntil("the list without the deleted one", () -> !texts(root(info.get())).contains("330106199005120011"));
        assertEquals(1, rowsOf("travellers", 1).size());
        JsonObject left = rowsOf("travellers", 1).get(0);
        assertEquals("周小舟 110101199912120033 13911112222", left.get("name").getAsString() + " "
                + left.get("card_no").getAsString() + " " + left.get("mobile").getAsString());
    }

    @Test
    public void addressesAreAddedWithTheCityPickerMadeDefaultEditedAndDeleted() {
        MainActivity main = mineTab(1);
        ActivityController<CommonInfoActivity> info = open(main, R.id.mine_message_line, CommonInfoActivity.class);
        // Tapping the tab labelled 地址 switches the screen to addresses, which also changes the add
        // button's label.
        tapText(info.get(), "地址");
        waitUntil("the addresses", () -> texts(root(info.get())).contains("林大满"));
        assertEquals("+ 新建收货地址", text(info.get(), R.id.cy_info_add_tv));

        AddAddressActivity add = follow(info.get(), R.id.cy_info_add_tv, AddAddressActivity.class);
        type(add, R.id.add_address_name_edit, "林三满");
        type(add, R.id.add_address_phone_edit, "13822223333");
        type(add, R.id.add_address_details_edit, "天目山路 8 号");
        // pickRegion fills the province, city and area views, which the next assertion reads.
        pickRegion(add, "四川省", "成都市", "武侯区");
        assertEquals("四川省 成都市 武侯区", text(add, R.id.add_address_province_tv) + " "
                + text(add, R.id.add_address_city_tv) + " " + text(add, R.id.add_address_area_tv));
        // The toggle makes the new address the default, so the former default's marker becomes
        // INVISIBLE, keeping its space in the row.
        tap(add.findViewById(R.id.add_address_toggleBtn));
        tap(add.findViewById(R.id.add_address_save_btn));
        waitUntil("the address saved", add::isFinishing);
        info.pause().resume();
        waitUntil("the new default address", () -> texts(root(info.get())).contains("四川省成都市武侯区天目山路 8 号"));
        // Rows are looked up inside the address fragment's view, which is also where the default
        // marker and the buttons are read.
        View addresses = addressPage(info.get());
        assertEquals(View.VISIBLE, rowOf(addresses, "林三满").findViewById(R.id.item_address_list_default_tv).getVisibility());
        assertEquals(View.INVISIBLE, rowOf(addresses, "林小满").findViewById(R.id.item_address_list_default_tv).getVisibility());

        tap(rowOf(addresses, "林大满").findViewById(R.id.item_address_update_tv));
        AddAddressActivity edit = next(info.get(), AddAddressActivity.class);
        type(edit, R.id.add_address_details_edit, "人民路 16 号");
        pickRegion(edit, "云南省", "西双版纳傣族自治州", "景洪市");
        tap(edit.findViewById(R.id.add_address_save_btn));
        waitUntil("the address edited", edit::isFinishing);
        // No pause and resume is done here: the list has to show the edited address once the edit
        // screen finishes.
        waitUntil("the edited address", () -> texts(root(info.get())).contains("云南省西双版纳傣族自治州景洪市人民路 16 号"));

        tap(rowOf(addresses, "林小满").findViewById(R.id.item_address_del_tv));
        // find returns null once no view shows the text, which marks the row as gone.
        waitUntil("the list without the deleted one", () -> find(addresses, "林小满") == null);
        // After one address is added and one deleted, user 1 must hold two rows.
        assertEquals(2, rowsOf("addresses", 1).size());
    }

    @Test
    public void asTheOrdersAddressPickerTheTappedAddressGoesBack() {
        AppHarness.login(1);
        // These extras open the screen as the order's address picker, where tapping an address
        // posts it and finishes instead of opening it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonInfoActivity.class)
                .putExtra("type", "1").putExtra("ConfirmOrderActivity", "ConfirmOrderActivity");
        CommonInfoActivity info = Robolectric.buildActivity(CommonInfoActivity.class, intent).setup().get();
        waitUntil("the addresses", () -> texts(root(info)).contains("林大满"));
        AddressCatcher order = new AddressCatcher();
        // The catcher is registered only around the tap, so the address has to be posted while
        // tapText runs the click and idles the main looper.
        EventBus.getDefault().register(order);
        tapText(addressPage(info), "林小满");
        EventBus.getDefault().unregister(order);
        assertTrue(info.isFinishing());
        assertEquals("文三路 90 号 2 单元 301", order.address.getAddress());
    }

    /** Takes the address that the picker posts, as an order screen does. */
    public static class AddressCatcher {
        /**
         * Stays null until an address event arrives.
         */
        AddressListBean address;

        @Subscribe
        public void onEvent(AddressListBean address) {
            this.address = address;
        }
    }

    @Test
    public void myAssetsShowTheBalancesTheDownlineAndTheIncomeSources() {
        MainActivity main = mineTab(1);
        MyPropertyActivity assets = follow(main, R.id.mine_tj_line, MyPropertyActivity.class);
        // Waits for the total, then reads the screen text once and checks every piece against that
        // one snapshot.
        waitUntil("the assets", () -> texts(root(assets)).contains("400.00"));
        String shown = texts(root(assets));
        // Each expected text is also the assertion message, so a failure names the text that is
        // missing.
        for (String text : Arrays.asList("可提现金额: ¥350.00", "冻结金额: ¥50.00", "¥62.50", "还没有邀请人",
                "阿青", "¥ 72.40", "阿青 购买明前龙井", "+8.40")) {
            assertTrue(text, shown.contains(text));
        }
        // Both more links start MineSubordinateActivivty; the downline link shows the downline
        // list and the income link shows the income sources.
        MineSubordinateActivivty downline = follow(assets, R.id.subordinate_more_tv, MineSubordinateActivivty.class);
        assertTrue(texts(root(downline)).contains("我的下级\n阿青\n¥ 72.40"));
        MineSubordinateActivivty income = follow(assets, R.id.source_income_more_tv, MineSubordinateActivivty.class);
        assertTrue(texts(root(income)).contains("收益来源\n阿青 购买明前龙井\n2026-12-08\n+8.40\n阿青 购买洱海三日慢游"));
    }

    @Test
    public void anInviterIsFoundByMobileAndAdded() {
        MainActivity main = mineTab(2);
        ActivityController<MyPropertyActivity> page = open(main, R.id.mine_tj_line, MyPropertyActivity.class);
        MyPropertyActivity assets = page.get();
        waitUntil("no inviter yet", () -> texts(root(assets)).contains("还没有邀请人"));
        tap(assets.findViewById(R.id.add_invate_person_tv));
        // The inviter form is the application's latest popup window, so its views are read from
        // that popup's content.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.invite_phone_edit)).setText("13800000001");
        // Typing the mobile starts a lookup, and the inviter's nickname appears in the popup once
        // the reply comes.
        waitUntil("the inviter's name", () -> texts(popup).contains("小满"));
        tap(popup.findViewById(R.id.invite_confirm_btn));
        waitUntil("the inviter", () -> texts(root(assets)).contains("13800000001"));
        // Confirming must store user 1 as user 2's parent_user_id.
        assertEquals(1, store.find("users", "2").get("parent_user_id").getAsInt());

        // Someone takes the user as inviter: back on the screen, 查看全部 opens the downline, not the invite.
        assertEquals("邀请好友", text(assets, R.id.subordinate_more_tv));
        // User 3 becomes user 2's downline directly in the store, and resuming the screen reloads
        // it, which switches the link's label.
        store.find("users", "3").addProperty("parent_user_id", 2);
        page.pause().resume();
        waitUntil("the downline", () -> text(assets, R.id.subordinate_more_tv).equals("查看全部"));
        // follow asserts that the started screen is the downline list and not the invite screen.
        follow(assets, R.id.subordinate_more_tv, MineSubordinateActivivty.class);
    }

    @Test
    public void earningsListEachSubscriptionAndItsLog() {
        MainActivity main = mineTab(1);
        MyPropertyActivity assets = follow(main, R.id.mine_tj_line, MyPropertyActivity.class);
        MyEarningActivity earnings = follow(assets, R.id.look_details_tv, MyEarningActivity.class);
        waitUntil("the earnings", () -> texts(root(earnings)).contains("盟芽号: MY20260001"));
        // The earnings card shows its totals, the count of units and today's income, which is 0.00
        // here.
        assertTrue(texts(root(earnings)).contains("134.90\n¥62.50\n1台\n今日收益: ¥ 0.00"));
        tapText(earnings, "盟芽号: MY20260001");
        MyEarningDetailsActivity details = next(earnings, MyEarningDetailsActivity.class);
        waitUntil("the log", () -> texts(root(details)).contains("十一月收益"));
        assertTrue(texts(root(details)).contains("MY20260001\n¥62.50\n收益期:2026-10-01至2027-09-30\n十一月收益\n2026-11-30\n+32.50\n十月收益"));
    }

    @Test
    public void aWithdrawalTakesTheAmountFromTheBalanceAndShowsInTheBill() {
        MainActivity main = mineTab(1);
        MyPropertyActivity assets = follow(main, R.id.mine_tj_line, MyPropertyActivity.class);
        waitUntil("the assets", () -> texts(root(assets)).contains("400.00"));
        CashWithdrawalActivity withdraw = follow(assets, R.id.mine_tj_put_forward_tv, CashWithdrawalActivity.class);
        assertEquals("林小满", text(withdraw, R.id.cash_withdrawal_name_tv));
        assertEquals("6222020200112233445", text(withdraw, R.id.cash_withdrawal_bank_num_edit));
        // Withdrawing 100 must show a fee of 0.6 and 99.4 arriving in the confirmation, and must
        // take the cash balance from 350.00 down to 250.00.
        type(withdraw, R.id.cash_withdrawal_money_edit, "100");
        tap(withdraw.findViewById(R.id.cash_withdrawal_btn));
        // The confirmation popup opens only after a reply, so it is awaited before its content is
        // read.
        waitUntil("the confirmation", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(popup).contains("手续费: ¥0.6\n实际到账\n实际到账:99.4"));
        tap(popup.findViewById(R.id.pop_cash_confirm_btn));
        waitUntil("the withdrawal sent", withdraw::isFinishing);
        assertEquals("250.00", store.find("users", "1").get("cash").getAsString());

        // The finish screen is started after the withdrawal, and its button leads to the bill,
        // where the new withdrawal shows as under review.
        WithdrawFinishActivity done = next(withdraw, WithdrawFinishActivity.class);
        BillActivity bill = follow(done, R.id.withdraw_finish_btn, BillActivity.class);
        waitUntil("the bill", () -> texts(root(bill)).contains("提现审核中"));
        assertTrue(texts(root(bill)).contains("-100.00\n提现成功"));
    }

    @Test
    public void serviceCentresInviteAndTeamworkShowWhatTheBackendHolds() {
        MainActivity main = mineTab(1);
        ServiceCenterActivity centres = follow(main, R.id.mine_service_center_line, ServiceCenterActivity.class);
        waitUntil("the centres", () -> texts(root(centres)).contains("大理洱海服务中心"));
        tapText(centres, "杭州西湖服务中心");
        ServiceCenterDetailsActivity centre = next(centres, ServiceCenterDetailsActivity.class);
        waitUntil("the centre", () -> texts(root(centre)).contains("中心负责人:王敏 联系电话:0571-88000001"));
        assertTrue(texts(root(centre)).contains("浙江省杭州市西湖区文三路 100 号\n五星服务中心"));
        // The rating must be exactly 5, since the tolerance is zero.
        assertEquals(5f, ((RatingBar) centre.findViewById(R.id.ratingBar_start)).getRating(), 0f);

        InviteFriendActivity invite = follow(main, R.id.mine_invite_friend_line, InviteFriendActivity.class);
        ImageView qrCode = invite.findViewById(R.id.invite_qr_code_iv);
        // The images load asynchronously, so a non-null drawable is the sign that each one has
        // been set.
        waitUntil("the QR code", () -> qrCode.getDrawable() != null);
        ImageActivity teamwork = follow(main, R.id.mine_teamwork_line, ImageActivity.class);
        ImageView picture = teamwork.findViewById(R.id.image_iv);
        waitUntil("the teamwork picture", () -> picture.getDrawable() != null);
        assertTrue(texts(root(teamwork)).contains("商务合作"));
    }

    @Test
    public void browsingHistoryIsGroupedByDayAndTickedEntriesAreDeleted() {
        MainActivity main = mineTab(1);
        MineFootprintActivity history = follow(main, R.id.mine_look_line, MineFootprintActivity.class);
        waitUntil("the history", () -> texts(root(history)).contains("滇红工夫 200g"));
        // The history is grouped under day headings, each followed by its entries with their
        // prices.
        assertTrue(texts(root(history)).contains("2026-12-15\n洱海三日慢游\n¥1280.00起\n羊毛围巾\n¥129.00\n2026-12-14\n滇红工夫 200g\n¥96.00"));

        // The save button toggles edit mode; ticking a day's checkbox selects that day's entry,
        // and deleting it must leave two footprint rows.
        tap(history.findViewById(R.id.save));
        View day = rowOf(history, "2026-12-14");
        tap(day.findViewById(R.id.item_foot_time_checkBox));
        tap(history.findViewById(R.id.foot_all_del_btn));
        waitUntil("the day deleted", () -> !texts(root(history)).contains("2026-12-14"));
        assertEquals(2, rowsOf("footprints", 1).size());

        tapText(history, "洱海三日慢游");
        // Tapping a package entry starts its details screen with the package's meal_id.
        assertEquals("1", nextScreen(history).getStringExtra("meal_id"));

        // A package the user opens goes into the history too.
        Intent trip = new Intent(RuntimeEnvironment.getApplication(), RelatedProductsDetailsActivity.class).putExtra("meal_id", "5");
        // Opening package 5 directly records it, so a history screen opened afterwards must list
        // it.
        RelatedProductsDetailsActivity details = Robolectric.buildActivity(RelatedProductsDetailsActivity.class, trip).setup().get();
        waitUntil("the package", () -> texts(root(details)).contains("腾冲温泉三日"));
        MineFootprintActivity again = follow(main, R.id.mine_look_line, MineFootprintActivity.class);
        waitUntil("the package in the history", () -> texts(root(again)).contains("腾冲温泉三日"));
    }

    // ---- helpers ----

    /** Picks a photo in the system's chooser (after "选择本地照片"), and waits until its upload is answered: its key. */
    private String pickPhoto(Activity activity, String content) throws Exception {
        // The photo count is taken first so the new upload row can be found at index photos once
        // the count has grown by one.
        int photos = store.table("photos").size();
        // Item 0 of the photo dialog is the local-photo choice, which starts the system chooser
        // for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // The content differs per call, so each upload is a different file even though the file
        // name is reused.
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("the upload", () -> store.table("photos").size() == photos + 1);
        String key = store.table("photos").get(photos).getAsJsonObject().get("id").getAsString();
        // Waits until the qiniu log has a line with this key, which shows that the app logged the
        // upload's answer.
        waitUntil("the upload's answer", () -> ShadowLog.getLogsForTag("qiniu").stream().anyMatch(l -> l.msg.contains("\"key\":\"" + key + "\"")));
        return key;
    }

    /** Opens the region picker (once its data has loaded) and chooses a province, city and area. */
    private static void pickRegion(Activity activity, String... names) {
        List<ListView> columns = new ArrayList<>();
        // The picker can open before the region data has loaded; then the first column lacks the
        // province, so the dialog is dismissed and the next poll taps again.
        waitUntil("the region picker", () -> {
            tap(activity.findViewById(R.id.add_address_region_line));
            columns.clear();
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                // The columns are gathered in view-tree order, which has to be province, city and
                // area so they match the order of names.
                collectLists(ShadowDialog.getLatestDialog().getWindow().getDecorView(), columns);
                if (position(columns.get(0), names[0]) < 0) {
                    ShadowDialog.getLatestDialog().dismiss();
                }
            }
            return !columns.isEmpty() && position(columns.get(0), names[0]) >= 0;
        });
        for (int i = 0; i < names.length; i++) {
            int position = position(columns.get(i), names[i]);
            // Each column is clicked in turn, so a city is chosen only after its province has
            // filled the next column.
            columns.get(i).performItemClick(null, position, position);
        }
        // The confirm button is found by its text in the dialog and then tapped.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private static int position(ListView column, String name) {
        for (int i = 0; i < column.getCount(); i++) {
            // Each item's view is built through the adapter and compared by its text, so the item
            // views must be TextViews; -1 is returned when no item matches.
            if (((TextView) column.getAdapter().getView(i, null, column)).getText().toString().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static void collectLists(View view, List<ListView> into) {
        // The walk is depth-first and adds a ListView without searching inside it, so nested lists
        // are not collected.
        if (view instanceof ListView) {
            into.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The main screen on its mine tab, with the user logged in (-1: nobody). */
    private static MainActivity mineTab(int userId) {
        // Only positive ids log in, so -1 opens the mine tab with nobody logged in.
        if (userId > 0) {
            AppHarness.login(userId);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.btn_mine));
        return main;
    }

    /** Taps the view of the given id and opens the screen it starts. */
    private static <T extends Activity> T follow(Activity from, int id, Class<T> expected) {
        return open(from, id, expected).get();
    }

    /**
     * Returns the controller rather than the activity so the caller can pause and resume the
     * opened screen.
     */
    private static <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> expected) {
        tap(from.findViewById(id));
        return started(from, expected);
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        return started(from, expected).get();
    }

    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> expected) {
        Intent intent = nextScreen(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent with setup(), so it sees the same extras
        // the app passed.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The next screen started (some start on a reply: waits), passing over requests to the system. */
    private static Intent nextScreen(Activity from) {
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        waitUntil("a screen to start", () -> {
            while (next[0] == null) {
                Intent started = shadowOf(from).getNextStartedActivity();
                if (started == null) {
                    return false;
                }
                // Intents without a component, such as requests to the system, are dropped and the
                // loop reads the next one; returning false makes waitUntil poll again later.
                next[0] = started.getComponent() != null ? started : null;
            }
            return true;
        });
        return next[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        // Idling the main looper runs the work the click posted before the test goes on.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapText(Activity activity, String text) {
        tapText(root(activity), text);
    }

    /** Taps the row (the nearest clickable view) that shows the text. */
    private static void tapText(View root, String text) {
        View view = find(root, text);
        // Climbs from the view showing the text to its nearest ancestor with a click listener,
        // such as the list row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View rowOf(Activity activity, String text) {
        return rowOf(root(activity), text);
    }

    /** The list row that shows the text. */
    private static View rowOf(View root, String text) {
        View view = find(root, text);
        // Climbs until the parent is a RecyclerView or an AdapterView, so the view returned is the
        // row itself and its own buttons can be found inside it.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)
                && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The address page of the common info screen. */
    private static View addressPage(CommonInfoActivity info) {
        // The first AddressListFragment found is used; the AssertionError fails the test when the
        // screen has none.
        for (Fragment fragment : info.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddressListFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no address page");
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static int count(String texts, String text) {
        // Splitting with limit -1 keeps empty pieces at the ends, so the count is pieces minus
        // one: "axa" split on "a" gives three pieces, so a count of 2.
        return texts.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    /** The rows of a table of the stand-in that belong to a user. */
    private List<JsonObject> rowsOf(String table, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : store.table(table)) {
            // Only rows whose user_id equals the given id are kept, in store order.
            if (row.getAsJsonObject().get("user_id").getAsInt() == userId) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }
}
