package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the StartApp (Start.io) ad SDK's banner, an ad service that is not rebuilt here:
 * an empty view that shows no ad.
 */
public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }
}
