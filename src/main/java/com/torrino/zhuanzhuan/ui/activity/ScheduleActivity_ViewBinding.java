/*
 * Binds ScheduleActivity's date row and swipe list to their layout views in the constructor.
 * unbind clears both fields and can run only once.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.vpapps.biu.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
    public ScheduleActivity target;

    @UiThread
    public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
        this.target = target;

        target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDate = null;
        target.rvList = null;
    }
}
