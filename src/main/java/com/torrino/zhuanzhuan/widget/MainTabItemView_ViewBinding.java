/*
 * Filled in by `ButterKnife.bind` inside MainTabItemView's `init`. The constructor looks up the
 * icon, label and badge by id and stores them in the tab's fields. `unbind` nulls them again, and
 * it may run only once.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class MainTabItemView_ViewBinding implements Unbinder {
    public MainTabItemView target;

    @UiThread
    public MainTabItemView_ViewBinding(MainTabItemView target, View view) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvMsgNum = Utils.findRequiredViewAsType(view, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTabItemView target = this.target;
        // A second `unbind` call throws here, because `target` was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivIcon = null;
        target.tvText = null;
        target.tvMsgNum = null;
    }
}
