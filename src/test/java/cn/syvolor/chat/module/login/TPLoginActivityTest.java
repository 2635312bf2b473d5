/*
 * Covers TPLoginActivity and the screens it leads to, namely phone login, register and main,
 * against the AppServer. setUp gives the device an ANDROID_ID of device-1, enables one-tap
 * verification through JVerificationInterface.verifyEnable and clears the cached account. start
 * builds the activity and idles the main looper, while startAgreed first marks FIRST_START false
 * so the agreement dialog is skipped. assertOpened, signIn, oneTap, phoneLogin and deny drive
 * single flows and read which activity each step started. server.lastSent holds the parameters of
 * the last request per path. Repeat-start assertions rely on preferences written through
 * PropertiesUtil staying set within a test.
 */
package cn.syvolor.chat.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import app.common.base.utils.PermissionUtils;
import app.core.data.api.ApiService;
import app.core.data.model.entity.OrderInfo;
import app.net.api.ApiUrls;
import appserver.AppServer;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.syvolor.chat.R;
import cn.syvolor.chat.TestSupport;
import cn.syvolor.chat.dialog.AgreementTipsDialog;
import cn.syvolor.chat.module.main.MainActivity;
import cn.syvolor.chat.module.mine.MineFragment;
import cn.syvolor.chat.module.web.WebPageActivity;
import cn.syvolor.chat.thirdparty.qq.QQActionActivity;
import cn.syvolor.chat.thirdparty.wx.WXActionActivity;
import com.jverifylib.JVerifyUtil;
import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.StatusCode;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.vtan.modellib.data.model.TPUserInfo;

@RunWith(RobolectricTestRunner.class)
public class TPLoginActivityTest {
    private AppServer server;
    private Application app;
    /**
     * This preference helper is used both to preset FIRST_START and PERMISSION_STATE before a
     * start and to read what the activity stored afterwards.
     */
    private final PropertiesUtil props = PropertiesUtil.getInstance();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        // Uploads asserted later send this value as the device id when READ_PHONE_STATE is
        // granted, and an empty string after a denial.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        JVerificationInterface.verifyEnable = true;
        // Cleared so that assertions on DemoCache.getAccount only see an account set during this
        // test.
        DemoCache.setAccount(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstStartAgreementGoesOnWithTheLoginCheckAndIsNotShownAgain() {
        // Granted first so the login check that follows agreeing can read the device id sent to
        // /init/abc.php.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AgreementTipsDialog dialog = agreement(start(new Intent()));
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.btn_agree).performClick();
        idle();
        assertFalse(dialog.isAdded());
        // Agreeing is expected to clear FIRST_START, which is why the last line finds no agreement
        // dialog on the next start.
        assertFalse(props.getBoolean(PropertiesUtil.SpKey.FIRST_START, true));
        // the login check went on: a first start with no session uploads the permission state
        assertEquals("device-1", server.lastSent.get("/init/abc.php").get("device"));
        // State 1 is stored when the device id was readable; aDenialUploadsStateTwoOnce expects 2
        // after a denial.
        assertEquals(1, props.getInt(PropertiesUtil.SpKey.PERMISSION_STATE, 0));
        assertNull(agreement(start(new Intent())));
    }

    @Test
    public void disagreeingLeavesTheScreenIdleAndLinksOpenThePolicyAndPrivacyPages() {
        TPLoginActivity activity = start(new Intent());
        AgreementTipsDialog dialog = agreement(activity);
        dialog.getDialog().findViewById(R.id.btn_disagree).performClick();
        idle();
        // Disagreeing leaves FIRST_START set and starts no login check: nothing reaches the server
        // and no permission fragment is added.
        assertTrue(props.getBoolean(PropertiesUtil.SpKey.FIRST_START, true));
        assertTrue(server.lastSent.isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("permission"));

        TextView agreement = activity.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Two clickable spans are expected in the agreement text. The first opens the policy page
        // and the second the privacy page, both in WebPageActivity through the url extra.
        assertEquals(2, links.length);
        assertTrue(text.toString().startsWith(activity.getString(R.string.login)));
        links[0].onClick(agreement);
        assertEquals(ApiUrls.policyPageUrl, assertOpened(WebPageActivity.class, activity).getStringExtra("url"));
        links[1].onClick(agreement);
        assertEquals(ApiUrls.privacyPageUrl, assertOpened(WebPageActivity.class, activity).getStringExtra("url"));
    }

