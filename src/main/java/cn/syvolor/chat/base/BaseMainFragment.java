/*
 * Template for the main page's tab fragments: a subclass gives a layout id or a ready view and
 * fills init and initView.
 */
package cn.syvolor.chat.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the main page's tabs: the layout of getContentViewId bound through ButterKnife, then
 * init and initView.
 */
public abstract class BaseMainFragment extends Fragment {

    public abstract int getContentViewId();

    /**
     * Returning a view here skips inflating getContentViewId.
     */
    public View getContentView() {
        return null;
    }

    public void init() {
    }

    public void initView() {
    }

    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getContentView();
        if (view == null) {
            // attachToRoot is false because the fragment manager adds the view to the container
            // itself.
            view = inflater.inflate(getContentViewId(), container, false);
        }
        // Binding happens before onViewCreated, so init and initView can already use the bound
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
    }
}
