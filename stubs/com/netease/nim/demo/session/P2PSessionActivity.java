// Stand-in for NetEase IM's peer-to-peer chat page: a plain page naming the account.
package com.netease.nim.demo.session;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class P2PSessionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("account"));
        setContentView(title);
    }
}
