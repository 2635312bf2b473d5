// Stand-in for the JiGuang one-tap verification SDK: reports whether one-tap login is available.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static boolean verifyEnable = true;

    public static boolean checkVerifyEnable(Context context) {
        return verifyEnable;
    }
}
