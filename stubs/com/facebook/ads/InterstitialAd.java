// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad. loadAd makes it loaded at once. As nobody is there to close a shown ad, show
 * closes it straight away: the listener is told it was displayed, then dismissed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows a loaded ad and returns true; an ad that is not loaded is not shown. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
