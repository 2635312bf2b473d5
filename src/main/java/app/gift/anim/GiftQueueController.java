/*
 * Queues gift events and shows them in a LinearLayout of GiftFrameLayout children, at most
 * maxCount at a time. enqueueGift first merges a combo into a matching frame still on screen.
 * Otherwise addToPending merges it into the queue tail or appends it and tries showNextGift. When
 * a frame reports its animation end, its exit plays, the frame is removed and the next queued gift
 * is shown, so the queue drains one frame per free slot. attach must be called before enqueueGift
 * or clearAll, because both read the container.
 */
package app.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vtan.apppublicmodule.anim.giftanim.widget.GiftFrameLayout;

import app.live.data.model.bean.gift.GiftEvent;

import java.util.ArrayList;

/**
 * description: 礼物动画的控制类。
 * 待显示的礼物先进入队列，同一礼物的连击会合并；容器中的礼物控件数量不超过上限，
 * 控件退场后再从队列中取下一个礼物显示。
 * */
public class GiftQueueController implements GiftFrameLayout.GiftAnimationListener {
    /**
     * FIFO of events waiting for a free frame; new events are merged only with its tail.
     */
    public    ArrayList<GiftEvent> pendingGifts;
    public LinearLayout container;
    public GiftAnimationStrategy animationStrategy;
    public Context context;
    /**
     * Copied onto each frame as it is created.
     */
    public boolean hideMode;
    /**
     * Upper bound on child frames, set only by attachContainer.
     */
    public int maxCount;

    public GiftQueueController(Context context) {
        this.context = context;
        pendingGifts = new ArrayList<>();
    }


    /**
     * @param animationStrategy 礼物动画实现
     */
    public GiftQueueController setAnimationStrategy(GiftAnimationStrategy animationStrategy) {
        this.animationStrategy = animationStrategy;
        return this;
    }


    public static final String TAG = "GiftControl";


    public GiftQueueController attach(LinearLayout container, @NonNull int maxCount) {
        return attachContainer(container, maxCount);
    }

