/*
 * Callback passed to NativeAdData.load, told when loading completes.
 */
package com.talmetec.sdk.client;

public interface AdLoadListener {
    void onLoadCompleted();
}
