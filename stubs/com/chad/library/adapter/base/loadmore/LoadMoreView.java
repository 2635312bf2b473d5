// Stand-in for BaseRecyclerViewAdapterHelper 2.x LoadMoreView: the footer's layout and view ids.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
