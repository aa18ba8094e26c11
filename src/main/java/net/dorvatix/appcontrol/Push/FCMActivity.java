/*
 * Back never calls super here, so it does not finish the screen. It only shows an exit dialog
 * through the platform FragmentManager, and finishing is left to that dialog's buttons.
 */
package net.dorvatix.appcontrol.Push;

import android.support.v7.app.AppCompatActivity;

import net.dorvatix.appcontrol.Functions.Constants;
import net.dorvatix.appcontrol.UI.HouseAds;
import net.dorvatix.appcontrol.UI.RecommendedApps;

/**
 * Base of the app's screens that offer an exit dialog: back shows a house ad when the backend
 * gave interstitials, else the recommended apps.
 */
public class FCMActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        if (!Constants.interstitial.isEmpty()) {
            new HouseAds().show(getFragmentManager(), "HouseAds");
        } else {
            new RecommendedApps().show(getFragmentManager(), "RecommendedApps");
        }
    }
}
