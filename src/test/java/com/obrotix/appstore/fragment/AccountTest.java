/*
 * Exercises the account screens against the stub server: login, register, the account screen and
 * its website rows, logout, deleting the account, editing info, password and photo. signedIn
 * stores a user_id and goes through SplashActivity, so AppController holds the loaded user before
 * MainActivity opens. Logout and delete call System.exit, which exitStatus intercepts with a
 * security manager so the test JVM survives and the status can be checked. pickImage answers the
 * image picker with a generated PNG served through the content resolver. user reads rows straight
 * from the server's users table to confirm what was stored.
 */
package com.obrotix.appstore.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.activity.EditProfileImageActivity;
import com.obrotix.appstore.activity.MainActivity;
import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.app.AppController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.Permission;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs against the stub server: log in, register, the account screen, log out, delete, edit. */
public class AccountTest extends StoreTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
    }

    private static AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    /** A start with a stored user, as after a login: Splash loads the user, then opens Main. */
    private static MainActivity signedIn(String userId) throws Exception {
        // commit() writes synchronously, so the splash reads the user_id.
        prefs().edit().putString("user_id", userId).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return startedBy(splash);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
    }

    private static <T extends Fragment> T open(MainActivity main, int menuItem) {
        // Unlike MainActivityTest.choose, this clicks through the activity's options menu without
        // first asserting that the item is visible.
        shadowOf(main).clickMenuItem(menuItem);
        return shown(main);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static AlertDialog dialogOf(View row) {
        click(row);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Runs the action with System.exit refused by a security manager, so the JVM lives on; returns the
     * status that exit was called with, or null when it was not called.
     */
    private static Integer exitStatus(Runnable action) {
        // A one-element array lets the anonymous security manager record the status.
        Integer[] status = {null};
        SecurityManager before = System.getSecurityManager();
        // The empty checkPermission allows every other check, including the call that restores the
        // previous manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit; the SecurityException unwinds out of the action into
                // the catch below.
                throw new SecurityException("System.exit(" + code + ")");
            }
        });
        try {
            action.run();
        } catch (RuntimeException e) {
            // Other exceptions are rethrown only when no exit was attempted, so real failures in
            // the action stay visible.
            if (status[0] == null) throw e;
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }

    /** The last picker opened is answered with an image, through MainActivity's result forwarding or the activity's own. */
    private static void pickImage(Activity activity) {
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Request code 2 is the one the picker uses, and receiveResult below must answer with the
        // same intent.
        assertEquals(2, pick.requestCode);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 PNG is registered as the stream behind a media URI, so the code reading the
        // picked URI gets real image bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The server's row of that user, or null once deleted. */
    private JSONObject user(String id) throws Exception {
        // A linear scan over the users table; no matching id means the row was deleted.
        for (int i = 0; i < server.table("users").length(); i++) {
            JSONObject row = server.table("users").getJSONObject(i);
            if (row.getString("id").equals(id)) return row;
        }
        return null;
    }

    @Test
    public void loginChecksTheFormThenSignsInThroughSplash() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = open(main, R.id.nav_login);
        login.tf_email.setText("user@example.com");
        // A five-character password is rejected before any request, so the button stays enabled
        // and nothing is stored.
        login.tf_password.setText("abc12");
        click(login.btn_login);
        assertEquals(main.getString(R.string.err_password_less), ShadowToast.getTextOfLatestToast());
        assertTrue(login.btn_login.isEnabled());

        // A wrong password reaches the server; the wait ends when the button is enabled again
        // after the answer.
        login.tf_password.setText("wrong-pass");
        click(login.btn_login);
        waitUntil(() -> login.btn_login.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Wrong email or password."));
        assertNull(prefs().getString("user_id", null));

        // Started activities are one stack: one that Main started would pass for the splash's start of Main.
        shadowOf(main).clearNextStartedActivities();
        // The correct password stores user_id 3 and role id 1, then starts the splash, which loads
        // that user into AppController.
        login.tf_password.setText("user1234");
        click(login.btn_login);
        waitUntil(() -> prefs().getString("user_id", null) != null);
        assertEquals(main.getString(R.string.login_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("3", prefs().getString("user_id", null));
        assertEquals("1", prefs().getString("user_role_id", null));
        SplashActivity splash = startedBy(main);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("3", app().userId);
        assertEquals("user@example.com", app().userEmail);
    }

    @Test
    public void registerFromTheLoginLinkCreatesTheUserAndReturnsToLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = open(main, R.id.nav_login);
        click(login.tv_register);
        RegisterFragment register = shown(main);
        register.tf_first_name.setText("Nora");
        register.tf_last_name.setText("New");
        register.tf_email.setText("nora@example.com");
        register.tf_password.setText("secret1");
        // The newsletter box alone is not enough; without the terms box the form is refused
        // locally.
        register.cb_newsletter.setChecked(true);
        click(register.btn_register);
        assertEquals(main.getString(R.string.message_terms_conditions_failed), ShadowToast.getTextOfLatestToast());

        register.cb_terms.setChecked(true);
        click(register.btn_register);
        // On success, Login is shown again with its title.
        waitUntil(() -> shown(main) instanceof LoginFragment);
        assertEquals(main.getString(R.string.thanks_register_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.login), main.getTitle().toString());
        // The new user gets id 4, keeps the newsletter choice as "1", and its password is not
        // stored as typed.
        JSONObject row = user("4");
        assertEquals("nora@example.com", row.getString("email"));
        assertEquals("1", row.getString("subscribe_to_newsletter"));
        assertNotEquals("secret1", row.getString("password"));
    }

    @Test
    public void theAccountScreenShowsTheLoadedUserAndItsWebsiteRows() throws Exception {
        MainActivity main = signedIn("2");
        AccountFragment account = open(main, R.id.nav_account);
        assertEquals("Paul Publisher (" + main.getString(R.string.txt_role_publisher) + ")", text(account, R.id.tv_profile_name));
        assertEquals("publisher@example.com", text(account, R.id.tv_profile_email));
        assertEquals("5550102", text(account, R.id.tv_profile_mobile));
        // The credit is shown with a grouping separator, as in "1,500", followed by the currency
        // string.
        assertEquals("1,500 " + main.getString(R.string.currency), text(account, R.id.tv_wallet_credit));
        assertEquals(View.VISIBLE, account.lnl_upgrade_account.getVisibility());

        // Each of the three rows opens a dialog whose positive button sends a VIEW intent to the
        // site root.
        for (View row : new View[]{account.lnl_wallet_credit, account.lnl_publish_app_or_game, account.lnl_upgrade_account}) {
            click(dialogOf(row).getButton(DialogInterface.BUTTON_POSITIVE));
            Intent site = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, site.getAction());
            assertEquals("http://127.0.0.1:8089/", site.getDataString());
        }

        // A credit that is not a number shows as 0 once the account screen is rebuilt, here by
        // editing and going back.
        app().walletCredit = "n/a";
        click(account.lnl_edit_profile_information);
        main.onBackPressed();
        assertEquals("0 " + main.getString(R.string.currency), text(shown(main), R.id.tv_wallet_credit));
    }

    @Test
    public void logoutClearsTheUserAndQuits() throws Exception {
        MainActivity main = signedIn("3");
        AccountFragment account = open(main, R.id.nav_account);
        AlertDialog dialog = dialogOf(account.lnl_logout);

        // The positive button exits with status 0, after clearing the stored user and finishing
        // the activity.
        assertEquals(Integer.valueOf(0), exitStatus(() -> click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))));
        assertNull(prefs().getString("user_id", null));
        assertTrue(main.isFinishing());
    }

    @Test
    public void deleteAccountAsksTheServerThenClearsAndQuits() throws Exception {
        MainActivity main = signedIn("3");
        AccountFragment account = open(main, R.id.nav_account);
        // Id 99 has no row, so the server answers with an error, and the app must neither exit nor
        // clear the stored user.
        app().userId = "99";
        click(dialogOf(account.lnl_delete_my_account).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(exitStatus(() -> waitUntil(() -> ShadowToast.getTextOfLatestToast() != null)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No such item in users"));
        assertEquals("3", prefs().getString("user_id", null));
        assertFalse(main.isFinishing());

        app().userId = "3";
        AlertDialog dialog = dialogOf(account.lnl_delete_my_account);
        // The wait runs inside exitStatus because exit is called only after the server answer
        // arrives.
        Integer status = exitStatus(() -> {
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            waitUntil(() -> main.isFinishing());
        });
        assertEquals(Integer.valueOf(0), status);
        assertNull(user("3"));
        assertNull(prefs().getString("user_id", null));
        assertEquals(main.getString(2131886525), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editInfoSavesOnTheServerAndShowsOnTheAccountScreen() throws Exception {
        MainActivity main = signedIn("3");
        AccountFragment account = open(main, R.id.nav_account);
        click(account.lnl_edit_profile_information);
        EditProfileInformationFragment edit = shown(main);
        assertEquals("Uma", edit.tf_first_name.getText().toString());
        // An empty mobile is refused locally, before any request.
        edit.tf_mobile.setText("");
        click(edit.btn_edit);
        assertEquals("Please enter your mobile number.", ShadowToast.getTextOfLatestToast());

        edit.tf_first_name.setText("Ulla");
        edit.tf_last_name.setText("Umbra");
        edit.tf_mobile.setText("5550199");
        click(edit.btn_edit);
        waitUntil(() -> shown(main) instanceof AccountFragment);
        AccountFragment shownBack = shown(main);
        // For user 3 the part in parentheses is empty, and the email is unchanged because the form
        // does not edit it.
        assertEquals("Ulla Umbra ()", text(shownBack, R.id.tv_profile_name));
        assertEquals("5550199", text(shownBack, R.id.tv_profile_mobile));
        assertEquals("user@example.com", text(shownBack, R.id.tv_profile_email));
        assertEquals("Umbra", user("3").getString("last_name"));
    }

    @Test
    public void changePasswordChecksTheFormAndTheOldPassword() throws Exception {
        MainActivity main = signedIn("3");
        AccountFragment account = open(main, R.id.nav_account);
        click(account.lnl_change_password);
        ChangePasswordFragment change = shown(main);
        // The stored password is kept so the checks below can tell whether the server changed it.
        String stored = user("3").getString("password");
        change.tf_old_password.setText("user1234");
        change.tf_new_password.setText("newpass1");
        change.tf_confirm_new_password.setText("newpass2");
        // Mismatched new and confirm passwords are refused locally.
        click(change.btn_change);
        assertEquals("New password does not matches with confirm password.", ShadowToast.getTextOfLatestToast());

        // A wrong old password reaches the server and is refused, leaving the stored password as
        // it was.
        change.tf_old_password.setText("not-mine");
        change.tf_confirm_new_password.setText("newpass1");
        click(change.btn_change);
        waitUntil(() -> change.btn_change.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("The old password is wrong."));
        assertEquals(stored, user("3").getString("password"));

        change.tf_old_password.setText("user1234");
        click(change.btn_change);
        waitUntil(() -> shown(main) instanceof AccountFragment);
        assertEquals(main.getString(R.string.msg_password_updated_successfully), ShadowToast.getTextOfLatestToast());
        assertNotEquals(stored, user("3").getString("password"));
    }

    @Test
    public void changePhotoUploadsThePickedImageWhichTheServerServes() throws Exception {
        MainActivity main = signedIn("3");
        AccountFragment account = open(main, R.id.nav_account);
        click(account.lnl_edit_profile_image);
        EditProfileImageFragment edit = shown(main);
        // Saving before any image is picked only shows the upload options toast.
        click(edit.btn_edit);
        assertEquals(main.getString(R.string.upload_options_label), ShadowToast.getTextOfLatestToast());

        // Drains any earlier request for a result, so pickImage reads the picker opened by the tap
        // below.
        shadowOf(main).getNextStartedActivityForResult();
        click(edit.requireView().findViewById(R.id.iv_profile_image));
        pickImage(main);
        assertFalse(edit.codedImage.isEmpty());
        click(edit.btn_edit);
        waitUntil(() -> shown(main) instanceof AccountFragment);
        assertEquals(main.getString(R.string.message_image_edit_success), ShadowToast.getTextOfLatestToast());
        // The new name is newImageName plus ".jpeg"; the server stores it and serves the uploaded
        // bytes under URL_PROFILE_IMAGES, which must equal the decoded codedImage.
        assertEquals(edit.newImageName + ".jpeg", app().userImage);
        assertEquals(app().userImage, user("3").getString("image"));
        try (InputStream served = new URL(config.ApiConstants.URL_PROFILE_IMAGES + app().userImage).openStream()) {
            assertArrayEquals(Base64.decode(edit.codedImage, Base64.DEFAULT), served.readAllBytes());
        }
    }

    @Test
    public void theEditImageActivityUploadsForASignedInUserAndSendsOthersToMain() throws Exception {
        EditProfileImageActivity signedOut = Robolectric.buildActivity(EditProfileImageActivity.class).setup().get();
        // Without a signed-in user, the activity starts MainActivity and nothing more.
        assertEquals(MainActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(signedOut).getNextStartedActivity());

        app().userId = "3";
        // userImage starts as "uma.png", so the wait below can tell when the upload has replaced
        // it.
        app().userImage = "uma.png";
        EditProfileImageActivity activity = Robolectric.buildActivity(EditProfileImageActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_edit));
        assertEquals(activity.getString(R.string.upload_options_label), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).getNextStartedActivityForResult();
        click(activity.findViewById(R.id.iv_profile_image));
        pickImage(activity);
        click(activity.findViewById(R.id.btn_edit));
        waitUntil(() -> !app().userImage.equals("uma.png"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity.getString(R.string.message_image_edit_success), ShadowToast.getTextOfLatestToast());
        // The new name is "img_", digits ending in 3, then ".jpeg".
        assertTrue(app().userImage.matches("img_\\d+3\\.jpeg"));
        assertEquals(app().userImage, user("3").getString("image"));
    }
}
