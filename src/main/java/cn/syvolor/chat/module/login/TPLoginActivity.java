/*
 * Drives the third-party login screen. On first start an agreement dialog must return before
 * checkLoginState runs; otherwise it runs straight from initView. checkLoginState first tries user
 * info carried in the launch intent, then routes to registration or main from stored order or user
 * data, then requests the phone-state permission. One-tap verification, the WeChat and QQ result
 * activities and the intent each pass a token or TPUserInfo to LoginPresenter, which answers
 * through onLoginSuccess, onTipMsg or goPhoneLogin. tokenState records whether a device id is
 * readable, and permissionState holds the last uploaded value, persisted so only changes are
 * uploaded again.
 */
package cn.syvolor.chat.module.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.syvolor.chat.R;
import cn.syvolor.chat.dialog.AgreementTipsDialog;
import cn.syvolor.chat.thirdparty.qq.QQActionActivity;
import cn.syvolor.chat.thirdparty.wx.WXActionActivity;

import com.jverifylib.JVerifyUtil;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.StatusCode;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.vtan.modellib.data.model.QQUserInfo;
import com.vtan.modellib.data.model.TPUserInfo;
import com.vtan.modellib.data.model.WXUserInfo;

import f.a.a.RouterHelper;
import f.c.a.Navigator;
import f.c.a.k.h.LoginTextHelper;
import f.c.a.m.a.LoginView;
import f.c.a.m.b.LoginPresenter;

import g.q.b.AppHolder;
import app.common.base.utils.PermissionUtils;
import g.q.b.g.StatusBarUtils;
import g.q.b.g.StringUtils;
import app.common.base.utils.ToastUtils;
import app.core.ui.dialog.LoadingDialog;
import app.core.data.api.ApiService;
import app.core.data.model.entity.OrderInfo;
import g.w.b.c.c.UserData;
import g.w.b.f.DataUtils;

import java.lang.ref.WeakReference;

public class TPLoginActivity extends BaseActivity implements JVerifyUtil.JVerifyCallBack, LoginView, BaseDialogFragment.ResultListener {
    public static final String EXTRA_USER_INFO = "userInfo";
    public static final String EXTRA_LOGOUT = "logout";
    /**
     * logoutType compares against STATE_NONE. The values 1 and 2 are also tokenState codes: 1 when
     * a device id is readable, 2 when it is not.
     */
    public static final int STATE_NONE = 0, STATE_LOGOUT = 1, STATE_KICKOUT = 2;
    public LoginPresenter presenter;

    public LoadingDialog loadingDialog;
    public String deviceToken;

    /**
     * Read from preferences in initView. When true it gates checkLoginState behind the agreement
     * dialog and can force a first permission-state upload.
     */
    public boolean firstStart;
    public int permissionState;
    public int tokenState;
    /**
     * Holds the denial code from the permission request. A value of 1 makes onResume re-check once
     * and reset it to 0.
     */
    public int pendingLoginFlag;
    /**
     * Forces one upload on the next checkPermissionState, whatever the stored state is.
     */
    public boolean permissionPending;
    public int logoutType = STATE_NONE;

