/*
 * Each show or hide entry hands one TopOn call to the UI thread, and java2JsEvent goes the other
 * way, turning an event name into a script for the JS bridge.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's JS and TopOn meet here. jsb.reflection.callStaticMethod reaches static methods only,
 * and calls them on the GL thread, so each entry runs its TopOn call on the UI thread; events go
 * back to JS on the GL thread.
 */
public class Jsni {
    /**
     * The tests show playADFailed becoming cc.PlatformTools.java2JsEvent('playADFailed'); the
     * event is pasted between single quotes as it is, so it must hold no quote or backslash.
     */
    public static void java2JsEvent(final String event) {
        AppActivity.app.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(TopOn.jsFunctionName + "('" + event + "')"));
    }

    /**
     * Every entry reads AppActivity.app and topOn, both null until the activity's onCreate, so an
     * earlier call throws NullPointerException.
     */
    public static void showBannerAd() {
        AppActivity.app.runOnUiThread(() -> AppActivity.topOn.showBannerAd());
    }

    public static void hideBannerAd() {
        AppActivity.app.runOnUiThread(() -> AppActivity.topOn.hideBannerAd());
    }

    public static void showInterstitialAd() {
        AppActivity.app.runOnUiThread(() -> AppActivity.topOn.showInterstitialAd());
    }

    public static void showFullScreenVideoAd() {
        AppActivity.app.runOnUiThread(() -> AppActivity.topOn.showFullScreenVideoAd());
    }

    public static void showRewardAd() {
        AppActivity.app.runOnUiThread(() -> AppActivity.topOn.showRewardAd());
    }

    public static void showSplashAd() {
        AppActivity.app.runOnUiThread(() -> AppActivity.topOn.showSplashAd());
    }

    public static void hideSplashAd() {
        AppActivity.app.runOnUiThread(() -> AppActivity.topOn.hideSplashAd());
    }
}
