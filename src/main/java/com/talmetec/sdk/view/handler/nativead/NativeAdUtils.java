/*
 * Price helpers for native ads: read a response's ECPM, test it against the request's floor, and
 * write it into extras.
 */
package com.talmetec.sdk.view.handler.nativead;

import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.view.handler.common.NativeAdExtras;
import com.baidu.mobads.sdk.api.NativeResponse;

public class NativeAdUtils {

    /**
     * The response's ECPM in cents; 0 once the response is gone.
     */
    public static int getPrice(NativeResponse response) {
        return response != null ? response.getEcpm() : 0;
    }

    public static boolean isBelowFloorPrice(AdRequestContext request, int price) {
        AdRequestContext.Config config = request != null ? request.getConfig() : null;
        // For example, with a floor of 100, a price of 80 is below it while 100 and 120 are not; a
        // floor of 0 or no config never counts as below.
        return config != null && config.getFloorPrice() > 0 && config.getFloorPrice() > price;
    }

    public static void fillPriceExtras(NativeAdExtras extras, int price, AdRequestContext request) {
        // Overwrites any price already stored.
        extras.put("ext.PRICE", price);
    }
}
