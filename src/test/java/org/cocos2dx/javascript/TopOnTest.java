/*
 * Robolectric tests that drive TopOn only through the activity's startup and Jsni, then read
 * TopOn's private fields by reflection and count log lines from the stubbed tracker and JS bridge.
 * start chooses the mode through the static IS_BaiBao flag, and idle lets the stub SDK's posted
 * loads fill. Jsni calls made here run at once, since the test thread is the main thread, so only
 * loads wait for idle.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bkb.zzds.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TopOnTest {
    @Test
    public void startLoadsBannerAndSplashAndPreloadsTheRest() {
        start(false);
        // One filled banner placeholder and two views in the splash container: both loaded during
        // start with no Jsni call, and the splash showed.
        assertEquals(1, this.<ATBannerView>field("mBannerView").getChildCount());
        assertEquals(2, this.<FrameLayout>field("mSplashContainer").getChildCount());
        assertTrue(this.<ATInterstitial>field("mInterstitialAd").isAdReady());
        assertTrue(this.<ATRewardVideoAd>field("mRewardVideoAd").isAdReady());
    }

    @Test
    public void baiBaoRequestsNothingAtStart() {
        start(true);
        // BaiBao mode leaves the banner container empty and creates no splash, interstitial or
        // reward object at start.
        assertEquals(0, this.<FrameLayout>field("mExpressContainer").getChildCount());
        assertNull(field("mSplashContainer"));
        assertNull(field("mInterstitialAd"));
        assertNull(field("mRewardVideoAd"));
    }

    @Test
    public void bannerIsCreatedOnceFullWidthAtTheBottomAndHidesAndShowsAgain() {
        AppActivity activity = start(true);
        FrameLayout container = field("mExpressContainer");
        Jsni.showBannerAd();
        Jsni.hideBannerAd();
        // The hide came before the fill, yet the container must already be GONE.
        assertEquals(View.GONE, container.getVisibility());
        Jsni.showBannerAd();
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // The mask keeps only the vertical bits, so a gravity of BOTTOM | CENTER_HORIZONTAL still
        // equals BOTTOM.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        // One child after two shows: the second show reused the banner instead of adding one.
        assertEquals(1, container.getChildCount());
        ATBannerView banner = field("mBannerView");
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getLayoutParams().width);
        assertEquals(1, banner.getChildCount());
        // The player closes the banner; the game's next show brings one back.
        ReflectionHelpers.<ATBannerListener>getField(banner, "listener").onBannerClose(new ATAdInfo("YOUR_BANNER_PLACEMENT_ID"));
        assertEquals(0, container.getChildCount());
        Jsni.showBannerAd();
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(1, ((ATBannerView) container.getChildAt(0)).getChildCount());
    }

    @Test
    public void interstitialNotReadyOnlyLoadsThenShowsAndLoadsTheNext() {
        start(true);
        Jsni.showInterstitialAd();
        // Read only after the first show, because BaiBao mode leaves the field null until then.
        ATInterstitial ad = field("mInterstitialAd");
        idle();
        assertEquals(0, trackedShows("YOUR_INTERSTITIAL_PLACEMENT_ID"));
        assertTrue(ad.isAdReady());
        // The full-screen video entry shows through the interstitial placement, so it counts as
        // that placement's show.
        Jsni.showFullScreenVideoAd();
        assertEquals(1, trackedShows("YOUR_INTERSTITIAL_PLACEMENT_ID"));
        assertFalse(ad.isAdReady());
        // Showing spent the ad and started another load, which this idle fills.
        idle();
        assertTrue(ad.isAdReady());
    }

    @Test
    public void rewardNotReadyFailsToJsThenPlaysRewardsAndLoadsTheNext() {
        start(true);
        // Nothing is loaded yet, so this request reports playADFailed and starts a load; after the
        // idle, the next request plays at once and reports playADSuccess.
        Jsni.showRewardAd();
        idle();
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", "evalString: cc.PlatformTools.java2JsEvent('playADFailed')"));
        Jsni.showRewardAd();
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", "evalString: cc.PlatformTools.java2JsEvent('playADSuccess')"));
        idle();
        assertTrue(this.<ATRewardVideoAd>field("mRewardVideoAd").isAdReady());
    }

    @Test
    public void splashClosesOnSkipIgnoresRequestsWhileOpenAndComesAgain() {
        start(false);
        FrameLayout container = field("mSplashContainer");
        Object shown = field("splashAd");
        Jsni.showSplashAd();
        idle();
        assertSame(shown, field("splashAd"));
        assertEquals(2, container.getChildCount());
        // Tapping the view with id toponTextView closes the splash and empties its container.
        container.findViewById(R.id.toponTextView).performClick();
        assertEquals(0, container.getChildCount());
        Jsni.showSplashAd();
        idle();
        assertEquals(2, container.getChildCount());
        // The stub's count-down is 5000 ms, so idling 5 seconds fires the dismissal, after which
        // splashAd is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        assertNull(field("splashAd"));
    }

    @Test
    public void bannerShowAndTapReachTheTracker() {
        start(false);
        this.<ATBannerView>field("mBannerView").getChildAt(0).performClick();
        // The stub derives the ad source id from the placement id, so the expected lines are built
        // the same way.
        String adsourceId = new ATAdInfo("YOUR_BANNER_PLACEMENT_ID").getAdsourceId();
        assertEquals(1, trackedShows("YOUR_BANNER_PLACEMENT_ID"));
        assertEquals(1, logged("Tracking", "setAdClick: adPlatform=" + adsourceId + " adId=YOUR_BANNER_PLACEMENT_ID"));
    }

    private static AppActivity start(boolean baiBao) {
        // The flag is static and must be set before setup; finally resets it so later tests start
        // in the default mode even when setup throws.
        TopOn.IS_BaiBao = baiBao;
        try {
            AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
            idle();
            return activity;
        } finally {
            TopOn.IS_BaiBao = false;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> T field(String name) {
        // Reads TopOn's private fields by name, so renaming one breaks these tests only at run
        // time.
        return ReflectionHelpers.getField(AppActivity.topOn, name);
    }

    private static int trackedShows(String placementId) {
        String adsourceId = new ATAdInfo(placementId).getAdsourceId();
        return logged("Tracking", "setAdShow: adPlatform=" + adsourceId + " adId=" + placementId + " isSuccess=1");
    }

    private static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }
}
