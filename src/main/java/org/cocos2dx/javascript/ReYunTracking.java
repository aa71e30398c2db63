/*
 * Plain static pass-throughs: each argument reaches Tracking unchanged, so isSuccess stays a
 * string, such as "1".
 */
package org.cocos2dx.javascript;

import com.reyun.tracking.sdk.Tracking;

/**
 * Hands every ad shown or tapped that TopOn reports on to the ReYun tracking SDK.
 */
public class ReYunTracking {
    public static void setAdShow(String adPlatform, String adId, String isSuccess) {
        Tracking.setAdShow(adPlatform, adId, isSuccess);
    }

    public static void setAdClick(String adPlatform, String adId) {
        Tracking.setAdClick(adPlatform, adId);
    }
}
