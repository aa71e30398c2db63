// Stand-in for the AnyThink (TopOn) ad SDK: an ad service is not rebuilt here. Only what TopOn calls.
// The stand-in's own base of the ads that load first and show later: ready once filled, until shown.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class StandInAd {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final String placementId;
    private boolean ready;

    protected StandInAd(String placementId) {
        this.placementId = placementId;
    }

    protected void load(final Runnable loaded, Consumer<AdError> failed) {
        ATSDK.load(handler, placementId, () -> {
            ready = true;
            loaded.run();
        }, failed);
    }

    public boolean isAdReady() {
        return ready;
    }

    /** The info of the ready ad, which shows now, or null when none is ready. */
    protected ATAdInfo takeReady() {
        if (!ready) {
            return null;
        }
        ready = false;
        ATSDK.log("show: " + placementId);
        return new ATAdInfo(placementId);
    }
}
