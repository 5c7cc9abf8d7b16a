package com.talmetec.sdk.view.strategy.click;

import com.talmetec.sdk.common.log.AdLogger;
import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.view.strategy.AdInteractionTarget;
import com.talmetec.sdk.view.strategy.AdViewLayout;

public class AdClickTracker {

    /**
     * Logs a click with the ECPM of the request whose AdViewLayout holds the clicked ad.
     */
    public static void track(AdInteractionTarget target) {
        AdViewLayout layout = AdViewLayout.of(target.getView());
        AdRequestContext request = layout != null ? layout.getAdResponse() : null;
        // The ecpm part is left out when no layout, request or config is found. A null view is
        // logged as "null".
        AdLogger.d("AdClickTracker", "click on " + target.getView()
                + (request != null && request.getConfig() != null ? " , ecpm = " + request.getConfig().getEcpm() : ""));
    }
}
