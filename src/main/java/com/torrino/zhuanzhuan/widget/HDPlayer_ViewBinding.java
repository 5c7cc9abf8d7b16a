/*
 * Connects the player widget HDPlayer to the views of its inflated layout, in the shape Butter
 * Knife generates. The constructor finds each required view under `source`, stores it in the
 * matching HDPlayer field and, for the clickable ones, installs a debouncing listener that
 * forwards the click to `target.onClick`. The binding keeps those clickable views in its own
 * fields so that `unbind` can later detach their listeners. `unbind` clears every player field and
 * every listener, and it may run only once.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrino.zhuanzhuan.widget.barrage.BarrageView;
import com.vpapps.biu.R;

public class HDPlayer_ViewBinding implements Unbinder {
  /**
   * The player this binding fills in. It is set to null by `unbind`, so a non-null value means the
   * bindings are still in place.
   */
  public HDPlayer target;

  /**
   * Each `viewXxx` field holds a view whose click listener this binding installed, so that
   * `unbind` can detach it. For `iv_more` and `iv_next` these fields are the only references kept,
   * because HDPlayer gets no field for those two views.
   */
  public View viewFullscreen;

  public View viewBack;

  public View viewIvDanmu;

  public View viewIvDanmuSetting;

  public View viewIvScreenShot;

  public View viewTvBarrage;

  public View viewIvTv;

  public View viewIvXiaochuang;

  public View viewIvShare;

  public View viewStart;

  public View viewStartFull;

  public View viewTvClarity;

  public View viewTvXuanji;

  public View viewTvMultiple;

  public View viewIvMore;

  public View viewIvNext;

  /**
   * Precondition: `source` must contain every id used below, with the view type each lookup
   * expects. Butter Knife's required lookups throw when an id is missing or its view is of another
   * class, and the description string ends up in that error message. Because the constructor then
   * stops partway, the fields assigned before the failing lookup stay set on the player, and no
   * binding object is returned to unbind them.
   */
  @UiThread
  public HDPlayer_ViewBinding(HDPlayer target, View source) {
    this.target = target;

    // A single local variable is reused for every clickable view. It holds the untyped result of
    // the lookup so that the same reference can be both cast into a field and given a listener.
    View view;
    target.surface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surface'", SurfaceView.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    // The field name and the layout id differ here: `seekBar` is bound to `R.id.progress`.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'seekBar'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // Clickable views are found in two steps. First an untyped `findRequiredView` call, then
    // `castView` to put the result into the typed field. The raw view is then kept in
    // `viewFullscreen` and given the listener.
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onClick'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    viewFullscreen = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click has
    // been released on a later main-loop pass. A double tap therefore reaches `onClick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same `target.onClick`, so HDPlayer can
        // tell them apart only through the view passed in, for example by its id.
        target.onClick(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.bottomProgressbar = Utils.findRequiredViewAsType(source, R.id.bottom_progressbar, "field 'bottomProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_danmu, "field 'ivDanmu' and method 'onClick'");
    target.ivDanmu = Utils.castView(view, R.id.iv_danmu, "field 'ivDanmu'", ImageView.class);
    viewIvDanmu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_danmu_setting, "field 'iv_danmu_setting' and method 'onClick'");
    target.iv_danmu_setting = Utils.castView(view, R.id.iv_danmu_setting, "field 'iv_danmu_setting'", ImageView.class);
    viewIvDanmuSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen_shot, "field 'iv_screen_shot' and method 'onClick'");
    target.iv_screen_shot = Utils.castView(view, R.id.iv_screen_shot, "field 'iv_screen_shot'", ImageView.class);
    viewIvScreenShot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_barrage, "field 'tvBarrage' and method 'onClick'");
    target.tvBarrage = Utils.castView(view, R.id.tv_barrage, "field 'tvBarrage'", TextView.class);
    viewTvBarrage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tv, "field 'ivTv' and method 'onClick'");
    target.ivTv = Utils.castView(view, R.id.iv_tv, "field 'ivTv'", ImageView.class);
    viewIvTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiaochuang, "field 'ivXiaochuang' and method 'onClick'");
    target.ivXiaochuang = Utils.castView(view, R.id.iv_xiaochuang, "field 'ivXiaochuang'", ImageView.class);
    viewIvXiaochuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // `loading` is bound as a `LinearLayoutCompat`, so the layout must declare a view of that
    // class, or a subclass of it, under `R.id.loading`.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayoutCompat.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", ImageView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_full, "field 'startFull' and method 'onClick'");
    target.startFull = Utils.castView(view, R.id.start_full, "field 'startFull'", ImageView.class);
    viewStartFull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clarity, "field 'tvClarity' and method 'onClick'");
    target.tvClarity = Utils.castView(view, R.id.tv_clarity, "field 'tvClarity'", TextView.class);
    viewTvClarity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xuanji, "field 'tv_xuanji' and method 'onClick'");
    target.tv_xuanji = Utils.castView(view, R.id.tv_xuanji, "field 'tv_xuanji'", TextView.class);
    viewTvXuanji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlControll = Utils.findRequiredViewAsType(source, R.id.rl_controll, "field 'rlControll'", RelativeLayout.class);
    target.rlControlContainer = Utils.findRequiredViewAsType(source, R.id.rl_control_container, "field 'rlControlContainer'", RelativeLayout.class);
    target.llHorizontal2 = Utils.findRequiredViewAsType(source, R.id.ll_horizontal_2, "field 'llHorizontal2'", LinearLayoutCompat.class);
    target.llHorizontal1 = Utils.findRequiredViewAsType(source, R.id.ll_horizontal_1, "field 'llHorizontal1'", LinearLayout.class);
    // The overlay panels are bound to the widget package's own view classes. The layout must
    // declare each one with exactly that class, or the typed lookup fails.
    target.platControlEpisodes = Utils.findRequiredViewAsType(source, R.id.plat_control_episodes, "field 'platControlEpisodes'", PlayControlEpisodesView.class);
    target.platControlMore = Utils.findRequiredViewAsType(source, R.id.plat_control_more, "field 'platControlMore'", PlayControlMoreView.class);
    target.platControlClarity = Utils.findRequiredViewAsType(source, R.id.plat_control_clarity, "field 'platControlClarity'", PlayControlClarityView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage_view, "field 'barrageView'", BarrageView.class);
    target.platBarrageSetting = Utils.findRequiredViewAsType(source, R.id.plat_barrage_setting, "field 'platBarrageSetting'", PlayBarrageSettingView.class);
    target.platMultiple = Utils.findRequiredViewAsType(source, R.id.plat_multiple, "field 'platMultiple'", PlayMultipleView.class);
    view = Utils.findRequiredView(source, R.id.tv_multiple, "field 'tvMultiple' and method 'onClick'");
    target.tvMultiple = Utils.castView(view, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    viewTvMultiple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.platSource = Utils.findRequiredViewAsType(source, R.id.plat_source, "field 'platSource'", PlaySourceView.class);
    target.playControlView = Utils.findRequiredViewAsType(source, R.id.play_control_view, "field 'playControlView'", PlayControlView.class);
    target.platTv = Utils.findRequiredViewAsType(source, R.id.plat_tv, "field 'platTv'", PlayTVView.class);
    target.platPermission = Utils.findRequiredViewAsType(source, R.id.plat_permission, "field 'platPermission'", PlayPermissionView.class);
    target.platError = Utils.findRequiredViewAsType(source, R.id.plat_error, "field 'platError'", PlayErrorView.class);
    target.platLock = Utils.findRequiredViewAsType(source, R.id.plat_lock, "field 'platLock'", PlayLockView.class);
    target.platTvPlaceHolder = Utils.findRequiredViewAsType(source, R.id.plat_tv_place_holder, "field 'platTvPlaceHolder'", PlayTVPlaceHolderView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayoutCompat.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // `iv_more` and `iv_next` are bound only for their click handling. The description names just
    // the method, and no HDPlayer field receives these views.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    viewIvNext = view;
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
    HDPlayer target = this.target;
    // A second call to `unbind` fails here, because the first call already nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the player fields, so that a failure further down still leaves
    // this binding marked as unbound.
    this.target = null;

    // Nulls every view field the constructor set, so that HDPlayer holds no view references after
    // unbinding.
    target.surface = null;
    target.current = null;
    target.seekBar = null;
    target.total = null;
    target.fullscreen = null;
    target.layoutBottom = null;
    target.bottomProgressbar = null;
    target.back = null;
    target.ivDanmu = null;
    target.iv_danmu_setting = null;
    target.iv_screen_shot = null;
    target.tvBarrage = null;
    target.title = null;
    target.ivTv = null;
    target.ivXiaochuang = null;
    target.iv_share = null;
    target.layoutTop = null;
    target.loading = null;
    target.speed = null;
    target.process = null;
    target.start = null;
    target.startFull = null;
    target.tvClarity = null;
    target.tv_xuanji = null;
    target.rlControll = null;
    target.rlControlContainer = null;
    target.llHorizontal2 = null;
    target.llHorizontal1 = null;
    target.platControlEpisodes = null;
    target.platControlMore = null;
    target.platControlClarity = null;
    target.barrageView = null;
    target.platBarrageSetting = null;
    target.platMultiple = null;
    target.tvMultiple = null;
    target.platSource = null;
    target.playControlView = null;
    target.platTv = null;
    target.platPermission = null;
    target.platError = null;
    target.platLock = null;
    target.platTvPlaceHolder = null;
    target.tvTitle = null;
    target.ll_1 = null;
    target.tvTime = null;

    // Each anonymous listener captured `target`, so removing the listeners stops these views from
    // keeping the player reachable. The view references are then dropped as well.
    viewFullscreen.setOnClickListener(null);
    viewFullscreen = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvDanmu.setOnClickListener(null);
    viewIvDanmu = null;
    viewIvDanmuSetting.setOnClickListener(null);
    viewIvDanmuSetting = null;
    viewIvScreenShot.setOnClickListener(null);
    viewIvScreenShot = null;
    viewTvBarrage.setOnClickListener(null);
    viewTvBarrage = null;
    viewIvTv.setOnClickListener(null);
    viewIvTv = null;
    viewIvXiaochuang.setOnClickListener(null);
    viewIvXiaochuang = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewStartFull.setOnClickListener(null);
    viewStartFull = null;
    viewTvClarity.setOnClickListener(null);
    viewTvClarity = null;
    viewTvXuanji.setOnClickListener(null);
    viewTvXuanji = null;
    viewTvMultiple.setOnClickListener(null);
    viewTvMultiple = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
  }
}
