package com.talmetec.sdk.common.runtime.event;

/**
 * Takes the events of the requests it was set on (AdRequestContext.setEventSink).
 */
public interface AdEventSink {
    /**
     * Runs on whatever thread called EventDispatcher.dispatch; nothing switches threads on the
     * way.
     */
    void handle(EventBuilder event);
}
