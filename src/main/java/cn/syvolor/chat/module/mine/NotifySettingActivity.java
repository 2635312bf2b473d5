/*
 * Lets the user toggle notification preferences of two kinds. Accept-message and accept-video are
 * server settings: init loads them through NotifyApi into userSetting, and a tap sends the flipped
 * value with updateNotifySetting, changing the local copy and icon only after the server confirms.
 * Ring, vibrate and floating-message flags are device settings, kept in a NotifySetting stored as
 * JSON under a per-account key. A tap on one of them flips the flag, redraws its icon and writes
 * the whole object back at once. Each checkbox is a TextView whose right-hand drawable switches
 * between the check and uncheck images.
 */
package cn.syvolor.chat.module.mine;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import cn.syvolor.chat.R;

import com.netease.nim.demo.DemoCache;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;

import app.common.base.utils.JsonUtils;
import app.common.base.utils.ToastUtils;
import app.core.ui.dialog.LoadingDialog;
import app.core.data.api.NotifyApi;
import app.core.data.model.entity.NotifySetting;
import app.core.data.model.entity.UserSetting;
import app.core.data.net.callback.ApiCallback;
import app.network.response.EmptyResult;
import app.core.data.net.callback.ResponseSubscriber;
import app.core.data.manager.FloatWindowManager;

public class NotifySettingActivity extends BaseActivity {
    @BindView(R.id.checkbox_accept_msg)
    public TextView checkboxAcceptMsg;
    @BindView(R.id.checkbox_accept_video)
    public TextView checkboxAcceptVideo;
    @BindView(R.id.checkbox_ring_msg)
    public TextView ring_msg;
    @BindView(R.id.checkbox_vibrate_msg)
    public TextView vibrate_msg;
    @BindView(R.id.checkbox_ring_call)
    public TextView ring_call;
    @BindView(R.id.checkbox_vibrate_call)
    public TextView vibrate_call;
    @BindView(R.id.checkbox_msg_float)
    public TextView msg_float;
    @BindView(R.id.ll_msg_float)
    public LinearLayout ll_msg_float;
    @BindDrawable(R.mipmap.ic_check)
    public Drawable check;
    @BindDrawable(R.mipmap.ic_uncheck)
    public Drawable uncheck;
    /**
     * Holds the two server flags; init sets both to 1, and the server's answer replaces the whole
     * object.
     */
    public UserSetting userSetting = new UserSetting();
    public LoadingDialog loadingDialog;

    /**
     * Preference key built in init from the USER_NOTIFY prefix joined with the current account, so
     * each account keeps its own local settings; saveNotifySettings writes under it.
     */
    public String settingKey;

    public NotifySetting notifySettings;


    @Override
    public int getContentViewId() {
        return R.layout.activity_notify_setting;
    }

    @Override
    public void init() {
        // These defaults stay in effect if the load fails or a tap comes before it returns; value
        // 1 is drawn as unchecked.
        userSetting.setAcceptVideo(1);
        userSetting.setAcceptMsg(1);
        // The READ_CACHE preference, defaulting to false, is passed as loadSetting's flag.
        NotifyApi.loadSetting(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false))
                .subscribe(new ResponseSubscriber<UserSetting>() {
                    @Override
                    public void onNext(UserSetting response) {
                        userSetting = response;
                        // A server value of 1 shows the uncheck image and any other value shows
                        // check, the reverse of how the local boolean flags below are drawn.
                        checkboxAcceptMsg.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                response.getAcceptMsg() == 1 ? uncheck : check, null);
                        checkboxAcceptVideo.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                response.getAcceptVideo() == 1 ? uncheck : check, null);
                    }

