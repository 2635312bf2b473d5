package app.data.model;

/**
 * Token answer with access_token and openid named as in the JSON.
 */
public class WxAccessToken {
    public String access_token;
    public String openid;
}
