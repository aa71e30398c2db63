// Stand-in for the AnyThink (TopOn) ad SDK: an ad service is not rebuilt here. Only what TopOn calls.
// A shown splash is a placeholder in the given container, sized by the local extra; a tap on it is a
// click, and it dismisses itself when its count-down ends.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.StandInAd;

import java.util.Map;

public class ATSplashAd extends StandInAd {
    private static final long COUNT_DOWN_MS = 5000;
    private final ATSplashAdListener listener;
    private Map<String, Object> localExtra;

    /**
     * requestInfo and fetchAdTimeout are ignored here, so no load ever times out, unlike the real
     * ad, which bounds its fetch by fetchAdTimeout.
     */
    public ATSplashAd(Context context, String placementId, Object requestInfo, ATSplashAdListener listener, int fetchAdTimeout) {
        super(placementId);
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        load(listener::onAdLoaded, listener::onNoAdError);
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = takeReady();
        if (info == null) {
            return;
        }
        container.addView(ATSDK.placeholder(activity, Color.rgb(100, 181, 246), view -> listener.onAdClick(info)),
                new ViewGroup.LayoutParams((Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
        listener.onAdShow(info);
        handler.postDelayed(() -> listener.onAdDismiss(info), COUNT_DOWN_MS);
    }

    /** Cancels what is still pending: a load's result or the count-down. */
    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Without a server there is no default config to check. */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Object requestInfo) {
    }
}
