package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vtan.modellib.data.model.RedPacketInfo;
import com.vtan.modellib.data.model.WXUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.core.data.api.ApiService;
import app.core.data.api.NotifyApi;
import app.core.data.api.UserApi;
import app.core.data.api.VideoApi;
import app.core.data.manager.ConfigManager;
import app.core.data.model.entity.OrderInfo;
import app.core.data.model.entity.UserSetting;
import app.core.data.model.entity.UserState;
import app.core.data.net.callback.ApiCallback;
import app.core.data.net.callback.ResponseSubscriber;
import app.core.model.api.ProductApi;
import app.data.model.FeeRate;
import app.data.model.LoginResult;
import app.data.model.WxAccessToken;
import appserver.AppServer;
import cn.syvolor.chat.TestSupport;
import io.reactivex.Flowable;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What onError(String) is handed, or null when the call succeeds. */
    private static String error(Flowable<?> request) {
        String[] msg = {null};
        request.subscribe(new ResponseSubscriber<Object>() {
            @Override
            public void onError(String errMsg) {
                msg[0] = errMsg;
            }
        });
        return msg[0];
    }

    private static LoginResult login(String mobile, String password) {
        return ApiClient.call(ApiClient.userService.loginUser("86", mobile, null, password, null, null, null))
                .blockingFirst();
    }

    private static LoginResult signIn(String mobile) {
        LoginResult user = login(mobile, "secret");
        ApiService.saveOrderInfo(user);
        return user;
    }

    @Test
    public void settingStoredThroughTheAppsServiceIsReadBackForThatUserOnly() {
        signIn("13800000001");
        NotifyApi.updateSetting(2, null, null).blockingFirst();
        UserSetting setting = NotifyApi.loadSetting(false).blockingFirst();
        assertEquals(2, setting.getAcceptMsg());
        assertEquals(1, setting.getAcceptVideo());

        signIn("13800000002");
        assertEquals(1, NotifyApi.loadSetting(false).blockingFirst().getAcceptMsg());
        ApiService.saveOrderInfo(null);
        assertEquals("请先登录", error(NotifyApi.loadSetting(false)));
    }

    @Test
    public void serverErrorReachesOnErrorWithItsMessage() {
        login("13800000003", "right");
        boolean[] succeeded = {false};
        String[] msg = {null};
        ApiClient.call(ApiClient.userService.loginUser("86", "13800000003", null, "wrong", null, null, null))
                .subscribe(new ApiCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        succeeded[0] = true;
                    }

                    @Override
                    public void onError(String errMsg) {
                        msg[0] = errMsg;
                    }
                });
        assertFalse(succeeded[0]);
        assertEquals("密码错误", msg[0]);
    }

    @Test
    public void everyHostGoesToTheSettingsAddress() {
        assertTrue(error(ApiClient.call(ApiClient.systemService.getBkdmInfo())).contains("404"));
        assertNotNull(server.lastSent.get("/bkdm.php"));

        WxAccessToken token = ApiClient.systemService.getWxAccessToken("app", "secret", "c1",
                "authorization_code").blockingFirst();
        WXUserInfo info = ApiClient.systemService.getWxUserInfo(token.access_token, token.openid).blockingFirst();
        assertEquals(token.openid, info.openId);
        assertNull(ApiClient.systemService.getWxUserInfo("forged", token.openid).blockingFirst().openId);
    }

    @Test
    public void phoneQuickAndOpenIdLoginsFollowTheAccountRules() {
        LoginResult phone = login("13800000004", "pw");
        assertEquals(0, phone.getProfileState());
        assertEquals(phone.getUserId(), login("13800000004", "pw").getUserId());

        OrderInfo quick = ApiClient.call(ApiClient.userService.quickLogin("jv-token", null, null, null)).blockingFirst();
        assertEquals(1, quick.getProfileState());
        assertNotEquals(phone.getUserId(), quick.getUserId());

        OrderInfo qq = ApiClient.call(ApiClient.userService.loginWithOpenId("qq", "o1", "u1", "小明", 0, "http://a/i.png",
                null, null, null)).blockingFirst();
        assertEquals(1, qq.getProfileState());
        assertEquals("小明", qq.getNickname());
        ApiService.saveOrderInfo(qq);
        assertEquals(0, ApiClient.call(ApiClient.userService.updateUserInfo("小明2", null, null, null, null, null, null))
                .blockingFirst().getProfileState());
        OrderInfo again = ApiClient.call(ApiClient.userService.loginWithOpenId("qq", "o1", "u1", "小明", 0, null,
                null, null, null)).blockingFirst();
        assertEquals(qq.getUserId(), again.getUserId());
        assertEquals(0, again.getProfileState());

        OrderInfo viewed = ApiClient.call(ApiClient.userService.getUserProfileByName(null, "小明2")).blockingFirst();
        assertEquals(qq.getUserId(), viewed.getUid());
        assertNull(viewed.token);
        assertEquals("用户不存在", error(ApiClient.call(ApiClient.userService.getUserProfileByName("1", null))));
    }

    @Test
    public void wrappersUnwrapTheirEndpoints() throws Exception {
        LoginResult user = signIn("13800000005");
        assertEquals(user.getUserId(), ApiService.getCurrentUser().getUserId());
        assertNotNull(ApiService.getUserProfile(101, false).blockingFirst());
        assertNotNull(ProductApi.getConfig(false).blockingFirst());
        assertEquals("p1", ProductApi.getProducts(false).blockingFirst().get(0).id);
        assertEquals(3, ProductApi.getProducts(false, "coin", "room1").blockingFirst().products.size());
        assertTrue(ProductApi.getProducts(false, null, null).blockingFirst().products.isEmpty());

        ConfigManager.getInstance().setVipConfigs(null);
        UserApi.getInstance().getUserState(new ApiCallback<UserState>() {
            @Override
            public void onError(String errMsg) {
            }
        });
        assertEquals(90, ConfigManager.getInstance().getVipConfig("vip_3_big").getIconWidth());

        File video = File.createTempFile("verify", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        VideoApi.uploadVideo(video).blockingFirst();
        assertEquals(2, ApiClient.call(ApiClient.userService.getUserProfile(user.userid, null, null, null, null))
                .blockingFirst().getVerifyStatus());
    }

    @Test
    public void feesOrdersAndRedPacketsKeepTheirState() {
        signIn("13800000006");
        ApiClient.call(ApiClient.settingsService.setAudioFee("3")).blockingFirst();
        List<FeeRate> rates = ApiClient.call(ApiClient.settingsService.getAudioFees()).blockingFirst();
        assertTrue(rates.get(2).selected);
        assertFalse(ApiClient.call(ApiClient.settingsService.getVideoFees()).blockingFirst().get(2).selected);
        assertEquals("价格不存在", error(ApiClient.call(ApiClient.settingsService.setVideoFee("9"))));

        assertTrue(ApiClient.call(ApiClient.paymentService.createOrder("p2", "alipay", 2, null, null))
                .blockingFirst().payinfo.contains("total_amount=40"));
        assertEquals("商品不存在", error(ApiClient.call(ApiClient.paymentService.createOrder("x", "alipay", 1, null, null))));

        RedPacketInfo packet = ApiClient.call(ApiClient.userService.putRedPackets("r1", "10", "3", "恭喜")).blockingFirst();
        signIn("13800000007");
        assertEquals("3", ApiClient.call(ApiClient.userService.openRedPacket(packet.redpacket_id, packet.timestamp,
                null, null)).blockingFirst().goldnum);
        assertEquals("你已经领过这个红包了", error(ApiClient.call(ApiClient.userService.openRedPacket(packet.redpacket_id,
                packet.timestamp, null, null))));
        assertEquals(1, ApiClient.call(ApiClient.userService.getRedPacketDetails(packet.redpacket_id, null, null))
                .blockingFirst().opened);
    }
}
