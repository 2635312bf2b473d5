package com.vtan.apppublicmodule.anim.giftanim.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vtan.apppublicmodule.R;

import app.base.lib.util.image.ImageLoader;
import app.gift.anim.GiftAnimationStrategy;
import app.live.data.model.bean.gift.GiftEvent;

/**
 * One gift frame: it enters, shows the combo count, counts on while the same gift keeps coming,
 * ends when no new count came for COMBO_TIME ms, and then tells its listener.
 */
public class GiftFrameLayout extends FrameLayout {

    public static final int COMBO_TIME = 3000;

    /**
     * Told when the frame's combo has ended and it may exit.
     */
    public interface GiftAnimationListener {
        void onGiftAnimationEnd(GiftFrameLayout giftFrame);
    }

    public GiftAnimationListener listener;
    public GiftAnimationStrategy animationStrategy;
    public GiftEvent gift;
    public View giftView;
    public AnimatorSet enterAnimation;
    public int index;
    public boolean hideMode;
    public boolean showing;
    public boolean timing;
    // the count on screen
    public int comboCount;

    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable comboEnd = new Runnable() {
        @Override
        public void run() {
            timing = false;
            showing = false;
            if (listener != null) {
                listener.onGiftAnimationEnd(GiftFrameLayout.this);
            }
        }
    };

    public GiftFrameLayout(Context context) {
        super(context);
        giftView = LayoutInflater.from(context).inflate(R.layout.view_common_anim_gift, this, false);
        addView(giftView);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setGiftAnimationListener(GiftAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * In hide mode the frame is hidden until it enters and gone once the last gift has left.
     */
    public void setHideMode(boolean hideMode) {
        this.hideMode = hideMode;
        if (hideMode) {
            setVisibility(INVISIBLE);
        }
    }

    public GiftEvent getGift() {
        return gift;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * @return false when there is no gift to show
     */
    public boolean setGift(GiftEvent gift) {
        if (gift == null) {
            return false;
        }
        this.gift = gift;
        showing = true;
        ImageLoader.loadImage(gift.giftImage, (ImageView) giftView.findViewById(R.id.iv_gift));
        ImageLoader.loadAvatar(gift.avatar, (ImageView) giftView.findViewById(R.id.iv_head));
        ((TextView) giftView.findViewById(R.id.tv_nick_name)).setText(gift.nickname);
        ((TextView) giftView.findViewById(R.id.tv_desc)).setText(getContext().getString(R.string.send_gift_desc, gift.receiverName, gift.giftName));
        return true;
    }

    public void playAnimation(GiftAnimationStrategy animationStrategy) {
        this.animationStrategy = animationStrategy;
        enterAnimation = animationStrategy.animateEnter(this, giftView);
    }

    public void onEnterAnimationStart() {
        setVisibility(VISIBLE);
    }

    public void onEnterAnimationEnd(boolean showCombo) {
        if (showing && showCombo) {
            animationStrategy.animateCombo(this, giftView, true);
        }
    }

    /**
     * The first count shown is the one the gift had when it was queued; later ones are the
     * latest count.
     */
    public int getComboCount(boolean isFirstTime) {
        comboCount = isFirstTime ? gift.startCount : gift.comboCount;
        return comboCount;
    }

    /**
     * Counts on to a count that came while the combo was shown, else waits COMBO_TIME ms.
     */
    public void onComboAnimationEnd() {
        if (!showing) {
            return;
        }
        if (comboCount < gift.comboCount) {
            animationStrategy.animateCombo(this, giftView, false);
        } else {
            timing = true;
            handler.postDelayed(comboEnd, COMBO_TIME);
        }
    }

    /**
     * A new count; shown at once when the frame is waiting, else after the running animation.
     */
    public void updateCombo(int comboStep, int comboCount) {
        gift.comboCount = comboCount;
        if (timing) {
            cancelTimer();
            animationStrategy.animateCombo(this, giftView, false);
        }
    }

    public void cancelTimer() {
        timing = false;
        handler.removeCallbacks(comboEnd);
    }

    public void stopAnimations() {
        showing = false;
        if (enterAnimation != null) {
            enterAnimation.cancel();
        }
    }

    public AnimatorSet playExitAnimation(GiftAnimationStrategy animationStrategy) {
        return animationStrategy.animateExit(this, giftView);
    }

    public void onExitAnimationEnd(boolean hide) {
        if (hide) {
            setVisibility(INVISIBLE);
        }
    }

    public void setGiftViewEndVisibility(boolean isIdle) {
        if (hideMode && isIdle) {
            setVisibility(GONE);
        }
    }
}
