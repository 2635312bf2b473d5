package app.gift.anim;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.vtan.apppublicmodule.anim.giftanim.widget.GiftFrameLayout;

/**
 * description: 礼物播放效果的接口，由具体实现类提供各阶段的动画
 */
public interface GiftAnimationStrategy {
    /**
     * 礼物入场动画
     *
     * @param giftFrame 控制动画控件
     * @param view      礼物内容的父布局
     * @return 已启动的动画
     */
    AnimatorSet animateEnter(GiftFrameLayout giftFrame, View view);

    /**
     * 礼物连击数字动画
     *
     * @param giftFrame   控制动画控件
     * @param view        礼物内容的父布局
     * @param isFirstTime 首次调用为true
     * @return 动画
     */
    AnimatorSet animateCombo(GiftFrameLayout giftFrame, View view, boolean isFirstTime);

    /**
     * 播放动画后延迟清空礼物布局
     *
     * @param giftContainer 礼物布局
     */
    void fadeOutAndClear(RelativeLayout giftContainer);

    /**
     * 礼物退场动画
     *
     * @param giftFrame 控制动画控件
     * @param viewSet   礼物内容的父布局
     * @return 已启动的动画
     */
    AnimatorSet animateExit(GiftFrameLayout giftFrame, final View viewSet);
}
