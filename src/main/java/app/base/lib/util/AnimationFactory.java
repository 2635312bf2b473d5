package app.base.lib.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import app.common.base.utils.DisplayUtil;

/**
 * Builds the animators of the gift views.
 */
public class AnimationFactory {

    /**
     * Told with the index given to flyToTarget when the fly animation starts and ends.
     */
    public interface OnAnimationListener {
        void onAnimationStart(int idx);

        void onAnimationEnd(int idx);
    }

    public static ObjectAnimator createTranslationXAnimator(View target, float from, float to, long duration, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * Scales the view through the given values on both axes, e.g. 0, 1, 4, 0.6, 1.
     */
    public static ObjectAnimator createScaleAnimator(View target, long duration, float... scales) {
        return ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat(View.SCALE_X, scales),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scales)).setDuration(duration);
    }

    /**
     * The combo number pops up and settles in 300 ms.
     */
    public static ObjectAnimator createNumberAnimator(View target) {
        return createScaleAnimator(target, 300, 1.7f, 0.8f, 1);
    }

    /**
     * The view slides in from the left (300 ms), then the target inside it flies in (300 ms), the
     * view stays 2000 ms and slides out to the right (300 ms).
     */
    public static void flyToTarget(View view, View target, final OnAnimationListener listener, final int idx) {
        int width = DisplayUtil.getScreenWidth();
        ObjectAnimator exit = createTranslationXAnimator(view, 0, width, 300, null);
        exit.setStartDelay(2000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(createTranslationXAnimator(view, -width, 0, 300, null),
                createTranslationXAnimator(target, -width / 2, 0, 300, null), exit);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(idx);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(idx);
            }
        });
        animatorSet.start();
    }
}
