package com.talmetec.sdk.common.runtime;

import android.os.Handler;
import android.os.Looper;

public class AsyncRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs r later on the main thread.
     */
    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
