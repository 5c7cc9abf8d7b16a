/*
 * AdExtras with a chaining put. Instances come from Builder, which seeds the floor price from the
 * request.
 */
package com.talmetec.sdk.view.handler.common;

import com.talmetec.sdk.client.AdExtras;
import com.talmetec.sdk.core.ad.request.AdRequestContext;

public class NativeAdExtras extends AdExtras {

    public static Builder from(AdRequestContext request) {
        return new Builder(request);
    }

    /**
     * Overwrites any value under the same key, and returns this so calls can be chained.
     */
    public NativeAdExtras put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public static class Builder {
        private final AdRequestContext request;

        Builder(AdRequestContext request) {
            this.request = request;
        }

        /**
         * Extras carrying the request's floor price when it has a config.
         */
        public NativeAdExtras build() {
            NativeAdExtras extras = new NativeAdExtras();
            // A null request or config leaves the extras empty; a floor of 0 is still stored.
            if (request != null && request.getConfig() != null) {
                extras.put("ext.FLOOR_PRICE", request.getConfig().getFloorPrice());
            }
            return extras;
        }
    }
}
