// Stand-in for the AnyThink (TopOn) ad SDK: an ad service is not rebuilt here. Only what TopOn calls.
// On fill the banner shows a placeholder ad in itself; a tap on it is a click.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Each call fills once; this stub never refreshes on its own or calls onBannerClose, both of
     * which the real view can do.
     */
    public void loadAd() {
        ATSDK.load(handler, placementId, () -> {
            final ATAdInfo info = new ATAdInfo(placementId);
            removeAllViews();
            addView(ATSDK.placeholder(getContext(), Color.rgb(255, 193, 7), view -> listener.onBannerClicked(info)));
            listener.onBannerLoaded();
            ATSDK.log("show: " + placementId);
            listener.onBannerShow(info);
        }, listener::onBannerFailed);
    }
}
