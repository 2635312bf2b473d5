package app.data.model;

/**
 * payinfo is the order string handed to the pay SDK.
 */
public class PayOrder {
    public String payinfo;
}
