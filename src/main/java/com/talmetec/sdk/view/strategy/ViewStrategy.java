package com.talmetec.sdk.view.strategy;

/**
 * Opens or closes the click gate of the AdViewLayout around a target's view: closed while the
 * render is being performed, open once it is done (the ad has been exposed).
 */
public class ViewStrategy {

    public void apply(AdInteractionTarget target, boolean isPerformed) {
        AdViewLayout layout = AdViewLayout.of(target.getView());
        if (layout != null) {
            // isPerformed true closes the gate and false opens it. A view not held by an
            // AdViewLayout is left alone.
            layout.setCanClick(!isPerformed);
        }
    }
}
