/*
 * Binds NotifySettingActivity's notification switches from a view tree and later undoes that
 * binding. The constructor fills the target's seven switch fields, ll_msg_float and the check and
 * uncheck drawables. It routes every switch click to target.onClick, which must tell the switches
 * apart by view. Each clicked view is also kept in a field here so unbind can remove its listener;
 * unbind then clears the target's view fields and may run only once.
 */
package cn.syvolor.chat.module.mine;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.syvolor.chat.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotifySettingActivity_ViewBinding implements Unbinder {
  public NotifySettingActivity target;
  /**
   * Kept only so unbind can detach this view's listener; the six fields below serve the same
   * purpose.
   */
  public View acceptMsgView;
  public View acceptVideoView;
  public View ringMsgView;
  public View vibrateMsgView;
  public View ringCallView;
  public View vibrateCallView;
  public View msgFloatView;

  @UiThread
  public NotifySettingActivity_ViewBinding(final NotifySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the description string when the id is missing
    // from source, so every id here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.checkbox_accept_msg, "field 'checkboxAcceptMsg' and method 'onClick'");
    target.checkboxAcceptMsg = Utils.castView(view, R.id.checkbox_accept_msg, "field 'checkboxAcceptMsg'", TextView.class);
    acceptMsgView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it after
    // an accepted one. It then hands the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_accept_video, "field 'checkboxAcceptVideo' and method 'onClick'");
    target.checkboxAcceptVideo = Utils.castView(view, R.id.checkbox_accept_video, "field 'checkboxAcceptVideo'", TextView.class);
    acceptVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_ring_msg, "field 'ring_msg' and method 'onClick'");
    target.ring_msg = Utils.castView(view, R.id.checkbox_ring_msg, "field 'ring_msg'", TextView.class);
    ringMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_vibrate_msg, "field 'vibrate_msg' and method 'onClick'");
    target.vibrate_msg = Utils.castView(view, R.id.checkbox_vibrate_msg, "field 'vibrate_msg'", TextView.class);
    vibrateMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_ring_call, "field 'ring_call' and method 'onClick'");
    target.ring_call = Utils.castView(view, R.id.checkbox_ring_call, "field 'ring_call'", TextView.class);
    ringCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_vibrate_call, "field 'vibrate_call' and method 'onClick'");
    target.vibrate_call = Utils.castView(view, R.id.checkbox_vibrate_call, "field 'vibrate_call'", TextView.class);
    vibrateCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_msg_float, "field 'msg_float' and method 'onClick'");
    target.msg_float = Utils.castView(view, R.id.checkbox_msg_float, "field 'msg_float'", TextView.class);
    msgFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_msg_float gets only a field and no listener, so it needs no view field here and unbind
    // just clears it.
    target.ll_msg_float = Utils.findRequiredViewAsType(source, R.id.ll_msg_float, "field 'll_msg_float'", LinearLayout.class);

    // The drawables come from the source view's context. They stay assigned after unbind, which
    // leaves check and uncheck alone.
    Context context = source.getContext();
    target.check = ContextCompat.getDrawable(context, R.mipmap.ic_check);
    target.uncheck = ContextCompat.getDrawable(context, R.mipmap.ic_uncheck);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifySettingActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxAcceptMsg = null;
    target.checkboxAcceptVideo = null;
    target.ring_msg = null;
    target.vibrate_msg = null;
    target.ring_call = null;
    target.vibrate_call = null;
    target.msg_float = null;
    target.ll_msg_float = null;

    // Removing each listener drops the anonymous callbacks that hold the activity, so the views no
    // longer reference it.
    acceptMsgView.setOnClickListener(null);
    acceptMsgView = null;
    acceptVideoView.setOnClickListener(null);
    acceptVideoView = null;
    ringMsgView.setOnClickListener(null);
    ringMsgView = null;
    vibrateMsgView.setOnClickListener(null);
    vibrateMsgView = null;
    ringCallView.setOnClickListener(null);
    ringCallView = null;
    vibrateCallView.setOnClickListener(null);
    vibrateCallView = null;
    msgFloatView.setOnClickListener(null);
    msgFloatView = null;
  }
}
