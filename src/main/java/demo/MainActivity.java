/*
 * Game screen: onCreate stores itself in the static app field, which Launch passes to
 * Utils.httpRequest, loads its layout, and then has Ad233.initAd set up the ad containers that
 * Ad233Test checks are non-null.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import com.qmhd.ddwz.meta.R;

import sdk.Ad233;

/**
 * Holds the ad containers that the game's ad calls fill.
 */
public class MainActivity extends Activity {
    public static MainActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        setContentView(R.layout.activity_main);
        Ad233.getInstance().initAd(this);
    }
}
