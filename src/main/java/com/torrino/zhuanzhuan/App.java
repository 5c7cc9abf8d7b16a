/*
 * Hands the Application to Utils.init as soon as the process creates it.
 */
package com.torrino.zhuanzhuan;

import android.app.Application;

import com.leibown.base.utils.Utils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
