/*
 * Loads the "url" extra into web_view under a title taken from the "title" extra, reading both
 * once in initView; back finishes the page.
 */
package cn.syvolor.chat.module.web;

import android.view.View;
import android.webkit.WebView;

import cn.syvolor.chat.R;

import com.pingan.baselibs.base.BaseActivity;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebPageActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle(getIntent().getStringExtra("title")).setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
