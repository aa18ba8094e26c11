package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad listener.
 */
public abstract class AdListener {
    /**
     * AdMob's AdListener also has failure, open and close callbacks.
     */
    public void onAdLoaded() {
    }
}
