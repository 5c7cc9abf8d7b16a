package com.talmetec.sdk.client;

import com.talmetec.sdk.client.feedlist.AdView;

import java.util.List;

/**
 * What a client hears about its feed ad request. exposeId is null for load errors.
 */
public interface AdListeneable {

    /**
     * @param responseCount how many ads the ad service returned, before the floor price skipped any
     */
    void onAdLoaded(List<AdView> ads, int responseCount);

    void onAdError(AdError error, String exposeId);

    /**
     * exposeId comes from the event's "expose_id" extra and is null when the event has none.
     */
    void onAdExposed(AdView ad, String exposeId);

    void onAdClicked(AdView ad, String exposeId);
}
