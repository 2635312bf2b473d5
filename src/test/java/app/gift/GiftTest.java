/*
 * Robolectric tests for the gift display. GiftBanner routes plain gifts to a single slot and multi
 * gifts to frames; GiftQueueController fits combos into a fixed number of frames and queues the
 * rest; GiftRewardManager holds listeners, gift keys, art thresholds and a reward store. The
 * choreographer is paused, so animation time moves only through idle, which steps the main looper
 * in 16 ms frames. Each expected timing, such as a banner lasting 3500 ms, is expressed by how far
 * a test advances idle. tearDown clears the banner, so rewards and views from one test do not
 * reach the next.
 */
package app.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtan.apppublicmodule.R;
import com.vtan.apppublicmodule.anim.giftanim.widget.GiftFrameLayout;
import com.vtan.modellib.data.model.gift.GiftReward;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.gift.anim.GiftAnimations;
import app.gift.anim.GiftQueueController;
import app.gift.banner.GiftBanner;
import app.gift.combo.GiftRewardManager;
import app.live.data.model.bean.gift.GiftEvent;
import app.live.data.model.bean.gift.GiftQueueItem;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    private Activity activity;
    private LinearLayout multi;
    private LinearLayout single;
    private GiftBanner banner;

    @Before
    public void setUp() {
        // animation frames come only as idle() moves the clock
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout root = new RelativeLayout(activity);
        multi = new LinearLayout(activity);
        // -2 is LayoutParams.WRAP_CONTENT, so the multi container wraps its frames in both width
        // and height.
        root.addView(multi, new RelativeLayout.LayoutParams(-2, -2));
        single = new LinearLayout(activity);
        root.addView(single);
        activity.setContentView(root);
        // The banner receives the multi container for framed gifts and the single container for
        // plain ones, as the tests below assert.
        banner = new GiftBanner(activity, multi, single);
    }

    @After
    public void tearDown() {
        // clear also drops rewards that GiftBanner.findReward looks up statically, so skipping it
        // would let rewards survive into the next test.
        banner.clear();
    }

    // one animation frame per 16 ms step
    private static void idle(long ms) {
        // Steps are rounded up to whole 16 ms frames. For example 800 ms gives 50 frames, while
        // 3500 ms gives 219 frames, or 3504 ms.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * The event always goes to receiver anchor. Its nickname is 用户 plus the sender id, and
     * giftName equals giftId; the banner text checks rely on both.
     */
    private static GiftEvent gift(String sender, String giftId, int count) {
        GiftEvent event = new GiftEvent();
        event.senderId = sender;
        event.receiverId = "anchor";
        event.giftId = giftId;
        event.nickname = "用户" + sender;
        event.giftName = giftId;
        event.comboCount = count;
        return event;
    }

    /**
     * rewardId and giftMsgId are derived from coins, so reward("normal", "5") gets ids r5 and m5,
     * the values the lookups below use.
     */
    private static GiftReward reward(String style, String coins) {
        GiftReward reward = new GiftReward();
        reward.style = style;
        reward.coins = coins;
        reward.userId = "u1";
        reward.giftId = "rose";
        reward.rewardId = "r" + coins;
        reward.giftMsgId = "m" + coins;
        return reward;
    }

    /**
     * Ties a key and user u1 to a reward; the reward may be null, and some tests pass null on
     * purpose.
     */
    private static GiftQueueItem item(String key, GiftReward reward) {
        GiftQueueItem item = new GiftQueueItem();
        item.key = key;
        item.userId = "u1";
        item.reward = reward;
        return item;
    }

    /**
     * Reads the count text of the frame at the given child index of the multi container.
     */
    private String num(int frame) {
        return ((TextView) multi.getChildAt(frame).findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void bannerShowsPlainGiftsOneAtATimeWithTheirReward() {
        GiftEvent rose = gift("1", "玫瑰", 1);
        rose.receiverName = "abcdefgh";
        rose.reward = reward("normal", "5");
        GiftEvent car = gift("2", "跑车", 1);
        car.reward = reward("big", "9");
        // Both gifts are sent at once, yet only one banner is shown at a time in the single
        // container.
        banner.showGift(rose);
        banner.showGift(car);

        assertEquals(1, single.getChildCount());
        assertEquals("用户1", banner.nickNameView.getText().toString());
        // The receiver name abcdefgh is cut to its first six characters plus "...". Reward style
        // normal gives the 中得 wording, while big below gives 喜获.
        assertEquals("送给abcdef... 玫瑰", banner.descView.getText().toString());
        assertEquals("中得5金币", ((TextView) banner.rewardContainer.getChildAt(0)).getText().toString());

        // After 3500 ms the rose banner has gone and the car is shown; with no receiver name, two
        // spaces stand where the name would be.
        idle(3500);
        assertEquals("用户2", banner.nickNameView.getText().toString());
        assertEquals("送给  跑车", banner.descView.getText().toString());
        assertEquals("喜获9金币", ((TextView) banner.rewardContainer.getChildAt(0)).getText().toString());

        // Another 3500 ms empties both the pending list and the reward row.
        idle(3500);
        assertTrue(banner.pendingGifts.isEmpty());
        assertEquals(0, banner.rewardContainer.getChildCount());
    }

    @Test
    public void bannerSendsMultiGiftsToFramesAndClearEmptiesAll() {
        GiftEvent multiGift = gift("1", "rose", 3);
        multiGift.type = "multi";
        // A gift typed multi goes to a GiftFrameLayout in the multi container and not to the
        // banner slot.
        banner.showGift(multiGift);
        banner.showGift(gift("2", "car", 1));
        GiftReward reward = reward("normal", "5");
        banner.addReward(item("k", null));
        banner.addReward(item("k", reward));
        assertTrue(multi.getChildAt(0) instanceof GiftFrameLayout);
        // findReward looks a stored reward up by user id and giftMsgId, here u1 and m5;
        // removeReward takes it out again.
        assertSame(reward, GiftBanner.findReward("u1", "m5"));
        GiftBanner.removeReward(reward);
        assertNull(GiftBanner.findReward("u1", "m5"));

        banner.addReward(item("k", reward));
        // clear empties both containers and forgets the reward added just before.
        banner.clear();
        assertEquals(0, multi.getChildCount());
        assertEquals(0, single.getChildCount());
        assertNull(GiftBanner.findReward("u1", "m5"));
    }

    @Test
    public void framesCountCombosAndTakeQueuedGiftsWhenFree() {
        // Two frames are attached; with three different gifts, the third has no free frame and
        // waits in pendingGifts.
        GiftQueueController controller = new GiftQueueController(activity).attachContainer(multi, 2)
                .setAnimationStrategy(new GiftAnimations());
        controller.enqueueGift(gift("1", "rose", 3));
        controller.enqueueGift(gift("2", "car", 1));
        controller.enqueueGift(gift("3", "ship", 2));
        assertEquals(2, multi.getChildCount());
        assertEquals(1, controller.pendingGifts.size());

        // 800 ms lets both frames finish entering and counting, so they show 3 and 1.
        idle(800);
        assertEquals("3", num(0));
        assertEquals("1", num(1));
        // each frame keeps its own highest count, also across a queued gift
        controller.enqueueGift(gift("1", "rose", 5));
        controller.enqueueGift(gift("3", "ship", 7));
        // Rose 4 comes after rose 5, so frame 0 stays at 5. Car 3 lifts frame 1 from 1 to 3, and
        // ship 7 replaces the queued ship's 2, so the queued entry now holds 7.
        controller.enqueueGift(gift("1", "rose", 4));
        controller.enqueueGift(gift("2", "car", 3));
        idle(400);
        assertEquals("5", num(0));
        assertEquals("3", num(1));
        assertEquals(7, controller.pendingGifts.get(0).comboCount);

        // each frame exits 3000 ms after its last count; the queued ship takes a free one and counts on
        idle(4500);
        // Rose and car have exited; ship took a freed frame, so one child remains and it shows 7.
        assertEquals(1, multi.getChildCount());
        assertEquals("ship", ((GiftFrameLayout) multi.getChildAt(0)).getGift().giftId);
        assertEquals("7", num(0));
        // The controller reports idle here even though a frame is still showing.
        assertTrue(controller.isIdle());

        // Another 5000 ms lets the ship frame exit too, leaving the container empty.
        idle(5000);
        assertEquals(0, multi.getChildCount());
    }

    @Test
    public void comboRules() {
        GiftQueueController controller = new GiftQueueController(activity);
        // Zero frames must throw IllegalArgumentException; reaching the next line fails the test.
        try {
            controller.attachContainer(multi, 0);
            throw new AssertionError();
        } catch (IllegalArgumentException expected) {
        }
        // With only one frame, any gift that cannot join the shown combo must queue.
        controller.attachContainer(multi, 1).setAnimationStrategy(new GiftAnimations());
        controller.enqueueGift(gift("1", "rose", 3));
        idle(800);
        // a count of 1 closes the combo, so the next one waits for a free frame
        controller.enqueueGift(gift("1", "rose", 1));
        controller.enqueueGift(gift("1", "rose", 6));
        assertEquals("3", num(0));
        // Both later roses end up as one pending entry, while the frame still reads 3.
        assertEquals(1, controller.pendingGifts.size());

        // clearAll followed by 10 s of frames leaves no frame and an idle controller.
        controller.clearAll();
        idle(10000);
        assertEquals(0, multi.getChildCount());
        assertTrue(controller.isIdle());
    }

    @Test
    public void rewardManagerListenersKeysArtAndRewards() {
        GiftRewardManager manager = new GiftRewardManager();
        List<String> calls = new ArrayList<>();
        GiftRewardManager.GiftComboListener second = event -> calls.add("2" + event.giftId);
        // Listeners run in the order they were added. Adding null adds no call, and a null event
        // calls none of them.
        manager.updateListener(event -> calls.add("1" + event.giftId), true);
        manager.updateListener(second, true);
        manager.updateListener(null, true);
        manager.notifyGiftChanged(gift("1", "rose", 1));
        manager.notifyGiftChanged(null);
        assertEquals("[1rose, 2rose]", calls.toString());

        GiftEvent batch = gift("1", "rose", 2);
        batch.batchCount = 10;
        batch.batchId = "b";
        // With false the key joins sender, receiver, gift id, batch count and batch id: 1, anchor,
        // rose, 10, b. With true it ends in the combo count instead, giving 1anchorrose2. A null
        // event gives an empty key.
        assertEquals("1anchorrose10b", GiftRewardManager.buildGiftKey(batch, false));
        assertEquals("1anchorrose2", GiftRewardManager.buildGiftKey(gift("1", "rose", 2), true));
        assertEquals("", GiftRewardManager.buildGiftKey(null, true));
        // isSameGift ignores the combo count, isSameGiftWithCount does not, and two nulls never
        // count as the same gift.
        assertTrue(GiftRewardManager.isSameGift(gift("1", "rose", 2), gift("1", "rose", 9)));
        assertTrue(!GiftRewardManager.isSameGiftWithCount(gift("1", "rose", 2), gift("1", "rose", 9)));
        assertTrue(!GiftRewardManager.isSameGift(null, null));

        // The art is chosen by threshold. The combo background moves from 1 to 2 between 519 and
        // 520 and is 5 at 9999. The effect background is 0 at 519 and 3 at 1314. The effect
        // drawable is n at 29 and 1 from 30. The effect file name is empty at 519.
        assertEquals(R.drawable.bg_combo_gift_1, GiftRewardManager.getComboGiftBackground(519));
        assertEquals(R.drawable.bg_combo_gift_2, GiftRewardManager.getComboGiftBackground(520));
        assertEquals(R.drawable.bg_combo_gift_5, GiftRewardManager.getComboGiftBackground(9999));
        assertEquals(0, GiftRewardManager.getComboEffectBackground(519));
        assertEquals(R.drawable.bg_combo_gift_effect_3, GiftRewardManager.getComboEffectBackground(1314));
        assertEquals(R.drawable.ic_effect_n, GiftRewardManager.getEffectDrawable(29));
        assertEquals(R.drawable.ic_effect_1, GiftRewardManager.getEffectDrawable(30));
        assertEquals(R.drawable.ic_effect_4, GiftRewardManager.getEffectDrawable(3344));
        assertEquals("", GiftRewardManager.getEffectFileName(519));
        assertEquals("effect_max_3.svga", GiftRewardManager.getEffectFileName(10000));

        GiftReward first = reward("normal", "5");
        GiftReward last = reward("big", "5");
        manager.addReward(item("k", first));
        manager.addReward(null);
        manager.addReward(item("k", last));
        // Both rewards share rewardId r5 under key k, and the later one is found; a different key
        // finds nothing.
        assertSame(last, manager.findReward("k", "r5"));
        assertNull(manager.findReward("other", "r5"));
        manager.removeReward(reward("x", "7"));
        assertEquals(0, manager.rewards.size());

        manager.addReward(item("k", first));
        manager.addReward(item("k", null));
        manager.addReward(item("k", last));
        assertSame(last, manager.findReward("k", "r5"));
        manager.removeReward(reward("x", "7"));
        assertEquals(1, manager.rewards.size());
        // Removing a listener with false also empties the reward store, and the removed listener
        // is no longer called, so the car event reaches only the first one.
        manager.updateListener(second, false);
        assertEquals(0, manager.rewards.size());
        manager.notifyGiftChanged(gift("1", "car", 1));
        assertEquals("[1rose, 2rose, 1car]", calls.toString());
    }
}
