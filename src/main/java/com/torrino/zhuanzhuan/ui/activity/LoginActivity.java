/*
 * Login screen: checks that account and password are non-empty, then posts them to the login call
 * behind a progress bar. On success it stores the returned user in UserManager and closes. The
 * register link opens RegisterActivity instead. Views and clicks are wired through ButterKnife
 * annotations.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.ProgressTransformer;
import com.leibown.base.utils.ToastUtils;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.vpapps.biu.R;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_pwd)
    public EditText etPwd;

    @Override
    public int getResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        setTitle("登录");
    }

    @Override
    public void loadData() {
    }

    /**
     * Stops at the first empty field with a toast. The account is checked before the password, and
     * no request goes out unless both have text.
     */
    private void login() {
        String account = etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("账号不能为空");
            return;
        }
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        RetrofitManager.getInstance().create(HttpService.class).login(account, pwd)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<UserInfoEntity>(this) {
                    @Override
                    public void onSuccess(Root<UserInfoEntity> root) {
                        // Only a successful response reaches here, so the session is stored before
                        // finish leaves this screen.
                        UserManager.get().login(root.getData());
                        ToastUtils.show("登录成功");
                        finish();
                    }
                });
    }

    @Override
    @OnClick({R.id.tv_login, R.id.tv_to_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_to_register:
                startNext(RegisterActivity.class);
                break;
        }
    }
}
