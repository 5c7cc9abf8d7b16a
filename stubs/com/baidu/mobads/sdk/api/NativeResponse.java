// Stand-in for the Baidu ads SDK's native ad response (com.baidu.mobads.sdk.api.NativeResponse): a test
// sets its fields before queueing it. registerViewForInteraction reports exposure once the view shows
// and a click on each clickable view; failExposure reports what the service would when it cannot
// count an exposure.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

/**
 * A plain class whose fields a test fills in. registerViewForInteraction makes each clickable view
 * report a click, and reports exposure once, on the first pre-draw where the view shows with a
 * nonzero size. failExposure reports through the listener stored by registerViewForInteraction, so
 * it needs that call first.
 */
public class NativeResponse {
    public MaterialType materialType = MaterialType.NORMAL;
    public String title, desc, iconUrl, imageUrl, baiduLogoUrl, adLogoUrl, brandName;
    public List<String> multiPicUrls;
    public int adActionType;
    public int ecpm;
    private AdInteractionListener listener;

    public MaterialType getMaterialType() {
        return materialType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getMultiPicUrls() {
        return multiPicUrls;
    }

    public String getBaiduLogoUrl() {
        return baiduLogoUrl;
    }

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getAdActionType() {
        return adActionType;
    }

    public int getEcpm() {
        return ecpm;
    }

    public void registerViewForInteraction(final View view, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        this.listener = listener;
        if (clickViews != null) {
            for (View clickView : clickViews) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
            }
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    listener.onADExposed();
                }
                return true;
            }
        });
    }

    public void failExposure(int code) {
        listener.onADExposureFailed(code);
    }

    public enum MaterialType {
        NORMAL, VIDEO
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int code);

        void onAdClick();

        void onAdUnionClick();

        void onADStatusChanged();
    }
}
