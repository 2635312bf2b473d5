/*
 * Starts the app from its launch intent as a launcher would and expects TPLoginActivity to come up
 * with the agreement dialog showing. It prints the visible text of the screen and of that dialog
 * to standard output. The activity class is resolved from the package manager's launch intent and
 * built and set up by Robolectric. The main looper is then idled so posted work runs before the
 * views are walked.
 */
package cn.syvolor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.syvolor.chat.dialog.AgreementTipsDialog;
import cn.syvolor.chat.module.login.TPLoginActivity;

/**
 * Starts the app as a launcher would and prints what the screen shows (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherStartsThroughTheApplicationWithTheAgreementDialog() throws Exception {
        // Called before the activity exists so that its requests reach the AppServer; the returned
        // server is not kept, so nothing stops it here.
        TestSupport.setUp();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ChatApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent only names the class, so Class.forName turns it into a class
        // Robolectric can build; the unchecked cast is what the annotation above covers.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TPLoginActivity.class, activity.getClass());
        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        boolean agreement = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AgreementTipsDialog) {
                // The dialog has its own window outside the activity's decor view, so it is
                // printed separately after a [dialog] line.
                agreement = ((DialogFragment) fragment).getDialog().isShowing();
                screen.append("[dialog]\n");
                print(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), screen);
            }
        }
        System.out.println(screen);
        assertTrue(agreement);
    }

    /**
     * Walks depth-first: an invisible or gone view skips its whole subtree, and only TextViews
     * with non-empty text add a line, in child order.
     */
    static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
