/*
 * Fetches the account config, the shop products and a filtered quick product list, each through
 * ApiClient.call so errors and threads are handled there.
 */
package app.core.model.api;

import com.vtan.modellib.data.model.Product;

import app.data.model.AppConfig;
import app.data.model.ProductListResponse;
import app.data.model.ShopList;
import app.network.ApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

public class ProductApi {

    public static Flowable<AppConfig> getConfig(boolean readCache) {
        return ApiClient.call(ApiClient.paymentService.getMyAccount(null));
    }

    public static Flowable<List<Product>> getProducts(boolean readCache) {
        return ApiClient.call(ApiClient.paymentService.getShopItems(20, 0, null))
                .map(new Function<ShopList, List<Product>>() {
                    // The map reduces the shop answer to its product list alone.
                    @Override
                    public List<Product> apply(ShopList shopList) {
                        return shopList.products;
                    }
                });
    }

    /**
     * This overload filters by class and room code and hands back the whole ProductListResponse
     * instead of a bare list.
     */
    public static Flowable<ProductListResponse> getProducts(boolean readCache, String classCode, String roomCode) {
        return ApiClient.call(ApiClient.paymentService.getQuickList(null, classCode, roomCode));
    }
}
