/*
 * A plain record of public String fields; coins is held as text, for example "5", and not as a
 * number.
 */
package com.vtan.modellib.data.model.gift;

public class GiftReward {
    public String rewardId;
    public String giftId;
    public String giftMsgId;
    public String userId;
    public String style;
    public String background;
    public String coins;
}
