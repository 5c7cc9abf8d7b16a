/*
 * Connects SearchResultActivity to its layout. It fills tvTitle and rvList from the source view
 * and forwards clicks on the search and cancel labels to the activity's onClick. It keeps those
 * two views so unbind can detach their listeners, clear the fields and drop the activity; unbind
 * works once, and a second call throws.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vpapps.biu.R;
import com.leibown.base.widget.swipe.SwipeRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  public SearchResultActivity target;

  public View viewTvCancel;

  public View viewTvSearch;

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
    // Neither label is a field on the activity; only its click is bound, and the view is held here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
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
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
