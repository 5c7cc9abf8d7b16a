/*
 * Wraps one bound Baidu feed response and its inflated view as an ad the SDK can render and track.
 * The loader fills clickableViews through addClickableViews; render then registers the view with
 * the response and applies a ViewStrategy. After that, Baidu's exposure, exposure-failure and
 * click callbacks become "exposure", "error" and "click" events tagged with this instance's
 * exposeId. recycle drops the view, the context and the response, after which render does nothing.
 */
package com.talmetec.sdk.view.baidunative;

import android.app.Activity;
import android.view.View;

import com.talmetec.sdk.client.AdError;
import com.talmetec.sdk.client.AdExtras;
import com.talmetec.sdk.common.log.AdLogger;
import com.talmetec.sdk.common.runtime.event.EventBuilder;
import com.talmetec.sdk.common.runtime.event.EventDispatcher;
import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.view.handler.common.NativeAdExtras;
import com.talmetec.sdk.view.handler.nativead.NativeAdUtils;
import com.talmetec.sdk.view.strategy.AdInteractionTarget;
import com.talmetec.sdk.view.strategy.AbstractAdView;
import com.talmetec.sdk.view.strategy.StrategyFactory;
import com.talmetec.sdk.view.strategy.ViewStrategy;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BaiduFeedAdView extends AbstractAdView implements AdInteractionTarget {
    public final static String TAG = "f";

    public AdRequestContext requestContext;
    public NativeResponse response;
    public View view;
    public List<View> clickableViews;
    /**
     * Passed to Baidu as the creative views; nothing in this class adds to it, so it goes out
     * empty.
     */
    public List<View> creativeViews;
    /**
     * Null until render runs; getRenderer returns it.
     */
    public ViewStrategy strategy;
    public boolean rendered = false;
    /**
     * A random UUID fixed at construction, so every event from one instance carries the same id
     * and different instances carry different ones.
     */
    public String exposeId;

    public BaiduFeedAdView(View view, AdRequestContext requestContext, NativeResponse response) {
        this.exposeId = UUID.randomUUID().toString();
        this.view = view;
        this.requestContext = requestContext;
        this.response = response;
        this.clickableViews = new ArrayList<>();
        this.creativeViews = new ArrayList<>();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public AdRequestContext getRequestContext() {
        return requestContext;
    }

    @Override
    public ViewStrategy getRenderer() {
        return strategy;
    }

    @Override
    public Activity getActivity() {
        return requestContext.getClientRequest().getActivity();
    }

    @Override
    public AdExtras getAdExtras() {
        // The ECPM entry is added only when the context and its config both exist; the price
        // extras are filled in every case from the response's price.
        NativeAdExtras extras = NativeAdExtras.from(requestContext).build();
        if (requestContext != null && requestContext.getConfig() != null) {
            extras.put("ext.ECPM", requestContext.getConfig().getEcpm());
        }
        NativeAdUtils.fillPriceExtras(extras, NativeAdUtils.getPrice(response), requestContext);
        return extras;
    }

    @Override
    public boolean recycle() {
        AdLogger.d(TAG, "recycle enter");
        // Once these fields are cleared, render skips its work and contextOf returns null.
        super.recycle();
        view = null;
        requestContext = null;
        if (response != null) {
            response = null;
        }
        return true;
    }

    @Override
    public String describe() {
        return this.toString();
    }

    @Override
    public String getKey() {
        // The key is whatever toString gives for this instance.
        return this.describe();
    }

    @Override
    public void render() {
        // Does nothing after recycle, which sets both view and response to null.
        if (view != null && response != null) {
            response.registerViewForInteraction(
                    this.view,
                    clickableViews,
                    creativeViews,
                    new NativeResponse.AdInteractionListener() {

                        @Override
                        public void onADExposed() {
                            EventDispatcher.dispatch(EventBuilder.create("exposure", contextOf(BaiduFeedAdView.this), BaiduFeedAdView.this).append("expose_id", getExposeId()));
                        }

                        @Override
                        public void onADExposureFailed(int code) {
                            String errorMsg = "广告曝光失败！";
                            // Codes 1, 3, 4 and 6 get their own messages, and any other code keeps
                            // the default text; the Baidu code itself becomes the AdError code.
                            switch (code) {
                                case 1:
                                    errorMsg = "广告View不可见或被回收";
                                    break;
                                case 3:
                                    errorMsg = "广告View可见区域小于整体大小50%";
                                    break;
                                case 4:
                                    errorMsg = "手机息屏";
                                    break;
                                case 6:
                                    errorMsg = "广告View过小（长宽不足15px）";
                                    break;
                            }
                            AdError error = new AdError(code, errorMsg);
                            EventDispatcher.dispatch(EventBuilder.create("error", contextOf(BaiduFeedAdView.this), error).append("expose_id", getExposeId()));
                        }

                        @Override
                        public void onAdClick() {
                            EventDispatcher.dispatch(EventBuilder.create("click", contextOf(BaiduFeedAdView.this), BaiduFeedAdView.this).append("expose_id", getExposeId()));
                        }

                        @Override
                        public void onAdUnionClick() {

                        }

                        @Override
                        public void onADStatusChanged() {

                        }
                    }
            );
            // The strategy is created and applied only after the views are registered, and false
            // is passed as the second argument.
            strategy = StrategyFactory.getInstance().create(requestContext);
            strategy.apply(this, false);
        }
    }

    public void addClickableViews(List<View> clickableViews) {
        // Appends rather than replaces, so repeated calls before render add up.
        this.clickableViews.addAll(clickableViews);
    }

    public static AdRequestContext contextOf(BaiduFeedAdView view) {
        // Used by the anonymous listener to reach the outer instance's context; it reads the field
        // when the event fires, so after recycle it returns null.
        return view.requestContext;
    }

    @Override
    public String getExposeId() {
        return exposeId;
    }
}
