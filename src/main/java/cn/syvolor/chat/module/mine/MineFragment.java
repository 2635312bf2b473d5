/*
 * Shows the signed-in user's profile page. Each onResume reloads the cached order-info object from
 * ApiService into the avatar, name, id, VIP badge and verification label, and onViewClicked routes
 * taps on the bound views to router screens, web pages or a chat session. Video verification is a
 * chain of steps. A tap on the verification row (only while the status is 0) requests a permission
 * and opens video recording through Router. The Intent handed back to onActivityResult is then
 * uploaded through VideoApi behind a progress dialog. userInfo is the state most handlers check,
 * and initView must run before any upload because it creates that dialog.
 */
package cn.syvolor.chat.module.mine;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.syvolor.chat.R;
import cn.syvolor.chat.base.BaseMainFragment;

import com.netease.nim.demo.session.SessionHelper;

import navigation.app.router.Router;

import app.common.base.utils.PermissionUtils;
import app.common.base.utils.DisplayUtil;
import app.common.base.utils.ToastUtils;
import app.base.lib.util.image.ImageLoader;
import app.core.data.api.ApiService;
import app.core.data.api.UserApi;
import app.core.data.api.VideoApi;
import app.core.data.model.entity.OrderInfo;
import app.core.data.model.entity.VipItem;
import app.core.data.model.entity.UserState;
import app.core.data.net.callback.ApiCallback;
import app.network.response.EmptyResult;
import app.core.data.manager.ConfigManager;
import android.app.ProgressDialog;

import java.io.File;

