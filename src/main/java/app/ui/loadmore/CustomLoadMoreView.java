/*
 * Supplies the layout and child view ids that the adapter library's load-more footer switches
 * between for its loading, load-failed and load-ended states.
 */
package app.ui.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.vtan.apppublicmodule.R;

public final class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.nim_friend_list_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
