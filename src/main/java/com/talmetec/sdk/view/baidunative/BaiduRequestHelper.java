/*
 * shouldPrepare tells whether the request's activity window lacks hardware acceleration, and
 * prepare turns acceleration on for that window.
 */
package com.talmetec.sdk.view.baidunative;

import android.app.Activity;
import android.view.WindowManager;

import com.talmetec.sdk.core.ad.request.AdRequestContext;

/**
 * Baidu's video feed ads play only in a hardware-accelerated window.
 */
public class BaiduRequestHelper {
    private static final int ACCELERATED = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

    public static boolean shouldPrepare(AdRequestContext request) {
        Activity activity = request.getClientRequest().getActivity();
        // A request without an activity needs no preparing.
        return activity != null && (activity.getWindow().getAttributes().flags & ACCELERATED) == 0;
    }

    public static void prepare(Activity activity, AdRequestContext request) {
        // The flag is passed as both value and mask, so only that bit of the window flags changes.
        activity.getWindow().setFlags(ACCELERATED, ACCELERATED);
    }
}
