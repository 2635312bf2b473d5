/*
 * A plain record of public fields: five strings and one long timestamp.
 */
package com.vtan.modellib.data.model;

public class RedPacketInfo {
    public String redpacket_id;
    public long timestamp;
    public String sign;
    public String nickname;
    public String avatar;
    public String remark;
}
