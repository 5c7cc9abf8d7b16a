package com.talmetec.sdk.core.response.impl;

import com.talmetec.sdk.common.log.AdLogger;

/**
 * A served ad, counting the user's interactions (exposures and clicks) with it.
 */
public class AdResponseImpl {
    private final Object ad;
    /**
     * Exposures and clicks add to one count, with no synchronization.
     */
    private int interactions;

    public AdResponseImpl(Object ad) {
        this.ad = ad;
    }

    public void onInteraction() {
        interactions++;
        AdLogger.d("AdResponseImpl", "interaction " + interactions + " with " + ad);
    }
}
