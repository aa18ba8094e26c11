package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's interstitial listener.
 */
public interface InterstitialAdListener {
    /**
     * Audience Network's listener also has error, click and display callbacks.
     */
    void onAdLoaded(Ad ad);
}
