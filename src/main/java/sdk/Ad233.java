/*
 * Wraps the ad SDK behind the SdkManager callback contract: initSdk sets up the shared context and
 * starts the SDK, and each show method reports its outcome through a ValueCallback with
 * Const.RET_* codes. Every show path first checks that its configured ad id is non-empty, and the
 * interstitial paths also check that isFirst is true. Failing that, it reports RET_ERROR at once
 * without touching the SDK. Rewarded video and interstitial video share the inherited
 * mRewardVerify flag, and each resets it before showing. Only the rewarded path sets it, and its
 * close callback reads it to choose between success and a plain close.
 */
package sdk;

import android.app.Application;
import android.util.Log;
import android.webkit.ValueCallback;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

import constant.Const;

import java.util.ArrayList;

public class Ad233 extends SdkManager {
    /**
     * Single eagerly created instance; the protected constructor still allows subclasses, but
     * getInstance always returns this object.
     */
    protected static final Ad233 instance = new Ad233();
    private ArrayList<Object> nativeList = new ArrayList<>();

    protected Ad233() {
    }

    public static Ad233 getInstance() {
        return instance;
    }

    /**
     * Overloads, rather than overrides, the base initSdk(Context). Passing the Application up
     * stores it as the shared static context and caches app name and orientation before the SDK is
     * initialized. Init success or failure is only logged, so show calls are not gated on it.
     */
    public void initSdk(Application app) {
        super.initSdk(app);

        Log.d("hs_game", "----------------------------------------");
        MetaAdApi.get().init(app, Const.APP_KEY, new InitCallback() {
            @Override
            public void onInitSuccess() {
                Log.d("hs_game", "onInitSuccess");
            }

            @Override
            public void onInitFailed(int code, String msg) {
                Log.d("hs_game", String.format("onInitFailed: code: %1d,  msg: %2s", code, msg));
            }
        });
        // Enables personalized recommendation right after requesting init, without waiting for the
        // init callback.
        MetaAdApi.get().setPersonalRecommendAd(true);
    }

    @Override
    public void showVideo(ValueCallback<Integer> onListener) {
        Log.i("hs_game", "showVideo");
        // An empty id means rewarded video is not configured; the listener gets RET_ERROR
        // synchronously and nothing is shown.
        if (Const.AD_VIDEO_ID.equals("")) {
            if (onListener != null)
                onListener.onReceiveValue(Const.RET_ERROR);
            return;
        }
        Log.i("hs_game", "showVideo enabled");
        // Reset so that a reward from an earlier ad cannot mark this one as earned.
        mRewardVerify = false;
        // The id is parsed as an int, so a non-numeric id throws NumberFormatException here before
        // any callback fires.
        MetaAdApi.get().showVideoAd(Integer.parseInt(Const.AD_VIDEO_ID), new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                Log.d("hs_game", "onAdShow");
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_SHOW);
                }
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                Log.d("hs_game", "onAdShowFailed：" + " code = " + code + " errMsg = " + msg);
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_ERROR);
                }
            }

            @Override
            public void onAdClick() {
                Log.d("hs_game", "onAdClick");
            }

            @Override
            public void onAdClose() {
                if (onListener != null) {
                    // The result depends on whether onAdReward ran first: reward then close yields
                    // RET_SUCC, and close without a reward yields RET_CLOSE. The listener is
                    // therefore called twice for a shown ad, once with RET_SHOW and once here.
                    onListener.onReceiveValue(mRewardVerify ? Const.RET_SUCC : Const.RET_CLOSE);
                }
            }

            @Override
            public void onAdClickSkip() {
                Log.d("hs_game", "onAdClickSkip");
            }

            @Override
            public void onAdReward() {
                Log.d("hs_game", "onAdReward");
                // Sets the flag later read by onAdClose; the SDK must deliver this before the
                // close callback for the reward to count.
                mRewardVerify = true;
            }

            @Override
            public void onAdClose(Boolean aBoolean) {
                Log.d("hs_game", "onAdClose");
            }
        });
    }

    @Override
    public void showInter(boolean isFirst, ValueCallback<Integer> onListener) {
        Log.i("hs_game", "showInter>>>>>>>>>>>>>>>>>>>>" + isFirst);
        // Shows only when isFirst is true and an id is configured; a false isFirst reports
        // RET_ERROR immediately.
        if (Const.AD_INTER_ID.equals("") || !isFirst) {
            if (onListener != null)
                onListener.onReceiveValue(Const.RET_ERROR);
            return;
        }
        MetaAdApi.get().showInterstitialAd(Integer.parseInt(Const.AD_INTER_ID), new IAdCallback() {
            @Override
            public void onAdShow() {
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_SHOW);
                }
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_CLOSE);
                }
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                Log.e("hs_game", "onAdShowFailed" + " code = " + code + " msg = " + msg);
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_ERROR);
                }
            }
        });
    }

    @Override
    public void showInterVideo(boolean isFirst, ValueCallback<Integer> onListener) {
        Log.i("hs_game", "showInterVideo>>>>>>>>>>>>>>>>>>>>" + isFirst);
        Log.i("hs_game", "showInterVideo");
        if (Const.AD_INTER_VIDEO_ID.equals("") || !isFirst) {
            if (onListener != null)
                onListener.onReceiveValue(Const.RET_ERROR);
            return;
        }
        Log.i("hs_game", "showInterVideo enabled");
        // Clears the shared flag, although this path's close always reports RET_CLOSE whether or
        // not a reward arrived.
        mRewardVerify = false;
        MetaAdApi.get().showVideoAd(Integer.parseInt(Const.AD_INTER_VIDEO_ID), new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                Log.d("hs_game", "onInterVideoAdShow");
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_SHOW);
                }
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                Log.e("hs_game", "onInterVideoAdShowFailed" + " code = " + code + " msg = " + msg);
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_ERROR);
                }
            }

            @Override
            public void onAdClick() {
                Log.d("hs_game", "onInterVideoAdClick");
            }

            @Override
            public void onAdClose() {
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_CLOSE);
                }
            }

            @Override
            public void onAdClickSkip() {
                Log.d("hs_game", "onAdClickSkip");
            }

            @Override
            public void onAdReward() {
                // The reward is only logged here, so interstitial video never reports RET_SUCC.
                Log.d("hs_game", "onAdReward");
            }

            @Override
            public void onAdClose(Boolean aBoolean) {
                Log.d("hs_game", "onAdClose");
            }
        });
    }

    @Override
    public void showSplashAd(ValueCallback callback) {
        Log.i("hs_game", "showSplashAd");
        if (!Const.AD_SPLASH_ID.equals("") && mContext != null) {
            return;
        }
        // With no splash id or no context, reports completion with null so the caller can proceed.
        if (callback != null) callback.onReceiveValue(null);
    }
}
