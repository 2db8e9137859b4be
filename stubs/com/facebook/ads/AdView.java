// Stand-in for the ad SDK, which is not rebuilt here: only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A banner placeholder: one solid colour, as wide as its container and as high as its size. */
public class AdView extends View {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    /** The placeholder is already shown, so there is nothing to fetch. */
    public void loadAd() {
    }

    /** The placeholder holds nothing to release. */
    public void destroy() {
    }
}
