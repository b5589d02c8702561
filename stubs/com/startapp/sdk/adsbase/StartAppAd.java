package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the StartApp (Start.io) ad SDK's interstitial, an ad service that is not rebuilt
 * here: it loads and shows no ad, so the screens that call it run as they are.
 */
public class StartAppAd {

    public StartAppAd(Context context) {
    }

    /** Would fetch an interstitial; the stand-in has none to fetch. */
    public void loadAd() {
    }

    /** Would show an interstitial; the stand-in shows nothing. */
    public static void showAd(Context context) {
    }
}
