/*
 * Static helpers, each starting one screen from the given activity with a plain intent: phone
 * login, registration or the main screen. Only the register route carries data: the third-party
 * user goes under RegisterActivity.EXTRA_USER_INFO. That works because TPUserInfo is Serializable,
 * so it can be put on an intent as an extra.
 */
package f.c.a;

import android.app.Activity;
import android.content.Intent;

import cn.syvolor.chat.module.login.PhoneLoginActivity;
import cn.syvolor.chat.module.login.RegisterActivity;
import cn.syvolor.chat.module.main.MainActivity;

import com.vtan.modellib.data.model.TPUserInfo;

public class Navigator {

    public static void openPhoneLogin(Activity activity) {
        activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
    }

    public static void openRegister(Activity activity, TPUserInfo userInfo) {
        activity.startActivity(new Intent(activity, RegisterActivity.class)
                .putExtra(RegisterActivity.EXTRA_USER_INFO, userInfo));
    }

    public static void openMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
