/*
 * Static helpers that screens call as they start: a banner loaded into a layout's AdView, an
 * interstitial that shows itself, and a rating prompt gated by the Config table. The prompt needs
 * Constants.initilize to have set databaseHandler first. None of the helpers keeps state between
 * calls.
 */
package Functions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import net.dorvatix.appcontrol.Functions.Constants;

/**
 * AdMob banner and interstitial, and the prompt that asks for a five star rating.
 */
public class PubAdmob {

    /**
     * Loads a banner into the AdView with the given id inside rootView.
     */
    public static void AdbannerView(View rootView, int adViewId, Activity activity) {
        // rootView must hold an AdView under adViewId; the ad unit is whatever that view already
        // has, since none is set here.
        AdView adView = (AdView) rootView.findViewById(adViewId);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial for the given unit id and shows it once it has loaded.
     */
    public static void AdIntertitial(Activity activity, String adUnitId) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        // The listener is set before loadAd so the load callback cannot be missed; each call makes
        // a new ad and a new request.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Asks for a rating while the Config entry "five_stars" is 1. Yes opens the app's market page.
     */
    public static void GiveMeFiveStars(final Activity activity, int text, int yes, int no) {
        // The literal is on the left, so a missing entry (null) just fails the test; anything but
        // the exact string "1" skips the prompt.
        if (!"1".equals(Constants.databaseHandler.getAllConfig().get("five_stars"))) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(no, null)
                .show();
    }
}
