/*
 * Declares the contract for a native ad the client renders itself. The client reads its material
 * (texts, icon, images, pattern type), then binds it in one of two ways: bindAdData with a
 * BindParameters and an AdDataListener, or a bindView overload with the same pieces passed one by
 * one and a NativeAdListener.
 */
package com.talmetec.sdk.client;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talmetec.sdk.client.data.AdDataListener;
import com.talmetec.sdk.client.data.BindParameters;

import java.util.List;

/**
 * One native ad whose material the client lays out itself, then binds with bindView.
 */
public interface NativeAdData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getImageList();

    /**
     * 2 video, 3 multi-picture, 4 single image, 0 none of these.
     */
    int getAdPatternType();

    boolean isAppAd();

    int getDataSource();

    AdExtras getAdExtras();

    void attach(Activity activity);

    /**
     * Reports through the listener as well as through its boolean result.
     */
    boolean load(AdLoadListener listener);

    boolean isLoaded();

    Object bindAdData(BindParameters result, AdDataListener listener);

    View bindView(View root, ViewGroup.LayoutParams adViewLayoutParams, FrameLayout.LayoutParams adlogoLayoutParams, List<View> clickableViews, NativeAdListener listener);

    /**
     * The bindView overloads differ only in the optional closeView and an untyped extra argument.
     */
    View bindView(View root, ViewGroup.LayoutParams adViewLayoutParams, FrameLayout.LayoutParams adlogoLayoutParams, List<View> clickableViews, View closeView, NativeAdListener listener);

    View bindView(View root, ViewGroup.LayoutParams adViewLayoutParams, FrameLayout.LayoutParams adlogoLayoutParams, List<View> clickableViews, View closeView, Object o, NativeAdListener listener);

    void resume();

    boolean recycle();
}
