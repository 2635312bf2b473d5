/*
 * Displays one red packet and lets the user open it or ask for its details, each through a server
 * call whose result is written into the dialog's views. setRedPacket must be called before the
 * dialog is shown, because init reads the packet's avatar, nickname and remark as soon as the view
 * exists. Both requests go into disposables, which onDestroyView clears so that no callback writes
 * to views after they are unbound.
 */
package cn.syvolor.chat.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.syvolor.chat.R;

import com.pingan.baselibs.base.BaseDialogFragment;
import com.vtan.modellib.data.model.RedPacketInfo;

import app.base.lib.util.image.ImageLoader;
import app.core.data.net.callback.ResponseSubscriber;
import app.data.model.RedPacketDetail;
import app.data.model.RedPacketResult;
import app.network.ApiClient;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A red packet from another user: the sender and remark first, then what opening it won.
 */
public class RedPacketDialog extends BaseDialogFragment {
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.btn_open)
    public Button btnOpen;
    @BindView(R.id.tv_opened)
    public TextView tvOpened;
    @BindView(R.id.btn_close)
    public ImageButton btnClose;
    @BindView(R.id.layout_opened)
    public View layoutOpened;
    @BindView(R.id.tv_detail_tips)
    public TextView tv_detail_tips;

    public RedPacketInfo redPacket;
    /**
     * Passed only to openRedPacket, not to the detail request.
     */
    public String scene;
    public CompositeDisposable disposables = new CompositeDisposable();

    public RedPacketDialog setRedPacket(RedPacketInfo redPacket, String scene) {
        this.redPacket = redPacket;
        this.scene = scene;
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_red_packet;
    }

    @Override
    public void init() {
        ImageLoader.loadAvatar(redPacket.avatar, ivHeader);
        tvName.setText(redPacket.nickname);
        tv_remark.setText(redPacket.remark);
    }

    @OnClick({R.id.btn_open, R.id.btn_close, R.id.tv_detail_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // The open button stays visible until a call succeeds, so each further tap before
                // then starts another request.
                disposables.add(ApiClient.call(ApiClient.userService.openRedPacket(redPacket.redpacket_id,
                        redPacket.timestamp, redPacket.sign, scene))
                        .subscribeWith(new ResponseSubscriber<RedPacketResult>() {
                            @Override
                            public void onNext(RedPacketResult result) {
                                btnOpen.setVisibility(View.GONE);
                                // On success the open button gives way to layoutOpened, which
                                // shows the amount won.
                                tvOpened.setText(result.goldnum);
                                layoutOpened.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(String msg) {
                                // Errors from either request share tvError, which stays visible
                                // once shown.
                                tvError.setText(msg);
                                tvError.setVisibility(View.VISIBLE);
                            }
                        }));
                break;
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.tv_detail_tips:
                // The detail call takes the timestamp as a string, while openRedPacket takes it as
                // stored.
                disposables.add(ApiClient.call(ApiClient.userService.getRedPacketDetails(redPacket.redpacket_id,
                        String.valueOf(redPacket.timestamp), redPacket.sign))
                        .subscribeWith(new ResponseSubscriber<RedPacketDetail>() {
                            @Override
                            public void onNext(RedPacketDetail detail) {
                                // The fetched counts replace the tip text itself. opened, num and
                                // goldnum fill the red_packet_detail format in that order.
                                tv_detail_tips.setText(getString(R.string.red_packet_detail,
                                        detail.opened, detail.num, detail.goldnum));
                            }

                            @Override
                            public void onError(String msg) {
                                tvError.setText(msg);
                                tvError.setVisibility(View.VISIBLE);
                            }
                        }));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super unbinds the views. clear disposes the pending calls but keeps the
        // composite usable if the view is created again.
        disposables.clear();
        super.onDestroyView();
    }
}
