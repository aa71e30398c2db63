// Stand-in for the AnyThink (TopOn) ad SDK: an ad service is not rebuilt here. Only what TopOn calls.
// The info of the ad that shows, made for its placement; the stand-in has one network.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    /**
     * A hash of the placement id in this stub; the real id names the ad source that filled.
     */
    public String getAdsourceId() {
        return String.valueOf(placementId.hashCode() & 0xFFFFF);
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return 0;
    }

    public String getEcpmPrecision() {
        return "estimate";
    }

    public String getCurrency() {
        return "CNY";
    }
}
