/*
 * Robolectric tests of the Utils helpers, each run against real Android objects. Qualifiers and
 * flags are changed in place, and httpRequest is checked against ConfigServer, which runs as a
 * separate process over a temp folder.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.util.Size;
import android.view.View;
import android.view.Window;

import demo.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Optional;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void isLandScapeOnlyInLandscape() {
        assertFalse(Utils.isLandScape(context));
        // The leading plus adds landscape to the current qualifiers instead of replacing them.
        RuntimeEnvironment.setQualifiers("+land");
        assertTrue(Utils.isLandScape(context));
    }

    @Test
    public void isApkDebugableReadsTheFlag() {
        assertFalse(Utils.isApkDebugable(context));
        // Changes the ApplicationInfo in place, and Utils reads that same object on its next call.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(Utils.isApkDebugable(context));
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void getScreenSizeIsWidthByHeightInPixels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // At xhdpi one dp is two pixels, so 400 by 700 dp gives 800 by 1400.
        assertEquals(new Size(800, 1400), Utils.getScreenSize(activity));
    }

    @Test
    public void setSystemUiVisibilityHidesTheBarsAndClearsTheirColour() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        Utils.setSystemUiVisibility(window);
        int flags = window.getDecorView().getSystemUiVisibility();
        // Masks just these two bits, so other flags that Utils sets, such as IMMERSIVE_STICKY
        // checked next, do not affect this check.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                flags & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        assertTrue((flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertEquals(Color.TRANSPARENT, window.getNavigationBarColor());
    }

    @Test
    public void httpRequestHandsOnTheStoredConfigOrNull() throws Exception {
        File folder = Files.createTempDirectory("gamesdata").toFile();
        // The document is placed directly in the folder, which the server reads only for a request
        // whose game segment is empty.
        File document = new File(folder, "12.0.0.json");
        Files.write(document.toPath(), "{\"showInter\":true}".getBytes("UTF-8"));
        // The stand-in config server, in its own JVM; surefire's argLine points the host at it.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/gamesdata/ConfigServer.java", folder.getPath()).start();
        try {
            // Blocks on the server's single startup line, printed after start(), so the first
            // request does not run before the port is bound.
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("{\"showInter\":true}", request(activity).toString());
            // With the file gone the server answers 404, and httpRequest then hands its callback
            // null.
            document.delete();
            assertNull(request(activity));
        } finally {
            server.destroy();
        }
    }

    private static JSONObject request(Activity activity) throws InterruptedException {
        // Results are wrapped in Optional because ArrayBlockingQueue rejects null, which
        // httpRequest passes on a failed request; a capacity of one suffices for the single
        // callback.
        BlockingQueue<Optional<JSONObject>> results = new ArrayBlockingQueue<>(1);
        Utils.httpRequest(activity, result -> results.add(Optional.ofNullable(result)));
        return results.poll(20, TimeUnit.SECONDS).orElse(null);
    }
}
