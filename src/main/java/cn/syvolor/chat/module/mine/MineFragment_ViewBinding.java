/*
 * Wires MineFragment's layout to its fields and click handler. The constructor looks up each
 * required view in source, casts it into the fragment's public field where one exists, and
 * attaches a DebouncingOnClickListener that forwards to onViewClicked. Views that are only
 * clickable are held in this class's own fields so that unbind can detach them. unbind clears the
 * fragment's fields and every listener set here, and works once; a second call throws. The ids
 * here must stay in step with the @BindView fields and the @OnClick id list in MineFragment.
 */
package cn.syvolor.chat.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.syvolor.chat.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  public MineFragment target;

  /**
   * Each of these fields holds one clicked view so unbind can remove its listener; they are set in
   * the constructor and nulled in unbind.
   */
  public View chargeView;
  public View bugVipView;
  public View myEarningsView;
  public View priceSettingView;
  public View settingsView;
  public View videoVerifyView;
  public View shareView;
  public View baseInfoView;
  public View privateSettingsView;
  public View guardView;
  public View taskCenterView;
  public View focusView;
  public View browseRecordsView;
  public View sysNumView;

  /**
   * Must run on the UI thread with source already inflated. findRequiredView throws if an id is
   * missing from source, so every id listed here must exist in that view tree.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment fragment, View source) {
    target = fragment;

    // Display-only views are found and cast in one step and get no listener.
    fragment.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    fragment.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    fragment.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // Reused for each clickable view: looked up once, cast into the fragment field where one
    // exists, remembered in a field here, then given the debounced listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onViewClicked'");
    fragment.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", TextView.class);
    chargeView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive before its posted re-enable
    // runs, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bug_vip, "field 'btnBugVip' and method 'onViewClicked'");
    fragment.btnBugVip = Utils.castView(view, R.id.btn_bug_vip, "field 'btnBugVip'", TextView.class);
    bugVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_earnings, "field 'btnMyEarnings' and method 'onViewClicked'");
    fragment.btnMyEarnings = Utils.castView(view, R.id.btn_my_earnings, "field 'btnMyEarnings'", TextView.class);
    myEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price_setting, "field 'btnPriceSetting' and method 'onViewClicked'");
    fragment.btnPriceSetting = Utils.castView(view, R.id.btn_price_setting, "field 'btnPriceSetting'", TextView.class);
    priceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // btnVideoVerify and tvVerifyStatus are display-only; taps on the verification row arrive
    // through videoVerifyLayout instead.
    fragment.btnVideoVerify = Utils.findRequiredViewAsType(source, R.id.btn_video_verify, "field 'btnVideoVerify'", TextView.class);
    fragment.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settings, "field 'btnSettings' and method 'onViewClicked'");
    fragment.btnSettings = Utils.castView(view, R.id.btn_settings, "field 'btnSettings'", TextView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoVerifyLayout, "field 'videoVerifyLayout' and method 'onViewClicked'");
    fragment.videoVerifyLayout = Utils.castView(view, R.id.videoVerifyLayout, "field 'videoVerifyLayout'", RelativeLayout.class);
    videoVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    fragment.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // The remaining six views have no fragment field and serve only as click sources, so the only
    // reference to each is kept here.
    view = Utils.findRequiredView(source, R.id.bar_base_info, "method 'onViewClicked'");
    baseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private_settings, "method 'onViewClicked'");
    privateSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guard, "method 'onViewClicked'");
    guardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_center, "method 'onViewClicked'");
    taskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_focus, "method 'onViewClicked'");
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brow_records, "method 'onViewClicked'");
    browseRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sys_num, "method 'onViewClicked'");
    sysNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so any repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views, so the fragment does not
    // keep a discarded view tree alive.
    target.ivHead = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvId = null;
    target.btnCharge = null;
    target.btnBugVip = null;
    target.btnMyEarnings = null;
    target.btnPriceSetting = null;
    target.btnVideoVerify = null;
    target.tvVerifyStatus = null;
    target.btnSettings = null;
    target.videoVerifyLayout = null;
    target.btn_share = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the fragment, so otherwise the views would keep it reachable.
    chargeView.setOnClickListener(null);
    chargeView = null;
    bugVipView.setOnClickListener(null);
    bugVipView = null;
    myEarningsView.setOnClickListener(null);
    myEarningsView = null;
    priceSettingView.setOnClickListener(null);
    priceSettingView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    videoVerifyView.setOnClickListener(null);
    videoVerifyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    baseInfoView.setOnClickListener(null);
    baseInfoView = null;
    privateSettingsView.setOnClickListener(null);
    privateSettingsView = null;
    guardView.setOnClickListener(null);
    guardView = null;
    taskCenterView.setOnClickListener(null);
    taskCenterView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    browseRecordsView.setOnClickListener(null);
    browseRecordsView = null;
    sysNumView.setOnClickListener(null);
    sysNumView = null;
  }
}
