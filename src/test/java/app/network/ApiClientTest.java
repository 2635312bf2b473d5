/*
 * Exercises ApiClient against the AppServer that TestSupport.setUp starts before each test and
 * tearDown stops. The Rx io and main schedulers are made trampoline, so requests and their
 * callbacks finish before the next statement runs. login blocks on the first LoginResult, and
 * signIn also saves it through ApiService.saveOrderInfo for wrappers that read the saved user.
 * error returns what a ResponseSubscriber's onError received, or null. The tests cover a server
 * error, the address requests go to, and the ApiService, ProductApi and UserApi wrappers.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.data.api.ApiService;
import app.core.data.api.UserApi;
import app.core.data.manager.ConfigManager;
import app.core.data.model.entity.UserState;
import app.core.data.net.callback.ApiCallback;
import app.core.data.net.callback.ResponseSubscriber;
import app.core.model.api.ProductApi;
import app.data.model.LoginResult;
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
        // A one-slot array lets the anonymous subscriber hand its message back. The schedulers are
        // trampoline, so subscribe returns only after onError had its chance to run, and the slot
        // stays null if it never fired.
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
    public void serverErrorReachesOnErrorWithItsMessage() {
        // Logs this mobile in once with another password first and discards the result, before the
        // attempt that is expected to fail.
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
        // A 404 message is expected, yet the server still records a request at /bkdm.php, so the
        // system service goes to the address set in the app.server property.
        assertTrue(error(ApiClient.call(ApiClient.systemService.getBkdmInfo())).contains("404"));
        assertNotNull(server.lastSent.get("/bkdm.php"));
    }

    @Test
    public void wrappersUnwrapTheirEndpoints() {
        LoginResult user = signIn("13800000005");
        assertEquals(user.getUserId(), ApiService.getOrderInfo().getUserId());
        assertNotNull(ApiService.getUserProfile(101, false).blockingFirst());
        assertNotNull(ProductApi.getConfig(false).blockingFirst());
        assertEquals("p1", ProductApi.getProducts(false).blockingFirst().get(0).id);
        assertEquals(3, ProductApi.getProducts(false, "coin", "room1").blockingFirst().products.size());

        // With the VIP configs cleared, the icon width of 90 asserted below can only come from
        // configs loaded while getUserState ran.
        ConfigManager.getInstance().setVipConfigs(null);
        UserApi.getInstance().getUserState(new ApiCallback<UserState>() {
            @Override
            public void onError(String errMsg) {
            }
        });
        assertEquals(90, ConfigManager.getInstance().getVipConfig("vip_3_big").getIconWidth());
    }
}
