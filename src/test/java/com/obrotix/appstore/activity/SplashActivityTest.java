/*
 * Starts SplashActivity against the stub server and checks where its start sequence leads: a
 * filled title and description followed by MainActivity, a blocking maintenance dialog, forced and
 * optional update dialogs, a stored user loaded into AppController, or the try-again button after
 * a failed or incomplete answer. The tests edit the server tables before starting, so the splash
 * reads the changed rows. waitForDialog waits for any dialog and casts it to the appcompat
 * AlertDialog.
 */
package com.obrotix.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.app.AppController;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: settings, version and maintenance checks, a stored user, and the try-again path. */
public class SplashActivityTest extends StoreTest {

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static AlertDialog waitForDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsFillTheSplashAndOpenMain() throws Exception {
        SplashActivity splash = start();
        // peek waits for the start of Main without consuming it, so startedBy can still take it.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals("App Store", splash.textViewTitle.getText().toString());
        assertEquals("Apps, games and a blog", splash.textViewAppDescription.getText().toString());
        AppController app = (AppController) splash.getApplication();
        assertEquals("App Store", app.appName);
        assertEquals("0", app.maintenanceAndroid);
        // The splash finishes itself once it has started Main.
        assertTrue(splash.isFinishing());
        MainActivity main = startedBy(splash);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomNavigationView).getVisibility());
    }

    @Test
    public void maintenanceShowsABlockingDialogWhoseButtonCloses() throws Exception {
        JSONObject settings = server.table("settings").optJSONObject(0);
        // The settings row is changed before start(), so the first request already sees
        // maintenance_android "1" and its text.
        settings.put("maintenance_android", "1").put("maintenance_text", "Back at noon");
        SplashActivity splash = start();
        AlertDialog dialog = waitForDialog();

        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Back at noon", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The only button closes the splash without opening Main.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aForcedUpdateOffersOnlyUpdateOrClose() throws Exception {
        // With version_code "11" and upgrade_alarm "1" the dialog cannot be cancelled: update
        // opens the stub server's APK link in a VIEW intent and finishes the splash.
        server.table("versions").getJSONObject(0).put("version_code", "11").put("upgrade_alarm", "1");
        SplashActivity splash = start();
        AlertDialog dialog = waitForDialog();

        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent viewDownload = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewDownload.getAction());
        assertEquals("http://127.0.0.1:8089/downloads/app-store.apk", viewDownload.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anOptionalUpdateCanBeLeftForLater() throws Exception {
        // The same version_code without upgrade_alarm adds a neutral button, which goes on to
        // Main.
        server.table("versions").getJSONObject(0).put("version_code", "11");
        SplashActivity splash = start();
        AlertDialog dialog = waitForDialog();

        click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredUserIsLoadedBeforeMainOpens() {
        // With user_id 3 stored, the splash fetches that user before starting Main, filling name,
        // email and wallet credit.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE)
                .edit().putString("user_id", "3").commit();
        SplashActivity splash = start();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        AppController app = (AppController) splash.getApplication();
        assertEquals("3", app.userId);
        assertEquals("user@example.com", app.userEmail);
        assertEquals("Uma", app.userFirstName);
        assertEquals("250", app.walletCredit);
    }

    @Test
    public void aFailedOrMalformedAnswerOffersTryAgain() throws Exception {
        server.failPath("api/settings", 500);
        // The controller is kept so that its activity can be read again after each retry, and the
        // checks follow whatever instance it then holds.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        waitUntil(() -> splash.btn_try_again_splash_activity.getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.response_error), ShadowToast.getTextOfLatestToast());

        server.reset();
        // Settings without switch_language must also end on try again, with the error toast and no
        // start of Main.
        server.table("settings").getJSONObject(0).remove("switch_language");
        click(splash.btn_try_again_splash_activity);
        SplashActivity retried = controller.get();
        waitUntil(() -> retried.btn_try_again_splash_activity.getVisibility() == View.VISIBLE
                && shadowOf(retried).peekNextStartedActivity() == null);
        assertEquals(splash.getString(R.string.response_error), ShadowToast.getTextOfLatestToast());

        server.reset();
        // Even with status 200 on the failing version path, the splash must end on try again, with
        // the progress bar gone and nothing started.
        server.failPath("api/version/latest", 200);
        click(retried.btn_try_again_splash_activity);
        SplashActivity unreadVersion = controller.get();
        waitUntil(() -> unreadVersion.btn_try_again_splash_activity.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unreadVersion.progressBar.getVisibility());
        assertNull(shadowOf(unreadVersion).peekNextStartedActivity());
    }
}
