/*
 * Looks up the CheckBox cb_protocol inside the given view and assigns it to
 * ProtocolView.cbProtocol; unbind nulls that field and the target.
 */
package com.torrino.zhuanzhuan.widget;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class ProtocolView_ViewBinding implements Unbinder {
  public ProtocolView target;

  @UiThread
  public ProtocolView_ViewBinding(ProtocolView target, View view) {
    this.target = target;
    target.cbProtocol = Utils.findRequiredViewAsType(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolView target = this.target;
    // A binding clears once; calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.cbProtocol = null;
  }
}
