package app.core.model.data;

import com.vtan.modellib.data.model.Product;

import app.data.model.AppConfig;
import app.data.model.UserProfile;

import java.util.List;

/**
 * The config, product list and user profile that a ProductView shows.
 */
public class HomeData {
    public AppConfig config;
    public List<Product> products;
    public UserProfile userProfile;
}
