/*
 * Connects PlayErrorView to its layout: tvError is looked up by id, and the retry view's clicks go
 * to the panel's onClick through ButterKnife's debouncing listener; unbind() clears the field and
 * the click listener.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class PlayErrorView_ViewBinding implements Unbinder {
  public PlayErrorView target;

  public View viewTvRetry;

  @UiThread
  public PlayErrorView_ViewBinding(PlayErrorView target, View source) {
    this.target = target;

    View view;
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The retry view is kept so unbind() can detach its listener; findRequiredView throws if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
    viewTvRetry = view;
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
    PlayErrorView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvError = null;

    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
  }
}
