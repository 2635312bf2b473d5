package app.data.model;

import com.vtan.modellib.data.model.Product;

import java.util.List;

/**
 * Shop answer that ProductApi reduces to its product list.
 */
public class ShopList {
    public List<Product> products;
}
