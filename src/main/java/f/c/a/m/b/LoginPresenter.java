/*
 * Both login entry points build a server request and pass it to login. login subscribes to it
 * through ApiClient.call and BasePresenter.addSubscribe; uploadPermissionState runs the same way
 * with its own callback. Every request includes the device id from device(), which reads through
 * the context held by AppHolder, so AppHolder.init must have run before any call here.
 */
package f.c.a.m.b;

import com.vtan.modellib.data.model.TPUserInfo;

import app.base.lib.ui.mvp.base.BasePresenter;
import app.core.data.api.ApiService;
import app.core.data.net.callback.ApiCallback;
import app.data.model.LoginResult;
import app.network.ApiClient;
import app.network.response.ApiResponse;
import app.network.response.EmptyResult;

import f.c.a.m.a.LoginView;

import g.q.b.AppHolder;
import g.q.b.g.StringUtils;

import io.reactivex.Flowable;

/**
 * Signs in through the server, stores the signed-in user and tells the view: type 1 when the
 * profile is not finished yet (register page), 0 otherwise.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void loginByToken(String token, String deviceToken) {
        // Token login has no third-party user, so null is passed along and reaches onLoginSuccess
        // unchanged.
        login(ApiClient.userService.quickLogin(token, deviceToken, device(), null), null);
    }

    public void loginByThirdParty(TPUserInfo info, String appId, String openId, String nickname, String avatar,
                                  int gender, String unionId, String deviceToken) {
        // The service takes the fields in a different order from this method's parameters (unionId
        // before nickname, avatar after gender), so keep the mapping when editing. info itself is
        // not sent to the server; it is handed back to the view on success.
        login(ApiClient.userService.loginWithOpenId(appId, openId, unionId, nickname, gender, avatar, deviceToken,
                device(), null), info);
    }

    /**
     * Sends the device id, empty while it cannot be read, so the server learns the permission state.
     */
    public void uploadPermissionState() {
        addSubscribe(ApiClient.call(ApiClient.systemService.initDevice(device(), null))
                .subscribeWith(new ApiCallback<EmptyResult>() {
                    @Override
                    public void onSuccess(EmptyResult result) {
                        mView.onPermissionStateUploaded();
                    }

                    // Errors are dropped, so when the upload fails onPermissionStateUploaded is
                    // never called and the view gets no tip.
                    @Override
                    public void onError(String msg) {
                    }
                }));
    }

    private void login(Flowable<ApiResponse<LoginResult>> request, final TPUserInfo info) {
        addSubscribe(ApiClient.call(request).subscribeWith(new ApiCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The login result is stored before the view is told, so anything the view's
                // success handler does already sees the saved user.
                ApiService.saveOrderInfo(result);
                // Only a profile state of exactly 1 gives type 1; any other value, for example 0
                // or 2, gives type 0.
                mView.onLoginSuccess(result.getProfileState() == 1 ? 1 : 0, info);
            }

            @Override
            public void onError(String msg) {
                // Server and network failures both reach the view as a text tip.
                mView.onTipMsg(msg);
            }
        }));
    }

    /**
     * Returns an empty string while the phone-state permission is not granted, since
     * StringUtils.getDeviceId checks it first.
     */
    private static String device() {
        return StringUtils.getDeviceId(AppHolder.getContext());
    }
}
