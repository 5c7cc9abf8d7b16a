package com.talmetec.sdk.client.feedlist;

import android.view.View;

import com.talmetec.sdk.client.AdExtras;

/**
 * One loaded feed ad: the client shows getView() and calls render() so exposure and clicks count.
 */
public interface AdView {
    View getView();

    void render();

    /**
     * See AbstractAdView.recycle, which takes the view off its parent.
     */
    boolean recycle();

    AdExtras getAdExtras();

    String getExposeId();
}
