/*
 * Made once per client request with its activity, listener and price config.
 * BaseFeedAdController.load later sets the event sink, and withResponseCount records how many ads
 * came back for the feed sink to pass to onAdLoaded. ClientRequest and Config are fixed at
 * construction; eventSink and responseCount are the only fields that change.
 */
package com.talmetec.sdk.core.ad.request;

import android.app.Activity;

import com.talmetec.sdk.client.AdListeneable;
import com.talmetec.sdk.common.runtime.event.AdEventSink;

/**
 * One client request: its activity and listener, its price config, and the sink its events go to.
 */
public class AdRequestContext {
    private final ClientRequest clientRequest;
    private final Config config;
    /**
     * Null until BaseFeedAdController.load sets it; EventDispatcher drops the request's events
     * while it is null.
     */
    private AdEventSink eventSink;
    /**
     * 0 until withResponseCount is called.
     */
    private int responseCount;

    public AdRequestContext(Activity activity, AdListeneable listener, Config config) {
        this.clientRequest = new ClientRequest(activity, listener);
        this.config = config;
    }

    public ClientRequest getClientRequest() {
        return clientRequest;
    }

    public Config getConfig() {
        return config;
    }

    public AdEventSink getEventSink() {
        return eventSink;
    }

    public void setEventSink(AdEventSink eventSink) {
        this.eventSink = eventSink;
    }

    public int getResponseCount() {
        return responseCount;
    }

    /**
     * Changes this context instead of making a copy, and returns it so the call can be chained.
     */
    public AdRequestContext withResponseCount(int responseCount) {
        this.responseCount = responseCount;
        return this;
    }

    public static class ClientRequest {
        private final Activity activity;
        private final AdListeneable listener;

        /**
         * Package-private, so a ClientRequest is made only inside this package, as the
         * AdRequestContext constructor does.
         */
        ClientRequest(Activity activity, AdListeneable listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Activity getActivity() {
            return activity;
        }

        public AdListeneable getListener() {
            return listener;
        }
    }

    /**
     * Prices in cents: the ECPM configured for this placement, and the floor below which ads are
     * skipped (0 for none).
     */
    public static class Config {
        private final int ecpm;
        private final int floorPrice;

        /**
         * No range checks; a floorPrice of 0 or below turns the floor off in
         * NativeAdUtils.isBelowFloorPrice.
         */
        public Config(int ecpm, int floorPrice) {
            this.ecpm = ecpm;
            this.floorPrice = floorPrice;
        }

        public int getEcpm() {
            return ecpm;
        }

        public int getFloorPrice() {
            return floorPrice;
        }
    }
}
