/*
 * Adapts one Baidu NativeResponse to the SDK's NativeAdData interface for native ads whose views
 * the caller supplies. The text and image getters read the response directly, and load and
 * isLoaded report completion at once without any request. bindView reuses or creates an
 * AdViewLayout around the caller's root view, registers the views with Baidu and builds a
 * NativeAdRenderer through applyRenderer. Exposure and click callbacks check with the shared
 * NativeAdController before they notify the listener. renderer, adViewLayout, closeView and
 * activity are set by binding and attach, and recycle clears them.
 */
package com.talmetec.sdk.view.baidunative;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talmetec.sdk.client.AdClientContext;
import com.talmetec.sdk.client.AdError;
import com.talmetec.sdk.client.AdExtras;
import com.talmetec.sdk.client.AdLoadListener;
import com.talmetec.sdk.client.NativeAdData;
import com.talmetec.sdk.client.NativeAdListener;
import com.talmetec.sdk.client.data.AdDataListener;
import com.talmetec.sdk.client.data.BindParameters;
import com.talmetec.sdk.common.log.AdLogger;
import com.talmetec.sdk.common.runtime.AsyncRunner;
import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.view.handler.common.NativeAdController;
import com.talmetec.sdk.view.handler.common.NativeAdExtras;
import com.talmetec.sdk.view.handler.nativead.NativeAdUtils;
import com.talmetec.sdk.view.strategy.AdViewLayout;
import com.talmetec.sdk.view.strategy.ViewStrategy;
import com.talmetec.sdk.view.strategy.click.AdClickTracker;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAdImpl extends BaseNativeAdData implements NativeAdData {

    public NativeResponse response;
    /**
     * Replaced on every applyRenderer call; onAdClick reads whichever renderer is current at that
     * moment.
     */
    public NativeAdRenderer renderer;
    public View closeView;
    public AdViewLayout adViewLayout;
    public Activity activity;                                        // attach 时由外部传入
    public NativeAdController controller;
    public AdRequestContext adRequest;

    public BaiduNativeAdImpl(NativeResponse nativeResponse, AdRequestContext adRequest) {
        super(nativeResponse, adRequest);
        this.response = nativeResponse;
        this.adRequest = adRequest;
        this.controller = new NativeAdController(adRequest, this, 1);
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getDesc() {
        return response.getDesc();
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        // Falls back to the first multi-picture URL when the single image URL is null or empty; if
        // that list is empty too, the original value is returned.
        String imageUrl = response.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            List<String> imageList = getImageList();
            if (imageList != null && imageList.size() > 0) {
                imageUrl = imageList.get(0);
            }
        }
        return imageUrl;
    }

    @Override
    public void attach(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object bindAdData(BindParameters result, final AdDataListener listener) {
        return bindWithListener(result, listener);
    }

    @Override
    public boolean load(AdLoadListener listener) {
        // Completes synchronously with no request, and a null listener is allowed.
        if (listener != null) {
            listener.onLoadCompleted();
        }
        return true;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public int getAdPatternType() {
        return resolvePatternType(response);
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean recycle() {
        super.recycle();
        // The renderer is recycled before its reference is dropped; adViewLayout and controller
        // are left as they are.
        if (renderer != null) {
            renderer.recycle();
            renderer = null;
        }
        if (closeView != null) {
            closeView = null;
        }
        if (activity != null) {
            activity = null;
        }
        return true;
    }

    @Override
    public AdExtras getAdExtras() {
        // The controller builds the base extras, and price entries from this response's price are
        // added on top.
        NativeAdExtras extras = controller.buildAdExtras();
        NativeAdUtils.fillPriceExtras(extras, NativeAdUtils.getPrice(response), adRequest);
        return extras;
    }

    private int resolvePatternType(NativeResponse response) {
        // VIDEO maps to 2; NORMAL maps to 4 when it has a single image URL, 3 when it has only
        // multi-picture URLs and 0 when it has neither; any other material type stays 0. For
        // example, NORMAL with an empty getImageUrl and two multi-picture URLs gives 3.
        int patternType = 0;
        switch (response.getMaterialType()) {
            case VIDEO:
                patternType = 2;
                break;
            case NORMAL:
                if (TextUtils.isEmpty(response.getImageUrl())) {
                    List<String> imageUrls = response.getMultiPicUrls();
                    if (imageUrls != null && imageUrls.size() > 0) {
                        patternType = 3;
                    } else {
                        patternType = 0;
                    }
                } else {
                    patternType = 4;
                }
                break;
        }
        return patternType;
    }

    @Override
    public List<String> getImageList() {
        return response.getMultiPicUrls();
    }

    @Override
    public boolean isAppAd() {
        return response.getAdActionType() == 2;
    }

    @Override
    public int getDataSource() {
        return controller.getDataSource();
    }

    @Override
    public View bindView(View root, ViewGroup.LayoutParams adViewLayoutParams, FrameLayout.LayoutParams adlogoLayoutParams, final List<View> clickableViews, NativeAdListener listener) {
        // The overloads form a chain: five arguments add a null close view, six add -1, and the
        // seven-argument version does the work.
        return bindView(root, adViewLayoutParams, adlogoLayoutParams, clickableViews, null, listener);
    }

    @Override
    public View bindView(View root, ViewGroup.LayoutParams adViewLayoutParams, FrameLayout.LayoutParams adlogoLayoutParams, final List<View> clickableViews, View closeView, NativeAdListener listener) {
        return bindView(root, adViewLayoutParams, adlogoLayoutParams, clickableViews, closeView, -1, listener);
    }

    /**
     * Unpacks every bind field from result and adapts the AdDataListener by forwarding error,
     * click and exposure one to one; listener must be non-null when these callbacks fire.
     */
    public View bindWithListener(BindParameters result, final AdDataListener listener) {
        return bindView(
                result.getView(),
                result.getAdViewLayoutParams(),
                result.getAdlogoLayoutParams(),
                result.getClickableViews(),
                result.getCloseView(),
                new NativeAdListener() {
                    @Override
                    public void onAdError(AdError adError) {
                        listener.onAdError(adError);
                    }

                    @Override
                    public void onADClicked() {
                        listener.onADClicked();
                    }

                    @Override
                    public void onADExposed() {
                        listener.onADExposed();
                    }
                }
        );
    }

    @Override
    public View bindView(View root, ViewGroup.LayoutParams adViewLayoutParams, FrameLayout.LayoutParams adlogoLayoutParams, final List<View> clickableViews, View closeView, Object o, NativeAdListener listener) {
        // These default MATCH_PARENT by WRAP_CONTENT params matter only when a new wrapper is
        // inserted into an existing parent.
        if (adViewLayoutParams == null) {
            adViewLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        this.closeView = closeView;
        // The wrapper is chosen in one of three ways: root is itself an AdViewLayout, root's
        // parent is one, or a new AdViewLayout is created around root; in each case the result is
        // returned and stored in adViewLayout.
        ViewGroup existParent = (ViewGroup) root.getParent();
        AdViewLayout targetParent = null;
        if (root instanceof AdViewLayout) {
            AdLogger.d("BDNATIVEADVIMPL", "bd bindview view is adViewLayoutView");
            targetParent = (AdViewLayout) root;
        } else {
            boolean isAdViewLayout = existParent instanceof AdViewLayout;
            if (existParent != null) {
                AdLogger.d("BDNATIVEADVIMPL", "bd bindview view has  parent");
            }
            if (isAdViewLayout) {
                AdLogger.d("BDNATIVEADVIMPL", "bd bindview view parent is AdViewLayout");
                targetParent = (AdViewLayout) existParent;
            } else {
                AdLogger.d("BDNATIVEADVIMPL", "bd bindview view parent is not AdViewLayout");
                targetParent = new AdViewLayout(root.getContext());
                if (existParent != null) {
                    // root must leave its old parent before it is added to the wrapper, since
                    // Android rejects adding a child that still has a parent. The wrapper takes
                    // root's former index in the old parent.
                    int index = existParent.indexOfChild(root);
                    existParent.removeView(root);
                    targetParent.addView(root);
                    existParent.addView(targetParent, index, adViewLayoutParams);
                } else {
                    // A root with no parent is simply wrapped, and the returned wrapper then has
                    // no parent of its own.
                    targetParent.addView(root);
                }
            }
        }
        registerClickViews(clickableViews, root, listener, targetParent);
        targetParent.setCanClick(false);
        targetParent.setAdResponse(adRequest);
        // adViewLayout must be set before applyRenderer, which hands it to the new renderer.
        this.adViewLayout = targetParent;
        // 渲染
        applyRenderer(root, true);

        return targetParent;
    }

    private void registerClickViews(List<View> clickableViews, View root, final NativeAdListener listener, AdViewLayout targetParent) {
        // Adds root to the caller's own list if it is not already there; a null list is passed to
        // Baidu as null, and the creative list is always a new empty one.
        if (clickableViews != null && !clickableViews.contains(root))
            clickableViews.add(root);
        registerInteraction(root, listener, targetParent, clickableViews, new ArrayList<View>());
    }

    private void registerInteraction(final View root, final NativeAdListener listener, final AdViewLayout targetParent, List<View> clickableViews, List<View> creativeViews) {
        response.registerViewForInteraction(
                root,
                clickableViews,
                creativeViews,
                new NativeResponse.AdInteractionListener() {

                    @Override
                    public void onADExposed() {
                        // Exposure handling is posted through AsyncRunner rather than run inside
                        // the Baidu callback.
                        AsyncRunner.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty state stops the handling here; otherwise the response
                                // is notified, the listener only when shouldNotify is set, the
                                // renderer is rebuilt with false, and markExposed runs last.
                                NativeAdController.ResponseState state = controller.checkExposure();
                                if (state.isEmpty()) {
                                    AdLogger.d("BDNATIVEADVIMPL", "adResponse is null");
                                    return;
                                }
                                state.response.onInteraction();
                                if (state.shouldNotify) {
                                    listener.onADExposed();
                                }
                                applyRenderer(root, false);
                                controller.markExposed();
                            }
                        });
                    }

                    @Override
                    public void onADExposureFailed(int code) {

                    }

                    @Override
                    public void onAdClick() {
                        // Runs inside the callback itself; the click is checked against the
                        // current renderer, tracked, passed to the listener when shouldNotify is
                        // set, and only then recorded by markClicked.
                        NativeAdController.ResponseState state = controller.checkClick(renderer);
                        if (state.isEmpty()) {
                            AdLogger.d("BDNATIVEADVIMPL", "adResponse is null");
                            return;
                        }
                        AdClickTracker.track(renderer);
                        state.response.onInteraction();
                        if (state.shouldNotify) {
                            listener.onADClicked();
                        }
                        controller.markClicked(renderer);
                    }

                    @Override
                    public void onAdUnionClick() {

                    }

                    @Override
                    public void onADStatusChanged() {

                    }
                }
        );
    }

    private void applyRenderer(View root, boolean isPerformed) {
        // The activity comes from the client request, with the attached activity as the other
        // source; if none is found the method returns early and the previous renderer stays in
        // place.
        Activity targetActivity = AdClientContext.getActivity(adRequest.getClientRequest(), this.activity);
        Log.i("BDNATIVEADVIMPL", "apply enter , result = " + targetActivity);
        if (targetActivity == null) {
            AdLogger.d("BDNATIVEADVIMPL", "apply abort, reason activity not found");
            return;
        }
        ViewStrategy viewStrategy = controller.createStrategy(
                targetActivity,
                root,
                isPerformed
        );
        // Each call builds a new renderer, so the one made at bind time with true is replaced
        // after exposure by one made with false.
        this.renderer = new NativeAdRenderer(root, response, viewStrategy, closeView, controller.getRenderConfig(), adRequest);
        renderer.setAdViewLayout(adViewLayout);
        viewStrategy.apply(renderer, isPerformed);
    }

}
