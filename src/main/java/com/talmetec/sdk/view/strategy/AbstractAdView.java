/*
 * Base for feed ad views. Subclasses supply the content view, request, strategy, activity,
 * description and key, and recycle takes the view off its parent.
 */
package com.talmetec.sdk.view.strategy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talmetec.sdk.client.feedlist.AdView;
import com.talmetec.sdk.core.ad.request.AdRequestContext;

public abstract class AbstractAdView implements AdView {

    public abstract View getContentView();

    public abstract AdRequestContext getRequestContext();

    public abstract ViewStrategy getRenderer();

    public abstract Activity getActivity();

    public abstract String describe();

    public abstract String getKey();

    /**
     * Takes the ad's view off the screen the client added it to.
     */
    @Override
    public boolean recycle() {
        View view = getView();
        // A view not yet added, or whose parent is not a ViewGroup, is left where it is; recycle
        // returns true either way.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return true;
    }
}
