package com.talmetec.sdk.client;

import android.app.Activity;
import android.view.LayoutInflater;

import com.talmetec.sdk.core.ad.request.AdRequestContext;

public class AdClientContext {

    /**
     * Inflates with the request's activity, so the inflated views take that activity's theme.
     */
    public static LayoutInflater getLayoutInflater(AdRequestContext.ClientRequest request) {
        return LayoutInflater.from(request.getActivity());
    }

    /**
     * The activity of the client request, or fallback when the request has none.
     */
    public static Activity getActivity(AdRequestContext.ClientRequest request, Activity fallback) {
        return request.getActivity() != null ? request.getActivity() : fallback;
    }
}
