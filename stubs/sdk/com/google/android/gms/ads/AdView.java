package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob SDK's banner view, an ad service that is not rebuilt here: it logs
 * each request under the tag "AdMob" and never fills.
 */
public class AdView extends FrameLayout {
    /**
     * Reads no adSize or adUnitId attributes, unlike AdMob's AdView.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "banner requested");
    }
}
