// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls. The app only declares fields of this type.
package com.google.android.gms.ads;

public class AdRequest {
}
