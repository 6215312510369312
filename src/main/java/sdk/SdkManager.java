/*
 * Provides default ad and account hooks that concrete SDK wrappers such as Ad233 override. The
 * base versions only log, and several report Const.RET_ERROR at once so a caller does not wait on
 * an unsupported format. Shared state lives in protected fields: a static context and app name,
 * loaded flags that the destroy methods clear, and view containers. initSdk runs first to record
 * the context, name and orientation. initAd runs later with an Activity to locate the banner, feed
 * and native containers and to measure the screen.
 */
package sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Size;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.qmhd.ddwz.meta.R;

import constant.Const;

import demo.MainActivity;
import demo.SplashActivity;

import utils.Utils;

public class SdkManager {
    /**
     * Static so the context set by initSdk or initAd is visible to every instance; each of those
     * calls replaces it.
     */
    protected static Context mContext;
    protected boolean isLandScape = false;

    protected boolean isRewardVideoLoaded = false;
    /**
     * Set by a subclass when a rewarded ad grants its reward and read on close; destroyVideo
     * clears it here, and subclasses clear it before each show.
     */
    protected boolean mRewardVerify = false;

    protected boolean isNormalInterLoaded = false;
    protected boolean isInterVideoLoaded = false;

    protected FrameLayout mBannerContainer;
    protected FrameLayout mFeedContainer;
    protected boolean isFeedAdLoaded = false;

    protected Size mScreenSize = null;
    protected FrameLayout mNativeContainer;
    // 开屏
    protected FrameLayout mSplashContainer;

    protected static String mAppName = "";

    protected ValueCallback<Integer> onFeedListener;
    protected ValueCallback<Integer> onBannerListener;
    protected ValueCallback<Integer> onInterListener;
    protected ValueCallback<Integer> onInterVideoListener;
    protected ValueCallback<Integer> onVideoRewardListener;
    protected ValueCallback<Integer> onSplashListener;

    protected void initNormalBanner() {
        Log.i("hs_game", "SdkManager initNormalBanner: " + Const.AD_BANNER_ID);
    }

    public void showNormalBanner(ValueCallback<Integer> onListener) {
        Log.i("hs_game", "SdkManager showNormalBanner");
        // Default for an unsupported banner: the caller gets RET_ERROR immediately.
        if (onListener != null) onListener.onReceiveValue(Const.RET_ERROR);
    }

    public void hideNormalBanner() {
        Log.i("hs_game", "SdkManager hideNormalBanner");
    }

    public void destroyNormalBanner() {
        Log.i("hs_game", "SdkManager destroyNormalBanner");
    }

    protected void initVideo() {
        Log.i("hs_game", "SdkManager initVideo adId = " + Const.AD_VIDEO_ID);
    }

    /**
     * Unlike the banner and interstitial defaults, this one never calls the listener, so a result
     * only arrives if a subclass overrides it.
     */
    public void showVideo(ValueCallback<Integer> onListener) {
        Log.i("hs_game", "SdkManager showVideo");
    }

    public void destroyVideo() {
        Log.i("hs_game", "SdkManager destroyVideo");
        mRewardVerify = false;
        isRewardVideoLoaded = false;
    }

    protected void initInter() {
        Log.i("hs_game", "SdkManager initInter adId = " + Const.AD_INTER_ID);
    }

    public void showInter(boolean ignoreTime, ValueCallback<Integer> onListener) {
        Log.i("hs_game", "SdkManager showInter");
        if (onListener != null) onListener.onReceiveValue(Const.RET_ERROR);
    }

    public void destroyInter() {
        Log.i("hs_game", "SdkManager destroyInter");
        isNormalInterLoaded = false;
    }

    protected void initInterVideo() {
        Log.i("hs_game", "SdkManager initInterVideo adId = " + Const.AD_INTER_VIDEO_ID);
    }

    public void showInterVideo(boolean ignoreTime, ValueCallback<Integer> onListener) {
        Log.i("hs_game", "SdkManager showInterVideo");
    }

    public void destroyInterVideo() {
        Log.i("hs_game", "SdkManager destroyInterVideo");
        isInterVideoLoaded = false;
    }

    public void createNativeAd(int index, ValueCallback<String> onListener) {
        Log.i("hs_game", "SdkManager createNativeAd");
        // Native ads use a String listener, so the error code is sent in its string form.
        if (onListener != null) onListener.onReceiveValue(Const.RET_ERROR.toString());
    }

    public void reportAdClick(String v) {
        Log.i("hs_game", "SdkManager reportAdClick adId = " + v);
    }

    public void showSplashAd(ValueCallback callback) {
        Log.i("hs_game", "SdkManager showSplashAd adId = " + Const.AD_SPLASH_ID);
        // Invokes the callback with null to signal that the splash step is done, letting startup
        // continue.
        if (callback != null) callback.onReceiveValue(null);
    }

    protected void initFeedAd() {
        Log.i("hs_game", "SdkManager initFeedAd adId = " + Const.AD_FEED_ID);
    }

    public void showFeedAd(ValueCallback<Integer> onListener) {
        Log.i("hs_game", "SdkManager showFeedAd");
        if (onListener != null) onListener.onReceiveValue(Const.RET_ERROR);
    }

    public void destroyFeedAd() {
        Log.i("hs_game", "SdkManager destroyFeedAd");
        isFeedAdLoaded = false;
    }

    protected void login() {
        Log.i("hs_game", "SdkManager login");
    }

    protected void verified() {
        Log.i("hs_game", "SdkManager verified");
    }

    public void initSdk(Context context) {
        Log.i("hs_game", "SdkManager initSdk");
        // The context may be an Application here; initAd later needs an Activity.
        mContext = context;
        if (mContext != null) {
            // Name and orientation are cached once here; a null context leaves the previous
            // values, initially "" and false.
            mAppName = Utils.getAppName(mContext);
            isLandScape = Utils.isLandScape(mContext);
        }
    }

    public void initAd(Context context) {
        Log.i("hs_game", "SdkManager initAd");
        mContext = context;
        if (mContext != null) {
            // Casts to Activity, so a non-Activity context throws ClassCastException. findViewById
            // returns null for any of these ids that is missing from the current layout.
            mBannerContainer = ((Activity) mContext).findViewById(R.id.bannerContainer);
            mFeedContainer = ((Activity) mContext).findViewById(R.id.feedContainer);
            mNativeContainer = ((Activity) mContext).findViewById(R.id.nativeContainer);
            mScreenSize = Utils.getScreenSize((Activity) mContext);
        }
    }

    public void logout() {
        Log.i("hs_game", "SdkManager logout");
    }

    public void moreGame() {
        Log.i("hs_game", "SdkManager moreGame");
    }

    protected void closeGame() {
        android.os.Process.killProcess(android.os.Process.myPid());
        if (MainActivity.app != null) MainActivity.app.finish();
        if (SplashActivity.app != null) SplashActivity.app.finish();
        System.exit(0);
    }
}
