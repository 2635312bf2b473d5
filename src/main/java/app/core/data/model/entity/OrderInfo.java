/*
 * Plain Gson model of the user answer; getUserId, getUid and getId all return the same userid
 * field.
 */
package app.core.data.model.entity;

/**
 * The signed-in user as the server answers it; token ties later requests to this user.
 */
public class OrderInfo {
    public String userid;
    public String nickname;
    public String iconurl;
    public String token;
    /**
     * The snake_case names follow the JSON keys, since Gson maps fields by name.
     */
    public int vip_level;
    public int verify_status;
    public int profile_state;

    public String getUserId() {
        return userid;
    }

    public String getUid() {
        return userid;
    }

    public String getId() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return iconurl;
    }

    public int getVipLevel() {
        return vip_level;
    }

    public int getVerifyStatus() {
        return verify_status;
    }

    public int getProfileState() {
        return profile_state;
    }
}
