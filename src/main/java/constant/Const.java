/*
 * Constants only, with no logic: a key, the ad id strings, and the Integer result codes that
 * Ad233Test expects ad callbacks to deliver, such as RET_SHOW then RET_SUCC for a rewarded video.
 */
package constant;

/**
 * The ad network's app key and ad ids, and the result codes that ad listeners receive.
 */
public class Const {
    public static final String APP_KEY = "ddwz-meta";

    // The video, interstitial and interstitial-video ids go through Integer.parseInt. An empty id
    // switches that ad off; Ad233 routes no banner, feed or splash ad.
    public static final String AD_BANNER_ID = "";
    public static final String AD_VIDEO_ID = "1001";
    public static final String AD_INTER_ID = "1002";
    public static final String AD_INTER_VIDEO_ID = "1003";
    public static final String AD_SPLASH_ID = "";
    public static final String AD_FEED_ID = "";

    /**
     * These are boxed, so tests compare them with equals; a native ad delivers RET_ERROR in its
     * String form.
     */
    public static final Integer RET_SUCC = 0;
    public static final Integer RET_ERROR = -1;
    public static final Integer RET_CLOSE = 1;
    public static final Integer RET_SHOW = 2;
}
