// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    /** Sets up the SDK for the app; the stand-in keeps nothing. */
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