    public GiftQueueController attachContainer(LinearLayout container, @NonNull int maxCount) {
        // Zero or negative counts are rejected before anything is stored.
        if (maxCount <= 0) {
            throw new IllegalArgumentException("GiftFrameLayout数量必须大于0");
        }
        // 容器里已有子控件时不再绑定
        if (container.getChildCount() > 0) {
            // Returning early leaves container and maxCount unchanged; on a first call they stay
            // null and 0.
            return this;
        }
        this.container = container;
        this.maxCount = maxCount;
        LayoutTransition transition = new LayoutTransition();
        // 设置容器内控件出现与消失时的过渡动画
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, transition.getAnimator(LayoutTransition.CHANGE_APPEARING));
        transition.setAnimator(LayoutTransition.APPEARING, transition.getAnimator(LayoutTransition.APPEARING));
        transition.setAnimator(LayoutTransition.DISAPPEARING, transition.getAnimator(LayoutTransition.CHANGE_APPEARING));
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, transition.getAnimator(LayoutTransition.DISAPPEARING));

        this.container.setLayoutTransition(transition);
        return this;
    }

    public GiftQueueController setHideMode(boolean mode) {
        hideMode = mode;
        return this;
    }



    /**
     * 添加一个礼物事件：若正在显示同一礼物且连击未结束，则在该控件上累加连击，否则进入队列。
     *
     * @param event 礼物事件
     */
    public void enqueueGift(GiftEvent event) {
        if (pendingGifts == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            GiftFrameLayout giftLayout = (GiftFrameLayout) container.getChildAt(i);
            // A match needs the frame to be showing, the same sender, receiver and gift id, and a
            // combo not yet marked finished.
            if (giftLayout.isShowing() && isSameGift(event, giftLayout.getGift()) && !giftLayout.getGift().comboFinished) {

                // A count of 1 or less marks the shown combo finished instead of updating it, so
                // later events for that gift go to the queue.
                if (event.comboCount <= 1) {
                    giftLayout.getGift().comboFinished = true;
                } else {
                    // The frame's shown count never goes back when events arrive out of order. For
                    // example, 5 followed by 3 keeps 5.
                    giftLayout.updateCombo(event.comboStep, Math.max(giftLayout.getGift().comboCount, event.comboCount));
                }
                // Merged events never reach the queue.
                return;
            }
        }

        addToPending(event);
    }

    /**
     * 礼物控件的动画结束回调
     *
     * @param giftFrame 结束动画的礼物控件
     */
    @Override
    public void onGiftAnimationEnd(GiftFrameLayout giftFrame) {
        removeFinishedGift(giftFrame, giftFrame.getIndex());
    }

    /**
     * 播放退场动画，结束后移除该控件并显示下一个礼物。
     *
     * @param giftLayout 礼物控件
     * @param position   控件位置
     */
    private void removeFinishedGift(GiftFrameLayout giftLayout, int position) {
        // When the strategy returns no animation, the frame is neither removed nor replaced.
        AnimatorSet exitAnimation = giftLayout.playExitAnimation(animationStrategy);
        if (exitAnimation != null) {
            exitAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    giftLayout.onExitAnimationEnd(true);
                    // Passes whether the queue is empty at this moment, before the next gift is
                    // taken.
                    giftLayout.setGiftViewEndVisibility(isIdle());
                    container.removeView(giftLayout);
                    // Removing the frame first frees a slot, so showNextGift can add a new frame
                    // under maxCount.
                    showNextGift();
                }
            });
        }
    }

    /**
     * 加入队列；若与队尾是同一礼物，只在连击数更大时更新队尾的连击数
     *
     * @param event 礼物事件
     */
    private void addToPending(GiftEvent event) {
        if (pendingGifts == null) return;

        // Only the tail is merged. For example, with queue [A x3], event A x5 raises the tail to 5
        // and A x2 leaves it at 3. If other gifts follow the last A, a new A is appended as its
        // own entry.
        if (!pendingGifts.isEmpty() &&
                isSameGift(event, pendingGifts.get(pendingGifts.size() - 1))) {
            GiftEvent giftEvent = pendingGifts.get(pendingGifts.size() - 1);
            if (giftEvent.comboCount < event.comboCount) {
                giftEvent.comboCount = event.comboCount;
                pendingGifts.set(pendingGifts.size() - 1, giftEvent);
            }
        } else {
            // startCount keeps the count the event had when it entered the queue.
            event.startCount = event.comboCount;
            pendingGifts.add(event);
            // Each new entry tries to show at once; if the container is full, it waits until a
            // frame exits.
            showNextGift();
        }
    }

    /**
     * 容器未满时创建礼物控件，取出队首礼物并播放动画
     */
    private synchronized void showNextGift() {
        // Nothing is added while the queue is empty, so a frame is created only for a queued gift.
        if (isIdle() || context == null) return;
        if (container.getChildCount() < maxCount) {
            GiftFrameLayout giftFrame = new GiftFrameLayout(context);
            // Every frame gets index 0.
            giftFrame.setIndex(0);
            giftFrame.setGiftAnimationListener(this);
            giftFrame.setHideMode(hideMode);
            ((RelativeLayout.LayoutParams)container.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.addView(giftFrame);

            // The frame is added before setGift; if setGift returns false, the frame stays in the
            // container without playing.
            if (giftFrame.setGift(pollPendingGift())) {
                giftFrame.playAnimation(animationStrategy);
            }
        }

    }

    private synchronized GiftEvent pollPendingGift() {

        GiftEvent event = null;
        // Returns null on an empty queue.
        if (pendingGifts.size() != 0) {
            event = pendingGifts.get(0);
            pendingGifts.remove(0);
        }
        return event;
    }


    /**
     * 删除所有礼物,并停止所有礼物控件的计时和动画
     */
    public synchronized void clearAll() {
        if (pendingGifts != null)
            pendingGifts.clear();
        // Each frame's timer and animations are stopped before all views are removed.
        for (int i = 0; i < container.getChildCount(); i++) {
            GiftFrameLayout giftChild = (GiftFrameLayout) container.getChildAt(i);
            if (giftChild != null) {
                giftChild.cancelTimer();
                giftChild.stopAnimations();
            }
        }
        container.removeAllViews();
    }

    /**
     * 判断队列是否为空
     *
     * @return 队列为空时为true
     */
    public synchronized boolean isIdle() {
        // A null queue also counts as idle.
        return pendingGifts == null || pendingGifts.size() == 0;
    }

    private boolean isSameGift(GiftEvent eventA, GiftEvent eventB) {
        // Compares sender, receiver and gift id with equals, so the second event's ids must be
        // non-null or this throws.
        return eventA != null && eventB != null && eventB.senderId.equals(eventA.senderId)
                && eventB.receiverId.equals(eventA.receiverId) && eventB.giftId.equals(eventA.giftId);
    }



}
