/*
 * Every instance reads and writes the same private preferences file "session", so a value set
 * through one instance is seen by any other.
 */
package Session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps what the user told the app about the TV: its model ("model") and its IP ("iptv").
 */
public class SessionManager {
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public void setSession(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a read right
        // after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The stored value, or null when nothing is stored under the key.
     */
    public String getSession(String key) {
        return preferences.getString(key, null);
    }

    public String myModel() {
        return preferences.getString("model", "");
    }

    public String IP_TV() {
        return preferences.getString("iptv", "");
    }
}
