/*
 * Loads the notification settings and sends new message, call and charge options, each unwrapped
 * and threaded by ApiClient.call.
 */
package app.core.data.api;

import app.core.data.model.entity.UserSetting;
import app.network.ApiClient;
import app.network.response.EmptyResult;

import io.reactivex.Flowable;

public class NotifyApi {

    public static Flowable<UserSetting> loadSetting(boolean readCache) {
        return ApiClient.call(ApiClient.settingsService.get());
    }

    public static Flowable<EmptyResult> updateSetting(Integer msgAccept, Integer callAccept, Integer msgCharge) {
        return ApiClient.call(ApiClient.settingsService.setNotifyOptions(msgAccept, callAccept, msgCharge));
    }
}
