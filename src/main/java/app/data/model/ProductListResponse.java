package app.data.model;

import app.live.data.model.bean.ChargeProduct;

import java.util.List;

/**
 * Wrapper holding the list of chargeable products from the quick list.
 */
public class ProductListResponse {
    public List<ChargeProduct> products;
}
