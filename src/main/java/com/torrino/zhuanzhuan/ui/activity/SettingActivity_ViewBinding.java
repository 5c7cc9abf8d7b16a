/*
 * Connects SettingActivity to its layout. The constructor fills the three switch fields and the
 * two text fields from the source view, then routes clicks on the clear-cache row, the
 * clear-download label and the logout label to the activity's onClick. Those three views are held
 * only here so unbind can detach their listeners. unbind also nulls the five activity fields and
 * drops the activity; a second call throws IllegalStateException.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.vpapps.biu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View viewLlClearCache;

  public View viewTvClearDownload;

  public View viewTvLoginOut;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not the expected type, makes these lookups throw with the
    // field named in the message.
    target.sbPlay = Utils.findRequiredViewAsType(source, R.id.sb_play, "field 'sbPlay'", SwitchButton.class);
    target.sbCache = Utils.findRequiredViewAsType(source, R.id.sb_cache, "field 'sbCache'", SwitchButton.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.sbAutoNext = Utils.findRequiredViewAsType(source, R.id.sb_auto_next, "field 'sbAutoNext'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    viewLlClearCache = view;
    // The debouncing listener ignores a click that follows right after another, so a quick double
    // tap on clear cache or logout reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_download, "method 'onClick'");
    viewTvClearDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above rather than touching
    // cleared views.
    this.target = null;

    target.sbPlay = null;
    target.sbCache = null;
    target.tvCache = null;
    target.tvVersion = null;
    target.sbAutoNext = null;

    viewLlClearCache.setOnClickListener(null);
    viewLlClearCache = null;
    viewTvClearDownload.setOnClickListener(null);
    viewTvClearDownload = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
  }
}
