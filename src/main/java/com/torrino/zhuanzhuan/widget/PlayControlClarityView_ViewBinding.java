/*
 * Fills PlayControlClarityView's rvList by id from the source view and fails if the view is
 * missing or is not a RecyclerView. unbind clears the field. Because bindingTarget is nulled on
 * the first unbind, a second one throws IllegalStateException.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class PlayControlClarityView_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    public PlayControlClarityView bindingTarget;

    @UiThread
    public PlayControlClarityView_ViewBinding(PlayControlClarityView bindingTarget, View source) {
        this.bindingTarget = bindingTarget;
        bindingTarget.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayControlClarityView bindingTarget = this.bindingTarget;
        if (bindingTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.bindingTarget = null;

        bindingTarget.rvList = null;
    }
}
