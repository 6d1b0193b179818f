/*
 * Robolectric tests that drive the shopping mall's "mine" screens against the in-process backend
 * from AppHarness, checking that refused actions stop at the right message and leave the store
 * unchanged. Each test logs a user in, or stays logged out, then starts a screen through start(),
 * fills fields with type() and taps with tap(). It reads the results from toasts, text views,
 * started intents and rows in the store. Replies arrive asynchronously, so waitUntil polls for
 * them, and the @After step keeps screens alive until the last loading dialog closes.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Store;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.CashWithdrawalActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.AddAddressActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.AddAddressOldActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.AddTravelPersonActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.HelpCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MyPropertyActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.PersonCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.RealNameRzActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the mine jobs rest on: the login gate, the forms' own checks, the stand-in's refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MineProfileRulesTest {
    /**
     * Backend tables read directly, so a test can assert that nothing was written after a refusal.
     */
    private Store store;

    @Before
    public void startBackend() {
        // Fetched before every test so each test reads the store of whatever backend AppHarness
        // holds at that point.
        store = AppHarness.backend().store;
    }

    /** Lets the replies still on their way (their screens show a loading dialog) arrive while the screens are alive. */
    @After
    public void waitForReplies() {
        // Polls until no LoadingDialog is still showing, so a pending request is answered before
        // the test ends.
        waitUntil("the replies", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof LoadingDialog && dialog.isShowing()));
    }

    @Test
    public void aLoggedOutUserIsSentToLogInOnlyByTheGatedEntries() {
        // No AppHarness.login call here, so the mine tab must show its login/register prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.btn_mine));
        assertEquals("登录/注册", text(main, R.id.mine_username_tv));
        // The collection entry is gated and goes to phone login, while the help center opens
        // directly; nextScreen drops intents without a component, so system requests don't break
        // the class-name checks.
        tap(main.findViewById(R.id.mine_collect_line));
        assertEquals(PhoneLoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        tap(main.findViewById(R.id.mine_help_center_line));
        assertEquals(HelpCenterActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void formsRefuseMissingOrMalformedFieldsWithTheirOwnMessages() {
        AppHarness.login(1);
        // Row total over the three tables the forms write to, taken before any form runs; the last
        // assertion compares against it to prove no refused save inserted a row.
        int rows = store.table("addresses").size() + store.table("travellers").size() + store.table("authentications").size();
        AddTravelPersonActivity traveller = start(AddTravelPersonActivity.class, "type", "1");
        tap(traveller.findViewById(R.id.add_travel_person_save_btn));
        assertEquals("姓名不能为空!", ShadowToast.getTextOfLatestToast());
        type(traveller, R.id.add_travel_person_name_edit, "周小舟");
        type(traveller, R.id.add_travel_person_cardnum_edit, "110101199912120022");
        // Name and ID number are filled, so the seven-digit mobile is the first failing check;
        // once it is corrected, the only remaining refusal is the unchecked agreement.
        type(traveller, R.id.add_travel_person_phone_edit, "1391111");
        tap(traveller.findViewById(R.id.add_travel_person_save_btn));
        assertEquals("请输入正确格式的手机号码!", ShadowToast.getTextOfLatestToast());
        type(traveller, R.id.add_travel_person_phone_edit, "13911112222");
        tap(traveller.findViewById(R.id.add_travel_person_save_btn));
        assertEquals("请阅读并同意协议信息！", ShadowToast.getTextOfLatestToast());

        AddAddressActivity address = start(AddAddressActivity.class, "type", "1");
        // Every text field is valid and only the city is left unpicked, so the city message is the
        // one expected.
        type(address, R.id.add_address_name_edit, "林三满");
        type(address, R.id.add_address_phone_edit, "13822223333");
        type(address, R.id.add_address_details_edit, "天目山路 8 号");
        tap(address.findViewById(R.id.add_address_save_btn));
        assertEquals("请选择城市!", ShadowToast.getTextOfLatestToast());

        PersonCenterActivity profile = start(PersonCenterActivity.class);
        // Waits for the loaded nickname before clearing it, so the clear comes after the profile
        // reply has filled the field.
        waitUntil("the profile", () -> text(profile, R.id.person_info_nickname_tv).equals("小满"));
        ((TextView) profile.findViewById(R.id.person_info_nickname_tv)).setText("");
        tap(profile.findViewById(R.id.save));
        assertEquals("昵称不能为空!", ShadowToast.getTextOfLatestToast());

        RealNameRzActivity realName = start(RealNameRzActivity.class);
        // An empty submit stops at the name; with name and ID filled, it stops at the missing
        // front photo.
        tap(realName.findViewById(R.id.save));
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(realName, R.id.input_truename_edit, "林小满");
        type(realName, R.id.input_card_edit, "330106199005120011");
        tap(realName.findViewById(R.id.save));
        assertEquals("请上传证件正面照片在进行认证!", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, store.table("addresses").size() + store.table("travellers").size() + store.table("authentications").size());
    }

    @Test
    public void aWithdrawalNeedsTheRealNameAndABalanceThatCoversIt() {
        // User 2 has not completed real-name verification. The refusal comes back as a toast after
        // a reply, so it is polled for, and no new screen may start.
        AppHarness.login(2);
        MyPropertyActivity assets = start(MyPropertyActivity.class);
        tap(assets.findViewById(R.id.mine_tj_put_forward_tv));
        waitUntil("the refusal", () -> "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextScreen(assets));

        AppHarness.login(1);
        // Extras are passed as key/value pairs in the order start() reads them.
        CashWithdrawalActivity withdraw = start(CashWithdrawalActivity.class, "account", "6222020200112233445",
                "account_name", "林小满", "account_open", "工商银行", "mobile", "13800000001", "proportion", "0.6%");
        type(withdraw, R.id.cash_withdrawal_money_edit, "500");
        tap(withdraw.findViewById(R.id.cash_withdrawal_btn));
        // 500 is more than the 350.00 balance that the store still holds afterwards; no popup
        // window (the confirm step) may appear.
        waitUntil("the refusal", () -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("350.00", store.find("users", "1").get("cash").getAsString());
    }

    @Test
    public void anInviterCanBeNeitherOneselfNorOnesOwnDownline() {
        // User 1 first enters their own mobile, then a downline's mobile; confirming after both
        // refusals must still fail and leave parent_user_id unset.
        View popup = invitePopup(1);
        type(popup, "13800000001");
        waitUntil("the refusal", () -> text(popup, R.id.invite_name_tv).equals("不能邀请自己"));
        type(popup, "13700000003");
        waitUntil("the refusal", () -> text(popup, R.id.invite_name_tv).equals("不能添加自己的下级为邀请人"));
        tap(popup.findViewById(R.id.invite_confirm_btn));
        waitUntil("the failure", () -> "邀请失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, store.find("users", "1").has("parent_user_id"));
    }

    @Test
    public void anEditedMobileDropsTheInviterFoundBefore() {
        View popup = invitePopup(2);
        // A valid inviter is found, then one digit is dropped; confirming must fail instead of
        // reusing the earlier match.
        type(popup, "13800000001");
        waitUntil("the inviter's name", () -> text(popup, R.id.invite_name_tv).contains("小满"));
        type(popup, "1380000000");
        tap(popup.findViewById(R.id.invite_confirm_btn));
        waitUntil("the failure", () -> "邀请失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, store.find("users", "2").has("parent_user_id"));
    }

    @Test
    public void theOldAddressFormReadsTheCityFileForItsRegionPickerAndSavesThePickedCodes() {
        AppHarness.login(1);
        AddAddressOldActivity address = start(AddAddressOldActivity.class, "type", "1");
        // Taps the region line only while no dialog exists, retrying on each poll until the picker
        // appears, so a second picker is never opened.
        waitUntil("the region picker", () -> {
            if (ShadowDialog.getLatestDialog() == null) {
                tap(address.findViewById(R.id.add_address_region_line));
            }
            return ShadowDialog.getLatestDialog() != null;
        });
        // Confirming the default selection picks the first province, city and district, which are
        // saved as codes rather than names.
        tap(AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市 北京市 东城区", text(address, R.id.add_address_province_tv) + " "
                + text(address, R.id.add_address_city_tv) + " " + text(address, R.id.add_address_area_tv));
        type(address, R.id.add_address_name_edit, "林三满");
        type(address, R.id.add_address_phone_edit, "13822223333");
        type(address, R.id.add_address_details_edit, "东四十条 8 号");
        tap(address.findViewById(R.id.add_address_save_btn));
        waitUntil("the address saved", address::isFinishing);
        // The newest row is taken to be the last element of the addresses table.
        JsonObject saved = store.table("addresses").get(store.table("addresses").size() - 1).getAsJsonObject();
        assertEquals("110000 110100 110101 东四十条 8 号", saved.get("province").getAsString() + " " + saved.get("city").getAsString()
                + " " + saved.get("area").getAsString() + " " + saved.get("address").getAsString());
    }

    /** Logs the user in and opens the add-inviter popup of the assets screen. */
    private static View invitePopup(int userId) {
        AppHarness.login(userId);
        MyPropertyActivity assets = start(MyPropertyActivity.class);
        // Waits for the assets screen to show the "no inviter yet" text before tapping, so the
        // add-inviter entry is present.
        waitUntil("no inviter yet", () -> texts(root(assets)).contains("还没有邀请人"));
        tap(assets.findViewById(R.id.add_invate_person_tv));
        // The popup is taken as the application's latest popup window, which the tap above just
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Reads extras as alternating keys and values; an odd count throws at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the screen through create, start and resume so its views are ready for
        // use.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen started, passing over requests to the system; null if none. */
    private static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents with no component, such as system requests, are skipped until one naming a
        // screen is found or none remain.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs work posted by the click handler before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling, so watchers run synchronously but no posted work runs.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Always writes to the popup's mobile field, which is the only input the invite tests fill.
     */
    private static void type(View popup, String mobile) {
        ((TextView) popup.findViewById(R.id.invite_phone_edit)).setText(mobile);
    }

    private static String text(Activity activity, int id) {
        // Goes through the decor view so activity and popup lookups share one implementation.
        return text(root(activity), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
