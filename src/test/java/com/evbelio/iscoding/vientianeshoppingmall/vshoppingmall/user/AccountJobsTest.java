/*
 * Drives the app's account screens under Robolectric as a user would: tap views to open screens,
 * type into fields, tap buttons, then check the backend store, the shared preferences, toasts or
 * the next started activity. The follow and next helpers take the intent that the current screen
 * actually started and build that activity with it, so each step continues from the screen the app
 * launched. The code helper reads SMS codes back from the store's sms_codes table and waits until
 * the request has landed there. The main field holds the MainActivity controller between mineTab
 * and later pause or resume calls, so mineTab has to run first in any test that uses it.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user;

import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.texts;
import static com.evbelio.iscoding.vientianeshoppingmall.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Store;

import com.evbelio.iscoding.vientianeshoppingmall.AppHarness;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.MD5Utils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SecurityCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SetActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.UpdatePwdActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.AgreedConditionActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.ForgetPasswordActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.RegisterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.UserLoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each driven as a user does it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AccountJobsTest {

    /**
     * Backend tables that userOf, code and the assertions read directly, so server-side effects
     * are checked without the UI; taken from AppHarness.backend() before each test.
     */
    private Store store;
    /**
     * Null until mineTab runs in the same test; the tests that pause or resume it rely on that
     * order.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void startBackend() {
        store = AppHarness.backend().store;
        // A device's id, which the login screens send; Robolectric's device has none.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c9a0b7e2d4c63");
    }

    @Test
    public void registerWithAnSmsCodeAndAnInviterThenLogInWithACode() {
        PhoneLoginActivity login = loginFromMineTab();
        RegisterActivity register = follow(login, R.id.phone_reg_tv, RegisterActivity.class);
        type(register, R.id.reg_phone_edit, "13612345678");
        tap(register, R.id.reg_get_code_tv);
        // The code helper blocks until the store holds a "reg" code for this number, so the typed
        // code is the one the backend issued.
        type(register, R.id.reg_code_edit, code("13612345678", "reg"));
        // The invite field gets an existing user's mobile; the parent_user_id of 1 asserted below
        // shows it was resolved to that user's id.
        type(register, R.id.reg_invite_code_edit, "13800000001");
        tap(register, R.id.reg_btn);
        // The reply arrives after the tap, so wait until the screen finishes itself instead of
        // asserting at once.
        waitUntil("the account made", register::isFinishing);
        JsonObject user = userOf("13612345678");
        assertEquals(1, user.get("parent_user_id").getAsInt());

        // Takes the intent that the finishing register screen started, which must be
        // PhoneLoginActivity.
        PhoneLoginActivity next = next(register, PhoneLoginActivity.class);
        type(next, R.id.login_username, "13612345678");
        tap(next, R.id.phone_login_get_code);
        type(next, R.id.phone_reg_code_edit, code("13612345678", "login"));
        tap(next, R.id.phone_login_btn);
        waitUntil("the login", next::isFinishing);
        // Login stores the user's id under "id"; the default of -1 means nothing was saved.
        assertEquals(user.get("id").getAsInt(), SharedPrefsUtil.getValue(context(), "id", -1));
    }

    @Test
    public void logInWithPasswordStoresTheUserAndTheMineTabShowsIt() {
        PhoneLoginActivity phone = loginFromMineTab();
        UserLoginActivity login = follow(phone, R.id.account_login_tv, UserLoginActivity.class);
        type(login, R.id.account_login_phone_edit, "13800000001");
        type(login, R.id.account_login_pwd_edit, "123456");
        tap(login, R.id.account_login_btn);
        waitUntil("the login", login::isFinishing);
        assertEquals(1, SharedPrefsUtil.getValue(context(), "id", -1));
        // prefs joins the five values with single spaces, so one assert covers all five keys.
        assertEquals("13800000001 小满 林小满 350.00 img/user-1.png", prefs("mobile", "user_name", "name", "cash", "head_url"));
        // Each missing key reads as "", and the joined result is trimmed, so two absent keys give
        // "".
        assertEquals("the password and the secret stay out of the preferences", "", prefs("password", "secret"));

        // main was paused in loginFromMineTab; resuming makes the mine tab read the newly stored
        // user.
        main.resume();
        View mine = main.get().findViewById(R.id.mine_username_tv).getRootView();
        // The points come from a later reply, so wait for "120" before checking the other fields.
        waitUntil("the user's points", () -> "120".equals(text(main.get(), R.id.mine_point_tv)));
        assertEquals("小满", text(main.get(), R.id.mine_username_tv));
        assertEquals("4 普通会员", text(main.get(), R.id.mine_coupon_tv) + " " + text(main.get(), R.id.mine_grade_tv));
        assertTrue(texts(mine).contains("蜗牛币"));
    }

    @Test
    public void logInWithAnSmsCodeWhileTheGetCodeButtonCountsDown() {
        PhoneLoginActivity login = loginFromMineTab();
        type(login, R.id.login_username, "13900000002");
        tap(login, R.id.phone_login_get_code);
        TextView getCode = login.findViewById(R.id.phone_login_get_code);
        // Right after the code request the button shows the 60-second countdown and ignores taps.
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        // Read the code before the clock jump, while the request is known to be stored.
        String code = code("13900000002", "login");
        // Advancing the main looper's clock by 61 seconds runs the whole countdown, so the button
        // resets and becomes tappable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        type(login, R.id.phone_reg_code_edit, code);
        tap(login, R.id.phone_login_btn);
        waitUntil("the login", login::isFinishing);
        // The SMS login saves the id of the account with mobile 13900000002, asserted here as 2.
        assertEquals(2, SharedPrefsUtil.getValue(context(), "id", -1));
        assertEquals("远方", prefs("user_name"));
        assertEquals("", prefs("password", "secret"));
    }

    @Test
    public void resetAForgottenPasswordSoOnlyTheNewOneLogsIn() {
        UserLoginActivity login = follow(loginFromMineTab(), R.id.account_login_tv, UserLoginActivity.class);
        ForgetPasswordActivity forget = follow(login, R.id.forget_password_tv, ForgetPasswordActivity.class);
        type(forget, R.id.forget_pwd_phone_edit, "13800000001");
        tap(forget, R.id.forget_pwd_get_code_tv);
        type(forget, R.id.forget_pwd_code_edit, code("13800000001", "find"));
        type(forget, R.id.forget_pwd_password_edit, "abc789");
        type(forget, R.id.forget_pwd_pass_confirm_edit, "abc789");
        tap(forget, R.id.forget_password_btn);
        waitUntil("the reset", forget::isFinishing);
        // The store keeps the MD5 hash, so the expected value is MD5Utils.getMd5 of the new
        // password.
        assertEquals(MD5Utils.getMd5("abc789"), userOf("13800000001").get("password").getAsString());

        // Built directly rather than by navigation, so a fresh login screen can retry the old
        // password.
        UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(again, R.id.account_login_phone_edit, "13800000001");
        type(again, R.id.account_login_pwd_edit, "123456");
        tap(again, R.id.account_login_btn);
        // The refusal comes back as a toast after the request, hence the wait on the latest toast
        // text.
        waitUntil("the refusal", () -> "手机号码或者密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(again, R.id.account_login_pwd_edit, "abc789");
        tap(again, R.id.account_login_btn);
        waitUntil("the login", again::isFinishing);
        assertEquals(1, SharedPrefsUtil.getValue(context(), "id", -1));
    }

    @Test
    public void theTermsOpenFromTheLoginScreen() {
        UserLoginActivity login = follow(loginFromMineTab(), R.id.account_login_tv, UserLoginActivity.class);
        AgreedConditionActivity terms = follow(login, R.id.agreed_tv, AgreedConditionActivity.class);
        assertEquals("同意条款", text(terms, R.id.head_title));
        WebView web = terms.findViewById(R.id.webView);
        // The WebView shadow records the last URL loaded, which is the bundled terms page.
        assertEquals("file:///android_asset/exemption.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void changeTheLoginPasswordThroughTheSecurityCenter() {
        // Log in as user 1 before building the main screen, so the mine tab starts logged in.
        AppHarness.login(1);
        mineTab();
        SecurityCenterActivity security = follow(main.get(), R.id.mine_safe_center_line, SecurityCenterActivity.class);
        UpdatePwdActivity update = follow(security, R.id.security_update_pwd_line, UpdatePwdActivity.class);
        // The screen masks the middle four digits of user 1's mobile.
        assertEquals("请输入138****0001收到的验证码", text(update, R.id.update_pwd_phone_tv));
        tap(update, R.id.update_pwd_verification_code);
        type(update, R.id.update_pwd_code_edit, code("13800000001", "edit"));
        type(update, R.id.xin_confirm_pwd_edit, "new2024");
        type(update, R.id.again_xin_pwd_edit, "new2024");
        tap(update, R.id.save);
        waitUntil("the change", update::isFinishing);
        assertEquals(MD5Utils.getMd5("new2024"), store.find("users", "1").get("password").getAsString());
        // After a password change the new hash is also written to the preferences, unlike after a
        // login, where "password" stays empty.
        assertEquals(MD5Utils.getMd5("new2024"), prefs("password"));
    }

    @Test
    public void logOutFromTheSettingsLeavesNoUserAndLoginGatesSendToTheLoginScreen() {
        AppHarness.login(1);
        // Set by hand so the mine tab shows a name as soon as it is built.
        SharedPrefsUtil.putValue(context(), "user_name", "小满");
        mineTab();
        assertEquals("小满", text(main.get(), R.id.mine_username_tv));
        waitUntil("the user's points", () -> "120".equals(text(main.get(), R.id.mine_point_tv)));
        SetActivity settings = follow(main.get(), R.id.mine_set_icon, SetActivity.class);
        assertEquals("版本号1.0", text(settings, R.id.set_xin_edition_tv));
        // Opens the terms from settings; the returned activity is not kept and settings stays the
        // screen in use.
        follow(settings, R.id.agreed_condition, AgreedConditionActivity.class);
        tap(settings, R.id.exit_login_btn);
        // Logging out starts the phone login screen and finishes settings.
        next(settings, PhoneLoginActivity.class);
        assertTrue(settings.isFinishing());
        // The default here is 0, so reading -1 shows "id" was overwritten with -1 rather than
        // removed.
        assertEquals(-1, SharedPrefsUtil.getValue(context(), "id", 0));
        assertEquals("", prefs("mobile", "user_name"));

        // Pause then resume so the tab rereads the now empty preferences.
        main.pause().resume();
        assertEquals("登录/注册 0 0 0", text(main.get(), R.id.mine_username_tv) + " " + text(main.get(), R.id.mine_point_tv)
                + " " + text(main.get(), R.id.mine_coupon_tv) + " " + text(main.get(), R.id.mine_snail_bi_tv));
        assertEquals("", text(main.get(), R.id.mine_grade_tv));
        // With no user stored, the order line leads to the login screen.
        follow(main.get(), R.id.mine_order_line, PhoneLoginActivity.class);
    }

    @Test
    public void formChecksAndTheStandInsRefusals() {
        UserLoginActivity login = follow(loginFromMineTab(), R.id.account_login_tv, UserLoginActivity.class);
        tap(login, R.id.account_login_btn);
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        // A 10-digit number fails the format check after the empty check has passed.
        type(login, R.id.account_login_phone_edit, "1380000000");
        tap(login, R.id.account_login_btn);
        assertEquals("请输入正确格式的手机号码!", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = follow(login, R.id.reg_tv, RegisterActivity.class);
        type(register, R.id.reg_phone_edit, "13800000001");
        tap(register, R.id.reg_get_code_tv);
        // Asking for a code for an already registered mobile is refused by the backend.
        waitUntil("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.reg_phone_edit, "13612345678");
        tap(register, R.id.reg_get_code_tv);
        String code = code("13612345678", "reg");
        // Waiting for the success toast means the toast checked next comes from the register tap.
        waitUntil("the code's reply", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that cannot match: if the real code is "000000" it types "111111",
        // otherwise "000000".
        type(register, R.id.reg_code_edit, code.equals("000000") ? "111111" : "000000");
        tap(register, R.id.reg_btn);
        waitUntil("the wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // userOf returns null, so the wrong code created no user row.
        assertEquals(null, userOf("13612345678"));

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.forget_pwd_phone_edit, "13800000001");
        type(forget, R.id.forget_pwd_code_edit, "123456");
        type(forget, R.id.forget_pwd_password_edit, "abc789");
        type(forget, R.id.forget_pwd_pass_confirm_edit, "abc780");
        tap(forget, R.id.forget_password_btn);
        // Checked right after the tap with no waitUntil, as the mismatch message appears during
        // the tap's idle.
        assertEquals("两次密码输入的不一致!", ShadowToast.getTextOfLatestToast());

        AppHarness.login(1);
        UpdatePwdActivity update = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        type(update, R.id.xin_confirm_pwd_edit, "123456");
        type(update, R.id.again_xin_pwd_edit, "123456");
        tap(update, R.id.save);
        // Six digits alone are refused with the format message, as the screen is built directly
        // for logged-in user 1.
        assertEquals("密码格式不正确,6~20位数字、字母组成", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** The main screen on its mine tab. */
    private void mineTab() {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // tests can pause and resume it later.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.btn_mine);
    }

    /** A logged-out user taps the avatar on the mine tab and gets the login screen. */
    private PhoneLoginActivity loginFromMineTab() {
        mineTab();
        PhoneLoginActivity login = follow(main.get(), R.id.mine_head_icon, PhoneLoginActivity.class);
        // Pausing main lets a later resume rerun the tab's refresh of the stored user.
        main.pause();
        return login;
    }

    /** The code the stand-in "sent" to the mobile for the purpose, once the request has arrived. */
    private String code(String mobile, String type) {
        // A one-element array, because the lambda cannot assign a local variable.
        String[] code = new String[1];
        waitUntil("the code for " + mobile, () -> {
            // The loop scans every row, so when several codes exist for the same mobile and type,
            // the last one in table order is returned.
            for (JsonElement row : store.table("sms_codes")) {
                JsonObject sms = row.getAsJsonObject();
                if (sms.get("mobile").getAsString().equals(mobile) && sms.get("type").getAsString().equals(type)) {
                    code[0] = sms.get("code").getAsString();
                }
            }
            // Returning false keeps waitUntil polling until the code row appears.
            return code[0] != null;
        });
        return code[0];
    }

    private JsonObject userOf(String mobile) {
        for (JsonElement row : store.table("users")) {
            if (row.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return row.getAsJsonObject();
            }
        }
        // Null when no user has this mobile, which formChecks uses to prove no account was made.
        return null;
    }

    private static String prefs(String... keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            // A space goes in only once something has been appended, and the trim drops a trailing
            // one: "a" then "" gives "a", and two empty values give "".
            out.append(out.length() > 0 ? " " : "").append(SharedPrefsUtil.getValue(context(), key, ""));
        }
        return out.toString().trim();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T follow(Activity from, int id, Class<T> expected) {
        tap(from, id);
        return next(from, expected);
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes intents from the queue; those without a component are
        // permission requests and are skipped until an activity intent appears.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) { // permission requests
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building with the same intent passes its extras on to the new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs work posted by the click, so the started activities and
        // toasts can be checked right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
