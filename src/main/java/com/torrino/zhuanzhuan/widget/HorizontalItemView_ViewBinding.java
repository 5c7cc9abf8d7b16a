/*
 * Filled in when `ButterKnife.bind(this)` runs inside HorizontalItemView's `init`. The constructor
 * copies each found child into the row's public field. `unbind` later nulls those fields, and it
 * works only once.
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
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds the five child views of a HorizontalItemView; the inflated layout must carry each of their
 * ids.
 */
public class HorizontalItemView_ViewBinding implements Unbinder {
    public HorizontalItemView target;

    @UiThread
    public HorizontalItemView_ViewBinding(HorizontalItemView target, View view) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.switchButton = Utils.findRequiredViewAsType(view, R.id.switch_button, "field 'switchButton'", SwitchButton.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalItemView target = this.target;
        // A repeated `unbind` call fails here, because `target` was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // `target` is cleared before the field resets, so this binding counts as unbound even if a
        // later line fails.
        this.target = null;
        target.tvTitle = null;
        target.tvHint = null;
        target.ivPic = null;
        target.ivRight = null;
        target.switchButton = null;
    }
}
