package com.talmetec.sdk.core.ad.request;

/**
 * Where a feed ad request goes: the client's placement, the layout type (1 large image, 2 three
 * images, 3 image left, 4 image right) and the Baidu slot and app ids.
 */
public class AdLoadParams {
    /**
     * All four values are stored as given, without any checks.
     */
    private final String placementId;
    private final int layoutType;
    private final String slotId;
    private final String appId;

    public AdLoadParams(String placementId, int layoutType, String slotId, String appId) {
        this.placementId = placementId;
        this.layoutType = layoutType;
        this.slotId = slotId;
        this.appId = appId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAppId() {
        return appId;
    }
}
