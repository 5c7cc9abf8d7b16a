/*
 * Loads Baidu feed ads for one request and turns each response that passes the floor-price check
 * into a BaiduFeedAdView built on its own inflated layout. loadAd inflates a first layout, then
 * requestFeedAd builds a BaiduNativeManager and starts the request, whose result comes back
 * through a FeedAdListener. onNativeLoad hands responses to bindResponses, which re-inflates the
 * layout for each kept response and fills it through addAdView, picUrl and bindLogos. These steps
 * pass work along through the shared fields rootView, containerView, query and layoutType, so the
 * inflate must always come before the binding that reads them.
 */
package com.talmetec.sdk.view.baidunative;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talmetec.R;
import com.talmetec.sdk.client.AdClientContext;
import com.talmetec.sdk.client.AdError;
import com.talmetec.sdk.client.AdListeneable;
import com.talmetec.sdk.client.feedlist.AdView;
import com.talmetec.sdk.common.log.AdLogger;
import com.talmetec.sdk.common.runtime.event.AdEventSink;
import com.talmetec.sdk.common.runtime.event.EventBuilder;
import com.talmetec.sdk.common.runtime.event.EventDispatcher;
import com.talmetec.sdk.core.AdModuleRegistry;
import com.talmetec.sdk.core.ad.request.AdLoadParams;
import com.talmetec.sdk.core.ad.request.AdRequestContext;
import com.talmetec.sdk.exception.AdSdkException;
import com.talmetec.sdk.init.BaiduSdkInitializer;
import com.talmetec.sdk.view.handler.common.BaseFeedAdController;
import com.talmetec.sdk.view.handler.nativead.NativeAdUtils;
import com.androidquery.AQuery;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests Baidu feed ads and fills a layout of its own for each ad, chosen by layoutType. It
 * dispatches "error" and "loaded" events through EventDispatcher.
 */
public class BaiduFeedAdLoader extends BaseFeedAdController {

    public final static String TAG = "e";
    /**
     * Set from loadParams in selectLayout; only the values 1 to 4 inflate a layout and select the
     * view ids that addAdView fills.
     */
    public int layoutType;
    /**
     * Replaced on every selectLayout call, so after each inflation these point at the views of the
     * ad about to be bound.
     */
    public LinearLayout rootView;
    public LinearLayout containerView;
    /**
     * Wraps containerView and is recreated for each ad in bindResponses, so its id lookups land in
     * that ad's own layout.
     */
    public AQuery query;

    public String placementId;
    public RequestParameters requestParameters;
    /**
     * Collects every ad view bound by this loader; nothing in this class clears it, and it is sent
     * whole in the "loaded" event.
     */
    public List<AdView> adList = new ArrayList<>();

    @Override
    public void loadAd(AdRequestContext requestContext, AdListeneable listener, AdLoadParams extras) throws AdSdkException {
        // Exceptions from layout setup or from starting the request are printed and rethrown as
        // AdSdkException with code 22; failures reported later by the Baidu callbacks arrive as
        // events, not through this throw.
        try {
            // Inflating once up front makes containerView non-null by the time bindResponses
            // checks it, unless layoutType is outside 1 to 4.
            selectLayout();
            requestFeedAd(requestContext);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdSdkException(22, e);
        }
    }

    @Override
    public AdEventSink getEventSink() {
        return AdModuleRegistry.instance.getSinkRegistry().get(AdModuleRegistry.feedListKey);
    }

    @Override
    public int getFeedType() {
        return 1;
    }

    /**
     * For a layoutType outside 1 to 4 nothing is inflated, and rootView and containerView keep
     * their previous values, which are null on the first call.
     */
    private void selectLayout() {
        placementId = loadParams.getPlacementId();
        layoutType = loadParams.getLayoutType();

        if (layoutType == 1) {
            inflateLayout(R.layout.jhsdk_feedlist_baidu_large_icon_ad, R.id.large_outer_view);
        } else if (layoutType == 2) {
            inflateLayout(R.layout.jhsdk_feedlist_baidu_unified_ad, R.id.baidu_root);
        } else if (layoutType == 3) {
            inflateLayout(R.layout.jhsdk_feedlist_baidu_left_icon_ad, R.id.left_outer_view);
        } else if (layoutType == 4) {
            inflateLayout(R.layout.jhsdk_feedlist_baidu_right_icon_ad, R.id.right_outer_view);
        }
    }

