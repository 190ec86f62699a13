package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the SDK's preferences, with string get and put; TapsellPlus.initialize sets the context. */
public class TapsellPlusPreferences {
    public static Context context;
    private static TapsellPlusPreferences instance;

    public static synchronized TapsellPlusPreferences getInstance() {
        if (instance == null) {
            instance = new TapsellPlusPreferences();
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("TapsellPlusPreferences", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getPreferences().getString(key, null);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
