/*
 * Fills CommentsDialog's etContent from et_content and makes tv_send call the dialog's onClick
 * through a debounced listener; unbind detaches the listener and nulls both fields.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class CommentsDialog_ViewBinding implements Unbinder {
  public CommentsDialog target;

  public View viewTvSend;

  @UiThread
  public CommentsDialog_ViewBinding(CommentsDialog target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The description names a method, not a field, because this view is found only to receive the
    // listener; a missing tv_send fails the bind.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw.
    this.target = null;

    target.etContent = null;

    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