public class MineFragment extends BaseMainFragment {
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.btn_charge)
    public TextView btnCharge;
    @BindView(R.id.btn_bug_vip)
    public TextView btnBugVip;
    @BindView(R.id.btn_my_earnings)
    public TextView btnMyEarnings;
    @BindView(R.id.btn_price_setting)
    public TextView btnPriceSetting;
    @BindView(R.id.btn_video_verify)
    public TextView btnVideoVerify;
    @BindView(R.id.tv_verify_status)
    public TextView tvVerifyStatus;
    @BindView(R.id.btn_settings)
    public TextView btnSettings;
    @BindView(R.id.videoVerifyLayout)
    public RelativeLayout videoVerifyLayout;
    @BindView(R.id.btn_share)
    public TextView btn_share;

    /**
     * Last profile read by refreshUserInfo; it stays null until onResume finds one, and the
     * verification and profile taps return early while it is null.
     */
    public OrderInfo userInfo;
    /**
     * Created in initView and shown for the length of a video upload; both upload callbacks
     * dismiss it.
     */
    public ProgressDialog progressDialog;

    /**
     * Uploads the file at videoPath and keeps the dialog up until the API reports success or
     * error. The verification label is not touched here; it changes only on the next
     * refreshUserInfo.
     */
    private void uploadVerifyVideo(String videoPath) {
        progressDialog.show();
        VideoApi.uploadVideo(new File(videoPath))
                .subscribe(new ApiCallback<EmptyResult>() {
                    @Override
                    public void onSuccess(EmptyResult result) {
                        ToastUtils.showToast(R.string.upload_success_and_wait_for_verify);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.showToast(errMsg);
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public void init() {
        // setVipLevel returns early for a nonzero level whose config is missing, so when
        // ConfigManager holds no VIP configs the user state is fetched and the badge is redrawn
        // afterwards; errors are ignored.
        if (ConfigManager.getInstance().getVipConfigs() == null) {
            UserApi.getInstance().getUserState(new ApiCallback<UserState>() {
                @Override
                public void onSuccess(UserState userState) {
                    // super.onSuccess runs first, and the badge is then drawn from the cached
                    // userInfo, not from the returned userState.
                    super.onSuccess(userState);
                    if (userInfo != null) {
                        setVipLevel(userInfo.getVipLevel());
                    }
                }

                @Override
                public void onError(String errMsg) {
                }
            });
        }
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(getActivity());
    }

    /**
     * Recording opens only from the success callback, after PermissionUtils reports the permission
     * granted.
     */
    private void startVideoVerify() {
        PermissionUtils.requestPermission(getActivity(), getActivity().getString(R.string.live_video_target),
                new PermissionUtils.SuccessCallback() {
                    @Override
                    public void onRequestSuccess() {
                        Router.openVideoRecord(MineFragment.this);
                    }
                });
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * One handler serves all fourteen clickable views and dispatches on view id; this id list, the
     * cases below and the listeners in MineFragment_ViewBinding must stay in step.
     */
    @OnClick({R.id.btn_brow_records, R.id.btn_focus, R.id.btn_charge,
            R.id.btn_bug_vip, R.id.btn_my_earnings, R.id.btn_price_setting
            , R.id.videoVerifyLayout, R.id.btn_settings, R.id.btn_sys_num, R.id.btn_guard,
            R.id.btn_task_center, R.id.bar_base_info, R.id.btn_private_settings, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_charge:
                Router.openRecharge(getActivity());
                break;
            case R.id.btn_bug_vip:
                // The device manufacturer from Build.MANUFACTURER is appended to the page address
                // as the brand query parameter.
                String url = "https://pay.service.example/vipshop.php" + "?brand=" + Build.MANUFACTURER;
                Router.openWebPage(getActivity(), url, null, true);
                break;
            case R.id.btn_focus:
                String followUrl = "https://user.service.example/followlist.php";
                Router.openWebPage(getActivity(), followUrl, "好友", false);
                break;
            case R.id.btn_settings:
                Router.openSettings(getActivity());
                break;
            case R.id.btn_brow_records:
                String recordsUrl = "https://user.service.example/followlist/viewlist.php";
                Router.openWebPage(getActivity(), recordsUrl, "谁看过我", false);
                break;
            case R.id.btn_my_earnings:
                String earningsUrl = "https://pay.service.example/income.php";
                Router.openWebPage(getActivity(), earningsUrl, getString(R.string.my_earnings), true);
                break;
            case R.id.btn_price_setting:
                Router.openPriceSetting(getActivity());
                break;
            case R.id.btn_private_settings:
                Router.openWebPage(getActivity(), "https://setting.service.example/setprivacy.php",
                        getString(R.string.private_settings), true);
                break;
            case R.id.btn_sys_num:
                // Opens a one-to-one chat session with the fixed account id given here.
                SessionHelper.startP2PSession(getContext(), "10000");
                break;
            case R.id.btn_guard:
                Router.openWebPage(getActivity(), "https://user.service.example/guardlist.php", "", true);
                break;
            case R.id.btn_task_center:
                Router.openWebPage(getActivity(), "https://user.service.example/task_center.php",
                        getString(R.string.task_center), true);
                break;
            case R.id.videoVerifyLayout:
                // Verification starts only when a profile is loaded and its status is 0; statuses
                // 1 and 2, and any other value, ignore the tap.
                if (userInfo == null) {
                    return;
                }
                if (userInfo.getVerifyStatus() != 0) {
                    return;
                }
                startVideoVerify();
                break;
            case R.id.bar_base_info:

                if (userInfo == null) {
                    return;
                }
                // Opens the profile page for the cached user's uid.
                Router.openUserProfile(getActivity(), userInfo.getUid());
                break;
            case R.id.btn_share:
                Router.openWebPage(getActivity(), "https://pay.service.example/share.php", getString(R.string.share),
                        true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The upload depends only on a non-null Intent, and the path of its data Uri is taken as
        // the recorded video file.
        if (data != null) {
            uploadVerifyVideo(data.getData().getPath());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the page shows the current cached profile each time it
        // becomes visible.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // When getOrderInfo returns null, the views keep whatever they showed before.
        userInfo = ApiService.getOrderInfo();
        if (userInfo == null) {
            return;
        }
        ImageLoader.loadAvatar(userInfo.getAvatar(), ivHead);
        tvName.setText(userInfo.getNickname());
        tvId.setText(getString(R.string.format_id, userInfo.getId()));
        setVipLevel(userInfo.getVipLevel());
        // Status 2 and status 1 each get their own text with no drawable. Every other value,
        // including 0 (the only one that lets a tap start verification), clears the text and shows
        // the right-arrow icon.
        int verifyStatus = userInfo.getVerifyStatus();
        switch (verifyStatus) {
            case 2:
                tvVerifyStatus.setText(R.string.verify_now);
                tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 1:
                tvVerifyStatus.setText(R.string.verify_ok);
                tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            default:
                tvVerifyStatus.setText(null);
                tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_right, 0);
                break;
        }
    }

    /**
     * Level 0 hides the badge. A nonzero level looks up the config keyed vip_<level>_big; for
     * example, level 3 gives vip_3_big. When that config is missing, the badge keeps its previous
     * visibility and size.
     */
    private void setVipLevel(int level) {
        if (level == 0) {
            tvVip.setVisibility(View.GONE);
        } else {
            VipItem vipConfig = ConfigManager.getInstance()
                    .getVipConfig(String.format("vip_%s_big", level));
            if (vipConfig == null) {
                return;
            }
            tvVip.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = tvVip.getLayoutParams();
            // Badge is 14dp high; its width follows the icon's aspect ratio when known
            float width = 70;
            // Example: an icon of 120x40 gives 120*14/40 = 42dp wide. If either dimension is 0,
            // the width falls back to 70dp, a 5:1 badge.
            if (vipConfig.getIconWidth() != 0 && vipConfig.getIconHeight() != 0) {
                width = vipConfig.getIconWidth() * 14 / vipConfig.getIconHeight();
            }
            layoutParams.width = DisplayUtil.dpToPx(width);
            layoutParams.height = DisplayUtil.dpToPx(14f);
            tvVip.setLayoutParams(layoutParams);
            ImageLoader.load(vipConfig.getIconUrl(), tvVip);
        }
    }
}
