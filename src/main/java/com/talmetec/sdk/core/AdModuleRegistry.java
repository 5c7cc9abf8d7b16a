/*
 * Singleton map from module key to event sink, filled when the instance is built; only the
 * feed-list sink is registered. That sink turns an EventBuilder into a call on the client's
 * AdListeneable, chosen by the event's action, and casts the payload to the type each callback
 * expects.
 */
package com.talmetec.sdk.core;

import com.talmetec.sdk.client.AdError;
import com.talmetec.sdk.client.AdListeneable;
import com.talmetec.sdk.client.feedlist.AdView;
import com.talmetec.sdk.common.runtime.event.AdEventSink;
import com.talmetec.sdk.common.runtime.event.EventBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the event sinks of the SDK's ad modules by key.
 */
public class AdModuleRegistry {
    public static final String feedListKey = "feedlist";
    /**
     * Created eagerly, and its constructor fills the map, so lookups need no setup call.
     */
    public static final AdModuleRegistry instance = new AdModuleRegistry();

    private final Map<String, AdEventSink> sinkRegistry = new HashMap<>();

    private AdModuleRegistry() {
        sinkRegistry.put(feedListKey, new AdEventSink() {
            @Override
            @SuppressWarnings("unchecked")
            public void handle(EventBuilder event) {
                // Events of a request made without a listener stop here.
                AdListeneable listener = event.request.getClientRequest().getListener();
                if (listener == null) {
                    return;
                }
                // Read for every action; null when the event has no expose_id extra.
                String exposeId = (String) event.extras.get("expose_id");
                // Actions other than these four are ignored.
                switch (event.action) {
                    case "loaded":
                        // The count comes from the request's withResponseCount, not from the list,
                        // which can be shorter once the floor price has skipped ads.
                        listener.onAdLoaded((List<AdView>) event.payload, event.request.getResponseCount());
                        break;
                    case "error":
                        listener.onAdError((AdError) event.payload, exposeId);
                        break;
                    case "exposure":
                        listener.onAdExposed((AdView) event.payload, exposeId);
                        break;
                    case "click":
                        listener.onAdClicked((AdView) event.payload, exposeId);
                        break;
                }
            }
        });
    }

    /**
     * Returns the live map, so callers can add or replace sinks.
     */
    public Map<String, AdEventSink> getSinkRegistry() {
        return sinkRegistry;
    }
}
