// Stand-in for the AnyThink (TopOn) ad SDK: an ad service is not rebuilt here. Only what TopOn calls.
// Loads fill on the main looper for any placement id that is not empty, and ads show as plain
// placeholders.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

public class ATSDK {
    private static final String TAG = "ATSDK";
    private static boolean debug;

    /**
     * Only logs here; the real init sets up the SDK with the app id and key.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init: appId=" + appId);
    }

    public static void setNetworkLogDebug(boolean debug) {
        ATSDK.debug = debug;
    }

    /** The stand-in's own: logs what it loads and shows while network logging is on. */
    public static void log(String message) {
        if (debug) {
            Log.i(TAG, message);
        }
    }

    /** The stand-in's own: posts the result of a load to the ad's handler. */
    public static void load(Handler handler, final String placementId, final Runnable filled, final Consumer<AdError> failed) {
        log("load: " + placementId);
        handler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                failed.accept(new AdError("1001", "placement id is empty", "no placement"));
            } else {
                log("filled: " + placementId);
                filled.run();
            }
        });
    }

    /** The stand-in's own: the placeholder an ad shows, one solid shape with the word "Ad". */
    public static View placeholder(Context context, int color, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setBackgroundColor(color);
        view.setTextColor(Color.BLACK);
        view.setOnClickListener(onClick);
        return view;
    }
}
