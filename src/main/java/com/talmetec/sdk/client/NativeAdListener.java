package com.talmetec.sdk.client;

/**
 * Callbacks of one bound ad: an error, a click and an exposure.
 */
public interface NativeAdListener {
    void onAdError(AdError adError);

    void onADClicked();

    void onADExposed();
}
