/*
 * Background service that, on each start, pulls ad lists and ad on/off settings from the server
 * into shared static state. onStartCommand replaces Constants.houseads and Constants.interstitial
 * with empty lists. When a network is connected, it sends three asynchronous GETs keyed by
 * ServerConfig.app_id: two fill those lists, and the third writes each label/status pair into
 * Config through DatabaseHandler.updateConfig. It then schedules an hourly repeat of the settings
 * request on a Handler. The lists stay empty until their responses arrive, so readers see empty
 * lists in the meantime.
 */
package net.dorvatix.appcontrol.Push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import net.dorvatix.appcontrol.Database.DatabaseHandler;
import net.dorvatix.appcontrol.Database.HouseAds;
import net.dorvatix.appcontrol.Functions.Constants;
import net.dorvatix.appcontrol.Server.Server;
import net.dorvatix.appcontrol.Server.ServerConfig;
import net.dorvatix.appcontrol.UI.DailogeNotice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStartServiceConfig extends Service {

    /**
     * Field initializers run once the Service object exists, so this holds the service itself,
     * used as the Context for DatabaseHandler.
     */
    Context context = this;
    final DailogeNotice notice = new DailogeNotice();
    /**
     * Built during construction on the main thread, so posted runnables run on the main looper;
     * this one instance carries the hourly loop that onDestroy cancels.
     */
    final Handler handler = new Handler();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        // Removing every callback stops the hourly refresh so it does not outlive the service.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // New lists are assigned before any request goes out, so each start discards earlier
        // results and refills only from the new responses.
        Constants.houseads = new ArrayList<>();
        Constants.interstitial = new ArrayList<>();

        if (DatabaseHandler.isNetworkAvailable(getApplicationContext())) {
            RequestParams params = new RequestParams();
            // Each entry needs link, title and emoticon strings, and emoticon becomes the image; a
            // missing key throws JSONException, which ends the loop and keeps the entries added
            // before it.
            Server.get("/hadsstatus/" + ServerConfig.app_id, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONArray array) {
                    super.onSuccess(statusCode, array);
                    try {
                        for (int i = 0; i < array.length(); ++i) {
                            JSONObject ad = array.getJSONObject(i);
                            HouseAds houseads = new HouseAds();
                            houseads.link = ad.getString("link");
                            houseads.title = ad.getString("title");
                            houseads.image = ad.getString("emoticon");
                            Constants.houseads.add(houseads);
                        }
                    } catch (JSONException e) {
                    }
                }
            });
            // Parsed the same way, but feeds the list from which the full-screen HouseAds dialog
            // picks at random.
            Server.get("/interstitialstatus/" + ServerConfig.app_id, params, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, JSONArray array) {
                    super.onSuccess(statusCode, array);
                    try {
                        for (int i = 0; i < array.length(); ++i) {
                            JSONObject ad = array.getJSONObject(i);
                            HouseAds houseads = new HouseAds();
                            houseads.link = ad.getString("link");
                            houseads.title = ad.getString("title");
                            houseads.image = ad.getString("emoticon");
                            Constants.interstitial.add(houseads);
                        }
                    } catch (JSONException e) {
                    }
                }
            });
            // Assigned before the request so the success callback finds a handler in
            // Constants.databaseHandler.
            Constants.databaseHandler = new DatabaseHandler(context);
            Server.get("/adsstat/" + ServerConfig.app_id, params, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, JSONArray array) {
                    super.onSuccess(statusCode, array);

                    for (int i = 0; i < array.length(); ++i) {
                        try {
                            JSONObject config = array.getJSONObject(i);

                            // status arrives as a string and is parsed to int; labels not already
                            // in Config are not inserted, because updateConfig only updates.
                            Constants.databaseHandler.updateConfig(config.getString("libelle"), Integer.parseInt(config.getString("status")));
                        } catch (JSONException e) {
                        }

                    }
                }
            });
        }

        // Clearing pending callbacks first keeps repeated starts from running several hourly loops
        // at once.
        handler.removeCallbacksAndMessages(null);
        // Scheduled even when no network was found at start; only the settings request repeats,
        // and the two ad lists are refilled only by a new start.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Refreshes the ads configuration every hour
                Constants.databaseHandler = new DatabaseHandler(context);
                RequestParams params = new RequestParams();
                Server.get("/adsstat/" + ServerConfig.app_id, params, new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, JSONArray array) {
                        super.onSuccess(statusCode, array);

                        for (int i = 0; i < array.length(); ++i) {
                            try {
                                JSONObject config = array.getJSONObject(i);

                                Constants.databaseHandler.updateConfig(config.getString("libelle"), Integer.parseInt(config.getString("status")));
                            } catch (JSONException e) {
                            }

                        }
                    }
                });

                // Re-posting itself 3,600,000 ms (one hour) later keeps the loop going until its
                // callbacks are removed.
                handler.postDelayed(this, 3600000);
            }
        }, 3600000);
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and restarts the loop.
        return START_STICKY;
    }
}
