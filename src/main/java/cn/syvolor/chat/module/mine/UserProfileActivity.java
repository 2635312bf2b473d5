/*
 * Requests the profile for the "userid" extra as soon as the view is set up. When the answer
 * arrives it fills the avatar, nickname and formatted id. Until then the views show the layout's
 * defaults; on failure only a toast appears.
 */
package cn.syvolor.chat.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syvolor.chat.R;

import com.pingan.baselibs.base.BaseActivity;

import app.base.lib.util.image.ImageLoader;
import app.common.base.utils.ToastUtils;
import app.core.data.model.entity.OrderInfo;
import app.core.data.net.callback.ApiCallback;
import app.network.ApiClient;

/**
 * The profile of the user in the "userid" extra, as the server answers it.
 */
public class UserProfileActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle("基本资料").setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra sends null as the user id; the four other arguments are always null.
        ApiClient.call(ApiClient.userService.getUserProfile(getIntent().getStringExtra("userid"), null, null, null, null))
                .subscribe(new ApiCallback<OrderInfo>() {
                    @Override
                    public void onSuccess(OrderInfo user) {
                        // The views are looked up only after the answer arrives, and the id goes
                        // through format_id.
                        ImageLoader.loadAvatar(user.getAvatar(), (ImageView) findViewById(R.id.iv_head));
                        ((TextView) findViewById(R.id.tv_name)).setText(user.getNickname());
                        ((TextView) findViewById(R.id.tv_id)).setText(getString(R.string.format_id, user.getId()));
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                });
    }
}
