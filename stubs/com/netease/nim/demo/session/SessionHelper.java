// Stand-in for NetEase IM's demo SessionHelper: opens a plain chat page for the account.
package com.netease.nim.demo.session;

import android.content.Context;
import android.content.Intent;

public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        context.startActivity(new Intent(context, P2PSessionActivity.class).putExtra("account", account));
    }
}
