package com.talmetec.sdk.view.strategy;

import android.view.View;

/**
 * What a ViewStrategy is applied to: something showing an ad in a view.
 */
public interface AdInteractionTarget {
    /**
     * May be null, for example once a NativeAdRenderer is recycled. AdViewLayout.of then returns
     * null.
     */
    View getView();
}
