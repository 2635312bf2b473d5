package app.live.data.model.bean.gift;

import com.vtan.modellib.data.model.gift.GiftReward;

/**
 * Queue entry of a key, a user id and a reward.
 */
public class GiftQueueItem {
    public String key;
    public String userId;
    public GiftReward reward;
}
