/*
 * Holds shared gift-combo state: a list of combo listeners fed by notifyGiftChanged, a list of
 * reward records matched by gift key, and static helpers that build gift keys and pick combo
 * effect resources by count. Keys join sender, receiver and gift id, adding batch count and batch
 * id for batches, or the combo count when asked. Each resource picker compares the count with the
 * GiftComboListener thresholds from the highest down, so the first threshold reached wins.
 * Removing a listener also empties the reward records.
 */
package app.gift.combo;

import android.support.annotation.DrawableRes;

import com.vtan.apppublicmodule.R;
import com.vtan.modellib.data.model.gift.GiftReward;

import app.live.data.model.bean.gift.GiftEvent;
import app.live.data.model.bean.gift.GiftQueueItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 礼物连击管理器（连击监听、按连击数选择特效资源、礼物奖励记录）
 *
 * */
public class GiftRewardManager {

    /**
     * Called in insertion order. The same listener can be added more than once, and removal drops
     * only its first copy.
     */
    public List<GiftComboListener> listeners = new ArrayList<>();
    /**
     * Reward records searched by findReward and removeReward, and emptied whenever a listener is
     * removed.
     */
    public List<GiftQueueItem> rewards = new ArrayList<>();

    /**
     * Double-checked creation on the volatile instance field declared below.
     */
    public static GiftRewardManager getInstance() {
        if (instance == null) {
            synchronized (GiftRewardManager.class) {
                if (instance == null) {
                    instance = new GiftRewardManager();
                }
            }
        }
        return instance;
    }

    /**
     * 礼物连击的事件监听器，并定义各特效等级的连击数门槛
     */
    public interface GiftComboListener {
        /**
         * Thresholds are inclusive lower bounds. LEVEL_1 is used only by getEffectDrawable; the
         * other pickers start at LEVEL_2.
         */
        int LEVEL_1_THRESHOLD = 30;
        int LEVEL_2_THRESHOLD = 520;
        int LEVEL_3_THRESHOLD = 1314;
        int LEVEL_4_THRESHOLD = 3344;
        int LEVEL_MAX_THRESHOLD = 9999;

        /**
         * 收到礼物连击事件
         *
         * @param event 礼物事件
         */
        void onGiftCombo(GiftEvent event);
    }

    public static volatile GiftRewardManager instance;

    /**
     * 添加或移除监听器，移除时同时清空奖励记录
     *
     * @param listener 监听器
     * @param isAdd    true为添加，false为移除
     */
    public void updateListener(GiftComboListener listener, boolean isAdd) {
        if (listener == null) return;
        if (isAdd) {
            listeners.add(listener);
        } else {
            // Clears every reward record, not only those tied to this listener.
            clearRewards();
            listeners.remove(listener);
        }
    }

    /**
     * 把礼物事件分发给所有监听器
     *
     * @param event 礼物事件
     */
    public void notifyGiftChanged(GiftEvent event) {
        if (event == null) return;
        // onGiftCombo must not add or remove listeners, since the for-each over the ArrayList
        // would then throw ConcurrentModificationException.
        for (GiftComboListener listener : listeners) {
            listener.onGiftCombo(event);
        }
    }

    /**
     * Fields are joined with no separator. For example, sender "7", receiver "9", gift "3" and
     * combo 5 give "7935" with withCount and "793" without. With batchCount 10 and batchId "b",
     * the result is "79310b" whatever withCount is. A null event gives "".
     */
    public static String buildGiftKey(GiftEvent event, boolean withCount) {
        if (event == null) {
            return "";
        } else if (event.batchCount > 1) {
            return event.senderId + event.receiverId + event.giftId + event.batchCount + event.batchId;
        } else {
            return event.senderId + event.receiverId + event.giftId + (withCount ? event.comboCount : "");
        }
    }

    /**
     * 不含连击数的礼物key
     *
     * @param event 礼物事件
     * @return key
     */
    public static String buildBasicGiftKey(GiftEvent event) {
        return buildGiftKey(event, false);
    }

    public static boolean isSameGiftWithCount(GiftEvent giftEventOne, GiftEvent giftEventTwo) {
        if (giftEventOne == null || giftEventTwo == null) return false;
        // Two batch events match when sender, receiver, gift, batch count and batch id all match,
        // whatever their combo counts.
        return buildGiftKey(giftEventOne, true).equals(buildGiftKey(giftEventTwo, true));
    }

    public static boolean isSameGift(GiftEvent giftEventOne, GiftEvent giftEventTwo) {
        if (giftEventOne == null || giftEventTwo == null) return false;
        return buildBasicGiftKey(giftEventOne).equals(buildBasicGiftKey(giftEventTwo));
    }

