// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.facebook.ads;

/** What a listener's onError is given. */
public class AdError {
}
