/*
 * Process-wide static state for the ad-control code. databaseHandler stays null until initilize
 * runs, so anything that reads the config must come after it. The two lists start empty, and
 * FCMActivity picks its exit dialog by whether interstitial has entries.
 */
package net.dorvatix.appcontrol.Functions;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import net.dorvatix.appcontrol.Database.DatabaseHandler;
import net.dorvatix.appcontrol.Database.HouseAds;
import net.dorvatix.appcontrol.Push.MyStartServiceConfig;

/**
 * What the ad-control part shares: its database and the house ads and interstitials that
 * MyStartServiceConfig fetched from the backend.
 */
public class Constants {
    public static DatabaseHandler databaseHandler;
    public static ArrayList<HouseAds> houseads = new ArrayList<>();
    public static ArrayList<HouseAds> interstitial = new ArrayList<>();

    /**
     * Opens the database, writes the default config while Config is empty, and starts the service
     * that fetches the ad config.
     */
    public static void initilize(Context context) {
        databaseHandler = new DatabaseHandler(context);
        // Defaults are written only while Config has no rows, so later starts keep the stored
        // values.
        if (databaseHandler.getAllConfig().isEmpty()) {
            databaseHandler.default_config();
        }
        context.startService(new Intent(context, MyStartServiceConfig.class));
    }
}
