/*
 * Singleton that runs the app init request and turns its answer into a UserState for the caller.
 */
package app.core.data.api;

import app.core.data.manager.ConfigManager;
import app.core.data.model.entity.UserState;
import app.core.data.net.callback.ApiCallback;
import app.data.model.InitConfig;
import app.network.ApiClient;

import io.reactivex.functions.Function;

public class UserApi {
    public static final UserApi instance = new UserApi();

    public static UserApi getInstance() {
        return instance;
    }

    /**
     * The VIP configs of the app's init answer are kept in ConfigManager before the callback runs.
     */
    public void getUserState(ApiCallback<UserState> callback) {
        // Subscribing starts the request; a failure or nonzero code reaches callback.onError with
        // its message.
        ApiClient.call(ApiClient.systemService.init())
                .map(new Function<InitConfig, UserState>() {
                    @Override
                    public UserState apply(InitConfig config) {
                        ConfigManager.getInstance().setVipConfigs(config.vip);
                        // The state carries no data; it only signals that init has finished.
                        return new UserState();
                    }
                })
                .subscribe(callback);
    }
}
