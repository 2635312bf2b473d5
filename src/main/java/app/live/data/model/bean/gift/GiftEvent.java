package app.live.data.model.bean.gift;

import com.vtan.modellib.data.model.gift.GiftReward;

/**
 * One gift event: sender, receiver and gift identity, display names and images, combo counters and
 * finish flag, batch count and id, and the reward.
 */
public class GiftEvent {
    public String type;
    public String senderId;
    public String receiverId;
    public String giftId;
    public String giftName;
    public String giftImage;
    public String nickname;
    public String avatar;
    public String receiverName;
    public int comboCount;
    public int comboStep;
    public int startCount;
    public boolean comboFinished;
    public int batchCount;
    public String batchId;
    public GiftReward reward;
}
