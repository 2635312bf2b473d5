/*
 * Drives RedPacketDialog against the AppServer. setUp signs in one mobile, sends a red packet
 * through putRedPackets and keeps the returned RedPacketInfo. It then signs in a second mobile, so
 * the dialog is seen by someone other than the sender. show hosts the dialog in a plain
 * FragmentActivity, and click taps a view. Both idle the main looper, so assertions see the views
 * after requests and their callbacks have run.
 */
package cn.syvolor.chat.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.vtan.modellib.data.model.RedPacketInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.data.api.ApiService;
import app.network.ApiClient;
import appserver.AppServer;
import cn.syvolor.chat.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogTest {
    private AppServer server;
    private RedPacketInfo packet;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        signIn("13800000011");
        // The "10" and "2" passed here come back as the 10 and the /2 in the detail tips text
        // asserted later.
        packet = ApiClient.call(ApiClient.userService.putRedPackets("r1", "10", "2", "恭喜发财")).blockingFirst();
        signIn("13800000012");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void signIn(String mobile) {
        ApiService.saveOrderInfo(ApiClient.call(ApiClient.userService.loginUser("86", mobile, null, "pw", null, null, null))
                .blockingFirst());
    }

    private RedPacketDialog show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RedPacketDialog dialog = new RedPacketDialog().setRedPacket(packet, "p2p");
        dialog.show(activity.getSupportFragmentManager(), null);
        // show only schedules the fragment transaction; idling commits it, so the dialog's bound
        // views exist when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheSenderAndOpeningShowsWhatWasWon() {
        RedPacketDialog dialog = show();
        assertEquals("13800000011", dialog.tvName.getText().toString());
        assertEquals("恭喜发财", dialog.tv_remark.getText().toString());
        assertEquals(View.GONE, dialog.layoutOpened.getVisibility());

        click(dialog.btnOpen);
        assertEquals("5", dialog.tvOpened.getText().toString());
        assertEquals(View.VISIBLE, dialog.layoutOpened.getVisibility());
        assertEquals(View.GONE, dialog.btnOpen.getVisibility());
        assertEquals(View.GONE, dialog.tvError.getVisibility());
        // The open request must carry this packet's id and the scene given to setRedPacket in
        // show.
        assertEquals(packet.redpacket_id, server.lastSent.get("/getredpacket/openpacket.php").get("redpacket_id"));
        assertEquals("p2p", server.lastSent.get("/getredpacket/openpacket.php").get("scene"));
    }

    @Test
    public void aRefusedOpenShowsTheServersMessage() {
        // The first dialog opens the packet. A second dialog for the same packet and the same user
        // then gets the server's refusal in tvError, with the opened layout kept hidden.
        click(show().btnOpen);
        RedPacketDialog again = show();
        click(again.btnOpen);
        assertEquals("你已经领过这个红包了", again.tvError.getText().toString());
        assertEquals(View.VISIBLE, again.tvError.getVisibility());
        assertEquals(View.GONE, again.layoutOpened.getVisibility());
    }

    @Test
    public void detailTipsShowThePacketAndCloseDismisses() {
        RedPacketDialog dialog = show();
        click(dialog.tv_detail_tips);
        assertEquals("已领取0/2个，共10金币", dialog.tv_detail_tips.getText().toString());
        click(dialog.btnOpen);
        // Opening between the two taps moves the count from 0/2 to 1/2, so the text reflects the
        // packet's state at the time of each tap.
        click(dialog.tv_detail_tips);
        assertEquals("已领取1/2个，共10金币", dialog.tv_detail_tips.getText().toString());

        // Changing the shared packet's id makes the next dialog's detail request fail, and the
        // server's error is expected in tvError.
        packet.redpacket_id = "none";
        RedPacketDialog unknown = show();
        click(unknown.tv_detail_tips);
        assertEquals("红包不存在", unknown.tvError.getText().toString());

        click(dialog.btnClose);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void unbindingClearsFieldsAndListenersOnce() {
        RedPacketDialog dialog = show();
        View open = dialog.btnOpen;
        // Closing is expected to unbind the dialog: bound fields become null, the old button loses
        // its click listener, and a second unbind throws IllegalStateException.
        click(dialog.btnClose);
        assertNull(dialog.btnOpen);
        assertNull(dialog.tvError);
        assertFalse(open.hasOnClickListeners());
        assertThrows(IllegalStateException.class, () -> dialog.unbinder.unbind());
    }
}
