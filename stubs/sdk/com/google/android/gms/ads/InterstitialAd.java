package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AdMob SDK's interstitial, an ad service that is not rebuilt here: it logs
 * each request under the tag "AdMob" and never fills, so its listener is never called.
 */
public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Drops the listener, where AdMob keeps it for load and close callbacks.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "interstitial requested: " + adUnitId);
    }

    public void show() {
        Log.i("AdMob", "interstitial shown: " + adUnitId);
    }
}
