package com.common.base;

/**
 * Posted on the EventBus when the app's skin changes; skin names the new one.
 */
public class SkinChangedEvent {
    /**
     * Public field set by the poster; subscribers read it directly.
     */
    public String skin;
}
