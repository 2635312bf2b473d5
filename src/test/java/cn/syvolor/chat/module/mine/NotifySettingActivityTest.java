/*
 * Robolectric tests drive NotifySettingActivity against a loopback server that TestSupport.setUp
 * starts fresh for each test. Before each test a user signs in, the login answer is stored through
 * ApiService.saveOrderInfo, and DemoCache's account is set to "alice". Each test builds new
 * activity instances and taps rows with tap, then reads each row's on/off state from its
 * right-hand icon. Accept flags are checked against the server and against a second activity
 * instance, and with the server stopped. Ring and vibrate flags are checked per account in
 * PropertiesUtil, and the float row is reached through MainActivity.
 */
package cn.syvolor.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.demo.DemoCache;
import com.pingan.baselibs.utils.PropertiesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.data.api.ApiService;
import app.core.data.manager.FloatWindowManager;
import app.network.ApiClient;
import appserver.AppServer;
import cn.syvolor.chat.R;
import cn.syvolor.chat.TestSupport;
import cn.syvolor.chat.module.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NotifySettingActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        // The saved login answer is what later requests are signed with: the charge test below
        // clears it and the server then answers "请先登录".
        ApiService.saveOrderInfo(ApiClient.call(ApiClient.userService.loginUser("86", "13800000006", null, "secret",
                null, null, null)).blockingFirst());
        DemoCache.setAccount("alice");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private NotifySettingActivity open() {
        return Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
    }

    private static void tap(View view) {
        view.performClick();
        // Running the main looper's queue lets the toast, icon swap and field updates that the
        // click posted land before the next assert reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean checked(NotifySettingActivity a, TextView view) {
        // Index 2 is the right-hand drawable. Requiring it to be exactly the activity's check or
        // uncheck object makes a missing or foreign icon fail here instead of reading as
        // unchecked.
        assertTrue(view.getCompoundDrawables()[2] == a.check || view.getCompoundDrawables()[2] == a.uncheck);
        return view.getCompoundDrawables()[2] == a.check;
    }

    @Test
    public void acceptFlagsAreSavedOnTheServerAndLoadedBack() {
        NotifySettingActivity a = open();
        assertFalse(checked(a, a.checkboxAcceptMsg));
        tap(a.checkboxAcceptMsg);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // A new user starts with msgaccept 1, which shows as unchecked, so one tap moves 1 to 2
        // and 2 means checked.
        assertEquals(2, a.userSetting.getAcceptMsg());
        assertTrue(checked(a, a.checkboxAcceptMsg));
        assertFalse(checked(a, a.checkboxAcceptVideo));
        tap(a.checkboxAcceptVideo);
        assertTrue(checked(a, a.checkboxAcceptVideo));

        // A new instance has only its own load to go on, so seeing both flags checked here shows
        // the two taps were stored on the server and read back.
        NotifySettingActivity again = open();
        assertTrue(checked(again, again.checkboxAcceptMsg));
        assertTrue(checked(again, again.checkboxAcceptVideo));
        tap(again.checkboxAcceptMsg);
        assertFalse(checked(again, again.checkboxAcceptMsg));
        assertEquals(1, again.userSetting.getAcceptMsg());
    }

    @Test
    public void failedLoadKeepsDefaultsAndFailedSaveKeepsValueAndIcon() {
        // With the server down, both the initial load and the save fail, so the defaults of 1 stay
        // in place.
        server.stop();
        NotifySettingActivity a = open();
        assertEquals(1, a.userSetting.getAcceptMsg());
        assertEquals(1, a.userSetting.getAcceptVideo());
        Drawable icon = a.checkboxAcceptVideo.getCompoundDrawables()[2];
        tap(a.checkboxAcceptVideo);
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.userSetting.getAcceptVideo());
        // assertSame checks that the very same Drawable object is still there, so the icon was not
        // swapped on a failed save.
        assertSame(icon, a.checkboxAcceptVideo.getCompoundDrawables()[2]);
        assertFalse(a.loadingDialog.isShowing());
    }

    @Test
    public void localFlagsToggleAndAreKeptPerAccount() {
        NotifySettingActivity a = open();
        tap(a.ring_msg);
        tap(a.vibrate_call);
        assertTrue(checked(a, a.ring_msg));
        assertTrue(checked(a, a.vibrate_call));
        assertFalse(checked(a, a.vibrate_msg));
        assertTrue(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.USER_NOTIFY + "alice", "")
                .contains("\"ringMsg\":true"));

        // Each account has its own key, USER_NOTIFY plus the account name, so bob starts with
        // nothing set. His vibrate_msg tap must not reach alice, which is checked again at the
        // end.
        DemoCache.setAccount("bob");
        NotifySettingActivity b = open();
        assertFalse(checked(b, b.ring_msg));
        tap(b.vibrate_msg);

        DemoCache.setAccount("alice");
        a = open();
        assertTrue(checked(a, a.ring_msg));
        assertTrue(checked(a, a.vibrate_call));
        assertFalse(checked(a, a.vibrate_msg));
        tap(a.ring_msg);
        assertFalse(checked(a, a.ring_msg));
    }

    @Test
    public void floatRowShowsFromTheMineTabAndATapSwitchesTheManager() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_settings).performClick();
        // The intent that MainActivity actually started is used to build this activity, so the row
        // is checked on the path the app takes.
        NotifySettingActivity a = Robolectric.buildActivity(NotifySettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, a.ll_msg_float.getVisibility());
        assertFalse(checked(a, a.msg_float));
        tap(a.msg_float);
        assertTrue(checked(a, a.msg_float));
        assertTrue(FloatWindowManager.getInstance().isEnabled());

        NotifySettingActivity again = open();
        assertTrue(checked(again, again.msg_float));
        tap(again.msg_float);
        assertFalse(checked(again, again.msg_float));
        assertFalse(FloatWindowManager.getInstance().isEnabled());
    }

    @Test
    public void titleBarReadsTitleAndBackCloses() {
        NotifySettingActivity a = open();
        assertEquals("免打扰设置", a.getTitleBar().titleView.getText().toString());
        a.getTitleBar().backView.performClick();
        assertTrue(a.isFinishing());
    }
}
