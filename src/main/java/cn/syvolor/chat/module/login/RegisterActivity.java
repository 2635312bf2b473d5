/*
 * Collects a nickname and sends it to updateUserInfo. On success it stores the answer, binds the
 * user id and opens the main page, ending the same way as a login. When the intent carries a
 * TPUserInfo under EXTRA_USER_INFO, its nickname fills the field in advance; without it the field
 * starts empty.
 */
package cn.syvolor.chat.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.syvolor.chat.R;

import com.pingan.baselibs.base.BaseActivity;
import com.vtan.modellib.data.model.TPUserInfo;
import com.vtan.modellib.data.model.UserUpdateResp;

import app.common.base.utils.ToastUtils;
import app.core.data.api.ApiService;
import app.core.data.net.callback.ApiCallback;
import app.network.ApiClient;

import f.a.a.RouterHelper;
import f.c.a.Navigator;

/**
 * Finishes the profile of a new user: saving a nickname ends registration and opens main. A
 * third-party sign-in's nickname is offered first.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent key for a serialized TPUserInfo; the extra is optional.
     */
    public static final String EXTRA_USER_INFO = "userInfo";
    public EditText etNickname;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle(getString(R.string.register_title)).setOnBackClickListener(this);
        etNickname = findViewById(R.id.et_nickname);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        TPUserInfo info = (TPUserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        if (info != null) {
            etNickname.setText(info.nickname);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == getTitleBar().backView) {
            finish();
            return;
        }
        // Trimming makes a blank entry count as empty. "  " becomes "" and is rejected with a
        // toast, while " Amy " is sent as "Amy".
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(R.string.input_nickname);
            return;
        }
        // Only the nickname is sent; every other profile argument is null.
        ApiClient.call(ApiClient.userService.updateUserInfo(nickname, null, null, null, null, null, null))
                .subscribe(new ApiCallback<UserUpdateResp>() {
                    @Override
                    public void onSuccess(UserUpdateResp result) {
                        ApiService.saveOrderInfo(result);
                        RouterHelper.bindUser(RegisterActivity.this, result.getUserId());
                        Navigator.openMain(RegisterActivity.this);
                        // Finished so that back from the main page does not reopen registration.
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }
}
