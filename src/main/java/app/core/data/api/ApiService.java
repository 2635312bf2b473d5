/*
 * Static access to the signed-in user record, the user data and the user profile request; both
 * stored records go through JsonUtils, so an absent or unparsable entry reads as null.
 */
package app.core.data.api;

import com.pingan.baselibs.utils.PropertiesUtil;

import app.common.base.utils.JsonUtils;
import app.core.data.model.entity.OrderInfo;
import app.data.model.UserProfile;
import app.network.ApiClient;

import g.w.b.c.c.UserData;

import io.reactivex.Flowable;

/**
 * The signed-in user and the user data are read as JSON from the app's properties.
 */
public class ApiService {
    public static final String KEY_ORDER_INFO = "order_info";
    public static final String KEY_USER_DATA = "user_data";

    public static Flowable<UserProfile> getUserProfile(int pos, boolean readCache) {
        // ApiClient.call unwraps the answer, so a nonzero server code arrives as an error.
        return ApiClient.call(ApiClient.userService.getBanners(pos));
    }

    public static OrderInfo getOrderInfo() {
        return JsonUtils.fromJson(PropertiesUtil.getInstance().getString(KEY_ORDER_INFO, ""), OrderInfo.class);
    }

    public static void saveOrderInfo(OrderInfo orderInfo) {
        // Saving replaces the stored record, and ApiClient reads it again for every request's
        // token header.
        PropertiesUtil.getInstance().setString(KEY_ORDER_INFO, JsonUtils.toJson(orderInfo));
    }

    public static UserData getUserData() {
        return JsonUtils.fromJson(PropertiesUtil.getInstance().getString(KEY_USER_DATA, ""), UserData.class);
    }
}
