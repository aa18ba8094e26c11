/*
 * At process start, reads the loggedIn flag from the default shared preferences. When the flag is
 * false and the package name matches the one checked below, it launches whatever activity handles
 * the com.error.activity action, in a new, cleared task.
 */
package net.dorvatix.tvremote2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

public class MyApplication  extends MultiDexApplication {
    public void onCreate() {
        super.onCreate();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();

        // A missing key defaults to false, so a fresh install with no saved flag takes the launch
        // branch.
        Boolean activated=preferences.getBoolean("loggedIn",false);

        if (activated==false) {
            Context context = getApplicationContext();
            if (context.getPackageName().equals("net.dorvatix.tvremote2")) {
                Intent intentMyIntentService = new Intent("com.error.activity");

                Intent restartService = new Intent(context, MainActivity.class);

                // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK;
                // CLEAR_TASK removes any existing task first.
                intentMyIntentService.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentMyIntentService);
            }

        }


    }
}
