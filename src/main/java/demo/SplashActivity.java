/*
 * Launcher screen: it initialises the ad SDK with the Application, then requests the splash ad.
 * The callback ignores its value, which is null in tests, starts MainActivity and finishes the
 * splash so it leaves the back stack.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sdk.Ad233;

/**
 * The launcher: starts the ad SDK, then opens MainActivity once the splash ad calls back.
 */
public class SplashActivity extends Activity {
    public static SplashActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        Ad233.getInstance().initSdk(getApplication());
        Ad233.getInstance().showSplashAd(value -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
