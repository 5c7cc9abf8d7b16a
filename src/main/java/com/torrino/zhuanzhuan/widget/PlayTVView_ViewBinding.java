/*
 * Binds PlayTVView's rvList to the RecyclerView with id rv_list found in source, failing at bind
 * time if the layout lacks it, and nulls the field on unbind.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class PlayTVView_ViewBinding implements Unbinder {
  public PlayTVView target;

  @UiThread
  public PlayTVView_ViewBinding(PlayTVView target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTVView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeat call hits the check above.
    this.target = null;

    target.rvList = null;
  }
}
