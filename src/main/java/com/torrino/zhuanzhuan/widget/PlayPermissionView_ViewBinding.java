/*
 * Finds tv_continue in source, keeps it, and gives it a debounced listener that calls the target's
 * onClick; unbind removes that listener and both references.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class PlayPermissionView_ViewBinding implements Unbinder {
  public PlayPermissionView target;

  /**
   * Kept only so unbind can detach the click listener installed below.
   */
  public View viewTvContinue;

  @UiThread
  public PlayPermissionView_ViewBinding(PlayPermissionView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    viewTvContinue = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayPermissionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
  }
}
