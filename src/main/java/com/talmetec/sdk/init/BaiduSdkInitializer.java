package com.talmetec.sdk.init;

import android.app.Activity;

import com.talmetec.sdk.common.log.AdLogger;
import com.baidu.mobads.sdk.api.BaiduNativeManager;

public class BaiduSdkInitializer {

    /**
     * Gives the manager the Baidu app id its requests are made under.
     */
    public static void init(Activity activity, String appId, BaiduNativeManager manager) {
        AdLogger.d("BaiduSdkInitializer", "init appId = " + appId + " in " + activity);
        // Call this before the manager makes requests, so they are made under this app id.
        manager.setAppSid(appId);
    }
}
