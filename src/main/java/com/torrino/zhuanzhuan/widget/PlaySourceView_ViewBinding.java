/*
 * Assigns PlaySourceView's rvList from the rv_list view found under the given root and clears it
 * again on unbind. unbind works only once: the target is nulled first, so a second call throws
 * IllegalStateException.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class PlaySourceView_ViewBinding implements Unbinder {
  public PlaySourceView target;

  @UiThread
  public PlaySourceView_ViewBinding(PlaySourceView target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaySourceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
