/*
 * Writes Android debug logs under a prefixed tag, so tag Foo logs as jhsdk.Foo.
 */
package com.talmetec.sdk.common.log;

import android.util.Log;

public class AdLogger {
    private static final String PREFIX = "jhsdk.";

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }
}
