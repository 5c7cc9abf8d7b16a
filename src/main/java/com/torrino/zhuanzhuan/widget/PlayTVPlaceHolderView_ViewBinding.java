/*
 * Connects a PlayTVPlaceHolderView to its inflated layout. The constructor looks up nine views
 * under source and assigns them to the target's fields, and it routes clicks from seven views to
 * target.onClick. unbind reverses all of it once: a second call throws IllegalStateException.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class PlayTVPlaceHolderView_ViewBinding implements Unbinder {
  public PlayTVPlaceHolderView target;

  /**
   * The click views get their own fields so that unbind can remove listeners from all seven,
   * including tv_cancel_tv and back, which have no field on the target.
   */
  public View clarityView;

  public View startFullView;

  public View nextView;

  public View xuanjiView;

  public View fullscreenView;

  public View cancelTvView;

  public View backView;

  @UiThread
  public PlayTVPlaceHolderView_ViewBinding(PlayTVPlaceHolderView target, View source) {
    this.target = target;

    target.tvTvName = Utils.findRequiredViewAsType(source, R.id.tv_tv_name, "field 'tvTvName'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'seekBar'", SeekBar.class);
    View view;
    // For views that are both a field and a click source, the view is found once as a plain View
    // and then type-checked by castView. The description names both uses, for the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_clarity, "field 'tvClarity' and method 'onClick'");
    target.tvClarity = Utils.castView(view, R.id.tv_clarity, "field 'tvClarity'", TextView.class);
    clarityView = view;
    // doClick hands the clicked view through unchanged, so target.onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_full, "field 'startFull' and method 'onClick'");
    target.startFull = Utils.castView(view, R.id.start_full, "field 'startFull'", ImageView.class);
    startFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xuanji, "field 'tvXuanji' and method 'onClick'");
    target.tvXuanji = Utils.castView(view, R.id.tv_xuanji, "field 'tvXuanji'", TextView.class);
    xuanjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onClick'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // tv_cancel_tv and back only take clicks, so they are found without a type cast and are never
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.tv_cancel_tv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    PlayTVPlaceHolderView target = this.target;
    // The target is read and then nulled before anything is cleared, so any later unbind stops
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTvName = null;
    target.seekBar = null;
    target.tvClarity = null;
    target.startFull = null;
    target.ivNext = null;
    target.tvXuanji = null;
    target.fullscreen = null;
    target.title = null;
    target.layoutTop = null;

    // Each listener is removed before the view reference is dropped, so these views no longer call
    // into the target after unbinding.
    clarityView.setOnClickListener(null);
    clarityView = null;
    startFullView.setOnClickListener(null);
    startFullView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    xuanjiView.setOnClickListener(null);
    xuanjiView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
