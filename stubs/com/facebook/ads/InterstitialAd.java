// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd makes it loaded on the main thread's next turn, as a network load ends
 * after the call returns. As nobody is there to close a shown ad, show closes it straight away:
 * the listener is told it was displayed, then dismissed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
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
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        listener = null;
    }
}
