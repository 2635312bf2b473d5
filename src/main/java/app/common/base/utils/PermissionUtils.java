/*
 * Runtime permission requests for a FragmentActivity. The permissions not yet granted are gathered
 * without duplicates from the main and group arrays; if none are missing the success callback runs
 * at once, otherwise a headless RequestFragment is added that asks for them on creation and
 * removes itself when the answer comes. Success runs only when every asked permission is granted;
 * the first refusal ends the check and goes to the optional denied callback.
 */
package app.common.base.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through a headless fragment. When all are granted already the
 * success callback runs at once.
 */
public class PermissionUtils {

    public interface SuccessCallback {
        void onRequestSuccess();
    }

    /**
     * code 1: denied with "don't ask again", so only the system settings can grant it; 0 otherwise.
     */
    public interface DeniedCallback {
        void onDenied(int code);
    }

    public static void request(FragmentActivity activity, SuccessCallback success, String[] permissions, String[] group) {
        requestWithDenial(activity, success, null, permissions, group);
    }

    /**
     * Asks for camera and microphone, toasting the reason first when either one is still missing.
     */
    public static void requestPermission(FragmentActivity activity, String reason, SuccessCallback success) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (activity.checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(permissions[1]) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(reason);
        }
        requestWithDenial(activity, success, null, permissions, new String[0]);
    }

    public static void requestWithDenial(FragmentActivity activity, SuccessCallback success, DeniedCallback denied,
                                         String[] permissions, String[] group) {
        List<String> missing = new ArrayList<>();
        for (String[] names : new String[][]{permissions, group}) {
            for (String name : names) {
                // The contains check keeps a name listed in both arrays from being asked twice.
                if (!missing.contains(name) && activity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(name);
                }
            }
        }
        if (missing.isEmpty()) {
            success.onRequestSuccess();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.success = success;
        fragment.denied = denied;
        // commitNow attaches the fragment synchronously, and allowing state loss keeps the commit
        // from throwing after the activity's state was saved.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNowAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        public String[] permissions;
        public SuccessCallback success;
        public DeniedCallback denied;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // The fragment removes itself first, so it is gone whatever the outcome.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            for (int i = 0; i < results.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    if (denied != null) {
                        // No rationale to show means don't ask again was picked, giving 1; a first
                        // plain refusal still shows a rationale and gives 0.
                        denied.onDenied(shouldShowRequestPermissionRationale(names[i]) ? 0 : 1);
                    }
                    // Only the first refused permission is reported, and success is not called.
                    return;
                }
            }
            success.onRequestSuccess();
        }
    }
}
