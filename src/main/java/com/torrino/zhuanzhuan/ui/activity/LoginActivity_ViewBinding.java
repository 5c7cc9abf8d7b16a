/*
 * Binds LoginActivity's two EditText fields by id. The login and register views share one
 * debouncing listener that forwards to onClick. unbind clears those fields and listeners, and a
 * second call to it throws.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vpapps.biu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View viewTvLogin;

  public View viewTvToRegister;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // One listener serves both views: DebouncingOnClickListener forwards a click to doClick and
    // ignores others that arrive before it re-enables, so a fast double tap calls onClick once.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onClick'");
    viewTvToRegister = view;
    view.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;

    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvToRegister.setOnClickListener(null);
    viewTvToRegister = null;
  }
}
