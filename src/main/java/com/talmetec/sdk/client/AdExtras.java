package com.talmetec.sdk.client;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value facts about one ad, such as its price ("ext.PRICE").
 */
public class AdExtras {
    /**
     * Protected so subclasses such as NativeAdExtras can fill it. get returns null for a key that
     * was never put.
     */
    protected final Map<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
