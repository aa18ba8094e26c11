package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook Audience Network's interstitial, an ad service that is not rebuilt here:
 * it logs each request under the tag "FacebookAds" and never fills, so its listener is never
 * called.
 */
public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Drops the listener, where Audience Network keeps it for load callbacks.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
        Log.i("FacebookAds", "interstitial requested: " + placementId);
    }

    public void show() {
        Log.i("FacebookAds", "interstitial shown: " + placementId);
    }
}
