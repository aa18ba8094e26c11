/*
 * Each call makes a new Audience Network interstitial for the placement. The listener is set
 * before loadAd so the load callback is not missed, and the ad is shown as soon as it loads.
 */
package net.dorvatix.appcontrol.Functions;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook Audience Network interstitial.
 */
public class FacebookInterstetial {

    /**
     * Loads an interstitial for the placement and shows it once it has loaded.
     */
    public static void loadfacebook(Activity activity, String placementId) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd();
    }
}
