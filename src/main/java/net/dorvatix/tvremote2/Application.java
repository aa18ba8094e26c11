/*
 * Application class that installs multidex support once the app process starts, on top of what
 * MultiDexApplication already sets up.
 */
package net.dorvatix.tvremote2;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class Application extends MultiDexApplication {
    public void onCreate() {
        super.onCreate();
        MultiDex.install(getApplicationContext());
    }
}
