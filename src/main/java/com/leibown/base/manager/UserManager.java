/*
 * Stores the logged-in user as Gson JSON under one SPUtils key; logging in writes it and logging
 * out removes it. Every getter reads and parses it again, so there is no cached copy to go stale.
 */
package com.leibown.base.manager;

import android.content.Intent;

import com.google.gson.Gson;
import com.leibown.base.utils.SPUtils;
import com.leibown.base.utils.Utils;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.torrino.zhuanzhuan.ui.activity.LoginActivity;

/**
 * Keeps the logged-in user in SPUtils.
 */
public class UserManager {
    private static final String KEY_USER = "user_info";
    private static final UserManager instance = new UserManager();

    public static UserManager get() {
        return instance;
    }

    /**
     * Overwrites any user stored before.
     */
    public void login(UserInfoEntity userInfo) {
        SPUtils.getInstance().put(KEY_USER, new Gson().toJson(userInfo));
    }

    public void loginOut() {
        SPUtils.getInstance().remove(KEY_USER);
    }

    public UserInfoEntity getUserInfo() {
        String json = SPUtils.getInstance().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, UserInfoEntity.class);
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public int getUserId() {
        UserInfoEntity userInfo = getUserInfo();
        // 0 stands for no logged-in user.
        return userInfo == null ? 0 : userInfo.getUser_id();
    }

    public String getToken() {
        UserInfoEntity userInfo = getUserInfo();
        // RetrofitManager's interceptor reads this on each request; it is null when nobody is
        // logged in.
        return userInfo == null ? null : userInfo.getToken();
    }

    /**
     * Opens the log-in screen when nobody is logged in.
     *
     * @return whether a user is logged in
     */
    public boolean isLoginIfNotToLoginActivity() {
        if (isLogin()) {
            return true;
        }
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, since
        // there is no calling activity task.
        Intent intent = new Intent(Utils.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getContext().startActivity(intent);
        return false;
    }
}