                    @Override
                    public void onError(String errMsg) {
                    }
                });
        settingKey = String.format("%s%s", PropertiesUtil.SpKey.USER_NOTIFY, DemoCache.getAccount());
        // If parsing yields null, a new NotifySetting with its field defaults is used, so the
        // toggles below never see a null object.
        notifySettings = JsonUtils.fromJson(PropertiesUtil.getInstance().getString(settingKey, ""),
                NotifySetting.class);
        if (notifySettings == null) {
            notifySettings = new NotifySetting();
        }
        ring_msg.setCompoundDrawablesWithIntrinsicBounds(null, null,
                notifySettings.ringMsg ? check : uncheck, null);
        vibrate_msg.setCompoundDrawablesWithIntrinsicBounds(null, null,
                notifySettings.vibrateMsg ? check : uncheck, null);
        ring_call.setCompoundDrawablesWithIntrinsicBounds(null, null,
                notifySettings.ringCall ? check : uncheck, null);
        vibrate_call.setCompoundDrawablesWithIntrinsicBounds(null, null,
                notifySettings.vibrateCall ? check : uncheck, null);
        msg_float.setCompoundDrawablesWithIntrinsicBounds(null, null,
                notifySettings.msgFloat ? check : uncheck, null);
        // The floating-message row is shown only while FloatWindowManager is enabled.
        ll_msg_float.setVisibility(FloatWindowManager.getInstance().isEnabled()
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes the whole NotifySetting as JSON under settingKey on every local toggle, with no
     * batching.
     */
    private void saveNotifySettings() {
        if (notifySettings == null) {
            return;
        }
        PropertiesUtil.getInstance().setString(settingKey, JsonUtils.toJson(notifySettings));
    }

    @Override
    public void initView() {
        getTitleBar().setTitle("免打扰设置").setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Server toggles map 1 to 2 and any other value to 1, sending only the changed field and null
     * for the other. Local toggles flip a boolean, redraw its icon and save.
     */
    @Override
    @OnClick({R.id.checkbox_accept_msg, R.id.checkbox_accept_video, R.id.checkbox_ring_msg, R.id.checkbox_vibrate_msg,
            R.id.checkbox_ring_call, R.id.checkbox_vibrate_call, R.id.checkbox_msg_float})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox_accept_msg:
                // Example: with acceptMsg 1, the call sends 2 and a null video value; with
                // acceptMsg 2, it sends 1.
                updateNotifySetting(userSetting.getAcceptMsg() == 1 ? 2 : 1, null);
                break;
            case R.id.checkbox_accept_video:
                updateNotifySetting(null, userSetting.getAcceptVideo() == 1 ? 2 : 1);
                break;
            case R.id.checkbox_ring_msg:
                notifySettings.ringMsg = !notifySettings.ringMsg;
                ring_msg.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        notifySettings.ringMsg ? check : uncheck, null);
                saveNotifySettings();
                break;
            case R.id.checkbox_vibrate_msg:
                notifySettings.vibrateMsg = !notifySettings.vibrateMsg;
                vibrate_msg.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        notifySettings.vibrateMsg ? check : uncheck, null);
                saveNotifySettings();
                break;
            case R.id.checkbox_ring_call:
                notifySettings.ringCall = !notifySettings.ringCall;
                ring_call.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        notifySettings.ringCall ? check : uncheck, null);
                saveNotifySettings();
                break;
            case R.id.checkbox_vibrate_call:
                notifySettings.vibrateCall = !notifySettings.vibrateCall;
                vibrate_call.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        notifySettings.vibrateCall ? check : uncheck, null);
                saveNotifySettings();
                break;
            case R.id.checkbox_msg_float:
                notifySettings.msgFloat = !notifySettings.msgFloat;
                // The float toggle also updates FloatWindowManager right away, in addition to the
                // stored flag.
                FloatWindowManager.getInstance().setEnabled(notifySettings.msgFloat);
                msg_float.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        notifySettings.msgFloat ? check : uncheck, null);
                saveNotifySettings();
                break;
        }
    }

    /**
     * Either argument may be null, which leaves that field out; the third argument is always null
     * here. On error nothing local changes, so the icon keeps its old state.
     */
    public void updateNotifySetting(final Integer msgValue, final Integer videoValue) {
        loadingDialog.show();
        NotifyApi.updateSetting(msgValue, videoValue, null)
                .subscribe(new ApiCallback<EmptyResult>() {
                    @Override
                    public void onSuccess(EmptyResult emptyResult) {
                        ToastUtils.showToast(R.string.set_success);
                        // Only non-null values are applied, so the other setting keeps its state;
                        // a value of 1 again draws the uncheck image.
                        if (msgValue != null) {
                            userSetting.setAcceptMsg(msgValue);
                            checkboxAcceptMsg.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    msgValue == 1 ? uncheck : check, null);
                        }
                        if (videoValue != null) {
                            userSetting.setAcceptVideo(videoValue);
                            checkboxAcceptVideo.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    videoValue == 1 ? uncheck : check, null);
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.showToast(R.string.set_failed);
                        loadingDialog.dismiss();
                    }
                });
    }
}
