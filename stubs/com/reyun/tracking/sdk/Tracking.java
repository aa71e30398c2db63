// Stand-in for the ReYun tracking SDK: its server can't be had here, so each event it would report
// is logged.
package com.reyun.tracking.sdk;

import android.util.Log;

public class Tracking {
    public static void setAdShow(String adPlatform, String adId, String isSuccess) {
        Log.i("Tracking", "setAdShow: adPlatform=" + adPlatform + " adId=" + adId + " isSuccess=" + isSuccess);
    }

    public static void setAdClick(String adPlatform, String adId) {
        Log.i("Tracking", "setAdClick: adPlatform=" + adPlatform + " adId=" + adId);
    }
}
