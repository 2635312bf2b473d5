package g.q.b;

import android.content.Context;

/**
 * Holds the application context for code that has no other way to reach it.
 */
public class AppHolder {
    public static Context context;

    public static void init(Context context) {
        AppHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
