package com.talmetec.sdk.common.runtime;

import android.os.Handler;
import android.os.Looper;

public class AsyncRunner {

    /**
     * Runs r later on the main thread.
     */
    public static void post(Runnable r) {
        // A new Handler on each call. Even when called on the main thread, r runs after the
        // current message, not at once.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
