/*
 * Binds MainActivity's annotated fields to views by id and attaches one debouncing click listener
 * to nine clickable ids, all forwarding to onClick. Views that are both a field and a click target
 * are found once and then cast to the field's type. The message, collect, schedule and setting
 * views are click-only and kept just so their listeners can be detached later. unbind clears every
 * field and listener in one pass and throws if called again.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.widget.HorizontalItemView;
import com.torrino.zhuanzhuan.widget.MainTabItemView;
import com.vpapps.biu.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View viewTabHome;

  public View viewTabRank;

  public View viewTabMine;

  public View viewHivLogin;

  public View viewTvSearchEntry;

  public View viewHivMessage;

  public View viewHivCollect;

  public View viewHivSchedule;

  public View viewHivSetting;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Created before any lookup and shared by all nine views, so every click goes through the same
    // debounce and reaches target.onClick with the clicked view.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onClick'");
    // castView checks the found view against the field type and fails with the field name in its
    // message if the layout holds another type.
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", MainTabItemView.class);
    viewTabHome = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.tab_rank, "field 'tabRank' and method 'onClick'");
    target.tabRank = Utils.castView(view, R.id.tab_rank, "field 'tabRank'", MainTabItemView.class);
    viewTabRank = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onClick'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", MainTabItemView.class);
    viewTabMine = view;
    view.setOnClickListener(onClick);
    // llHome and llMine are plain View fields, so no cast is needed.
    target.llHome = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome'");
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", SwipeRecyclerView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", SwipeRecyclerView.class);
    target.llMine = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine'");
    view = Utils.findRequiredView(source, R.id.hiv_login, "field 'hivLogin' and method 'onClick'");
    target.hivLogin = Utils.castView(view, R.id.hiv_login, "field 'hivLogin'", HorizontalItemView.class);
    viewHivLogin = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.tv_search_entry, "field 'tvSearchEntry' and method 'onClick'");
    target.tvSearchEntry = Utils.castView(view, R.id.tv_search_entry, "field 'tvSearchEntry'", TextView.class);
    viewTvSearchEntry = view;
    view.setOnClickListener(onClick);
    // No target field exists for these four ids; the binding keeps the views only so unbind can
    // detach their listener.
    viewHivMessage = Utils.findRequiredView(source, R.id.hiv_message, "method 'onClick'");
    viewHivMessage.setOnClickListener(onClick);
    viewHivCollect = Utils.findRequiredView(source, R.id.hiv_collect, "method 'onClick'");
    viewHivCollect.setOnClickListener(onClick);
    viewHivSchedule = Utils.findRequiredView(source, R.id.hiv_schedule, "method 'onClick'");
    viewHivSchedule.setOnClickListener(onClick);
    viewHivSetting = Utils.findRequiredView(source, R.id.hiv_setting, "method 'onClick'");
    viewHivSetting.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled right after this check, so a repeat unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabRank = null;
    target.tabMine = null;
    target.llHome = null;
    target.rvHome = null;
    target.rvRank = null;
    target.llMine = null;
    target.hivLogin = null;
    target.tvSearchEntry = null;

    // Detaching the listeners keeps late clicks from calling into an activity whose fields were
    // just cleared; the view references are dropped afterwards.
    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabRank.setOnClickListener(null);
    viewTabRank = null;
    viewTabMine.setOnClickListener(null);
    viewTabMine = null;
    viewHivLogin.setOnClickListener(null);
    viewHivLogin = null;
    viewTvSearchEntry.setOnClickListener(null);
    viewTvSearchEntry = null;
    viewHivMessage.setOnClickListener(null);
    viewHivMessage = null;
    viewHivCollect.setOnClickListener(null);
    viewHivCollect = null;
    viewHivSchedule.setOnClickListener(null);
    viewHivSchedule = null;
    viewHivSetting.setOnClickListener(null);
    viewHivSetting = null;
  }
}
