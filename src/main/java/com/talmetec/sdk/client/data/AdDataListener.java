package com.talmetec.sdk.client.data;

import com.talmetec.sdk.client.AdError;

/**
 * The same three callbacks as NativeAdListener, for binding through bindAdData.
 */
public interface AdDataListener {
    void onAdError(AdError adError);

    void onADClicked();

    void onADExposed();
}
