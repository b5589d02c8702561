/*
 * Wraps the ad SDK: interstitials are preloaded and shown by separate calls, and a banner is added
 * as the last child of the given container.
 */
package social.mediabanner.designer.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Loads and shows the StartApp interstitial and banner ads.
 */
public class AdsUtils {
    /** Counted taps between two interstitials in the editor. */
    public static String StartApp_click_count = "3";

    /** Fetches an interstitial ahead of the first showStartAppInterstitial. */
    public static void loadStartAppInterstitialAds(Activity activity) {
        // Each call builds a new ad object to start a load; nothing is kept here.
        new StartAppAd(activity).loadAd();
    }

    public static void showStartAppInterstitial(Context context) {
        StartAppAd.showAd(context);
    }

    /** Puts a banner into the screen's ad container; the banner is built with the screen's context. */
    public static void loadStartAppBannerAds(Context context, RelativeLayout container) {
        container.addView(new Banner(container.getContext()));
    }
}
