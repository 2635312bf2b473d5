/*
 * Robolectric tests for the fast-charge flow against a local server set up by TestSupport. A
 * product request opens the charge page, tapping a row selects it, and the pay button sends an
 * order whose fixed PayTask result shows as a toast. setUp resets the helper's singleton and fixes
 * PayTask's status before each test, and tearDown stops the server. opened drains the main looper,
 * checks that no dialog is left showing and returns the next started activity. Each request check
 * therefore runs after the asynchronous work has landed.
 */
package app.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.vtan.apppublicmodule.FastChargeActivity;
import com.vtan.apppublicmodule.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.data.api.ApiService;
import app.network.ApiClient;
import app.ui.loadmore.CustomLoadMoreView;
import appserver.AppServer;
import cn.syvolor.chat.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FastChargeTest {
    private AppServer server;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        // Clearing the singleton stops saved source keys from leaking between tests;
        // defaultRequestReusesTheLastKeysThatGaveProducts depends on starting with none.
        FastChargeHelper.instance = null;
        // Fixes the status PayTask reports, which leads the pay flow to the failure toast checked
        // at the end of the first test.
        PayTask.resultStatus = "6001";
        // A bare activity acts as the caller, so any started activity can be read back from its
        // shadow.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent opened() {
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog must not be null here, so each request is expected to have shown a
        // dialog, and it must be closed once the looper is idle.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Returns null when nothing was started; the failure and no-product cases assert exactly
        // that.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static int resId(TextView v, int side) {
        // side indexes getCompoundDrawables, which is ordered left, top, right, bottom, so the
        // tests' index 2 is the right-hand icon. The result is the resource id that drawable was
        // created from.
        return shadowOf(v.getCompoundDrawables()[side]).getCreatedFromResId();
    }

    @Test
    public void productsOpenTheFastChargePageWhereATapSelectsARowAndPayOrdersIt() throws Exception {
        // action gift and scene room1 are forwarded as the request fields read back from the
        // server's last /quicklist.php call.
        FastChargeHelper.getInstance().requestProducts(screen, null, "gift", "room1");
        Intent intent = opened();
        assertEquals("gift", server.lastSent.get("/quicklist.php").get("action"));
        assertEquals("room1", server.lastSent.get("/quicklist.php").get("scene"));
        assertEquals(FastChargeActivity.class.getName(), intent.getComponent().getClassName());

        // The page is built from the very intent the helper started, so whatever that intent
        // carries reaches the page.
        FastChargeActivity page = Robolectric.buildActivity(FastChargeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = page.findViewById(R.id.rv_product);
        // Three rows are expected from the test server's product list.
        assertEquals(3, page.adapter.getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 starts selected: coin text "100 金币" with the hot icon on its right, a checked
        // price icon and its description hidden.
        assertEquals("100 金币", ((TextView) first.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(R.mipmap.ic_hot, resId(first.findViewById(R.id.tv_coin), 2));
        assertEquals(R.mipmap.ic_check, resId(first.findViewById(R.id.tv_money), 2));
        assertEquals(View.GONE, first.findViewById(R.id.layout_desc).getVisibility());

        // Tapping row 1 moves the selection to position 1.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.adapter.getSelectedPosition());
        // Holders are looked up again after the tap, because rebinding may have replaced the views
        // fetched before.
        first = rv.findViewHolderForAdapterPosition(0).itemView;
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        // Row 0 loses the check but keeps its hot icon, so the hot mark does not follow the
        // selection.
        assertEquals(R.mipmap.ic_uncheck, resId(first.findViewById(R.id.tv_money), 2));
        assertEquals(R.mipmap.ic_hot, resId(first.findViewById(R.id.tv_coin), 2));
        assertEquals(R.mipmap.ic_check, resId(second.findViewById(R.id.tv_money), 2));
        assertEquals("¥20", ((TextView) second.findViewById(R.id.tv_money)).getText().toString());
        // Row 1 now shows the check, its price "¥20" and its description layout.
        assertEquals(View.VISIBLE, second.findViewById(R.id.layout_desc).getVisibility());

        // the pay button orders the selected product and shows Alipay's answer
        ApiService.saveOrderInfo(ApiClient.call(ApiClient.userService.loginUser("86", "13800000008", null, "pw",
                null, null, null)).blockingFirst());
        // A user is stored just above by logging in through the test server. The toast count is
        // taken now, so the wait below can detect a new toast.
        int shown = ShadowToast.shownToastCount();
        page.findViewById(R.id.btn_pay).performClick();
        // The pay result arrives asynchronously, so the loop polls up to 500 times at 10 ms each,
        // about five seconds. It idles the looper on each pass and stops as soon as a new toast
        // has appeared.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The order carries the selected row's product id, p2 for row 1.
        assertEquals("p2", server.lastSent.get("/order.php").get("productid"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void defaultRequestReusesTheLastKeysThatGaveProducts() {
        // Before any request has returned products there are no saved keys, so the default request
        // opens nothing.
        FastChargeHelper.getInstance().requestDefaultProducts(screen);
        assertNull(opened());

        FastChargeHelper.getInstance().requestProducts(screen, null, "gift", "room1");
        assertNotNull(opened());
        // This call opens nothing. Keys are saved only by a call that gave products, so gift and
        // room1 stay in place.
        FastChargeHelper.getInstance().requestProducts(screen, null, "", "room2");
        assertNull(opened());
        // The default request resends the saved keys; the server's last /quicklist.php fields show
        // gift and room1, not room2.
        FastChargeHelper.getInstance().requestDefaultProducts(screen);
        assertNotNull(opened());
        assertEquals("gift", server.lastSent.get("/quicklist.php").get("action"));
        assertEquals("room1", server.lastSent.get("/quicklist.php").get("scene"));
    }

    @Test
    public void failedRequestOpensNothing() {
        // With the server stopped the request fails, so no page opens and sourceKey stays null.
        server.stop();
        FastChargeHelper.getInstance().requestProducts(screen, null, "gift", "room1");
        assertNull(opened());
        assertNull(FastChargeHelper.getInstance().sourceKey);
    }

    @Test
    public void loadMoreLayoutHasItsThreeViews() {
        // Checks only that the footer layout contains each of the three view ids the load-more
        // footer reports.
        CustomLoadMoreView footer = new CustomLoadMoreView();
        View v = LayoutInflater.from(screen).inflate(footer.getLayoutId(), null);
        assertNotNull(v.findViewById(footer.getLoadingViewId()));
        assertNotNull(v.findViewById(footer.getLoadFailViewId()));
        assertNotNull(v.findViewById(footer.getLoadEndViewId()));
    }
}