    @Test
    public void storedUserOpensMainOrRegisterWhenTheProfileIsUnfinished() {
        OrderInfo user = new OrderInfo();
        user.userid = "10001";
        user.nickname = "老王";
        ApiService.saveOrderInfo(user);
        TPLoginActivity activity = startAgreed(new Intent());
        Intent main = assertOpened(MainActivity.class, activity);
        // A saved user with a nickname goes straight to main, and the login screen finishes.
        // Setting profile_state to 1 below sends the same user to RegisterActivity instead.
        assertTrue(activity.isFinishing());
        assertEquals("10001", DemoCache.getAccount());
        assertEquals("老王", mine(main).tvName.getText().toString());

        user.profile_state = 1;
        ApiService.saveOrderInfo(user);
        assertOpened(RegisterActivity.class, startAgreed(new Intent()));
    }

    @Test
    public void kickoutShowsTheNoticeAndAPlainLogoutStays() {
        ApiService.saveOrderInfo(new OrderInfo());
        // Passing the KICKOUT status code as the logout extra shows a notice instead of leaving
        // the screen. The message is the kickout string formatted with an empty argument.
        TPLoginActivity activity = startAgreed(new Intent().putExtra("logout", StatusCode.KICKOUT.getValue()));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals(activity.getString(R.string.kickout_content, ""), shadowOf(notice).getMessage().toString());
        assertFalse(activity.isFinishing());

        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(notice.isShowing());
        // STATE_LOGOUT with a saved user keeps the login screen open and starts no activity.
        activity = startAgreed(new Intent().putExtra("logout", TPLoginActivity.STATE_LOGOUT));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void phoneLoginStoresTheUserAndOpensMainAndAWrongPasswordShowsTheServersMessage() {
        TPLoginActivity activity = startAgreed(new Intent());
        // btn_login leads to PhoneLoginActivity and finishes the login screen; the started intent
        // is reused to build that activity.
        activity.findViewById(R.id.btn_login).performClick();
        assertTrue(activity.isFinishing());
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class,
                assertOpened(PhoneLoginActivity.class, activity)).setup().get();
        phoneLogin(phone, "13800000000", "secret");
        assertOpened(MainActivity.class, phone);
        OrderInfo user = ApiService.getOrderInfo();
        assertNotNull(user.token);
        assertEquals(user.getUserId(), DemoCache.getAccount());

        // A second PhoneLoginActivity with the wrong password is expected to toast the server's
        // message and stay open.
        PhoneLoginActivity again = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        phoneLogin(again, "13800000000", "wrong");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void oneTapLoginSendsTheTokenToQuickLoginAndOpensRegisterForANewUser() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TPLoginActivity activity = startAgreed(new Intent());
        oneTap(activity, DialogInterface.BUTTON_POSITIVE);
        // The token from the verification helper is expected as logintoken, with the device id
        // alongside. A new user is then sent to register with profile state 1, and the loading
        // dialog has been dismissed.
        assertEquals(JVerifyUtil.TOKEN, server.lastSent.get("/quicklogin.php").get("logintoken"));
        assertEquals("device-1", server.lastSent.get("/quicklogin.php").get("device"));
        assertOpened(RegisterActivity.class, activity);
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(1, ApiService.getOrderInfo().getProfileState());
    }

