package com.talmetec.sdk.view.baidunative;

import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.core.response.impl.AdResponseImpl;
import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Holds the served response of a native ad until it is recycled.
 */
public class BaseNativeAdData {
    public AdResponseImpl adResponse;

    public BaseNativeAdData(NativeResponse nativeResponse, AdRequestContext adRequest) {
        this.adResponse = new AdResponseImpl(nativeResponse);
    }

    public boolean recycle() {
        // Once this is null, NativeAdController reports exposure and click states as empty.
        adResponse = null;
        return true;
    }
}
