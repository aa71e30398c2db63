// Stand-in for the AnyThink (TopOn) ad SDK: an ad service is not rebuilt here. Only what TopOn calls.
// A ready ad plays through its callbacks at once when shown.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

public class ATInterstitial extends StandInAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(listener::onInterstitialAdLoaded, listener::onInterstitialAdLoadFail);
    }

    /**
     * Runs all callbacks at once; the real ad closes only when the player shuts it.
     */
    public void show(Activity activity) {
        ATAdInfo info = takeReady();
        if (info != null) {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        }
    }
}
