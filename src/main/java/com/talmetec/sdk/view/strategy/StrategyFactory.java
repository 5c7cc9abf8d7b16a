/*
 * Shared factory for ViewStrategy objects.
 */
package com.talmetec.sdk.view.strategy;

import com.talmetec.sdk.core.ad.request.AdRequestContext;

public class StrategyFactory {
    private static final StrategyFactory INSTANCE = new StrategyFactory();

    public static StrategyFactory getInstance() {
        return INSTANCE;
    }

    public ViewStrategy create(AdRequestContext request) {
        // Returns a new ViewStrategy on every call, whatever the request.
        return new ViewStrategy();
    }
}
