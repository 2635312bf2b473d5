/*
 * Builds the agreement line shown beside a login or sign-up action. The user-policy and
 * privacy-policy titles become tappable links that open the matching web page. setAgreementText
 * formats the whole sentence from string resources first, and then link marks each title inside
 * it.
 */
package f.c.a.k.h;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.syvolor.chat.R;

import navigation.app.router.Router;

import app.net.api.ApiUrls;

public class LoginTextHelper {

    public void setAgreementText(TextView textView, String action) {
        String policy = textView.getContext().getString(R.string.user_policy);
        String privacy = textView.getContext().getString(R.string.privacy_policy);
        String text = textView.getContext().getString(R.string.agreement_text, action, policy, privacy);
        SpannableString span = new SpannableString(text);
        link(span, policy, ApiUrls.policyPageUrl);
        link(span, privacy, ApiUrls.privacyPageUrl);
        textView.setText(span);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void link(SpannableString span, final String title, final String url) {
        // indexOf marks only the first place the title occurs. If the formatted text did not
        // contain the title, start would be -1 and setSpan would throw.
        int start = span.toString().indexOf(title);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The widget's context is cast to Activity, so the TextView must sit inside an
                // activity's view tree, not one inflated from the application context.
                Router.openWebPage((Activity) widget.getContext(), url, title, false);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
