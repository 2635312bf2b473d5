/*
 * Reads the system display metrics to turn dp into rounded pixels and to give the screen width.
 */
package app.common.base.utils;

import android.content.res.Resources;

public class DisplayUtil {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
