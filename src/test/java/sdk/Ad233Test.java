/*
 * Robolectric tests that drive Ad233 over MetaAdApi, which shows no real ad and calls back at
 * once. Each test records its callback's values in order and compares them with Const's codes
 * right after the call. @Before runs initSdk with the Robolectric application first, so shows
 * succeed unless a test changes that state.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

import constant.Const;

import demo.MainActivity;
import demo.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class Ad233Test {
    private final Ad233 ad = Ad233.getInstance();
    private final List<Object> values = new ArrayList<>();

    @Before
    public void initSdk() {
        ad.initSdk(RuntimeEnvironment.getApplication());
    }

    @Test
    @Config(qualifiers = "land")
    public void splashOpensMainActivityWhichSetsUpTheAds() {
        // Resets shared static and singleton state first, so the later assertions prove that the
        // launch set these values rather than an earlier test.
        SdkManager.mAppName = "";
        ad.isLandScape = false;
        // setup() runs onCreate, whose splash callback fires synchronously here, so the
        // MainActivity intent is already recorded and finish() has already been called.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Starting MainActivity runs Ad233.initAd, which the assertions below show sets the app
        // name, the landscape flag, the containers and the screen size.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(main, MainActivity.app);
        assertEquals("ddwz", SdkManager.mAppName);
        assertTrue(ad.isLandScape);
        assertNotNull(ad.mBannerContainer);
        assertNotNull(ad.mFeedContainer);
        assertNotNull(ad.mNativeContainer);
        // This holds because @Config gives the test a landscape screen.
        assertTrue(ad.mScreenSize.getWidth() > ad.mScreenSize.getHeight());
    }

    @Test
    public void rewardedVideoShowsThenSucceeds() {
        ad.showVideo(values::add);
        assertEquals(Arrays.asList(Const.RET_SHOW, Const.RET_SUCC), values);
    }

    @Test
    public void adsThatCannotBeShownAnswerError() {
        // An empty key leaves MetaAdApi uninitialised, so each show gets onAdShowFailed and Ad233
        // answers RET_ERROR without RET_SHOW.
        MetaAdApi.get().init(RuntimeEnvironment.getApplication(), "", new InitCallback() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(int code, String msg) {
            }
        });
        ad.showVideo(values::add);
        ad.showInter(true, values::add);
        ad.showInterVideo(true, values::add);
        assertEquals(Arrays.asList(Const.RET_ERROR, Const.RET_ERROR, Const.RET_ERROR), values);
    }

    @Test
    public void interstitialShowsThenCloses() {
        ad.showInter(true, values::add);
        assertEquals(Arrays.asList(Const.RET_SHOW, Const.RET_CLOSE), values);
    }

    @Test
    public void interstitialsAnswerErrorWhenNotFirst() {
        ad.showInter(false, values::add);
        ad.showInterVideo(false, values::add);
        assertEquals(Arrays.asList(Const.RET_ERROR, Const.RET_ERROR), values);
    }

    @Test
    public void interstitialVideoClosesAlthoughItRewards() {
        // MetaAdApi calls onAdReward before onAdClose, yet this callback gets RET_CLOSE, not the
        // RET_SUCC that a rewarded video gives.
        ad.showInterVideo(true, values::add);
        assertEquals(Arrays.asList(Const.RET_SHOW, Const.RET_CLOSE), values);
    }

    @Test
    public void splashCallsBackWithNull() {
        ad.showSplashAd(values::add);
        assertEquals(Collections.singletonList(null), values);
    }

    @Test
    public void bannerFeedAndNativeDefaultsAnswerError() {
        ad.showNormalBanner(values::add);
        ad.showFeedAd(values::add);
        ad.createNativeAd(0, values::add);
        // The native ad answers with the String form of RET_ERROR, so a callback that compares
        // against the Integer would miss it.
        assertEquals(Arrays.asList(Const.RET_ERROR, Const.RET_ERROR, Const.RET_ERROR.toString()), values);
    }
}
