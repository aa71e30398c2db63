/*
 * One assert-free pass that idles the main looper after each step that starts a load, so that
 * load's fill lands before the next call.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start example: Android launches AppActivity, then the game's JS calls each Jsni entry once.
 * Run it with mvn -B -q test -Dtest=StartExample; it prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        // Routes android.util.Log output to standard out, which is the log the run prints.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        runLooper();
        Jsni.showBannerAd();
        runLooper();
        Jsni.hideBannerAd();
        Jsni.showInterstitialAd();
        runLooper();
        Jsni.showFullScreenVideoAd();
        runLooper();
        // The first plays the preloaded ad; the second comes before the next one is ready.
        Jsni.showRewardAd();
        Jsni.showRewardAd();
        runLooper();
        Jsni.showRewardAd();
        runLooper();
        // A show request is ignored while a splash is open, as TopOnTest checks, so the splash
        // from start is hidden first.
        Jsni.hideSplashAd();
        Jsni.showSplashAd();
        runLooper();
    }

    /**
     * Runs only tasks already due; delayed ones, such as the splash count-down, stay queued.
     */
    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