    @Test
    public void oneTapCancelClosesTheLoadingAndUnavailableOpensPhoneLogin() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TPLoginActivity activity = startAgreed(new Intent());
        // Cancelling the one-tap dialog dismisses the loading dialog, keeps the screen open and
        // sends nothing to quicklogin.php.
        oneTap(activity, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(server.lastSent.get("/quicklogin.php"));

        // With one-tap verification disabled, the same button falls back to PhoneLoginActivity.
        JVerificationInterface.verifyEnable = false;
        activity = startAgreed(new Intent());
        activity.findViewById(R.id.btn_register).performClick();
        assertOpened(PhoneLoginActivity.class, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qqLoginOpensRegisterForANewUserAndMainForAKnownOne() {
        // btn_qq starts QQActionActivity for a result; signIn feeds that page's result back and
        // returns the next activity the login screen started.
        Intent register = signIn(startAgreed(new Intent()), R.id.btn_qq, QQActionActivity.class);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("QQ用户", ((TPUserInfo) register.getSerializableExtra("userInfo")).nickname);
        assertEquals("qq", server.lastSent.get("/openid_login.php").get("type"));
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        assertEquals("QQ用户", page.etNickname.getText().toString());
        // Submitting with the nickname prefilled from the QQ profile completes registration, and
        // the second QQ sign-in below relies on that to reach main.
        page.findViewById(R.id.btn_submit).performClick();

        TPLoginActivity activity = startAgreed(new Intent().putExtra("logout", TPLoginActivity.STATE_LOGOUT));
        Intent main = signIn(activity, R.id.btn_qq, QQActionActivity.class);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(ApiService.getOrderInfo().getUserId(), DemoCache.getAccount());
    }

    @Test
    public void weChatLoginExchangesTheCodeForTheUserInfoThroughTheServer() {
        Intent register = signIn(startAgreed(new Intent()), R.id.btn_wx, WXActionActivity.class);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        Map<String, String> sent = server.lastSent.get("/openid_login.php");
        assertEquals("wx", sent.get("type"));
        // The openid and unionid the server received are both built from WXActionActivity.CODE,
        // with the prefixes wx and unionwx.
        assertEquals("wx" + WXActionActivity.CODE, sent.get("openid"));
        assertEquals("unionwx" + WXActionActivity.CODE, sent.get("unionid"));
    }

    @Test
    public void permissionStateIsUploadedWhenTheDeviceIdBecomesReadable() {
        // With a stored state of 2 and the permission still missing, no upload is expected. Once
        // READ_PHONE_STATE is granted, the next start uploads device-1 and stores state 1.
        props.putInt(PropertiesUtil.SpKey.PERMISSION_STATE, 2);
        startAgreed(new Intent());
        assertNull(server.lastSent.get("/init/abc.php"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        startAgreed(new Intent());
        assertEquals("device-1", server.lastSent.get("/init/abc.php").get("device"));
        assertEquals(1, props.getInt(PropertiesUtil.SpKey.PERMISSION_STATE, 0));
    }

    @Test
    public void aDenialUploadsStateTwoOnce() {
        deny(startAgreed(new Intent()));
        // A denial uploads an empty device id and stores state 2. lastSent is cleared before the
        // second denial to show the upload is not repeated.
        assertEquals("", server.lastSent.get("/init/abc.php").get("device"));
        assertEquals(2, props.getInt(PropertiesUtil.SpKey.PERMISSION_STATE, 0));
        server.lastSent.clear();
        deny(startAgreed(new Intent()));
        assertNull(server.lastSent.get("/init/abc.php"));
    }

    @Test
    public void registerSavesTheNicknameAndOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TPLoginActivity activity = startAgreed(new Intent());
        oneTap(activity, DialogInterface.BUTTON_POSITIVE);
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class,
                assertOpened(RegisterActivity.class, activity)).setup().get();
        page.findViewById(R.id.btn_submit).performClick();
        // An empty nickname is rejected with a toast before any update.php request is made.
        assertEquals(page.getString(R.string.input_nickname), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSent.get("/update.php"));

        page.etNickname.setText("小明");
        page.findViewById(R.id.btn_submit).performClick();
        Intent main = assertOpened(MainActivity.class, page);
        // Registering sets profile state 0, so a fresh start of the login screen goes to main.
        assertEquals(0, ApiService.getOrderInfo().getProfileState());
        assertEquals("小明", mine(main).tvName.getText().toString());
        assertOpened(MainActivity.class, startAgreed(new Intent()));
    }

    private TPLoginActivity start(Intent intent) {
        TPLoginActivity activity = Robolectric.buildActivity(TPLoginActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private TPLoginActivity startAgreed(Intent intent) {
        // Marking FIRST_START false beforehand skips the agreement dialog, which otherwise holds
        // the login check back until the user agrees.
        props.putBoolean(PropertiesUtil.SpKey.FIRST_START, false);
        return start(intent);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AgreementTipsDialog agreement(TPLoginActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AgreementTipsDialog) {
                return (AgreementTipsDialog) fragment;
            }
        }
        return null;
    }

    /**
     * Skips started intents without a component, such as implicit ones, and asserts that the first
     * explicit one opens the given page.
     */
    private static Intent assertOpened(Class<? extends Activity> page, Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static MineFragment mine(Intent main) {
        MainActivity page = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        // MainActivity is expected to host MineFragment in fl_container; callers read the
        // displayed name from it.
        return (MineFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static void phoneLogin(PhoneLoginActivity page, String mobile, String password) {
        page.etMobile.setText(mobile);
        page.etPassword.setText(password);
        page.findViewById(R.id.btn_login).performClick();
    }

    /**
     * With verification enabled, btn_register shows the loading dialog and an alert dialog.
     * Pressing the given button on the latest alert and idling runs whatever that choice posts to
     * the main looper.
     */
    private static void oneTap(TPLoginActivity activity, int button) {
        activity.findViewById(R.id.btn_register).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static Intent signIn(TPLoginActivity activity, int button, Class<? extends Activity> signInPage) {
        activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(signInPage.getName(), request.intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(signInPage, request.intent).setup().get();
        // Hands the sign-in page's own result code and intent back to the login activity as the
        // platform would on return, so its onActivityResult runs.
        shadowOf(activity).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void deny(TPLoginActivity activity) {
        PermissionUtils.RequestFragment request = (PermissionUtils.RequestFragment)
                activity.getSupportFragmentManager().findFragmentByTag("permission");
        // Every permission the request fragment asked for is answered with -1, which is
        // PERMISSION_DENIED, under request code 1.
        int[] results = new int[request.permissions.length];
        Arrays.fill(results, -1);
        request.onRequestPermissionsResult(1, request.permissions, results);
    }
}
