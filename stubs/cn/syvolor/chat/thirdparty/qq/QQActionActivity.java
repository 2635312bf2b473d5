// Stand-in for the QQ SDK's sign-in page: it signs in one QQ account at once and answers its user
// info in the "userInfo" extra.
package cn.syvolor.chat.thirdparty.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.syvolor.chat.module.login.TPLoginActivity;

import com.vtan.modellib.data.model.QQUserInfo;

public class QQActionActivity extends Activity {
    public static final String OPEN_ID = "qq-openid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QQUserInfo info = new QQUserInfo();
        info.openId = OPEN_ID;
        info.nickname = "QQ用户";
        setResult(RESULT_OK, new Intent().putExtra(TPLoginActivity.EXTRA_USER_INFO, info));
        finish();
    }
}
