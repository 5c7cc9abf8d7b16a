/*
 * Registration screen, where a two-tab indicator switches the first input between email and phone
 * mode through the shared isEmail flag, and that flag picks both the empty-field message and the
 * "email"/"phone" method string sent to the server. Tapping the code button asks the server to
 * send a verification code to the entered address. Only after that succeeds is the button disabled
 * and a 60-second countdown started on it, with count holding the seconds left. Tapping register
 * checks address, code, password and the agreement checkbox in that order, posts them, and closes
 * the screen on success.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.widget.adapter.TabAdapter;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.utils.DisplayUtil;
import com.leibown.base.utils.ProgressTransformer;
import com.leibown.base.utils.ToastUtils;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.widget.ProtocolView;
import com.vpapps.biu.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tab_register)
    public ScrollIndicatorView tabRegister;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.ProtocolView)
    public ProtocolView protocolView;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    /**
     * Starts true to match tab 0 ("邮箱"), which the indicator shows first; only the tab listener
     * changes it afterwards.
     */
    public boolean isEmail = true;
    /**
     * Seconds left on the code button, lowered once per timer tick and put back to 60 when the
     * countdown completes.
     */
    public int count = 60;

    /**
     * Shows "60s" right away, then counts down once per second; after the 60th tick the button
     * reads "0s" and onComplete restores its color, label and clickability.
     */
    private void countDown() {
        // 将 1秒转化 60次
        tvGetCode.setText(String.valueOf(count) + "s");
        long total = 60;
        // interval waits one period before its first emission, which is why the starting text is
        // set before subscribing.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(total)//总共60次,不然会一直发送下去
                .compose(new HttpTransformer<>(this))
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long value) {
                        // The emitted tick value is ignored; the label is driven only by the count
                        // field.
                        count--;
                        tvGetCode.setText(count + "s");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Resetting here lets the next successful sendCode start again from "60s".
                        count = 60;
                        tvGetCode.setTextColor(Color.parseColor("#ffff6a6c"));
                        // This is the only place the button is re-enabled after sendCode disables
                        // it.
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("获取验证码");
                    }
                });
    }

    /**
     * The checks run in order, and the first failure shows a toast and returns, so the request is
     * only sent when all four inputs pass. Success toasts and finishes the activity.
     */
    private void register() {
        String value = etPhone.getText().toString();
        if (TextUtils.isEmpty(value)) {
            if (isEmail) {
                ToastUtils.show("邮箱地址不能为空");
            } else {
                ToastUtils.show("手机号不能为空");
            }
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        // Registration is refused until the agreement checkbox inside ProtocolView is ticked.
        if (!protocolView.getCheckBox().isChecked()) {
            ToastUtils.show("请认真阅读并勾选底部协议");
            return;
        }
        // The same mapping as in sendCode, so the code and the registration are tied to the same
        // kind of address.
        String method = isEmail ? "email" : "phone";
        //            注册
        RetrofitManager.getInstance().create(HttpService.class).register(value, code, method, pwd)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> data) {
                        ToastUtils.show("注册成功");
                        finish();
                    }
                });
    }

    /**
     * Only the address is checked here. The countdown starts from onSuccess, so a failed send
     * leaves the button clickable and untouched.
     */
    private void sendCode() {
        String value = etPhone.getText().toString();
        if (TextUtils.isEmpty(value)) {
            if (isEmail) {
                ToastUtils.show("邮箱地址不能为空");
            } else {
                ToastUtils.show("手机号不能为空");
            }
            return;
        }
        String method = isEmail ? "email" : "phone";
        RetrofitManager.getInstance().create(HttpService.class).sendmsg(value, 3, method)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> data) {
//                            超过60s激活
                        tvGetCode.setEnabled(false);
                        tvGetCode.setTextColor(Color.parseColor("#999999"));
                        countDown();
                    }
                });
    }

    /**
     * Tab order fixes the mode: index 0 is email and index 1 is phone, which the select == 0
     * checks below and the isEmail default both rely on.
     */
    private void setTab() {
        String[] tabs = {"邮箱", "手机号"};
        tabRegister.setAdapter(new TabAdapter(tabs));
        int selectColor = Color.parseColor("#ffffff");
        int unSelectColor = Color.parseColor("#66ffffff");
        OnTransitionTextListener colorBar = new OnTransitionTextListener();
        colorBar.setColor(selectColor, unSelectColor);
        // Selected and unselected sizes are equal, so switching tabs only changes the text color.
        colorBar.setSize(16, 16);
        tabRegister.setOnTransitionListener(colorBar);
        // The bar under the selected tab is a fixed 20dp wide and 4dp high whatever the tab width;
        // getWidth only logs the tab width it is given.
        tabRegister.setScrollBar(new DrawableBar(this, R.drawable.shape_radius100_a22f39, ScrollBar.Gravity.BOTTOM) {
            @Override
            public int getWidth(int tabWidth) {
                int minWidth = DisplayUtil.dip2px(RegisterActivity.this, 20);
                Log.e("leibown", "tabWidth:" + tabWidth);
                return minWidth;
            }

            @Override
            public int getHeight(int tabWidth) {
                return DisplayUtil.dip2px(RegisterActivity.this, 4);
            }
        });
        //设置item切换事件
        tabRegister.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int pre) {
                // The hint and the mode come from the same index, so the prompt always matches
                // what will be sent.
                etPhone.setHint(select == 0 ? "请输入邮箱" : "请输入手机号");
                isEmail = select == 0;
            }
        });
    }

    @Override
    public int getResId() {
        return R.layout.activity_register;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        //        设置背景色，如果不想要透明颜色，我们可以设置一个纯色。
        setActionBarBackgroundColor(Color.TRANSPARENT);
        setStatusBarBackgroundColor(Color.TRANSPARENT);
        // The tabs must be set up here so the listener keeps isEmail in step from the first
        // switch.
        setTab();
    }

    @Override
    @OnClick({R.id.tv_get_code, R.id.tv_register})
    public void onClick(View v) {
        // Both bound views share this handler, so the id decides between sending a code and
        // registering.
        switch (v.getId()) {
            case R.id.tv_get_code:
                sendCode();
                break;
            case R.id.tv_register:
                register();
                break;
        }
    }
}
