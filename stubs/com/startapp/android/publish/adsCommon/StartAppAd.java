// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    /** Shows nothing: no ad service is reached here. */
    public static void showAd(Context context) {
    }
}
