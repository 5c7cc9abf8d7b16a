/*
 * Immutable bundle of the arguments that bindAdData takes in place of the separate bindView
 * parameters, minus the listener. The constructor stores each argument as given, without checks.
 */
package com.talmetec.sdk.client.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * What a client hands to NativeAdData.bindAdData: its ad view, the views that take clicks and an
 * optional close view.
 */
public class BindParameters {
    /**
     * The client's ad view, the root of the layout being bound.
     */
    private final View view;
    private final ViewGroup.LayoutParams adViewLayoutParams;
    private final FrameLayout.LayoutParams adlogoLayoutParams;
    /**
     * Stored by reference, so later changes to the caller's list show through getClickableViews.
     */
    private final List<View> clickableViews;
    private final View closeView;

    public BindParameters(View view, ViewGroup.LayoutParams adViewLayoutParams, FrameLayout.LayoutParams adlogoLayoutParams, List<View> clickableViews, View closeView) {
        this.view = view;
        this.adViewLayoutParams = adViewLayoutParams;
        this.adlogoLayoutParams = adlogoLayoutParams;
        this.clickableViews = clickableViews;
        this.closeView = closeView;
    }

    public View getView() {
        return view;
    }

    public ViewGroup.LayoutParams getAdViewLayoutParams() {
        return adViewLayoutParams;
    }

    public FrameLayout.LayoutParams getAdlogoLayoutParams() {
        return adlogoLayoutParams;
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    public View getCloseView() {
        return closeView;
    }
}