    private void inflateLayout(int layout, int id) {
        // The inflater comes from the client request in the inherited adRequest field, and the
        // layout is inflated with no parent, so rootView starts unattached.
        LayoutInflater inflater = AdClientContext.getLayoutInflater(adRequest.getClientRequest());
        rootView = (LinearLayout) inflater.inflate(layout, null);
        // containerView is the outer view inside the layout; bindResponses checks it and every
        // NORMAL ad registers it as clickable.
        containerView = rootView.findViewById(id);
    }

    /**
     * The parameter adRequest shadows the inherited field, so the listener below sends its events
     * with the context passed to loadAd.
     */
    private void requestFeedAd(final AdRequestContext adRequest) {
        Activity activity = adRequest.getClientRequest().getActivity();
        requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        if (BaiduRequestHelper.shouldPrepare(adRequest)) {
            BaiduRequestHelper.prepare(activity, adRequest);
        }
        BaiduNativeManager nativeManager = new BaiduNativeManager(
                activity,
                loadParams.getSlotId());
        // The Baidu SDK is initialised with the app id and this manager before loadFeedAd is
        // called at the end of this method.
        BaiduSdkInitializer.init(activity, loadParams.getAppId(), nativeManager);

        BaiduNativeManager.FeedAdListener feedAdListener = new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String msg) {
                AdLogger.d(TAG, "handleErrror enter , nativeErrorCode " + code + " , msg = " + msg);
                // The Baidu code and message are folded into the text of one AdError with code
                // 80000; code 40 with message "x" gives "err=40,x".
                AdError error = new AdError(80000, String.format("err=%s,%s", code, msg));
                EventDispatcher.dispatch(
                        EventBuilder.create("error", adRequest, error)
                );
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                // A null or empty list is reported as an error with code 80000, and nothing is
                // bound.
                if (responses == null || responses.isEmpty()) {
                    EventDispatcher.dispatch(
                            EventBuilder.create(
                                    "error",
                                    adRequest,
                                    new AdError(80000, "数据为空")));
                    return;
                }
                // Adds one view to adList for each response that passes the floor-price check.
                bindResponses(responses);
                // When every response falls below the floor price, only an "error" event is sent.
                if (adList.size() == 0) {
                    EventDispatcher.dispatch(
                            EventBuilder.create(
                                    "error",
                                    adRequest,
                                    new AdError(190000, "价格低于设置的底价!")));
                    return;
                }
                // The count passed along is the full number Baidu returned, not the size of
                // adList: on a first load with 3 responses, 1 of them below the floor, the count
                // is 3 while 2 views are sent.
                EventDispatcher.dispatch(
                        EventBuilder.create(
                                "loaded",
                                adRequest.withResponseCount(responses.size()),
                                adList
                        )
                );
            }

            @Override
            public void onVideoDownloadSuccess() { }

            @Override
            public void onNoAd(int code, String msg) {
                // Handled exactly like onNativeFail: code 80000, with the Baidu code and message
                // in the text.
                AdLogger.d(TAG, "handleErrror enter , nativeErrorCode " + code + " , msg = " + msg);
                AdError error = new AdError(80000, String.format("err=%s,%s", code, msg));
                EventDispatcher.dispatch(
                        EventBuilder.create("error", adRequest, error)
                );
            }

            @Override
            public void onLpClosed() { }

