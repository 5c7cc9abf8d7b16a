/*
 * Made through create, given extras by chained append calls, and then handed to EventDispatcher,
 * which routes it by its request.
 */
package com.talmetec.sdk.common.runtime.event;

import com.talmetec.sdk.core.ad.request.AdRequestContext;

import java.util.HashMap;
import java.util.Map;

/**
 * One event ("loaded", "error", "exposure", "click") of a request, with its payload and extras.
 */
public class EventBuilder {
    public final String action;
    public final AdRequestContext request;
    public final Object payload;
    /**
     * The field is final, but the map itself can still change.
     */
    public final Map<String, Object> extras = new HashMap<>();

    private EventBuilder(String action, AdRequestContext request, Object payload) {
        this.action = action;
        this.request = request;
        this.payload = payload;
    }

    public static EventBuilder create(String action, AdRequestContext request, Object payload) {
        return new EventBuilder(action, request, payload);
    }

    /**
     * Overwrites a key that is already present, and returns this so calls chain, as in
     * create(...).append("expose_id", id).
     */
    public EventBuilder append(String key, Object value) {
        extras.put(key, value);
        return this;
    }
}
