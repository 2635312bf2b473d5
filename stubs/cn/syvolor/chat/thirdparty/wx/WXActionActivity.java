// Stand-in for the WeChat SDK's sign-in page: it hands out an auth code itself, then, as the app's
// WeChat entry does, exchanges the code for the user info through SystemService and answers it in
// the "userInfo" extra.
package cn.syvolor.chat.thirdparty.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.syvolor.chat.module.login.TPLoginActivity;

import com.vtan.modellib.data.model.WXUserInfo;

import org.reactivestreams.Publisher;

import app.common.base.utils.ToastUtils;
import app.core.data.net.callback.ResponseSubscriber;
import app.data.model.WxAccessToken;
import app.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Exchanges the fixed code for a token, then the token and open id for the user info, off the main
 * thread; a failure toasts and finishes without setResult, so the caller gets RESULT_CANCELED.
 */
public class WXActionActivity extends Activity {
    public static final String APP_ID = "wx-app-id";
    public static final String APP_SECRET = "wx-app-secret";
    public static final String CODE = "code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiClient.systemService.getWxAccessToken(APP_ID, APP_SECRET, CODE, "authorization_code")
                .flatMap(new Function<WxAccessToken, Publisher<WXUserInfo>>() {
                    @Override
                    public Publisher<WXUserInfo> apply(WxAccessToken token) {
                        return ApiClient.systemService.getWxUserInfo(token.access_token, token.openid);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WXUserInfo>() {
                    @Override
                    public void onNext(WXUserInfo info) {
                        setResult(RESULT_OK, new Intent().putExtra(TPLoginActivity.EXTRA_USER_INFO, info));
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(msg);
                        finish();
                    }
                });
    }
}
