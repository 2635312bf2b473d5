package g.q.b.g;

import android.app.Activity;
import android.graphics.Color;

/**
 * Lets the content draw under a transparent status bar.
 */
public class StatusBarUtils {

    public static void setStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
