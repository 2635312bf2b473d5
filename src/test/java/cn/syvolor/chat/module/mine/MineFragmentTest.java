/*
 * Checks MineFragment inside MainActivity, and the pages its rows open, against the AppServer.
 * signIn logs in the same mobile each time, then overrides vip_level and verify_status before
 * saving the user. open builds MainActivity and takes the fragment from fl_container. tap clicks a
 * view by id, idles the looper and returns the next activity MainActivity started, or null. setUp
 * clears the VIP configs, so badge sizes come from configs loaded during the test.
 */
package cn.syvolor.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.demo.session.P2PSessionActivity;
import com.vtan.apppublicmodule.module.mine.ChargeCoinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.common.base.utils.DisplayUtil;
import app.core.data.api.ApiService;
import app.core.data.manager.ConfigManager;
import app.core.data.model.entity.OrderInfo;
import app.network.ApiClient;
import appserver.AppServer;
import cn.syvolor.chat.R;
import cn.syvolor.chat.TestSupport;
import cn.syvolor.chat.module.main.MainActivity;
import cn.syvolor.chat.module.web.WebPageActivity;
import recorder.VideoRecordActivity;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private AppServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        ConfigManager.getInstance().setVipConfigs(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private OrderInfo signIn(int vipLevel, int verifyStatus) {
        OrderInfo user = ApiClient.call(ApiClient.userService.loginUser("86", "13800000001", null, "pw", null, null, null))
                .blockingFirst();
        // The levels are overridden locally after login, so each test picks the VIP and verify
        // state the fragment displays.
        user.vip_level = vipLevel;
        user.verify_status = verifyStatus;
        ApiService.saveOrderInfo(user);
        return user;
    }

    private MineFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return (MineFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private Intent tap(MineFragment mine, int id) {
        mine.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing; tests use that to show a row ignored the
        // tap.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheSignedInUserWithVipBadgeAndVerifyStatus() {
        OrderInfo user = signIn(2, 0);
        MineFragment mine = open();
        assertEquals("13800000001", mine.tvName.getText().toString());
        assertEquals("ID: " + user.userid, mine.tvId.getText().toString());
        assertEquals("", mine.tvVerifyStatus.getText().toString());
        // Status 0 shows no text but a right-hand drawable, which is index 2 of the compound
        // drawables.
        assertTrue(mine.tvVerifyStatus.getCompoundDrawables()[2] != null);
        // vip_2_big is 80x36: 80 * 14 / 36 = 31dp wide, 14dp high
        assertEquals(View.VISIBLE, mine.tvVip.getVisibility());
        assertEquals(DisplayUtil.dpToPx(31f), mine.tvVip.getLayoutParams().width);
        assertEquals(DisplayUtil.dpToPx(14f), mine.tvVip.getLayoutParams().height);

        // Each pair holds a verify_status and the string resource expected for it, with no
        // drawable and no VIP badge at level 0.
        int[][] cases = {{2, R.string.verify_now}, {1, R.string.verify_ok}};
        for (int[] c : cases) {
            signIn(0, c[0]);
            // Pausing and resuming is expected to refresh the fragment from the newly saved user
            // without rebuilding the activity.
            main.pause().resume();
            assertEquals(mine.getString(c[1]), mine.tvVerifyStatus.getText().toString());
            assertNull(mine.tvVerifyStatus.getCompoundDrawables()[2]);
            assertEquals(View.GONE, mine.tvVip.getVisibility());
        }
    }

    @Test
    public void withoutAUserTheViewsStayEmptyAndUserRowsIgnoreClicks() {
        MineFragment mine = open();
        assertEquals("", mine.tvName.getText().toString());
        // Without a saved user, both rows that need one start nothing.
        assertNull(tap(mine, R.id.bar_base_info));
        assertNull(tap(mine, R.id.videoVerifyLayout));
    }

    @Test
    public void everyRowOpensItsPage() {
        OrderInfo user = signIn(0, 0);
        MineFragment mine = open();
        // Each row holds a view id, the activity it should start and the expected title extra.
        // null means no title extra, and the guard row passes an empty title.
        Object[][] rows = {
                {R.id.btn_charge, ChargeCoinActivity.class, null},
                {R.id.btn_settings, NotifySettingActivity.class, null},
                {R.id.btn_price_setting, PriceSettingActivity.class, null},
                {R.id.bar_base_info, UserProfileActivity.class, null},
                {R.id.btn_sys_num, P2PSessionActivity.class, null},
                {R.id.btn_bug_vip, WebPageActivity.class, null},
                {R.id.btn_focus, WebPageActivity.class, "好友"},
                {R.id.btn_brow_records, WebPageActivity.class, "谁看过我"},
                {R.id.btn_my_earnings, WebPageActivity.class, "我的收益"},
                {R.id.btn_private_settings, WebPageActivity.class, "隐私设置"},
                {R.id.btn_guard, WebPageActivity.class, ""},
                {R.id.btn_task_center, WebPageActivity.class, "任务中心"},
                {R.id.btn_share, WebPageActivity.class, "分享"},
        };
        for (Object[] row : rows) {
            Intent intent = tap(mine, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            assertEquals(row[2], intent.getStringExtra("title"));
        }
        // The profile row passes the signed-in userid, and the VIP row builds its URL with a brand
        // query parameter.
        assertEquals(user.userid, tap(mine, R.id.bar_base_info).getStringExtra("userid"));
        assertEquals("10000", tap(mine, R.id.btn_sys_num).getStringExtra("account"));
        assertTrue(tap(mine, R.id.btn_bug_vip).getStringExtra("url").startsWith("https://pay.service.example/vipshop.php?brand="));

        // Building WebPageActivity from the earnings intent checks that the title reaches the
        // title bar and which URL the WebView loaded.
        WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class, tap(mine, R.id.btn_my_earnings)).setup().get();
        assertEquals("我的收益", web.getTitleBar().titleView.getText().toString());
        assertEquals("https://pay.service.example/income.php",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void priceSettingShowsTheFeeRatesAndATapSetsOne() {
        signIn(0, 0);
        PriceSettingActivity page = Robolectric.buildActivity(PriceSettingActivity.class,
                tap(open(), R.id.btn_price_setting)).setup().get();
        assertEquals(5, page.audioFees.getChildCount());
        assertEquals(5, page.videoFees.getChildCount());
        // Each list holds five fee options. The tap below hits child index 2, which is expected to
        // go out as cid 3.
        assertEquals("30金币/分钟", ((TextView) page.audioFees.getChildAt(2)).getText().toString());

        page.audioFees.getChildAt(2).performClick();
        assertEquals("设置成功", toast());
        assertEquals("3", server.lastSent.get("/setaudiofee.php").get("cid"));
        // Only the tapped audio row shows the check icon, and no video row is checked.
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 2, checked(page.audioFees, i));
            assertFalse(checked(page.videoFees, i));
        }
    }

    private static boolean checked(LinearLayout list, int i) {
        // Reads which resource the right-hand drawable was created from; any icon other than the
        // two check icons fails the test.
        int icon = shadowOf(((TextView) list.getChildAt(i)).getCompoundDrawables()[2]).getCreatedFromResId();
        assertTrue(icon == R.mipmap.ic_check || icon == R.mipmap.ic_uncheck);
        return icon == R.mipmap.ic_check;
    }

    @Test
    public void priceSettingShowsTheServersMessageWhenNotSignedIn() {
        // The activity is built without a saved user, so no fee rows are added and the server's
        // message is toasted.
        PriceSettingActivity page = Robolectric.buildActivity(PriceSettingActivity.class).setup().get();
        assertEquals(0, page.audioFees.getChildCount());
        assertEquals("请先登录", toast());
    }

    @Test
    public void userProfileShowsTheUserFromTheServer() {
        OrderInfo user = signIn(0, 0);
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class,
                tap(open(), R.id.bar_base_info)).setup().get();
        assertEquals("13800000001", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("ID: " + user.userid, ((TextView) page.findViewById(R.id.tv_id)).getText().toString());

        // A userid of 1 is expected to be unknown to the server, and this is reported through a
        // toast.
        Robolectric.buildActivity(UserProfileActivity.class, new Intent().putExtra("userid", "1")).setup();
        assertEquals("用户不存在", toast());
    }

    @Test
    public void videoVerifyAsksForTheCameraRecordsAndUploads() {
        OrderInfo user = signIn(0, 0);
        MineFragment mine = open();
        // Without camera permission, the tap records the platform's permission request intent and
        // shows the target toast.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(mine, R.id.videoVerifyLayout).getAction());
        assertEquals(mine.getString(R.string.live_video_target), toast());

        grantCamera();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        // new int[2] holds two zeros, which is PERMISSION_GRANTED for both camera and audio, so
        // the recorder starts.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[2]);
        Intent record = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoRecordActivity.class.getName(), record.getComponent().getClassName());
        Activity recorder = Robolectric.buildActivity(VideoRecordActivity.class, record).setup().get();
        // Feeds the recorder's result back so the upload runs. The success toast, the dismissed
        // progress dialog and a verify status of 2 read back from the server show that it
        // completed.
        shadowOf(main.get()).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        assertEquals(mine.getString(R.string.upload_success_and_wait_for_verify), toast());
        assertFalse(mine.progressDialog.isShowing());
        assertEquals(2, ApiClient.call(ApiClient.userService.getUserProfileByName(user.userid, null))
                .blockingFirst().getVerifyStatus());
    }

    @Test
    public void videoVerifyShowsTheServersErrorAndOnlyStatusZeroStartsIt() {
        OrderInfo user = signIn(0, 0);
        // With an expired token the upload is refused with the server's message. RESULT_OK is
        // passed in place of the recorder's own result code.
        user.token = "expired";
        ApiService.saveOrderInfo(user);
        grantCamera();
        MineFragment mine = open();
        // Camera and audio were granted beforehand, so the tap goes straight to the recorder.
        Intent record = tap(mine, R.id.videoVerifyLayout);
        Activity recorder = Robolectric.buildActivity(VideoRecordActivity.class, record).setup().get();
        shadowOf(main.get()).receiveResult(record, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
        assertEquals("请先登录", toast());
        assertFalse(mine.progressDialog.isShowing());

        // Statuses 1 and 2 start nothing, which leaves status 0 as the only one that starts
        // verification.
        for (int status : new int[]{1, 2}) {
            signIn(0, status);
            main.pause().resume();
            assertNull(tap(mine, R.id.videoVerifyLayout));
        }
    }

    private static void grantCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }
}
