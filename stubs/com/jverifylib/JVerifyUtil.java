// Stand-in for the JVerify wrapper around the JiGuang one-tap SDK: its auth page is a plain dialog
// that answers a token, a cancel or a switch to phone login.
package com.jverifylib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * One shared instance keeps the callback that setJVerifyCallBack sets; login shows a
 * non-cancelable dialog whose three buttons each call it, so set it first and don't destroy it
 * while the dialog shows.
 */
public class JVerifyUtil {
    public static final String TOKEN = "jverify-token";
    private static final JVerifyUtil instance = new JVerifyUtil();
    private JVerifyCallBack callBack;

    public interface JVerifyCallBack {
        void jVerifySuccess(String token);

        void jVerifyCancel();

        void goPhoneLogin();
    }

    public static JVerifyUtil getInstance() {
        return instance;
    }

    public void setJVerifyCallBack(JVerifyCallBack callBack) {
        this.callBack = callBack;
    }

    public void login(WeakReference<Activity> activity) {
        new AlertDialog.Builder(activity.get())
                .setTitle("本机号码一键登录")
                .setCancelable(false)
                .setPositiveButton("一键登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.jVerifySuccess(TOKEN);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.jVerifyCancel();
                    }
                })
                .setNeutralButton("其他号码登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.goPhoneLogin();
                    }
                })
                .show();
    }

    public void destroy() {
        callBack = null;
    }
}
