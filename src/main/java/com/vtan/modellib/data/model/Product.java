/*
 * A plain record made only of public String fields, with no logic.
 */
package com.vtan.modellib.data.model;

public class Product {
    public String id;
    public String image;
    public String price;
    public String title;
    public String subTitle;
    public String coupon;
}
