package com.vtan.apppublicmodule.anim.giftanim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the combo count of a gift frame.
 */
public class NumberTextView extends TextView {

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNumber(String number) {
        setText(number);
    }
}
