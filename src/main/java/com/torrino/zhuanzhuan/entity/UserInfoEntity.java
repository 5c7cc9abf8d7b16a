/*
 * Login result: user id, user name and token, which LoginActivity hands to UserManager.login.
 */
package com.torrino.zhuanzhuan.entity;

public class UserInfoEntity {
    private int user_id;
    private String user_name;
    private String token;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getToken() {
        return token;
    }
}
