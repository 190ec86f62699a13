package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the SDK's preferences (b), with string get (c) and put (d); TapsellPlus.initialize sets the context. */
public class j_2 {
    public static Context context;
    private static j_2 instance;

    public static synchronized j_2 a() {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }

    public SharedPreferences b() {
        return context.getSharedPreferences("TapsellPlusPreferences", Context.MODE_PRIVATE);
    }

    public String c(String key) {
        return b().getString(key, null);
    }

    public void d(String key, String value) {
        b().edit().putString(key, value).apply();
    }
}
