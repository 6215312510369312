// Stand-in for the ad network's SDK, which no registry serves. It fetches and draws no ad: a
// shown ad is watched to its end at once.
package com.meta.android.mpg.cm;

import android.app.Application;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {
    private static final MetaAdApi instance = new MetaAdApi();
    private boolean initialized = false;

    public static MetaAdApi get() {
        return instance;
    }

    public void init(Application app, String appKey, InitCallback callback) {
        initialized = appKey != null && !appKey.isEmpty();
        if (initialized) callback.onInitSuccess();
        else callback.onInitFailed(-1, "empty app key");
    }

    public void setPersonalRecommendAd(boolean enable) {
        // No ad is fetched, so there is nothing to personalise.
    }

    public void showVideoAd(int adId, IAdCallback.IVideoIAdCallback callback) {
        if (!show(callback)) return;
        callback.onAdReward();
        callback.onAdClose();
    }

    public void showInterstitialAd(int adId, IAdCallback callback) {
        if (show(callback)) callback.onAdClose();
    }

    private boolean show(IAdCallback callback) {
        if (!initialized) {
            callback.onAdShowFailed(-2, "not initialized");
            return false;
        }
        callback.onAdShow();
        return true;
    }
}
