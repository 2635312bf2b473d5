/*
 * Robolectric tests drive ChargeCoinActivity's product list and its Alipay payment against a
 * loopback server. The static PayTask.resultStatus chooses the answer a pay call gets, and
 * PayTask.lastOrderInfo records the order string handed to it. setUp resets both because statics
 * outlive a test. A page load is checked with and without a sign-in, and payment outcomes are
 * checked through the toast and any restarted activity.
 */
package com.vtan.apppublicmodule.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.vtan.apppublicmodule.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.data.api.ApiService;
import app.network.ApiClient;
import appserver.AppServer;
import cn.syvolor.chat.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ChargeCoinActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        // With "6001", the first pay in the payment test gets "支付失败". "8000" gives "支付结果确认中", and
        // "9000" gives "支付成功" plus a restart of this activity.
        PayTask.resultStatus = "6001";
        PayTask.lastOrderInfo = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * This is kept out of setUp so that the failed-load test can open the page signed out.
     */
    private static void signIn() {
        ApiService.saveOrderInfo(ApiClient.call(ApiClient.userService.loginUser("86", "13800000007", null, "secret", null, null, null))
                .blockingFirst());
    }

    private static ChargeCoinActivity open() {
        ChargeCoinActivity a = Robolectric.buildActivity(ChargeCoinActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static TextView view(ChargeCoinActivity a, int row, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_product);
        // findViewHolderForAdapterPosition only finds rows that have a bound view holder, so this
        // is used only after open has run the looper.
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** Taps a row's pay button and waits for the Alipay answer's toast. */
    private static String pay(ChargeCoinActivity a, int row) throws InterruptedException {
        // The toast count taken before the click tells a new answer from an earlier toast. The
        // loop polls for up to 500 × 10 ms, about 5 s, because one idle can come before the answer
        // exists. On timeout the old toast is returned and the caller's assert fails.
        int shown = ShadowToast.shownToastCount();
        view(a, row, R.id.btn_pay).performClick();
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void productsOfTheJoinedLoadFillTheRows() {
        signIn();
        ChargeCoinActivity a = open();
        assertEquals("充值", a.getTitleBar().titleView.getText().toString());
        assertEquals("101", server.lastSent.get("/banner.php").get("pos"));
        // Three rows match the server's products p1 to p3. Row 0 is p1 (¥10, 100金币) with no bonus,
        // shown as "". Row 2 is p3, whose bonus is (3 − 1) × 10 = 20.
        assertEquals(3, a.adapter.getItemCount());
        assertEquals("¥10", view(a, 0, R.id.btn_pay).getText().toString());
        assertEquals("100金币", view(a, 0, R.id.tv_title).getText().toString());
        assertEquals("", view(a, 0, R.id.tv_coupon).getText().toString());
        assertEquals("赠送20金币", view(a, 2, R.id.tv_coupon).getText().toString());
    }

    @Test
    public void failedLoadLeavesThePageEmpty() {
        ChargeCoinActivity a = open();
        // Signed out, /myaccount.php is still requested and refused, and that failure alone leaves
        // the whole list empty.
        assertTrue(server.lastSent.containsKey("/myaccount.php"));
        assertEquals(0, a.adapter.getItemCount());
    }

    @Test
    public void payButtonOrdersThatProductAndShowsTheAlipayAnswer() throws Exception {
        signIn();
        ChargeCoinActivity a = open();
        assertEquals("支付失败", pay(a, 1));
        assertEquals("p2", server.lastSent.get("/order.php").get("productid"));
        assertEquals("alipay", server.lastSent.get("/order.php").get("paymode"));
        // Row 1 is p2, so the server prices it at 2 × 10 × quantity. total_amount=20 means one
        // unit was ordered.
        assertTrue(PayTask.lastOrderInfo.contains("productid=p2&paymode=alipay&total_amount=20"));
        assertNull(shadowOf(a).getNextStartedActivity());

        PayTask.resultStatus = "8000";
        assertEquals("支付结果确认中", pay(a, 0));
        assertNull(shadowOf(a).getNextStartedActivity());

        PayTask.resultStatus = "9000";
        assertEquals("支付成功", pay(a, 2));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChargeCoinActivity.class.getName(), next.getComponent().getClassName());
        // Only a successful payment restarts this activity, with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void failedOrderShowsTheServerMessageAndPaysNothing() throws Exception {
        signIn();
        ChargeCoinActivity a = open();
        // Clearing the stored login answer drops the token header, so /order.php sees no user. The
        // page then toasts the server's message, and PayTask is never reached, which leaves
        // lastOrderInfo null.
        PropertiesUtil.getInstance().setString(ApiService.KEY_ORDER_INFO, "");
        view(a, 0, R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(PayTask.lastOrderInfo);
    }
}
