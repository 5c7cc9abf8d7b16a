/*
 * Fills the eight view fields of PlayBarrageSettingView by id from a source view and clears them
 * again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which fails
 * when a view is missing or has the wrong type. unbind nulls bindingTarget before clearing the
 * fields, so a second unbind throws IllegalStateException.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class PlayBarrageSettingView_ViewBinding implements Unbinder {
    /**
     * The view whose fields are filled. It is null after unbind, which marks the binding as
     * already used.
     */
    public PlayBarrageSettingView bindingTarget;

    @UiThread
    public PlayBarrageSettingView_ViewBinding(PlayBarrageSettingView bindingTarget, View source) {
        this.bindingTarget = bindingTarget;
        bindingTarget.alphaSeekbar = Utils.findRequiredViewAsType(source, R.id.alpha_seekbar, "field 'alphaSeekbar'", SeekBar.class);
        bindingTarget.tvAlpha = Utils.findRequiredViewAsType(source, R.id.tv_alpha, "field 'tvAlpha'", TextView.class);
        bindingTarget.displaySeekbar = Utils.findRequiredViewAsType(source, R.id.display_seekbar, "field 'displaySeekbar'", SeekBar.class);
        bindingTarget.tvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tvDisplay'", TextView.class);
        bindingTarget.sizeSeekbar = Utils.findRequiredViewAsType(source, R.id.size_seekbar, "field 'sizeSeekbar'", SeekBar.class);
        bindingTarget.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        bindingTarget.speedSeekbar = Utils.findRequiredViewAsType(source, R.id.speed_seekbar, "field 'speedSeekbar'", SeekBar.class);
        bindingTarget.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local because the field is cleared before the target's views are nulled.
        PlayBarrageSettingView bindingTarget = this.bindingTarget;
        if (bindingTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.bindingTarget = null;

        // Drops the view references so they can be released together with the target.
        bindingTarget.alphaSeekbar = null;
        bindingTarget.tvAlpha = null;
        bindingTarget.displaySeekbar = null;
        bindingTarget.tvDisplay = null;
        bindingTarget.sizeSeekbar = null;
        bindingTarget.tvSize = null;
        bindingTarget.speedSeekbar = null;
        bindingTarget.tvSpeed = null;
    }
}