    /**
     * 按连击数返回连击礼物的背景
     */
    @DrawableRes
    public static int getComboGiftBackground(int count) {
        int background = R.drawable.bg_combo_gift_1;
        // For example, 600 fails the MAX, 4 and 3 checks and takes bg_combo_gift_2; anything below
        // 520 keeps bg_combo_gift_1.
        if (count >= GiftComboListener.LEVEL_MAX_THRESHOLD) {
            background = R.drawable.bg_combo_gift_5;
        } else if (count >= GiftComboListener.LEVEL_4_THRESHOLD) {
            background = R.drawable.bg_combo_gift_4;
        } else if (count >= GiftComboListener.LEVEL_3_THRESHOLD) {
            background = R.drawable.bg_combo_gift_3;
        } else if (count >= GiftComboListener.LEVEL_2_THRESHOLD) {
            background = R.drawable.bg_combo_gift_2;
        }
        return background;
    }

    /**
     * 按连击数返回特效文件名，未达门槛时为空串
     */
    public static String getEffectFileName(int count) {
        // For example, 3344 gives effect_4.svga and 9999 or more gives effect_max_3.svga.
        String name = "";
        if (count >= GiftComboListener.LEVEL_MAX_THRESHOLD) {
            name = "effect_max_3.svga";
        } else if (count >= GiftComboListener.LEVEL_4_THRESHOLD) {
            name = "effect_4.svga";
        } else if (count >= GiftComboListener.LEVEL_3_THRESHOLD) {
            name =  "effect_3.svga";
        } else if (count >= GiftComboListener.LEVEL_2_THRESHOLD) {
            name =  "effect_2.svga";
        }
        return name;
    }

    /**
     * 按连击数返回特效背景，未达门槛时为0
     */
    @DrawableRes
    public static int getComboEffectBackground(int count) {
        // Stays 0, meaning no resource, for counts below 520.
        int comboEffectBackground = 0;
        if (count >= GiftComboListener.LEVEL_MAX_THRESHOLD) {
            comboEffectBackground = R.drawable.bg_combo_gift_effect_5;
        } else if (count >= GiftComboListener.LEVEL_4_THRESHOLD) {
            comboEffectBackground = R.drawable.bg_combo_gift_effect_4;
        } else if (count >= GiftComboListener.LEVEL_3_THRESHOLD) {
            comboEffectBackground = R.drawable.bg_combo_gift_effect_3;
        } else if (count >= GiftComboListener.LEVEL_2_THRESHOLD) {
            comboEffectBackground = R.drawable.bg_combo_gift_effect_2;
        }
        return comboEffectBackground;
    }


    /**
     * 按连击数返回特效图标
     */
    @DrawableRes
    public static int getEffectDrawable(int count) {
        int effectDrawable;
        if (count >= GiftComboListener.LEVEL_MAX_THRESHOLD) {
            effectDrawable = R.drawable.ic_effect_5;
        } else if (count >= GiftComboListener.LEVEL_4_THRESHOLD) {
            effectDrawable = R.drawable.ic_effect_4;
        } else if (count >= GiftComboListener.LEVEL_3_THRESHOLD) {
            effectDrawable = R.drawable.ic_effect_3;
        } else if (count >= GiftComboListener.LEVEL_2_THRESHOLD) {
            effectDrawable = R.drawable.ic_effect_2;
        } else if (count >= GiftComboListener.LEVEL_1_THRESHOLD) {
            effectDrawable = R.drawable.ic_effect_1;
        } else {
            // Counts from 30 to 519 get ic_effect_1, and anything below 30, including zero or
            // negative, gets ic_effect_n.
            effectDrawable = R.drawable.ic_effect_n;
        }
        return effectDrawable;
    }

    public void addReward(GiftQueueItem reward) {
        // Null items are ignored and duplicates are kept.
        if (rewards == null || reward == null) return;
        rewards.add(reward);
    }

    /**
     * Returns the last entry matching both key and rewardId. Null items and items without a
     * reward are skipped.
     */
    public GiftReward findReward(String key, String id) {
        if (rewards == null || rewards.size() == 0) {
            return null;
        }
        GiftReward reward = null;
        // Scans the whole list, calling equals on each stored key and rewardId, so a null key or
        // id argument simply matches nothing.
        for (int i = 0; i < rewards.size(); i++) {
            if (rewards.get(i) == null) continue;
            if (rewards.get(i).reward == null) continue;
            if (rewards.get(i).key.equals(key)) {
                if (rewards.get(i).reward.rewardId.equals(id)) {
                    reward = rewards.get(i).reward;
                }
            }
        }
        return reward;
    }

    public void removeReward(GiftReward reward) {
        if (rewards == null || rewards.isEmpty()) return;
        if (reward == null) return;
        // The iterator lets entries be dropped during the scan; every record with the same userId
        // and giftId is removed, not only the first.
        Iterator<GiftQueueItem> iterator = rewards.iterator();
        while (iterator.hasNext()) {
            final GiftReward next = iterator.next().reward;
            if (next != null && next.userId.equals(reward.userId)) {
                if (next.giftId.equals(reward.giftId)) {
                    iterator.remove();
                }
            }
        }
    }

    public void clearRewards() {
        if (rewards == null) return;
        rewards.clear();
    }

}