            @Override
            public void onVideoDownloadFailed() { }
        };
        // Starts the request; results come back only through feedAdListener.
        nativeManager.loadFeedAd(requestParameters, feedAdListener);
    }

    /**
     * With no container (layoutType outside 1 to 4) no response is bound and adList is left as it
     * was, so on a first load onNativeLoad then sends the below-floor error.
     */
    private void bindResponses(List<NativeResponse> responses) {
        if (containerView != null) {
            for (NativeResponse response : responses) {
                // responses priced below the configured floor are skipped
                if (NativeAdUtils.isBelowFloorPrice(adRequest, NativeAdUtils.getPrice(response))) {
                    continue;
                }
                // Re-inflating for each kept response gives every ad its own rootView and views;
                // without it, all ads would share one layout and overwrite each other's content.
                selectLayout();
                query = new AQuery(containerView);
                addAdView(response);
            }
        }
    }

    /**
     * Binds the response into the layout just inflated for it (rootView, containerView, query).
     */
    private void addAdView(NativeResponse response) {
        // The ad view is added to adList before its views are filled, so a non-NORMAL material
        // type still yields an entry, with no clickable views.
        BaiduFeedAdView baiduAdView = new BaiduFeedAdView(rootView, adRequest, response);
        List<View> clickViews = new ArrayList<>();
        adList.add(baiduAdView);
        if (response.getMaterialType() == NativeResponse.MaterialType.NORMAL) {
            clickViews.add(containerView);
            // In each block, AQuery first selects a view by id and then applies clickable, image
            // or text to that view, so each id call must come before the calls that use it;
            // image(url, false, true) skips the memory cache and uses the file cache.
            if (layoutType == 1) {
                //main image
                query.id(R.id.large_main_image);
                query.clickable(true);
                query.image(response.getImageUrl(), false, true);

                //title
                query.id(R.id.large_title);
                query.clickable(true);
                query.text(response.getTitle());
                bindLogos(response);
                clickViews.add(containerView.findViewById(R.id.large_main_image));
                clickViews.add(containerView.findViewById(R.id.large_title));
            }

            if (layoutType == 2) {
                //main image
                query.id(R.id.baidu_img_1);
                query.clickable(true);
                // Layout 2 shows up to three multi-picture URLs, as picUrl gives them.
                query.image(picUrl(response, 0), false, true);
                query.id(R.id.baidu_img_2);
                query.clickable(true);
                query.image(picUrl(response, 1), false, true);
                query.id(R.id.baidu_img_3);
                query.clickable(true);
                // When the response has only two multi-picture URLs, picUrl returns null here and
                // the third image is left empty.
                query.image(picUrl(response, 2), false, true);

                //title
                query.id(R.id.baidu_native_3img_desc);
                query.clickable(true);
                query.text(response.getTitle());
                bindLogos(response);
                clickViews.add(containerView.findViewById(R.id.baidu_img_1));
                clickViews.add(containerView.findViewById(R.id.baidu_img_2));
                clickViews.add(containerView.findViewById(R.id.baidu_img_3));
                clickViews.add(containerView.findViewById(R.id.baidu_native_3img_desc));
            }

            if (layoutType == 3) {
                //main image
                query.id(R.id.left_main_image);
                query.clickable(true);
                // Layouts 3 and 4 take their image from the first multi-picture URL, or from
                // getImageUrl when the list is empty.
                query.image(picUrl(response, 0), false, true);

                //title
                query.id(R.id.left_title);
                query.clickable(true);
                query.text(response.getTitle());
                query.id(R.id.left_desc);
                query.clickable(true);
                query.text(response.getDesc());
                bindLogos(response);
                clickViews.add(containerView.findViewById(R.id.left_main_image));
                clickViews.add(containerView.findViewById(R.id.left_title));
                clickViews.add(containerView.findViewById(R.id.left_desc));
            }

            if (layoutType == 4) {
                query.id(R.id.right_main_image);
                query.clickable(true);
                query.image(picUrl(response, 0), false, true);
                query.id(R.id.right_title);
                query.clickable(true);
                query.text(response.getTitle());
                query.id(R.id.right_desc);
                query.clickable(true);
                query.text(response.getDesc());
                bindLogos(response);
                clickViews.add(containerView.findViewById(R.id.right_main_image));
                clickViews.add(containerView.findViewById(R.id.right_title));
                clickViews.add(containerView.findViewById(R.id.right_desc));
            }
        }
        // BaiduFeedAdView.render later hands these views to Baidu's registerViewForInteraction.
        baiduAdView.addClickableViews(clickViews);
    }

    /**
     * The multi-picture URL at index, else for the first one the single image URL; null leaves
     * the image empty.
     */
    private static String picUrl(NativeResponse response, int index) {
        // With urls ["a","b"], index 1 gives "b" and index 2 gives null; with a null or empty
        // list, index 0 falls back to getImageUrl.
        List<String> urls = response.getMultiPicUrls();
        if (urls != null && index < urls.size()) {
            return urls.get(index);
        }
        return index == 0 ? response.getImageUrl() : null;
    }

    /**
     * The logo and brand ids are looked up in whichever layout was inflated last, since query
     * wraps the current containerView.
     */
    private void bindLogos(NativeResponse response) {
        query.id(R.id.baidulogo);
        query.image(response.getBaiduLogoUrl(), false, true);
        query.id(R.id.adlogo);
        query.image(response.getAdLogoUrl(), false, true);
        query.id(R.id.brandname);
        query.text(response.getBrandName());
    }
}
