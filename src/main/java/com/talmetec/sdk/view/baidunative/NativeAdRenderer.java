/*
 * Keeps the root and close views of one rendering. setAdViewLayout wires the close view to hide
 * the surrounding AdViewLayout, and recycle removes that click listener and drops both views.
 */
package com.talmetec.sdk.view.baidunative;

import android.view.View;

import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.view.strategy.AdInteractionTarget;
import com.talmetec.sdk.view.strategy.AdViewLayout;
import com.talmetec.sdk.view.strategy.ViewStrategy;
import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * One rendering of a bound native ad: its root view, and the close view that hides the ad's
 * AdViewLayout.
 */
public class NativeAdRenderer implements AdInteractionTarget {
    public View root;
    public View closeView;

    public NativeAdRenderer(View root, NativeResponse response, ViewStrategy strategy, View closeView, AdRequestContext.Config renderConfig, AdRequestContext adRequest) {
        this.root = root;
        this.closeView = closeView;
    }

    /**
     * Without a close view nothing is wired, and the ad cannot be closed this way.
     */
    public void setAdViewLayout(final AdViewLayout adViewLayout) {
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the whole frame, not just root, so the ad's space collapses.
                    adViewLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public View getView() {
        return root;
    }

    /**
     * Clearing the listener drops its reference to the AdViewLayout; after recycle, getView
     * returns null.
     */
    public void recycle() {
        if (closeView != null) {
            closeView.setOnClickListener(null);
        }
        root = null;
        closeView = null;
    }
}
