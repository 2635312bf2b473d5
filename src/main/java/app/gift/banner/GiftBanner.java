/*
 * Shows gift notifications. Gifts whose type is "multi" go to a GiftQueueController laid out in
 * multiContainer. All other gifts go through one inflated banner view in giftContainer. Single
 * gifts wait in pendingGifts: showNextGift binds the first entry to the banner and starts
 * AnimationFactory.flyToTarget with this object as listener, and the
 * onAnimationStart/onAnimationEnd callbacks toggle readyToShow, drop the finished gift and show
 * the next. The static rewardQueue is shared by every instance; addReward fills it, and findReward
 * and removeReward search it. clear() empties the multi views, nulls both lists and removes the
 * banner from its container.
 */
package app.gift.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtan.apppublicmodule.R;
import com.vtan.modellib.data.model.gift.GiftReward;

import app.base.lib.util.AnimationFactory;
import app.common.base.utils.DisplayUtil;
import app.base.lib.util.image.CircleTransform;
import app.base.lib.util.image.ImageLoader;
import app.gift.anim.GiftAnimations;
import app.gift.anim.GiftQueueController;
import app.live.data.model.bean.gift.GiftEvent;
import app.live.data.model.bean.gift.GiftQueueItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GiftBanner implements AnimationFactory.OnAnimationListener
{
	/**
	 * Column count passed to attachContainer when the multi-gift controller is built.
	 */
	public static final int COLUMN_COUNT = 2;

	public Activity activity;

	public LinearLayout multiContainer;
	public LinearLayout giftContainer;

	public GiftQueueController multiGiftView;

	public List<GiftEvent> pendingGifts;
	// Shared by all banners; searched by findReward and cleared by removeReward
	public static List<GiftQueueItem> rewardQueue;

	public View giftView;

	public ImageView giftIcon;
	public ImageView avatarView;
	public TextView nickNameView;
	public TextView descView;
	public TextView rewardTextView;
	public RelativeLayout rewardContainer;

	/**
	 * Starts true so the first queued gift shows at once; onAnimationStart sets it false and
	 * onAnimationEnd sets it back, which keeps showNextGift from rebinding the banner
	 * mid-animation.
	 */
	public boolean readyToShow = true;

	public GiftBanner(Activity activity, LinearLayout multiContainer, LinearLayout giftContainer)
	{
		this.activity = activity;

		// The static queue is created by the first constructor and kept for later instances; once
		// clear() nulls it, only a new GiftBanner recreates it.
		if(rewardQueue == null)
		{
			rewardQueue = new ArrayList<>();
		}
		if(pendingGifts == null)
		{
			pendingGifts = new ArrayList<>();
		}

		this.multiContainer = multiContainer;
		this.giftContainer = giftContainer;
	}

	/**
	 * Display a basic gift with animation
	 *
	 * @param gift The gift info.
	 */
	@SuppressLint("InflateParams")
	private void enqueueGift(GiftEvent gift)
	{
		if(gift == null)
		{
			return;
		}

		// The banner is inflated once, with no parent, then added to giftContainer and reused for
		// every later gift; rewardTextView is not looked up here but built per reward in
		// showNextGift.
		if(giftView == null)
		{
			giftView = LayoutInflater.from(activity).inflate(R.layout.view_common_anim_gift, null);
			giftIcon = giftView.findViewById(R.id.iv_gift);
			avatarView = giftView.findViewById(R.id.iv_head);
			nickNameView = giftView.findViewById(R.id.tv_nick_name);
			descView = giftView.findViewById(R.id.tv_desc);
			rewardContainer = giftView.findViewById(R.id.rl_reward);
			giftContainer.addView(giftView);
		}

		// The gift is queued before the show attempt, so if an animation is running it simply
		// waits until onAnimationEnd calls showNextGift again.
		pendingGifts.add(gift);

		showNextGift();
	}

	/**
	 * Display one or more gift with animation
	 *
	 * @param gift The gift info.
	 */
	public void showGift(GiftEvent gift)
	{
		if(gift == null)
		{
			return;
		}

		// Only the exact string "multi" takes this path; a null type is not equal to it and falls
		// through to the single banner.
		if("multi".equals(gift.type))
		{
			// The controller is built lazily once, with hide mode off and the GiftAnimations
			// strategy, and reused for later multi gifts.
			if(multiGiftView == null)
			{
				multiGiftView = new GiftQueueController(activity);
				multiGiftView.attachContainer(multiContainer, COLUMN_COUNT)
						.setHideMode(false)
						.setAnimationStrategy(new GiftAnimations());
			}

			multiGiftView.enqueueGift(gift);
		} else
		{
			enqueueGift(gift);
		}
	}

	public void addReward(GiftQueueItem reward)
	{
		// Null rewards are ignored, and after clear() has nulled the shared queue every add is
		// dropped.
		if(rewardQueue != null && reward != null)
		{
			rewardQueue.add(reward);
		}
	}

	/**
	 * Scans the whole queue, skipping null items and items without a reward, and keeps overwriting
	 * the result on each match, so the last match wins: with entries A(u1, m1) and B(u1, m1),
	 * findReward("u1", "m1") returns B's reward. Returns null for a null or empty queue or when
	 * nothing matches.
	 */
	public static GiftReward findReward(String userId, String giftMsgId)
	{
		if(rewardQueue == null || rewardQueue.size() == 0)
		{
			return null;
		}

		GiftReward reward = null;
		for(int i = 0; i < rewardQueue.size(); i++)
		{
			if(rewardQueue.get(i) == null || rewardQueue.get(i).reward == null)
			{
				continue;
			}

			if(rewardQueue.get(i).userId.equals(userId) && rewardQueue.get(i).reward.giftMsgId.equals(giftMsgId))
			{
				reward = rewardQueue.get(i).reward;
			}
		}
		return reward;
	}

	private void showNextGift()
	{
		if(pendingGifts == null || pendingGifts.isEmpty() || !readyToShow)
		{
			return;
		}

		// The head is read but not removed; onAnimationEnd removes it once its animation has
		// finished.
		GiftEvent gift = pendingGifts.get(0);

		ImageLoader.loadImage(gift.giftImage, giftIcon);

		// The reward badge is rebuilt only for gifts that carry a reward: a fresh TextView
		// replaces whatever rewardContainer held.
		if(gift.reward != null)
		{
			if(rewardTextView != null)
			{
				rewardTextView = null;
			}

			rewardTextView = new TextView(activity);
			rewardTextView.setTextSize(10);
			rewardTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

			RelativeLayout.LayoutParams rewardLp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			// Style "normal" gets a 90x26 dp background, centered white text and a 6 dp top
			// margin; any other style, including empty or null, gets a 130x33 dp background,
			// horizontally centered yellow text and 6 dp top padding.
			if(!TextUtils.isEmpty(gift.reward.style) && gift.reward.style.equals("normal"))
			{
				ImageLoader.loadBackground(gift.reward.background, rewardTextView, DisplayUtil.dpToPx(90), DisplayUtil.dpToPx(26));
				rewardTextView.setGravity(Gravity.CENTER);
				rewardTextView.setText(String.format("中得%s金币", gift.reward.coins));

				rewardLp.topMargin = DisplayUtil.dpToPx(6);

				rewardTextView.setTextColor(Color.WHITE);
			} else
			{
				ImageLoader.loadBackground(gift.reward.background, rewardTextView, DisplayUtil.dpToPx(130), DisplayUtil.dpToPx(33));
				rewardTextView.setGravity(Gravity.CENTER_HORIZONTAL);
				rewardTextView.setTextColor(Color.parseColor("#FBD426"));
				rewardTextView.setText(String.format("喜获%s金币", gift.reward.coins));

				rewardTextView.setPadding(0, DisplayUtil.dpToPx(6), 0, 0);
			}

			rewardTextView.setShadowLayer(1f, 1f, 1f, ContextCompat.getColor(activity, R.color.tranc_50));

			rewardLp.addRule(RelativeLayout.CENTER_HORIZONTAL);

			rewardTextView.setLayoutParams(rewardLp);

			rewardContainer.removeAllViews();
			rewardContainer.addView(rewardTextView);

			AnimationFactory.createScaleAnimator(rewardContainer,
					300, 0, 1, 4f, 0.6f, 1).start();
		}

		ImageLoader.loadImageTransformed(gift.avatar, avatarView, new CircleTransform(activity));

		nickNameView.setText(gift.nickname);
		// receiverName is rewritten on the event itself: empty becomes a single space, and a name
		// longer than 6 characters keeps its first 6 plus "...", so "abcdefgh" becomes
		// "abcdef...".
		if(TextUtils.isEmpty(gift.receiverName))
		{
			gift.receiverName = " ";
		} else if(gift.receiverName.length() > 6)
		{
			gift.receiverName = String.format("%s...", gift.receiverName.substring(0, 6));
		}

		descView.setText(String.format(activity.getString(R.string.send_gift_desc), gift.receiverName, gift.giftName));

		// Passing this as the listener is what links the animation to the queue: the start and end
		// callbacks gate and advance pendingGifts.
		AnimationFactory.flyToTarget(giftView, giftIcon, this, 0);
	}

	/**
	 * Matches on rewardId and giftId only, not userId, and removes every matching entry through
	 * the iterator rather than just the first.
	 */
	public static void removeReward(GiftReward reward)
	{
		if(rewardQueue == null || rewardQueue.isEmpty() || reward == null)
		{
			return;
		}

		Iterator<GiftQueueItem> iterator = rewardQueue.iterator();
		while(iterator.hasNext())
		{
			GiftReward tempReward = iterator.next().reward;
			if(tempReward != null && tempReward.rewardId.equals(reward.rewardId) && tempReward.giftId.equals(reward.giftId))
			{
				iterator.remove();
			}
		}
	}

	/**
	 * Nulling the static rewardQueue affects every banner, and a null pendingGifts turns later
	 * showNextGift calls into no-ops.
	 */
	public void clear()
	{
		if(multiGiftView != null)
		{
			multiGiftView.clearAll();
		}
		rewardQueue = null;
		pendingGifts = null;
		if(giftContainer != null)
		{
			giftContainer.removeAllViews();
		}
	}

	@Override
	public void onAnimationStart(int idx)
	{
		// Blocks showNextGift from binding another gift while this one is flying.
		readyToShow = false;

		// Plays a second scale on the reward badge only when the gift at idx has a reward.
		if(pendingGifts.get(idx) != null && pendingGifts.get(idx).reward != null)
		{
			AnimationFactory.createScaleAnimator(rewardContainer, 100, 0, 1, 3f, 1).start();
		}
	}

	@Override
	public void onAnimationEnd(int idx)
	{
		// readyToShow is set before the check, so the finished gift at idx is removed whenever the
		// list is non-empty; the badge is then emptied and the next queued gift is shown.
		readyToShow = true;
		if(pendingGifts != null && !pendingGifts.isEmpty() && readyToShow)
		{
			pendingGifts.remove(idx);
		}

		if(rewardContainer != null)
		{
			rewardContainer.removeAllViews();
		}

		showNextGift();
	}
}
