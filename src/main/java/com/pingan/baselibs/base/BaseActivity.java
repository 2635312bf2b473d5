/*
 * Builds each page's view in onCreate. The content comes from getContentView, or is inflated from
 * getContentViewId when that returns null, and is wrapped under a TitleBar when showTitleBar is
 * true. After setContentView it binds ButterKnife and then calls init and initView in that order,
 * so subclasses find their views ready in both.
 */
package com.pingan.baselibs.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Base of the app's pages: content from getContentView or getContentViewId, under a title bar
 * unless showTitleBar says no, bound through ButterKnife, then init and initView.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Read once in onCreate after setContentView. A subclass must set it in a field initializer,
     * or before super.onCreate, to change it.
     */
    public boolean isStatusBarTextBlack = true;
    /**
     * Stays null when showTitleBar returns false, so getTitleBar then returns null too.
     */
    public TitleBar titleBar;

    public abstract int getContentViewId();

    public View getContentView() {
        return null;
    }

    public void init() {
    }

    public void initView() {
    }

    public boolean showTitleBar() {
        return true;
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = getContentView();
        if (content == null) {
            // Inflated without a parent, so the layout root's own layout params are dropped; when
            // wrapped, the params given below replace them.
            content = getLayoutInflater().inflate(getContentViewId(), null);
        }
        if (showTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new TitleBar(root);
            // A height of 0 with weight 1 lets the content fill whatever space the bar leaves. The
            // bar was added to root first, so it sits on top.
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            content = root;
        }
        setContentView(content);
        if (isStatusBarTextBlack) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must follow setContentView, since it looks views up in the window.
        ButterKnife.bind(this);
        init();
        initView();
    }

    /**
     * A back button and a title in one row at the top of the page.
     */
    public static class TitleBar {
        public TextView backView;
        public TextView titleView;

        public TitleBar(LinearLayout root) {
            LinearLayout bar = new LinearLayout(root.getContext());
            bar.setGravity(Gravity.CENTER_VERTICAL);
            backView = new TextView(root.getContext());
            backView.setText("返回");
            backView.setPadding(24, 24, 24, 24);
            titleView = new TextView(root.getContext());
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(18);
            bar.addView(backView);
            bar.addView(titleView);
            root.addView(bar);
        }

        public TitleBar setTitle(String title) {
            titleView.setText(title);
            return this;
        }

        public TitleBar setOnBackClickListener(View.OnClickListener listener) {
            backView.setOnClickListener(listener);
            return this;
        }
    }
}