    @Override
    public void onPermissionStateUploaded() {
        // Keeps the uploaded state in memory and in preferences, so later comparisons skip uploads
        // of an unchanged value.
        permissionState = tokenState;
        PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.PERMISSION_STATE, permissionState);
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        // The status bar is set up with light text before the layout id is returned.
        isStatusBarTextBlack = false;
        StatusBarUtils.setStatusBar(this);
        return R.layout.activity_tplogin_layout;
    }

    @Override
    public void goPhoneLogin() {
        // The dialog and navigation run on the UI thread because presenter callbacks may arrive on
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Navigator.openPhoneLogin(TPLoginActivity.this);
                finish();
            }
        });
    }

    @Override
    public void init() {
        JVerifyUtil.getInstance().setJVerifyCallBack(this);
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this, R.string.str_requesting);

        TextView textView = findViewById(R.id.tv_agreement);
        new LoginTextHelper().setAgreementText(textView, getString(R.string.login));

        presenter = new LoginPresenter(this);
        // Empty when no token is stored. It is passed unchanged to every login call.
        deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");
        firstStart = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.FIRST_START, true);
        // onDialogResult continues to checkLoginState only for request code 100.
        if (firstStart) {
            new AgreementTipsDialog()
                    .setResultListener(this)
                    .show(getSupportFragmentManager(), null);
        } else {
            checkLoginState();
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void jVerifyCancel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void jVerifySuccess(String token) {
        // The loading dialog stays up until a presenter callback dismisses it.
        presenter.loginByToken(token, deviceToken);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The WeChat and QQ activities share request code 10, so any non-null result is treated as
        // login data. handleLoginIntent dismisses the dialog again if the result carries no user
        // info.
        if (data != null) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            handleLoginIntent(data);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // This activity is the singleton helper's callback, so the helper is destroyed together
        // with the activity.
        JVerifyUtil.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public void onDialogResult(int requestCode, Intent data) {
        if (requestCode == 100) {
            checkLoginState();
        }
    }

    public void onLoginClicked(View view) {
        Navigator.openPhoneLogin(this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent may carry new user info. logoutType is overwritten either way.
        handleLoginIntent(intent);
    }

    public void onQQLoginClicked(View view) {
        startActivityForResult(new Intent(this, QQActionActivity.class), 10);
    }

    public void onRegisterClicked(View view) {
        // If this device cannot use one-tap verification, the phone-number screen is opened
        // instead.
        if (JVerificationInterface.checkVerifyEnable(this)) {
            PermissionUtils.request(this, new PermissionUtils.SuccessCallback() {
                @Override
                public void onRequestSuccess() {
                    checkPermissionState();
                    loadingDialog.show();
                    // The weak reference keeps the helper from holding this activity alive.
                    JVerifyUtil.getInstance().login(new WeakReference<>(TPLoginActivity.this));
                }
            }, new String[]{"android.permission.READ_PHONE_STATE"}, g.x.a.Permissions.Group.PHONE);
        } else {
            Navigator.openPhoneLogin(this);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A denial code of 1 defers the re-check until the activity is resumed, and it runs only
        // once.
        if (pendingLoginFlag == 1) {
            pendingLoginFlag = 0;
            checkPermissionState();
        }
    }

    @Override
    public void onTipMsg(int resId) {
    }

    @Override
    public void onTipMsg(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showToast(msg);
    }

    public void onWXLoginClicked(View view) {
        startActivityForResult(new Intent(this, WXActionActivity.class), 10);
    }

    private void checkLoginState() {
        // Third-party info in the launch intent takes priority. This call also sets the logoutType
        // read just below.
        if (handleLoginIntent(getIntent())) {
            return;
        }
        OrderInfo data = ApiService.getOrderInfo();
        // After a logout or kickout the user stays on this screen. A notice appears only when
        // logoutType equals the NIM kickout status value.
        if (logoutType != STATE_NONE) {
            if (logoutType == StatusCode.KICKOUT.getValue()) {
                EasyAlertDialogHelper.showOneButtonDiolag(this, getString(R.string.kickout_notify),
                        String.format(getString(R.string.kickout_content), ""),
                        getString(R.string.ok), true, null);
            }
            return;
        }
        UserData user = null;
        if (data != null) {
            // Profile state 1 opens registration. Otherwise the stored user id is bound and main
            // opens.
            if (data.getProfileState() == 1) {
                Navigator.openRegister(this, null);
            } else {
                RouterHelper.bindUser(this, data.getUserId());
                Navigator.openMain(this);
            }
            finish();
        } else {
            user = ApiService.getUserData();
            if (user != null && user.getProfileState() == 1) {
                Navigator.openRegister(this, null);
                finish();
            }
        }
        // True only when neither order nor user data exists and no logout is flagged. For example,
        // a fresh install with firstStart true sets permissionPending and forces one upload.
        boolean needPermission = !((user != null) || data != null) && logoutType == STATE_NONE;
        // Defaults to 0, which matches neither tokenState code, so a later denial always uploads.
        permissionState = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.PERMISSION_STATE, 0);
        permissionPending = firstStart && needPermission;
        PermissionUtils.requestWithDenial(this, new PermissionUtils.SuccessCallback() {
            @Override
            public void onRequestSuccess() {
                checkPermissionState();
            }
        }, new PermissionUtils.DeniedCallback() {
            @Override
            public void onDenied(int code) {
                // The code is kept so onResume can retry when it is 1.
                pendingLoginFlag = code;
                handlePermissionDenied();
            }
        }, new String[]{"android.permission.READ_PHONE_STATE"}, g.x.a.Permissions.Group.PHONE);
    }

    private void checkPermissionState() {
        // A non-empty device id gives state 1, otherwise 2.
        if (!TextUtils.isEmpty(StringUtils.getDeviceId(AppHolder.getContext()))) {
            tokenState = STATE_LOGOUT;
        } else {
            tokenState = STATE_KICKOUT;
        }
        // Uploads when forced, or when 2 was stored and an id is now readable. Stored 2 with
        // tokenState 1 uploads; stored 1 with tokenState 2 does not. The flag is cleared first so
        // it forces at most one upload.
        if (permissionPending || (permissionState == STATE_KICKOUT && tokenState == STATE_LOGOUT)) {
            permissionPending = false;
            presenter.uploadPermissionState();
        }
    }

    private void handlePermissionDenied() {
        // A denial counts as no device id. The upload is skipped only if 2 is already stored, so a
        // stored 0 or 1 is reported.
        tokenState = STATE_KICKOUT;
        if (permissionState == tokenState) {
            return;
        }
        presenter.uploadPermissionState();
    }

    private boolean handleLoginIntent(Intent intent) {
        TPUserInfo info = (TPUserInfo) intent.getSerializableExtra(EXTRA_USER_INFO);
        // Reset from every intent handled, defaulting to STATE_NONE when the extra is absent.
        logoutType = intent.getIntExtra(EXTRA_LOGOUT, STATE_NONE);
        if (info == null) {
            // Without user info the dialog shown by onActivityResult is dismissed, and false lets
            // checkLoginState continue.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            return false;
        }
        String openId, nickname, avatar, unionId, appId;
        // Any info that is not WXUserInfo is treated as QQ info under app id "qq".
        if (info instanceof WXUserInfo) {
            appId = "wx";
            WXUserInfo wxUserInfo = ((WXUserInfo) info);
            openId = DataUtils.toSafeString(wxUserInfo.openId);
            avatar = DataUtils.toSafeString(wxUserInfo.avatar);
            nickname = DataUtils.toSafeString(wxUserInfo.nickname);
            unionId = DataUtils.toSafeString(wxUserInfo.unionId);
        } else {
            appId = "qq";
            QQUserInfo qqUserInfo = ((QQUserInfo) info);
            openId = DataUtils.toSafeString(qqUserInfo.openId);
            nickname = DataUtils.toSafeString(qqUserInfo.nickname);
            avatar = DataUtils.toSafeString(qqUserInfo.avatar);
            unionId = DataUtils.toSafeString(qqUserInfo.unionId);
        }
        presenter.loginByThirdParty(info, appId, openId, nickname, avatar, 0, unionId, deviceToken);
        // True tells checkLoginState that a login request is under way.
        return true;
    }

    @Override
    public void onLoginSuccess(int type, TPUserInfo thirdUserInfo) {
        // Type 1 passes the third-party info on to registration. Any other type binds the stored
        // user id when order data exists and opens main. The activity finishes in both cases.
        loadingDialog.dismiss();
        if (type == 1) {
            Navigator.openRegister(this, thirdUserInfo);
        } else {
            OrderInfo data = ApiService.getOrderInfo();
            if (data != null) {
                RouterHelper.bindUser(this, data.getUserId());
            }
            Navigator.openMain(this);
        }
        finish();
    }
}
