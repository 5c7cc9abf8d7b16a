/*
 * Fills PlayControlEpisodesView's rvList and tvReverse by id and wires tvReverse clicks to the
 * target's onClick through a DebouncingOnClickListener, which collapses rapid repeated clicks. The
 * clickable view is also kept in reverseClickView, so unbind can detach its listener after the
 * target's fields are nulled. A second unbind throws IllegalStateException.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class PlayControlEpisodesView_ViewBinding implements Unbinder {
    public PlayControlEpisodesView bindingTarget;

    public View reverseClickView;

    @UiThread
    public PlayControlEpisodesView_ViewBinding(final PlayControlEpisodesView bindingTarget, View source) {
        this.bindingTarget = bindingTarget;
        bindingTarget.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // One lookup serves both the field and the click method, so the error description names
        // both.
        View reverseView = Utils.findRequiredView(source, R.id.tv_reverse, "field 'tvReverse' and method 'onClick'");
        bindingTarget.tvReverse = Utils.castView(reverseView, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
        reverseClickView = reverseView;
        reverseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on, so onClick's id switch reaches the reverse
                // branch.
                bindingTarget.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayControlEpisodesView bindingTarget = this.bindingTarget;
        if (bindingTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.bindingTarget = null;

        bindingTarget.rvList = null;
        bindingTarget.tvReverse = null;
        // Detaching the listener stops the view from calling into the target after unbind.
        reverseClickView.setOnClickListener(null);
        reverseClickView = null;
    }
}
