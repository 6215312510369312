/*
 * Static Android helpers used by the SDK layer: orientation, debug-flag and app-name lookups from
 * a Context, screen size from an Activity's display, immersive full-screen window setup, and a
 * background HTTP POST that returns parsed JSON. The lookups turn failures into a fixed default,
 * false or "", instead of throwing. httpRequest reports every caught failure to its listener as a
 * null result.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    // 是否是横屏
    public static boolean isLandScape(Context context) {
        // Reads only the current configuration, so the answer can change after rotation;
        // SdkManager.initSdk caches it once.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // 判断是否是debug包
    public static boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception falls through
            // to false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return false;
    }

    public static Size getScreenSize(Activity activity) {
        Display activityDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // Fills the point with the width and height in pixels that Display.getSize reports.
        activityDisplay.getSize(point);
        return new Size(point.x, point.y);
    }

    public static void setSystemUiVisibility(Window window) {
        // ORs the immersive, layout and hide flags so content draws behind hidden status and
        // navigation bars. Sticky immersive lets the bars reappear briefly after a swipe.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Transparent bar colors keep the content underneath visible when the bars do show.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Resolves the label through its resource id. Any failure, such as a literal label whose
     * resource id is 0, is logged and returns an empty string.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return context.getResources().getString(packageInfo.applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("hs_game", "getAppName " + e.getMessage());
        }
        return "";
    }

    /**
     * Runs the request on a new thread and calls the listener from that thread, not the UI thread,
     * so UI work in the listener must be posted to the main thread.
     */
    public static void httpRequest(Activity activity, ValueCallback<JSONObject> onListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream is = null;
                BufferedReader br = null;
                StringBuffer sb = new StringBuffer();
                String str = "";
                JSONObject result = null;
                try {
                    String base = "https://gamesdata.example:8443/games/config/%s/%s";
                    URL url = new URL(String.format(base, "", "12.0.0"));
                    Log.i("hs_game", "httpRequest url = " + url);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setInstanceFollowRedirects(true);
                    // Connecting and reading each time out after 5000 ms, which surfaces as an
                    // IOException and a null result.
                    connection.setConnectTimeout(5 * 1000);
                    connection.setReadTimeout(5 * 1000);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.connect();
                    // on a non-200 response the empty body fails to parse below
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        is = connection.getInputStream();
                        br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        while ((str = br.readLine()) != null) {
                            // Lines are joined without separators, so a body spread over several
                            // lines is parsed as one string.
                            sb.append(str);
                        }
                    }
                    result = new JSONObject(sb.toString());
                } catch (IOException ex) {
                    ex.printStackTrace();
                    Log.e("hs_game", "httpRequest IOException " + ex.getMessage());
                    result = null;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    Log.e("hs_game", "httpRequest JSONException " + ex.getMessage());
                    result = null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("hs_game", "httpRequest Exception " + ex.getMessage());
                    result = null;
                } finally {
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    connection.disconnect();
                }
                // The listener receives the parsed object, or null after any caught exception.
                if (onListener != null) onListener.onReceiveValue(result);
            }
        }).start();
    }

}
