package app.core.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner shown while a request runs, with an optional message.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int message) {
        super(context);
        setMessage(context.getString(message));
    }
}
