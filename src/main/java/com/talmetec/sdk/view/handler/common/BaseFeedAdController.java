/*
 * Template for a feed ad source: load records the request and params, sends the request's events
 * to this source's sink, and then calls the subclass's loadAd.
 */
package com.talmetec.sdk.view.handler.common;

import com.talmetec.sdk.client.AdListeneable;
import com.talmetec.sdk.common.log.AdLogger;
import com.talmetec.sdk.common.runtime.event.AdEventSink;
import com.talmetec.sdk.core.ad.request.AdLoadParams;
import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.exception.AdSdkException;

/**
 * A feed ad source. A client calls load; the source's events reach the request's listener through
 * the source's event sink.
 */
public abstract class BaseFeedAdController {
    /**
     * Public and overwritten by every load, so they hold only the latest request.
     */
    public AdLoadParams loadParams;
    public AdRequestContext adRequest;

    public void load(AdRequestContext request, AdLoadParams params) throws AdSdkException {
        this.adRequest = request;
        this.loadParams = params;
        // Must run before loadAd so that events raised while loading reach the listener;
        // EventDispatcher drops the events of a request with no sink.
        request.setEventSink(getEventSink());
        AdLogger.d("BaseFeedAdController", "load feedType = " + getFeedType() + " , placement = " + params.getPlacementId());
        // The listener comes from the request, so loadAd gets the same one the feed sink calls.
        loadAd(request, request.getClientRequest().getListener(), params);
    }

    public abstract void loadAd(AdRequestContext requestContext, AdListeneable listener, AdLoadParams extras) throws AdSdkException;

    public abstract AdEventSink getEventSink();

    public abstract int getFeedType();
}
