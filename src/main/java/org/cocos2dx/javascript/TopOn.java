/*
 * Wraps the TopOn (AnyThink) ad SDK for a Cocos2d-x activity and covers banner, interstitial,
 * rewarded video and splash ads. The constructor initialises the SDK, adds a banner container at
 * the bottom of the screen and, unless IS_BaiBao is set, preloads the first three formats and
 * starts a splash. Each format lives in one lazily created field: its init method creates the ad
 * and attaches a listener once, then either shows a ready ad when asked or requests a load.
 * Listeners pass impressions and clicks to ReYunTracking and report rewarded results to script
 * through Jsni.java2JsEvent. Closing an interstitial or rewarded ad reloads it, and closing the
 * banner or hiding the splash clears its field so the next init call builds a new one.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bkb.zzds.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TopOn {
    private Cocos2dxActivity activity;
    private ATSplashAd splashAd;
    private View splashView;
    private ATBannerView    mBannerView;
    private ATInterstitial  mInterstitialAd;
    private ATRewardVideoAd mRewardVideoAd;
    static public String TDappID = "YOUR_TALKINGDATA_APP_ID";
    static public String TDChanel = "好游快爆";
    static public String jsFunctionName = "cc.PlatformTools.java2JsEvent";
    /**
     * Read only in the constructor, so it must be set before a TopOn is constructed for the
     * automatic ad setup to be skipped.
     */
    static public boolean IS_BaiBao = false;
    private final String appId = "YOUR_TOPON_APP_ID";
    private final String appKey = "YOUR_TOPON_APP_KEY";
    private final String bannerId = "YOUR_BANNER_PLACEMENT_ID";
    private final String interstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    private final String rewardId = "YOUR_REWARD_PLACEMENT_ID";
    private final String splashId = "YOUR_SPLASH_PLACEMENT_ID";
    private final String fullScreenId = "";
    private final String TAG  = "TopOn";

    /**
     * With false, the constructor only preloads the banner, interstitial and rewarded ads, and
     * nothing appears until a show method is called.
     */
    private final boolean showOnInit = false;
    private int  expressViewWidth  = 0;
    private int  expressViewHeight = 0;
    private FrameLayout mExpressContainer; // Banner容器
    private FrameLayout mSplashContainer;  // 开屏广告的容器

    /**
     * The order matters: the SDK is initialised before any ad object is created, and
     * mExpressContainer must exist before initBannerAd runs, because initBannerAd adds the banner
     * view into it.
     */
    public TopOn( Cocos2dxActivity activity) {
        this.activity = activity;
        // Init
        ATSDK.init(activity, appId, appKey);
        ATSDK.setNetworkLogDebug(true);
        // 设置Banner广告位 创建Banner播放区
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // 广告视图宽高，单位 px。
        expressViewWidth = dm.widthPixels;
        expressViewHeight = dm.heightPixels;

        // 创建Banner容器并添加到content view，置于底部居中
        mExpressContainer = new FrameLayout(activity);
        // Full width with wrapped height and bottom gravity, so the container sits over the bottom
        // of the game and is only as tall as the banner inside it.
        FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        wrapParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        activity.addContentView(mExpressContainer, wrapParams);
        if( !IS_BaiBao){
            initBannerAd( showOnInit);
            initInterstitialAd( showOnInit);
            initRewardAd( showOnInit);
            // The splash is the one format started straight away, and it shows as soon as it
            // loads.
            initSplashAd( true);
        }


    }

    //*********************************************************************************
    //******************************* Banner广告 *********************************
    //*********************************************************************************
    public void initBannerAd(boolean showDirectly) {
        // Only the first call, or the first after the player closed the banner, creates the view and
        // adds it to the container; later calls just request a new ad with loadAd.
        if( mBannerView==null){
            //创建Banner广告位并使用
            mBannerView = new ATBannerView(activity);
            // The view is added to the container only once. Showing and hiding then work on the
            // container's visibility rather than on the view.
            mBannerView.setPlacementId(bannerId);
            mExpressContainer.addView(mBannerView);
            //设置Banner尺寸
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            // Sets a fixed pixel width equal to the screen width, for example 1080 on a
            // 1080-pixel-wide display, and lets the height follow the loaded ad.
            mBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
            //收展Banner事件回调
            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    Log.i(TAG, "onBannerLoaded:");
                }
                @Override
                public void onBannerFailed(AdError adError) {
                    Log.i(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                }
                @Override
                public void onBannerClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick( atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId());
                }
                @Override
                public void onBannerShow(ATAdInfo atAdInfo) {
                    //获取到广告展示回调，可以在此获得展示广告源的信息
                    atAdInfo.getAdsourceId();//广告源位id
                    atAdInfo.getNetworkFirmId();//流量方id
                    atAdInfo.getNetworkPlacementId();//流量方广告位id
                    atAdInfo.getEcpm();//该广告源的eCPM值
                    atAdInfo.getEcpmPrecision();//该广告源的eCPM精准度
                    atAdInfo.getCurrency();//该广告源的eCPM值的货币类型
                    // Each impression is reported with the ad source id, the placement id and the
                    // fixed value "1", the same call the other formats make.
                    ReYunTracking.setAdShow( atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId(),"1");
                }
                @Override
                public void onBannerClose(ATAdInfo atAdInfo) {
                    // The view is detached from the container and the field is cleared, so the
                    // next initBannerAd builds and attaches a fresh view instead of loading into a
                    // closed one.
                    if (mBannerView != null && mBannerView.getParent() != null) {
                        ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                    }
                    mBannerView = null;
                }
                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    Log.i(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                }
                @Override
                public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                }
            });
        }

        //加载Banner广告
        mBannerView.loadAd();
    }

    /**
     * GONE removes the container from layout, but the banner view and its listener stay in place,
     * so showBannerAd only has to make the container visible again.
     */
    public void hideBannerAd( ) {
        mExpressContainer.setVisibility(View.GONE);
    }
    public void showBannerAd( ) {
        mExpressContainer.setVisibility(View.VISIBLE);
        // Each show also requests a new ad, and it rebuilds the banner view if the player closed
        // it.
        initBannerAd(true);
    }

    //*********************************************************************************
    //******************************* 插屏广告 *********************************
    //*********************************************************************************
    public void initInterstitialAd(boolean showImmediately){
        // The interstitial and its listener are created on the first call only, and every later
        // call reuses the same instance.
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(activity, interstitialId);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // 视频缓存成功回调
                }
                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    //视频加载失败
                    Log.i(TAG,"onInterstitialAdLoadFail:"+adError.getFullErrorInfo());
                }
                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick( atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId());
                }
                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    //获取到广告展示回调，可以在此获得展示广告源的信息
                    atAdInfo.getAdsourceId();//广告源位id
                    atAdInfo.getNetworkFirmId();//流量方id
                    atAdInfo.getNetworkPlacementId();//流量方广告位id
                    atAdInfo.getEcpm();//该广告源的eCPM值
                    atAdInfo.getEcpmPrecision();//该广告源的eCPM精准度
                    atAdInfo.getCurrency();//该广告源的eCPM值的货币类型
                    ReYunTracking.setAdShow( atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId(),"1");
                    Log.v(null,"ReYunTracking.setAdShow");
                }
                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // 关闭广告，重新缓存下条广告。
                    mInterstitialAd.load();
                }
                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    Log.v(null,"onInterstitialAdVideoStart");
                }
                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                }
                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.i(TAG,"onInterstitialAdVideoError:"+adError.getFullErrorInfo());
                }
            });
        }

        // If the ad is ready and a show was asked for, it is shown. If it is ready but no show was
        // asked for, only a log line is written. If it is not ready, a load starts and the show
        // request is dropped, so a second showInterstitialAd is needed once the load finishes.
        if (mInterstitialAd.isAdReady()) {
            if(showImmediately){
                // 若广告已就绪，则立即调用show接口展示广告
                mInterstitialAd.show( activity);
            }
            else{
                Log.v(TAG,"ad is ready");
            }
        } else {
            // 开始加载插屏广告
            mInterstitialAd.load();
            Log.v(TAG,"mInterstitialAd is NOT ready");
        }
    }
    public void hideFullScreenVideoAd(){

    }
    /**
     * Full-screen video requests go to the interstitial placement and its single instance.
     */
    public void showFullScreenVideoAd(){
        showInterstitialAd();
    }
    public void showInterstitialAd() {
        initInterstitialAd(true);
    }

    public void initFullScreenVideoAd(boolean showImmediately){
        initInterstitialAd(showImmediately);
    }

    //*********************************************************************************
    //******************************* 激励广告 *********************************
    //*********************************************************************************
    public  void hideRewardAd(){

    }
    /**
     * Works like initInterstitialAd, but it also tells script when a show request cannot be
     * served.
     */
    public void initRewardAd(boolean showImmediately){
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, rewardId);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    // 视频缓存成功回调
                }
                @Override
                public void onRewardedVideoAdFailed(AdError adError) {  //广告加载失败
                    //视频加载失败
                    Log.i(TAG,"onRewardedVideoAdFailed:"+adError.getFullErrorInfo());
                    // 错误码4004时也按播放成功处理
                    if( adError.getCode().equals("4004")){
                        Jsni.java2JsEvent("playADSuccess");
                    }
                }
                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                    //获取到广告展示回调，可以在此获得展示广告源的信息
                    atAdInfo.getAdsourceId();//广告源位id
                    atAdInfo.getNetworkFirmId();//流量方id
                    atAdInfo.getNetworkPlacementId();//流量方广告位id
                    atAdInfo.getEcpm();//该广告源的eCPM值
                    atAdInfo.getEcpmPrecision();//该广告源的eCPM精准度
                    atAdInfo.getCurrency();//该广告源的eCPM值的货币类型
                    ReYunTracking.setAdShow( atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId(),"1");
                }
                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    Log.i(TAG,"onRewardedVideoAdPlayFailed:"+adError.getFullErrorInfo());
                }
                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                }
                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick( atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId());
                }
                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    // 关闭广告，重新缓存下条广告。
                    mRewardVideoAd.load();
                }
                @Override //需要奖励时回调
                public void onReward(ATAdInfo atAdInfo) {
                    // 给广告发放奖励
                    Jsni.java2JsEvent("playADSuccess");
                }
            });
        }

        // If the ad is not ready, a load always starts, but "playADFailed" is sent only when a
        // show was asked for. For example, the constructor's call with false sends nothing, while
        // showRewardAd on an unloaded ad sends the failure at once so script does not wait.
        if (mRewardVideoAd.isAdReady()) {
            if(showImmediately){
                // 若广告已就绪，则立即调用show接口展示广告
                mRewardVideoAd.show(activity);
            }
            else{
                Log.v(TAG,"ad is ready");
            }
        } else {
            // 开始加载激励广告
            mRewardVideoAd.load();
            if( showImmediately){
                Jsni.java2JsEvent("playADFailed");
            }
        }
    }
    public void showRewardAd(){
        initRewardAd(true);
    }


    //*********************************************************************************
    //******************************* 闪屏广告 *********************************
    //*********************************************************************************
    public void initSplashAd(boolean operateDirectly){
        // While a splash is loading or showing, further calls do nothing. Only hideSplashAd clears
        // the field and allows a new splash.
        if (splashAd != null) {
            return;
        }
        // The container is inflated and added to the content view only once, full screen over the
        // game. hideSplashAd only empties it, so later splashes reuse the same view and put the skip
        // text back.
        if (mSplashContainer == null) {
            // 创建SplashView用于开屏广告展示
            mSplashContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.topon_splash, null);
            // This text view is the skip control, and tapping it goes through the same
            // hideSplashAd path as a dismissal or a failed load.
            splashView = mSplashContainer.findViewById(R.id.toponTextView);
            splashView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideSplashAd();
                }
            });
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,  FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            activity.addContentView(mSplashContainer, layoutParams);
        }
        if (splashView.getParent() == null) {
            mSplashContainer.addView(splashView);
        }

        int currentOrientation = activity.getResources().getConfiguration().orientation;
        // The listener drives the whole splash lifecycle: a successful load shows the ad in the
        // container, and both no fill and dismissal call hideSplashAd. The last argument is the
        // load timeout in milliseconds.
        splashAd = new ATSplashAd(activity, splashId, null, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                //开屏广告加载成功，展示开屏广告
                splashAd.show(activity, mSplashContainer);
            }
            //开屏广告无填充或超时
            @Override
            public void onNoAdError(AdError adError) {
                // The platform message, code and description are logged separately to record why
                // no splash was shown.
                Log.i(TAG, adError.getPlatformMSG());
                Log.i(TAG, adError.getCode());
                Log.i(TAG, adError.getDesc());
                //加载失败，关闭开屏
                hideSplashAd();
            }
            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                //开屏广告展示成功
                ReYunTracking.setAdShow( atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId(),"1");
            }
            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                //开屏广告被点击
                ReYunTracking.setAdClick( atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId());
            }
            @Override
            public void onAdDismiss(ATAdInfo atAdInfo) {
                //开屏广告被关闭
                hideSplashAd();
            }
        }, 5000); // 开屏超时时间
        //自定义Extra信息：开屏容器宽高
        Map<String, Object> map = new HashMap<>();
        // The container's layout params are the MATCH_PARENT ones set when it was added, so both
        // extras carry -1, the MATCH_PARENT constant. They are present on every call because the
        // container is added before this point.
        map.put("key_width", mSplashContainer.getLayoutParams().width);
        map.put("key_height", mSplashContainer.getLayoutParams().height);
        splashAd.setLocalExtra(map);
        // An ad that is already cached is shown at once. Otherwise loadAd is called, and
        // onAdLoaded shows the ad when the load finishes.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(activity, mSplashContainer);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            // 开始加载
            splashAd.loadAd();
        }
        ATSplashAd.checkSplashDefaultConfigList(activity, splashId, null);
    }

    /**
     * removeAllViews empties the container of both the ad and the skip text, but the full-screen
     * container stays attached for reuse. Destroying the ad and clearing the field lets the next
     * initSplashAd create a new ad instead of returning early.
     */
    public void hideSplashAd( ) {
        if(mSplashContainer!=null){
            mSplashContainer.removeAllViews();
        }

        if(splashAd != null){
            splashAd.onDestory();
            splashAd = null;
        }
    }
    /**
     * This starts a new splash only when none is active, since initSplashAd returns early while
     * splashAd is set.
     */
    public void showSplashAd( ) {
        initSplashAd(true);
    }


}
