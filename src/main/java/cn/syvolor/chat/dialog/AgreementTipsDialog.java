/*
 * Asks the user to accept the agreement text placed in tv_content and reports the answer to the
 * result listener. init wires both buttons to onClick, which saves the agreement, dismisses the
 * dialog and then calls the listener.
 */
package cn.syvolor.chat.dialog;

import android.view.View;
import android.widget.TextView;

import cn.syvolor.chat.R;

import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.PropertiesUtil;

import f.c.a.k.h.LoginTextHelper;

/**
 * Shown on first start. Agreeing stores that the first start is over and answers result 100;
 * disagreeing answers result 0.
 */
public class AgreementTipsDialog extends BaseDialogFragment implements View.OnClickListener {

    @Override
    public int getContentViewId() {
        return R.layout.dialog_agreement_tips;
    }

    @Override
    public void init() {
        new LoginTextHelper().setAgreementText((TextView) getView().findViewById(R.id.tv_content),
                getString(R.string.agree_action));
        getView().findViewById(R.id.btn_agree).setOnClickListener(this);
        getView().findViewById(R.id.btn_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any click other than btn_agree keeps 0, so disagreeing leaves FIRST_START untouched.
        int result = 0;
        if (view.getId() == R.id.btn_agree) {
            PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.FIRST_START, false);
            result = 100;
        }
        dismiss();
        // The listener runs after dismiss and gets the result as its requestCode, with null data.
        // It must therefore be set through setResultListener before the dialog is shown.
        resultListener.onDialogResult(result, null);
    }
}
