/*
 * Default gift animations. A frame slides in from half a screen width to the left, combo counts
 * update a number view, a container scales in and is emptied two seconds later, and exit slides
 * the frame one screen width to the right. Enter and combo report back to the GiftFrameLayout
 * through its callbacks so the frame can move to its next stage. Enter and exit start their
 * AnimatorSet before returning it, and combo always returns null.
 */
package app.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.vtan.apppublicmodule.R;
import com.vtan.apppublicmodule.anim.giftanim.widget.GiftFrameLayout;
import com.vtan.apppublicmodule.anim.giftanim.widget.NumberTextView;

import app.base.lib.util.AnimationFactory;
import app.common.base.utils.DisplayUtil;

/**
 * description: 礼物动画的默认实现
 */
public class GiftAnimations implements GiftAnimationStrategy {

    @Override
    public AnimatorSet animateEnter(GiftFrameLayout giftFrame, View view) {
        // Start X is minus half the screen width. For example, a 1080-pixel-wide screen starts at
        // -540 and moves to 0 over 500 ms, accelerating.
        ObjectAnimator animator = AnimationFactory.createTranslationXAnimator(giftFrame, -(giftFrame != null ? DisplayUtil.getScreenWidth() : 720) / 2,
                0, 500, new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                giftFrame.onEnterAnimationEnd(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                giftFrame.onEnterAnimationStart();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.start();
        return animatorSet;
    }

    @Override
    public AnimatorSet animateCombo(GiftFrameLayout giftFrame, View view, boolean isFirstTime) {
        NumberTextView textView = view.findViewById(R.id.tv_num);
        // On the first combo the number appears at once with getComboCount(true), without
        // animation, and the frame is told the combo step ended immediately.
        if (isFirstTime) {
            textView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.xIv).setVisibility(View.VISIBLE);
            textView.showNumber(String.valueOf(giftFrame.getComboCount(true)));
            giftFrame.onComboAnimationEnd();
            return null;
        } else {
            // Later combos animate the number, and onComboAnimationEnd fires only when that
            // animation ends, so the frame waits for it.
            textView.showNumber(String.valueOf(giftFrame.getComboCount(false)));
            ObjectAnimator objectAnimator = AnimationFactory.createNumberAnimator(textView);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.findViewById(R.id.xIv).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    giftFrame.onComboAnimationEnd();
                }
            });
            objectAnimator.start();
            return null;
        }
    }

    @Override
    public void fadeOutAndClear(RelativeLayout giftContainer) {
        // The container is made visible when the scale starts, so it may be hidden beforehand.
        ObjectAnimator objectAnimator = AnimationFactory.createScaleAnimator(giftContainer, 250, 0, 1, 4, 0.6f, 1);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                giftContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Views are removed 2000 ms after the scale ends, so the content stays on screen
                // for two seconds after appearing.
                giftContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (giftContainer != null) {
                            giftContainer.removeAllViews();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    @Override
    public AnimatorSet animateExit(GiftFrameLayout giftFrame, final View viewSet) {
        return animateSlideOut(giftFrame);
    }


    @NonNull
    private AnimatorSet animateSlideOut(GiftFrameLayout giftFrame) {
        // Moves from 0 to one full screen width over 500 ms, for example 0 to 1080 on a 1080-pixel
        // screen, so the frame leaves past the right edge.
        ObjectAnimator animator = AnimationFactory.createTranslationXAnimator(giftFrame, 0, (giftFrame != null ? DisplayUtil.getScreenWidth() : 720), 500, new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.start();
        return animatorSet;
    }
}
