/*
 * Binds a user by storing the given id as DemoCache's current account.
 */
package f.a.a;

import android.content.Context;

import com.netease.nim.demo.DemoCache;

public class RouterHelper {

    public static void bindUser(Context context, String userId) {
        DemoCache.setAccount(userId);
    }
}
