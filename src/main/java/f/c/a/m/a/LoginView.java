/*
 * Callbacks a login screen implements so LoginPresenter can report the permission upload, tips and
 * login results.
 */
package f.c.a.m.a;

import com.vtan.modellib.data.model.TPUserInfo;

public interface LoginView {
    void onPermissionStateUploaded();

    void onTipMsg(int resId);

    void onTipMsg(String msg);

    void onLoginSuccess(int type, TPUserInfo thirdUserInfo);
}
