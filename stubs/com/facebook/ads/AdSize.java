// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.facebook.ads;

/** An ad's size, its height in dp; the width is that of its container. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
