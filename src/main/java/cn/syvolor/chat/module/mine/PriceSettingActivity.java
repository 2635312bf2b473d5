/*
 * Loads the audio and video price lists and fills each LinearLayout with one row per FeeRate,
 * marking the selected rate with ic_check. Tapping a row sends its cid to the matching setter. On
 * success both lists are reloaded, so the mark follows the new choice.
 */
package cn.syvolor.chat.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syvolor.chat.R;

import com.pingan.baselibs.base.BaseActivity;

import app.common.base.utils.ToastUtils;
import app.core.data.net.callback.ApiCallback;
import app.data.model.FeeRate;
import app.network.ApiClient;
import app.network.response.EmptyResult;

import java.util.List;

/**
 * The audio and video call prices the server offers; the chosen one is checked and a tap sets it.
 */
public class PriceSettingActivity extends BaseActivity {
    public LinearLayout audioFees;
    public LinearLayout videoFees;

    @Override
    public int getContentViewId() {
        return R.layout.activity_price_setting;
    }

    @Override
    public void initView() {
        getTitleBar().setTitle("价格设置").setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        audioFees = findViewById(R.id.ll_audio_fees);
        videoFees = findViewById(R.id.ll_video_fees);
        loadFees();
    }

    /**
     * The two requests run independently and each FeesCallback writes only to its own list, so if
     * one fails the other is still shown.
     */
    private void loadFees() {
        ApiClient.call(ApiClient.settingsService.getAudioFees()).subscribe(new FeesCallback(audioFees, true));
        ApiClient.call(ApiClient.settingsService.getVideoFees()).subscribe(new FeesCallback(videoFees, false));
    }

    /**
     * The audio flag picks setAudioFee or setVideoFee; the cid comes from the tapped row.
     */
    private void setFee(boolean audio, String cid) {
        ApiClient.call(audio ? ApiClient.settingsService.setAudioFee(cid) : ApiClient.settingsService.setVideoFee(cid))
                .subscribe(new ApiCallback<EmptyResult>() {
                    @Override
                    public void onSuccess(EmptyResult result) {
                        ToastUtils.showToast(R.string.set_success);
                        // Reloads both lists, not just the changed one.
                        loadFees();
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.showToast(errMsg);
                    }
                });
    }

    /**
     * Rebuilds one list from a fee response; audio records which setter its rows call.
     */
    private class FeesCallback extends ApiCallback<List<FeeRate>> {
        private final LinearLayout list;
        private final boolean audio;

        FeesCallback(LinearLayout list, boolean audio) {
            this.list = list;
            this.audio = audio;
        }

        @Override
        public void onSuccess(List<FeeRate> fees) {
            // Emptying first makes a reload replace the rows instead of appending to them. An
            // empty response leaves the list blank.
            list.removeAllViews();
            for (final FeeRate fee : fees) {
                TextView item = new TextView(PriceSettingActivity.this);
                // Padding is in pixels: 48 left and right, 36 top and bottom.
                item.setPadding(48, 36, 48, 36);
                item.setText(fee.fee + "金币/分钟");
                // The mark sits at the end of the row: ic_check when the server says selected,
                // otherwise ic_uncheck.
                item.setCompoundDrawablesWithIntrinsicBounds(0, 0, fee.selected ? R.mipmap.ic_check : R.mipmap.ic_uncheck, 0);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setFee(audio, fee.cid);
                    }
                });
                list.addView(item);
            }
        }

        @Override
        public void onError(String errMsg) {
            // On failure the previous rows stay as they were.
            ToastUtils.showToast(errMsg);
        }
    }
}
