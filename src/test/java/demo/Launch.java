/*
 * Runs the launch path under Robolectric and prints output instead of asserting. config() calls
 * start() first because Utils.httpRequest is given the MainActivity.app that start() sets.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import utils.Utils;

/**
 * Starts the app under Robolectric and prints its log (see README): SplashActivity as the
 * launcher opens it, then MainActivity from the intent it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // Sends android.util.Log output to stdout so the run shows it.
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash callback has already fired inside setup(), so the intent it recorded is there
        // to start MainActivity with.
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Starts the app, then fetches the game's config as the game would, from the stand-in server. */
    @Test
    public void config() throws InterruptedException {
        start();
        CountDownLatch done = new CountDownLatch(1);
        Utils.httpRequest(MainActivity.app, result -> {
            System.out.println("config = " + result);
            done.countDown();
        });
        // The result of await is ignored, so the test ends quietly after 20 seconds if no result
        // arrives.
        done.await(20, TimeUnit.SECONDS);
    }
}
