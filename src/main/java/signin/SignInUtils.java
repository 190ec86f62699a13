/*
 * Clears stored sign-in state in three steps. It empties the saved preferences through the shared
 * ComponentHolder and calls d on every registered GoogleApiClient. If an ApiManager exists, it
 * then bumps the manager's counter and queues message 10 ahead of anything pending on its handler.
 */
package signin;

import android.content.Context;
import android.os.Handler;

import client.ApiManager;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Set;

import logging.TagLogger;

public abstract class SignInUtils {
    public static void clearSignInState(Context context) {
        ComponentHolder componentHolderFromContext = ComponentHolder.fromContext(context);
        componentHolderFromContext.clearPreferences();
        for (GoogleApiClient client : (Set<GoogleApiClient>) GoogleApiClient.getAllClients()) {
            client.d();
        }
        // The manager instance is read under ApiManager.lock; when none exists, nothing is posted.
        synchronized (ApiManager.lock) {
            ApiManager manager = ApiManager.instance;
            if (manager != null) {
                manager.counter.incrementAndGet();
                Handler handler = manager.handler;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
    public static final TagLogger logger = new TagLogger("GoogleSignInCommon");
}
