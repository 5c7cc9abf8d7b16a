/*
 * Connects a PlayControlMoreView to the views of its inflated layout. The constructor looks up
 * each required view by id, stores typed references in the target's fields, and sends clicks on
 * eight views to the target's onClick; unbind undoes all of it. Click listeners are debouncing
 * ones, so a rapid repeat click can be dropped before it reaches onClick. The binding keeps the
 * clickable views in its own fields so unbind can detach their listeners, including the four icon
 * buttons that have no field on the target. unbind may be called only once.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class PlayControlMoreView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  public PlayControlMoreView target;

  public View itemCollectedView;

  public View itemSourceView;

  public View itemScreenView;

  public View itemCacheView;

  public View voiceLessView;

  public View voiceAddView;

  public View lightLessView;

  public View lightAddView;

  @UiThread
  public PlayControlMoreView_ViewBinding(PlayControlMoreView target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and findRequiredView puts it in the
    // exception thrown when the id is missing from source. A layout without this view therefore
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.item_collected, "field 'itemCollected' and method 'onClick'");
    // castView checks the type and fails, naming the field, if the view is not a MineTabItemView.
    target.itemCollected = Utils.castView(view, R.id.item_collected, "field 'itemCollected'", MineTabItemView.class);
    itemCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are not clickable, so they are only looked up and typed and need no binding
    // field.
    target.voiceProgress = Utils.findRequiredViewAsType(source, R.id.voice_progress, "field 'voiceProgress'", SeekBar.class);
    target.lightProgress = Utils.findRequiredViewAsType(source, R.id.light_progress, "field 'lightProgress'", SeekBar.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.item_source, "field 'itemSource' and method 'onClick'");
    target.itemSource = Utils.castView(view, R.id.item_source, "field 'itemSource'", MineTabItemView.class);
    itemSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_screen, "field 'itemScreen' and method 'onClick'");
    target.itemScreen = Utils.castView(view, R.id.item_screen, "field 'itemScreen'", MineTabItemView.class);
    itemScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cache, "field 'itemCache' and method 'onClick'");
    target.itemCache = Utils.castView(view, R.id.item_cache, "field 'itemCache'", MineTabItemView.class);
    itemCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four icon buttons only feed onClick. No target field is set, so the binding's own field
    // is the one reference unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_voice_less, "method 'onClick'");
    voiceLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_add, "method 'onClick'");
    voiceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light_less, "method 'onClick'");
    lightLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light_add, "method 'onClick'");
    lightAddView = view;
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
    PlayControlMoreView target = this.target;
    // A second unbind fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its view references; target code that reads them after
    // this gets null.
    target.itemCollected = null;
    target.voiceProgress = null;
    target.lightProgress = null;
    target.llContainer = null;
    target.itemSource = null;
    target.itemScreen = null;
    target.itemCache = null;

    // Listeners are removed before the references are dropped, so later clicks on these views no
    // longer reach the target.
    itemCollectedView.setOnClickListener(null);
    itemCollectedView = null;
    itemSourceView.setOnClickListener(null);
    itemSourceView = null;
    itemScreenView.setOnClickListener(null);
    itemScreenView = null;
    itemCacheView.setOnClickListener(null);
    itemCacheView = null;
    voiceLessView.setOnClickListener(null);
    voiceLessView = null;
    voiceAddView.setOnClickListener(null);
    voiceAddView = null;
    lightLessView.setOnClickListener(null);
    lightLessView = null;
    lightAddView.setOnClickListener(null);
    lightAddView = null;
  }
}
