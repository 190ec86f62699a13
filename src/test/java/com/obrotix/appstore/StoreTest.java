package com.obrotix.appstore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.app.AppController;

import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Set-up shared by the app's tests: the stub server on this machine, and waiting for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(8089);
        server.reset();
        SplashActivity.lang_locale = "en";
        SplashActivity.lang_direction = "ltr";
        // As on a device, there is a primary external storage (Environment.isExternalStorageManager reads it).
        ShadowEnvironment.addExternalDir("emulated");
    }

    /** Runs the main looper until the condition holds: answers come from Volley's threads. */
    public static void waitUntil(BooleanSupplier condition) {
        boolean done = condition.getAsBoolean();
        for (int i = 0; i < 500 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            done = condition.getAsBoolean();
            if (!done) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue("timed out waiting", done);
    }

    /** Runs the main looper until every request sent so far has had its answer delivered. */
    public static void waitForAnswers() {
        Set<?> inFlight = ReflectionHelpers.getField(AppController.getInstance().requestQueue, "mCurrentRequests");
        waitUntil(() -> {
            synchronized (inFlight) {
                return inFlight.isEmpty();
            }
        });
    }

    /** Clicks the view and runs what the click posted (dialog buttons post their handler). */
    public static void click(android.view.View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started, created as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startedBy(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
