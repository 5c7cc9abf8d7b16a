/*
 * One per native ad: it builds the ad's extras and gates exposures and clicks with check-then-mark
 * pairs. checkExposure and checkClick return a ResponseState with the current ad response and
 * whether to notify. shouldNotify stays true until markExposed or markClicked runs, so a caller
 * must mark after it reports, or every check keeps saying notify.
 */
package com.talmetec.sdk.view.handler.common;

import android.app.Activity;
import android.view.View;

import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.core.response.impl.AdResponseImpl;
import com.talmetec.sdk.view.baidunative.BaseNativeAdData;
import com.talmetec.sdk.view.strategy.AdInteractionTarget;
import com.talmetec.sdk.view.strategy.StrategyFactory;
import com.talmetec.sdk.view.strategy.ViewStrategy;

/**
 * Decides which exposures and clicks of one native ad its listener hears: the first of each, while
 * the ad is not recycled.
 */
public class NativeAdController {
    private final AdRequestContext request;
    /**
     * Its adResponse becomes null when the data is recycled, which makes every later state empty.
     */
    private final BaseNativeAdData data;
    private final int dataSource;
    private boolean exposed;
    private boolean clicked;

    public NativeAdController(AdRequestContext request, BaseNativeAdData data, int dataSource) {
        this.request = request;
        this.data = data;
        this.dataSource = dataSource;
    }

    public NativeAdExtras buildAdExtras() {
        // For example, a floor price of 50 and data source 3 give {ext.FLOOR_PRICE=50,
        // ext.DATA_SOURCE=3}.
        return NativeAdExtras.from(request).build().put("ext.DATA_SOURCE", dataSource);
    }

    public int getDataSource() {
        return dataSource;
    }

    public ResponseState checkExposure() {
        // The response is read at call time, so after recycle the state is empty even if the ad
        // was never exposed.
        return new ResponseState(data.adResponse, !exposed);
    }

    public void markExposed() {
        exposed = true;
    }

    /**
     * A click with no renderer (no activity was found for the ad) counts for nothing.
     */
    public ResponseState checkClick(AdInteractionTarget renderer) {
        // shouldNotify depends only on the clicked flag, while a null renderer gives an empty
        // state.
        return new ResponseState(renderer != null ? data.adResponse : null, !clicked);
    }

    public void markClicked(AdInteractionTarget renderer) {
        clicked = true;
    }

    public ViewStrategy createStrategy(Activity activity, View root, boolean isPerformed) {
        // Each call gets a new ViewStrategy from the shared factory.
        return StrategyFactory.getInstance().create(request);
    }

    public AdRequestContext.Config getRenderConfig() {
        return request.getConfig();
    }

    /**
     * Snapshot of one check: the response it saw, which may be null, and whether a report is still
     * due.
     */
    public static class ResponseState {
        public final AdResponseImpl response;
        public final boolean shouldNotify;

        ResponseState(AdResponseImpl response, boolean shouldNotify) {
            this.response = response;
            this.shouldNotify = shouldNotify;
        }

        public boolean isEmpty() {
            return response == null;
        }
    }
}
