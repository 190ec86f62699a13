package signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the stored sign-in: account and options, in their own preferences. */
public class SignInStorage {
    private static SignInStorage instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;
    public String savedAccount;
    public String savedOptions;

    private SignInStorage(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStorage(context.getApplicationContext());
        }
        return instance;
    }

    public void loadSavedAccount() {
        savedAccount = prefs.getString("defaultGoogleSignInAccount", null);
    }

    public void loadSavedOptions() {
        savedOptions = prefs.getString("defaultGoogleSignInOptions", null);
    }
}
