package app.live.data.model.bean;

/**
 * Charge product in which every field, money and coin count included, is text.
 */
public class ChargeProduct {
    public String productid;
    public String coinCount;
    public String coinUnit;
    public String desc;
    public String money;
    public String coupon;
}
