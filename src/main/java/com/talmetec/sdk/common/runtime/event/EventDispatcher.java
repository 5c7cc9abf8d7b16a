package com.talmetec.sdk.common.runtime.event;

import com.talmetec.sdk.common.log.AdLogger;

public class EventDispatcher {
    private static final String TAG = "EventDispatcher";

    /**
     * Hands the event to its request's sink. An event without a request (its ad was recycled) or
     * whose request never went through a controller's load is dropped.
     */
    public static void dispatch(EventBuilder event) {
        // A null request and a request without a sink both end here as a log line, never as an
        // exception.
        AdEventSink sink = event.request != null ? event.request.getEventSink() : null;
        if (sink == null) {
            AdLogger.d(TAG, "dropped " + event.action);
            return;
        }
        sink.handle(event);
    }
}
