/*
 * Shows short toasts through the application context from AppHolder, taking either text or a
 * string resource id.
 */
package app.common.base.utils;

import android.widget.Toast;

import g.q.b.AppHolder;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void showToast(int resId) {
        showToast(AppHolder.getContext().getString(resId));
    }

    public static void showToast(String text) {
        Toast.makeText(AppHolder.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
