package com.vtan.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A third-party sign-in's user; the JSON names are WeChat's.
 */
public class TPUserInfo implements Serializable {
    @SerializedName("openid")
    public String openId;
    public String nickname;
    @SerializedName("headimgurl")
    public String avatar;
    @SerializedName("unionid")
    public String unionId;
}
