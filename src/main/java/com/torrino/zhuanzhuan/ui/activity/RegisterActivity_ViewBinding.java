/*
 * Binds RegisterActivity's fields to its layout. The constructor looks up each required view in
 * the source view, casts it and stores it in the activity. The code button and the register button
 * both get debounced click listeners that forward to the activity's onClick. unbind undoes all of
 * this in a single use, nulling the activity's fields and removing both listeners.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.torrino.zhuanzhuan.widget.ProtocolView;
import com.vpapps.biu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings are already cleared.
     */
    public RegisterActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    public View viewGetCode;
    public View viewRegister;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.tabRegister = Utils.findRequiredViewAsType(source, R.id.tab_register, "field 'tabRegister'", ScrollIndicatorView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.protocolView = Utils.findRequiredViewAsType(source, R.id.ProtocolView, "field 'protocolView'", ProtocolView.class);
        // tv_get_code is both a field and a click target, so it is found once, then cast and also
        // used for the listener.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        // The debouncing listener drops repeated clicks that arrive too close together before
        // calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_register has no field in the activity and is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws instead of failing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRegister = null;
        target.etPhone = null;
        target.etCode = null;
        target.etPwd = null;
        target.protocolView = null;
        target.tvGetCode = null;

        // Removing the listeners drops their references to the activity, which the anonymous
        // classes capture.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
