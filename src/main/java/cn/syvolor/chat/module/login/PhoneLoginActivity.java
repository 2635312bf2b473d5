/*
 * Reads the mobile and password and sends them, with the stored device token and the device id, to
 * loginUser. On success it stores the result, binds the user id and opens the main page. The
 * activity listens to both the back view and the login button, so onClick tells them apart before
 * calling the server.
 */
package cn.syvolor.chat.module.login;

import android.view.View;
import android.widget.EditText;

import cn.syvolor.chat.R;

import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;

import app.common.base.utils.ToastUtils;
import app.core.data.api.ApiService;
import app.core.data.net.callback.ApiCallback;
import app.data.model.LoginResult;
import app.network.ApiClient;

import f.a.a.RouterHelper;
import f.c.a.Navigator;

import g.q.b.AppHolder;
import g.q.b.g.StringUtils;

/**
 * Signs in with mobile and password; an unknown mobile gets a new account on the server.
 */
public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {
    public EditText etMobile;
    public EditText etPassword;

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle(getString(R.string.login)).setOnBackClickListener(this);
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Comparing the view with the title bar's back view is how back is told apart from the
        // login button; any other view falls through to the login call.
        if (view == getTitleBar().backView) {
            finish();
            return;
        }
        // The fields are sent as typed, without trimming or checks. A missing device token is sent
        // as an empty string.
        ApiClient.call(ApiClient.userService.loginUser("86", etMobile.getText().toString(), null,
                etPassword.getText().toString(),
                PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, ""),
                StringUtils.getDeviceId(AppHolder.getContext()), null))
                .subscribe(new ApiCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        ApiService.saveOrderInfo(result);
                        RouterHelper.bindUser(PhoneLoginActivity.this, result.getUserId());
                        Navigator.openMain(PhoneLoginActivity.this);
                        // Finishing removes the login page, so back from the main page does not
                        // return here.
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }
}
