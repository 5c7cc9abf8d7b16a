/*
 * Filled in by `ButterKnife.bind` inside MineTabItemView's `init`. The constructor stores the icon
 * and the label found by id. `unbind` nulls them again, and it may run only once.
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

public class MineTabItemView_ViewBinding implements Unbinder {
    public MineTabItemView target;

    @UiThread
    public MineTabItemView_ViewBinding(MineTabItemView target, View view) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineTabItemView target = this.target;
        // A second `unbind` call throws here, because `target` was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivIcon = null;
        target.tvText = null;
    }
}
