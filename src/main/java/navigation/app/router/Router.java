/*
 * Static navigation helpers, each starting one activity from the caller with a plain intent.
 * Extras are passed under literal string keys such as url, title and userid, so the receiving
 * screens must read those exact keys. LoginTextHelper's policy links reach openWebPage with the
 * link title and URL.
 */
package navigation.app.router;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.vtan.apppublicmodule.module.mine.ChargeCoinActivity;

import cn.syvolor.chat.module.mine.NotifySettingActivity;
import cn.syvolor.chat.module.mine.PriceSettingActivity;
import cn.syvolor.chat.module.mine.UserProfileActivity;
import cn.syvolor.chat.module.web.WebPageActivity;
import recorder.VideoRecordActivity;

public class Router {

    public static void openRecharge(Activity activity) {
        activity.startActivity(new Intent(activity, ChargeCoinActivity.class));
    }

    public static void openWebPage(Activity activity, String url, String title, boolean option) {
        activity.startActivity(new Intent(activity, WebPageActivity.class)
                .putExtra("url", url).putExtra("title", title));
    }

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(activity, NotifySettingActivity.class));
    }

    public static void openPriceSetting(Activity activity) {
        activity.startActivity(new Intent(activity, PriceSettingActivity.class));
    }

    public static void openUserProfile(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, UserProfileActivity.class).putExtra("userid", userId));
    }

    public static void openVideoRecord(Fragment fragment) {
        // Request code 1 is what the fragment's onActivityResult sees for this recording. The
        // fragment must be attached, because getActivity supplies the intent's context.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), VideoRecordActivity.class), 1);
    }
}
