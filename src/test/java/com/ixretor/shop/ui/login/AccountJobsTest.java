/*
 * Drives the account flows end to end under Robolectric. Each test starts from the splash screen
 * or a logged-in main screen, taps and types into real views through AppDriver, then checks
 * toasts, the screen opened next and rows in ShopTestApp.backend's tables. The static helpers
 * share that backend state: smsCode reads back the codes the server recorded, and setDict changes
 * a server dictionary before a screen reads it. loginScreen, settings and fromWeChat each return
 * the screen that the next steps act on. Order matters inside a test, because most steps act on
 * whatever dialog or activity the previous tap opened.
 */
package com.ixretor.shop.ui.login;

import static com.ixretor.shop.AppDriver.click;
import static com.ixretor.shop.AppDriver.follow;
import static com.ixretor.shop.AppDriver.launch;
import static com.ixretor.shop.AppDriver.next;
import static com.ixretor.shop.AppDriver.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixretor.shop.AppDriver;
import com.ixretor.shop.R;
import com.ixretor.shop.ShopTestApp;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.ui.main.MainActivity;
import com.ixretor.shop.ui.splash.SplashActivity;
import com.ixretor.shop.ui.splash.WebAct;
import com.ixretor.shop.ui.user.AboutActivity;
import com.ixretor.shop.ui.user.AgreementActivity;
import com.ixretor.shop.ui.user.LogOffActivity;
import com.ixretor.shop.ui.user.SettingActivity;
import com.ixretor.shop.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The account jobs (jobs.md 4–13), each run from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class AccountJobsTest {

    /** From the launcher to the login screen: agree to the privacy terms. */
    static Activity loginScreen() {
        // The splash screen shows the privacy terms first, and tapping the agree button lets it
        // move on; follow returns the screen it opens, which these tests use as the login screen.
        Activity splash = launch(SplashActivity.class);
        click(viewWithText(splash.getWindow().getDecorView(), "同意"));
        return follow(splash);
    }

    /**
     * Sets the text directly, without key events, so the view with this id must be a TextView or a
     * subclass such as EditText; an id not in the screen makes the cast yield null and setText
     * throw a NullPointerException.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The code the backend last sent by SMS to this phone for this purpose. */
    static String smsCode(String phone, String type) {
        // Scans the smsCodes table in stored order and returns the code of the first row whose
        // phone and type both match; with no match it returns null, which the refusal tests use to
        // show that no code was sent.
        for (Object o : ShopTestApp.backend.table("smsCodes")) {
            JSONObject sms = (JSONObject) o;
            if (phone.equals(sms.getString("phone")) && type.equals(sms.getString("type"))) {
                return sms.getString("code");
            }
        }
        return null;
    }

    /** Changes a dictionary value on the server, as its admin would. */
    static void setDict(String type, String value) {
        // Every dicts row with this type gets the new value, so an unknown type changes nothing;
        // it has to run before the screen that reads the dictionary opens, as job4 does before
        // loginScreen.
        for (Object o : ShopTestApp.backend.table("dicts")) {
            if (type.equals(((JSONObject) o).getString("type"))) {
                ((JSONObject) o).put("value", value);
            }
        }
    }

    /** Taps the confirm button of the confirm dialog shown over the screen. */
    static void confirm(Activity screen) {
        // The button is looked up through the screen, so the confirm dialog must already be
        // showing; tests that expect no dialog assert that this id is null instead.
        click(screen.findViewById(R.id.tv_confirm));
    }

    /** Taps the row of the popup list that shows this text. */
    static void pick(Activity screen, String text) {
        View view = viewWithText(screen.getWindow().getDecorView(), text);
        // Climbs from the label to the ancestor whose parent is the RecyclerView, so the whole row
        // gets the tap rather than the text; the text must be showing inside a RecyclerView row,
        // or the walk ends in an exception.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps a field that opens a picker, then the option. */
    static void choose(Activity screen, int field, String option) {
        // The first tap opens the field's picker list and pick taps the option in it; for the
        // two-level logistics list in job5 a further pick selects the route.
        click(screen.findViewById(field));
        pick(screen, option);
    }

    @Test
    public void job4_registerWithPhoneAndSmsCode_thenLogIn() {
        // Setting "0" before the login screen opens makes the register link lead to
        // Register2Activity, as asserted below; job5 leaves the dictionary as seeded and gets
        // RegisterActivity.
        setDict("android_register_type", "0");
        Activity login = loginScreen();
        click(login.findViewById(R.id.tv_register));
        Activity register = next();
        assertTrue(register instanceof Register2Activity);

        type(register, R.id.ev_user_phone, "13912345678");
        // Asking for a code makes the server record one in smsCodes, which is read back below in
        // place of a real SMS.
        click(register.findViewById(R.id.tv_user_code));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        type(register, R.id.ev_user_code, smsCode("13912345678", "0"));
        type(register, R.id.ev_user_pwd, "abc123");
        type(register, R.id.ev_user_pwd_affirm, "abc123");
        ((CheckBox) register.findViewById(R.id.check_box)).setChecked(true);
        click(register.findViewById(R.id.tv_submit));
        // Submitting first shows a confirm dialog, and the register request goes out only after it
        // is confirmed.
        confirm(register);
        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());

        // The login screen is still under the finished register screen, so the new account logs in
        // from it.
        Activity main = AppDriver.logIn(login, "13912345678", "abc123");
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void job5_registerShopAccountWithTwoStepForm() {
        Activity login = loginScreen();
        click(login.findViewById(R.id.tv_register));
        Activity register = next();
        assertTrue(register instanceof RegisterActivity);

        type(register, R.id.ev_user_phone, "13912340005");
        click(register.findViewById(R.id.tv_user_code));
        type(register, R.id.ev_user_code, smsCode("13912340005", "0"));
        type(register, R.id.ev_user_pwd, "abc123");
        type(register, R.id.ev_user_shop, "好味餐馆");
        // Each choose taps a field's picker and then the labelled option; the server stores codes
        // and ids for these picks, which the assertions at the end check.
        choose(register, R.id.tv_user_type, "VIP客户");
        choose(register, R.id.tv_user_relish, "粤菜");
        choose(register, R.id.tv_user_manager, "餐馆");
        choose(register, R.id.tv_user_level, "等级B级");
        choose(register, R.id.tv_user_shop_area, "大于500㎡");
        choose(register, R.id.tv_user_logistics, "东城配送");
        pick(register, "东城二线");
        // tv_next reveals the second part, sv_two, on the same activity, so register stays the
        // screen for the following steps.
        click(register.findViewById(R.id.tv_next));
        assertEquals(View.VISIBLE, register.findViewById(R.id.sv_two).getVisibility());

        type(register, R.id.ev_consignee_name, "赵老板");
        // Tapping the consignee phone field fills it from the registered phone, which the
        // receiverPhone assertion below confirms.
        click(register.findViewById(R.id.tv_consignee_phone));
        click(register.findViewById(R.id.tv_user_addr));
        // The address picker opens one dialog per level; each pass taps the first item of the
        // latest dialog and settles, so the next pass reads the dialog that pick opened. After
        // three passes receiverProvince is 北京市.
        for (int level = 0; level < 3; level++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            AppDriver.settle();
        }
        type(register, R.id.et_consignee_addrdesc, "西单大街1号");
        choose(register, R.id.tv_user_shop_time, "上午8:00~9:00");
        type(register, R.id.ev_user_wx, "haowei");
        choose(register, R.id.tv_sell_name, "业务员小陈");
        // The salesman's auth code; the shop register rule test shows that a wrong one, "123", is
        // refused by the server.
        type(register, R.id.ev_sell_code, "778899");
        click(register.findViewById(R.id.tv_save));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());

        // The stored user holds ids and codes for the picked labels, not the labels, apart from
        // the shop name and the province text.
        JSONObject user = ShopTestApp.backend.userByName("13912340005");
        assertEquals("好味餐馆", user.getString("hotelname"));
        assertEquals("1", user.getString("userType"));
        assertEquals("2", user.getString("mainRelish"));
        assertEquals(2, user.getIntValue("lineId"));
        assertEquals("13912340005", user.getString("receiverPhone"));
        assertEquals("北京市", user.getString("receiverProvince"));
        assertEquals(7, user.getIntValue("salesmanId"));
        assertTrue(AppDriver.logIn(login, "13912340005", "abc123") instanceof MainActivity);
    }

    @Test
    public void job6_resetForgottenPassword() {
        Activity login = loginScreen();
        click(login.findViewById(R.id.tv_forgetPwd));
        Activity forget = next();
        assertTrue(forget instanceof ForgetActivity);

        type(forget, R.id.ev_user_phone, "13800000000");
        click(forget.findViewById(R.id.tv_user_code));
        // The password-reset screen sends codes with type "2", so the code is looked up under that
        // type rather than the register type "0".
        type(forget, R.id.ev_user_code, smsCode("13800000000", "2"));
        type(forget, R.id.ev_user_pwd, "new654321");
        type(forget, R.id.ev_user_pwd_affirm, "new654321");
        click(forget.findViewById(R.id.tv_submit));
        assertEquals("密码更新成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());

        // the old password no longer logs in, the new one does
        assertTrue(AppDriver.logIn(login, "13800000000", "123456") instanceof LoginActivity);
        // A failed login keeps the same login screen and shows the server's error toast, so the
        // second attempt below runs from it.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.logIn(login, "13800000000", "new654321") instanceof MainActivity);
    }

    @Test
    public void job7_readUserAgreement() {
        Activity login = loginScreen();
        // tv_xy opens the in-app agreement screen, while tv_ys in job8 opens a web page instead.
        click(login.findViewById(R.id.tv_xy));
        Activity agreement = next();
        assertTrue(agreement instanceof AgreementActivity);
        assertTrue(AppDriver.visibleTexts(agreement.getWindow().getDecorView()).contains("用户协议"));
        // img_chosed closes the agreement screen.
        click(agreement.findViewById(R.id.img_chosed));
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void job8_readPrivacyPolicyWebPage() {
        Activity login = loginScreen();
        click(login.findViewById(R.id.tv_ys));
        Activity web = next();
        assertTrue(web instanceof WebAct);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The page is taken from the first child of the container view, where WebAct holds its
        // WebView.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
        // The Robolectric shadow records the URL passed to the WebView without fetching it.
        assertEquals("https://www.shop-privacy.example/userPrivacy.html", shadowOf(page).getLastLoadedUrl());
    }

    /** Logs in as a small customer and opens "我的" → 设置. */
    static Activity settings() {
        // 13800000000's tabs are 首页, 分类, 购物车, 我的, as StartAndLoginTest lists them, so child index
        // 3 is 我的.
        Activity main = AppDriver.start("13800000000", "123456");
        click(((ViewGroup) main.findViewById(R.id.mTabLayout_3)).getChildAt(3));
        click(main.findViewById(R.id.ll_setting));
        return next();
    }

    @Test
    public void job9_checkForAppUpdate() {
        Activity settings = settings();
        click(settings.findViewById(R.id.ll_upgrade));
        // With the seeded version the check finds nothing newer: no update dialog, only a toast.
        assertNull(viewWithText(settings.getWindow().getDecorView(), "修复若干问题，建议更新"));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // Raising the first versions row's code to 2 makes the next check see a newer build, and
        // its note becomes the download's file name.
        JSONObject version = (JSONObject) ShopTestApp.backend.table("versions").get(0);
        version.put("code", 2);
        version.put("note", "shop-2.0");
        click(settings.findViewById(R.id.ll_upgrade));
        assertNotNull(viewWithText(settings.getWindow().getDecorView(), "修复若干问题，建议更新"));
        confirm(settings);
        // Confirming the dialog starts an activity whose data is the download URL, read here from
        // the application's queue of started activities.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The URL is the backend's base URL plus the note plus ".apk": baseUrl() + "shop-2.0" +
        // ".apk".
        assertEquals(ShopTestApp.backend.baseUrl() + "shop-2.0.apk", download.getDataString());
    }

    @Test
    public void job10_settingsAndAbout() {
        // 13800000001 has only 商品, 购物车, 我的, so 我的 is child index 2 for this account.
        Activity main = AppDriver.start("13800000001", "123456");
        click(((ViewGroup) main.findViewById(R.id.mTabLayout_3)).getChildAt(2));
        click(main.findViewById(R.id.ll_about));
        // About and settings both open from the same 我的 page, so main stays the screen to tap on
        // after each next().
        assertTrue(next() instanceof AboutActivity);
        click(main.findViewById(R.id.ll_setting));
        Activity settings = next();
        assertTrue(settings instanceof SettingActivity);
        assertEquals("当前版本: V1.0", ((TextView) settings.findViewById(R.id.tv_setting_version)).getText().toString());
        click(settings.findViewById(R.id.ll_xy));
        assertTrue(next() instanceof AgreementActivity);
        click(settings.findViewById(R.id.ll_ys));
        assertTrue(next() instanceof WebAct);
    }

    @Test
    public void job11_logOutFromSettings() {
        Activity settings = settings();
        // Logging out asks first; only after the confirm is the stored token cleared, the login
        // screen started and settings finished.
        click(settings.findViewById(R.id.tv_logout));
        confirm(settings);
        assertEquals("退出登录!", ShadowToast.getTextOfLatestToast());
        assertNull(AppStorage.getToken(settings));
        assertTrue(next() instanceof LoginActivity);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void job12_cancelAccountAfterCountdown() {
        Activity settings = settings();
        click(settings.findViewById(R.id.ll_log_off));
        Activity logOff = next();
        assertTrue(logOff instanceof LogOffActivity);
        // tapped during the countdown, nothing happens
        click(logOff.findViewById(R.id.tv_log_off));
        // tv_confirm being null shows that no confirm dialog was built by the early tap.
        assertNull(logOff.findViewById(R.id.tv_confirm));

        // Advancing the main looper's clock by ten seconds runs the countdown's pending steps at
        // once, after which the button shows its normal label and responds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("注销账号", ((TextView) logOff.findViewById(R.id.tv_log_off)).getText().toString());
        click(logOff.findViewById(R.id.tv_log_off));
        confirm(logOff);
        // Confirming cancels the account and clears the token; the login screen opens and the
        // settings screen below finishes too.
        assertNull(AppStorage.getToken(logOff));
        assertTrue(next() instanceof LoginActivity);
        assertTrue(settings.isFinishing());
    }

    /** WeChat hands a response to the app the way its SDK does: an intent to the app's WXEntryActivity. */
    static Activity fromWeChat(BaseResp resp) {
        // The fields mirror what the WeChat SDK sends. targetPkgName chooses the receiving app and
        // must equal this app's package, content marks the intent as a response, and the token
        // entry marks the bundle as a message.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.ixretor.shop";
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The response writes its own fields into the same bundle, so WXEntryActivity reads them
        // back through the SDK as it would from WeChat.
        resp.toBundle(args.bundle);
        // send starts the entry activity in the target package, which next() then returns.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return next();
    }

    @Test
    public void job13_returnFromWeChatMiniProgram() {
        // The app is logged in first, so the answer arrives with the main screen already running.
        AppDriver.start("13800000000", "123456");
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "paid";
        Activity entry = fromWeChat(resp);
        assertTrue(entry instanceof WXEntryActivity);
        assertTrue(entry.isFinishing());
        // the mini program's answer was handled: it closes without an animation
        assertEquals(0, shadowOf(entry).getPendingTransitionEnterAnimationResourceId());
    }

    // ---- the rules and error paths the account jobs rest on ----

    @Test
    public void registerRefusesAWrongSmsCodeAndAnExistingPhone() {
        setDict("android_register_type", "0");
        Activity login = loginScreen();
        click(login.findViewById(R.id.tv_register));
        Activity register = next();

        // 13800000001 is already a user, so the code request is refused before any SMS is
        // recorded, which the null smsCode below confirms.
        type(register, R.id.ev_user_phone, "13800000001");
        click(register.findViewById(R.id.tv_user_code));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(smsCode("13800000001", "0"));

        type(register, R.id.ev_user_phone, "13912349999");
        click(register.findViewById(R.id.tv_user_code));
        String code = smsCode("13912349999", "0");
        // Types a code sure to differ from the one sent: if the server sent "000000" it types
        // "111111", otherwise "000000". A code must have been recorded, because code.equals would
        // throw on null.
        type(register, R.id.ev_user_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.ev_user_pwd, "abc123");
        type(register, R.id.ev_user_pwd_affirm, "abc123");
        ((CheckBox) register.findViewById(R.id.check_box)).setChecked(true);
        click(register.findViewById(R.id.tv_submit));
        confirm(register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused register keeps the screen open and creates no user row.
        assertFalse(register.isFinishing());
        assertNull(ShopTestApp.backend.userByName("13912349999"));
    }

    @Test
    public void registerChecksTheFormLocallyBeforeAsking() {
        setDict("android_register_type", "0");
        Activity login = loginScreen();
        click(login.findViewById(R.id.tv_register));
        Activity register = next();
        type(register, R.id.ev_user_phone, "13912348888");
        click(register.findViewById(R.id.tv_user_code));
        type(register, R.id.ev_user_code, smsCode("13912348888", "0"));
        type(register, R.id.ev_user_pwd, "abc123");
        // abc124 differs from abc123 in one character, which is enough for the local check to
        // refuse it.
        type(register, R.id.ev_user_pwd_affirm, "abc124");
        ((CheckBox) register.findViewById(R.id.check_box)).setChecked(true);
        click(register.findViewById(R.id.tv_submit));
        assertEquals("密码与确认密码必须一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.ev_user_pwd_affirm, "abc123");
        ((CheckBox) register.findViewById(R.id.check_box)).setChecked(false);
        click(register.findViewById(R.id.tv_submit));
        assertEquals("请先勾选下方协议后再进行提交", ShadowToast.getTextOfLatestToast());
        // No confirm dialog appears, so both checks run on the phone before the dialog and the
        // request.
        assertNull(register.findViewById(R.id.tv_confirm));
    }

    @Test
    public void shopRegisterNeedsARouteForStepTwoAndTheSalesmansAuthCode() {
        Activity login = loginScreen();
        click(login.findViewById(R.id.tv_register));
        Activity register = next();
        type(register, R.id.ev_user_phone, "13912347777");
        click(register.findViewById(R.id.tv_user_code));
        type(register, R.id.ev_user_code, smsCode("13912347777", "0"));
        type(register, R.id.ev_user_pwd, "abc123");
        type(register, R.id.ev_user_shop, "小馆");
        choose(register, R.id.tv_user_type, "普通客户");
        choose(register, R.id.tv_user_relish, "川菜");
        choose(register, R.id.tv_user_manager, "超市");
        choose(register, R.id.tv_user_level, "等级A级");
        choose(register, R.id.tv_user_shop_area, "小于100㎡");
        // Without a route picked, the first part is refused and sv_two stays hidden.
        click(register.findViewById(R.id.tv_next));
        assertEquals("请选择归属路线", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, register.findViewById(R.id.sv_two).getVisibility());

        choose(register, R.id.tv_user_logistics, "东城配送");
        // The route is a second pick, made in the list that the logistics area opens.
        pick(register, "东城一线");
        click(register.findViewById(R.id.tv_next));
        type(register, R.id.ev_consignee_name, "钱老板");
        // The consignee phone is typed here, where job5 tapped the field to fill it.
        type(register, R.id.ev_consignee_phone, "13912347777");
        click(register.findViewById(R.id.tv_user_addr));
        for (int level = 0; level < 3; level++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            AppDriver.settle();
        }
        type(register, R.id.et_consignee_addrdesc, "东四1号");
        choose(register, R.id.tv_user_shop_time, "下午14:00~16:00");
        type(register, R.id.ev_user_wx, "qian");
        choose(register, R.id.tv_sell_name, "业务员小陈");
        // A wrong auth code is refused by the server, so no user row is created for this phone.
        type(register, R.id.ev_sell_code, "123");
        click(register.findViewById(R.id.tv_save));
        assertEquals("注册授权码错误", ShadowToast.getTextOfLatestToast());
        assertNull(ShopTestApp.backend.userByName("13912347777"));
    }

    @Test
    public void passwordResetNeedsARegisteredPhoneAndTheCodeSentToIt() {
        Activity login = loginScreen();
        click(login.findViewById(R.id.tv_forgetPwd));
        Activity forget = next();
        type(forget, R.id.ev_user_phone, "13912346666");
        // 13912346666 is not a registered user, so no code is sent.
        click(forget.findViewById(R.id.tv_user_code));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        // the code sent to one phone does not reset another's password
        type(forget, R.id.ev_user_phone, "13800000001");
        // the code button is locked for a minute after a send
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The code now goes to 13800000001 with type "2".
        click(forget.findViewById(R.id.tv_user_code));
        // The phone is switched to another registered user while the first phone's code is kept,
        // so the server gets a code that was never sent to this phone.
        type(forget, R.id.ev_user_phone, "13800000007");
        type(forget, R.id.ev_user_code, smsCode("13800000001", "2"));
        type(forget, R.id.ev_user_pwd, "x1y2z3");
        type(forget, R.id.ev_user_pwd_affirm, "x1y2z3");
        click(forget.findViewById(R.id.tv_submit));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // 13800000007's password stays at the seeded 123456, the password every login in these
        // tests uses.
        assertEquals("123456", ShopTestApp.backend.userByName("13800000007").getString("password"));
    }

    @Test
    public void logoutFromTheMinePageOfOtherRolesClearsTheToken() {
        // 13800000003's tabs are 运单, 退货, 我的, so 我的 is child index 2, and this role logs out from
        // iv_logout on that page rather than from a settings screen.
        Activity main = AppDriver.start("13800000003", "123456");
        click(((ViewGroup) main.findViewById(R.id.mTabLayout_3)).getChildAt(2));
        click(main.findViewById(R.id.iv_logout));
        confirm(main);
        assertNull(AppStorage.getToken(main));
        assertTrue(next() instanceof LoginActivity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void weChatPayResultsAndForeignIntents() {
        AppDriver.start("13800000000", "123456");
        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code, BaseResp.ErrCode.ERR_USER_CANCEL, and the app
        // answers it with the cancelled toast before closing.
        cancelled.errCode = -2;
        Activity entry = fromWeChat(cancelled);
        assertEquals("您已取消付款!", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // an intent that WeChat did not send is not handled, and the screen closes
        Activity foreign = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertTrue(foreign.isFinishing());
    }

    @Test
    public void aForcedUpdateShownOnTheMainScreenCannotBeDismissed() {
        // the version is raised before the app starts: the main screen checks it when it opens
        JSONObject version = (JSONObject) ShopTestApp.backend.table("versions").get(0);
        // Code 3 is newer than the seeded version and status is set to 1; with both, the dialog
        // below hides its cancel button.
        version.put("code", 3);
        version.put("status", 1);
        Activity main = AppDriver.start("13800000007", "123456");
        View dialog = viewWithText(main.getWindow().getDecorView(), "修复若干问题，建议更新");
        assertNotNull(dialog);
        assertEquals(View.GONE, main.findViewById(R.id.tv_cancel).getVisibility());
        confirm(main);
        // Confirming does not dismiss the dialog: it is still shown afterwards, so there is no way
        // past it.
        assertTrue(dialog.isShown());
    }
}
