/*
 * Binds ivLock and routes its clicks to PlayLockView.onClick through ButterKnife's debouncing
 * listener; unbind() clears both the field and the listener.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class PlayLockView_ViewBinding implements Unbinder {
  public PlayLockView target;

  public View viewIvLock;

  @UiThread
  public PlayLockView_ViewBinding(PlayLockView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that it is an
    // ImageView and throws if not.
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'onClick'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    viewIvLock = view;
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
    PlayLockView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLock = null;

    // Detaching the listener drops its reference to the target; calling unbind() a second time
    // throws.
    viewIvLock.setOnClickListener(null);
    viewIvLock = null;
  }
}
