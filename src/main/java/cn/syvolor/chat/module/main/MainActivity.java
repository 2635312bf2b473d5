/*
 * Shows a page without the title bar whose only content is a MineFragment added into fl_container.
 */
package cn.syvolor.chat.module.main;

import cn.syvolor.chat.R;
import cn.syvolor.chat.module.mine.MineFragment;

import com.pingan.baselibs.base.BaseActivity;

/**
 * Main page: hosts the "mine" tab.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean showTitleBar() {
        // With false, BaseActivity builds no TitleBar, so getTitleBar returns null on this page.
        return false;
    }

    @Override
    public void init() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new MineFragment()).commit();
    }
}
