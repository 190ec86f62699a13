/*
 * Drives MainActivity under Robolectric, either built directly or reached the way the app starts
 * it: through SplashActivity, once the settings and the ad configuration have arrived. The helpers
 * fromSplash, shown and choose are public and static so other tests can reuse them. shown runs
 * pending main-looper work before it reads the single fragment container, and choose asserts that
 * a toolbar item is visible before it acts on it. The tests cover the all-files access request,
 * the bottom tabs, the signed-out and signed-in menus with back-stack clearing, the exit dialog on
 * back, and the interstitial that shows when Settings opens.
 */
package com.obrotix.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.app.AppController;
import com.obrotix.appstore.fragment.AccountFragment;
import com.obrotix.appstore.fragment.AppFragment;
import com.obrotix.appstore.fragment.BlogFragment;
import com.obrotix.appstore.fragment.GameFragment;
import com.obrotix.appstore.fragment.LanguageFragment;
import com.obrotix.appstore.fragment.LoginFragment;
import com.obrotix.appstore.fragment.PageFragment;
import com.obrotix.appstore.fragment.RegisterFragment;
import com.obrotix.appstore.fragment.ResultFragment;
import com.obrotix.appstore.fragment.SearchFragment;
import com.obrotix.appstore.fragment.SettingFragment;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import config.ApiConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: bottom tabs, the options menu signed out and in, back and exit, the interstitial. */
public class MainActivityTest extends StoreTest {

    /** The main screen as the start opens it, after the settings and the AdMob configuration came. */
    public static MainActivity fromSplash() throws ClassNotFoundException {
        // setup() takes the splash through create, start and resume, so its requests are already
        // under way when the wait below begins.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppController app = (AppController) splash.getApplication();
        // Both conditions must hold: a started Main alone is not enough, because the Main built
        // next is meant to see the ad status that the splash filled on AppController.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && app.interstitialAdStatus != null);
        MainActivity main = startedBy(splash);
        // Idling runs the work the new activity queued, such as its first fragment transaction,
        // before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The fragment in the one container, once pending transactions ran. */
    public static Fragment shown(MainActivity main) {
        // Fragment transactions commit asynchronously on the main looper, so without idling the
        // container could still hold the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
    }

    /** Chooses an item of the toolbar's options menu, as a tap on it does. */
    public static Fragment choose(MainActivity main, int itemId) {
        // The menu is read from the toolbar view, so the items checked are the ones the toolbar
        // actually shows.
        Menu menu = ((MaterialToolbar) main.findViewById(R.id.toolbarMain)).getMenu();
        // Asserting visibility first makes choose fail on an item hidden for the current sign-in
        // state, instead of acting on it anyway.
        assertTrue(menu.findItem(itemId).isVisible());
        menu.performIdentifierAction(itemId, 0);
        return shown(main);
    }

    /**
     * Checks that three places agree: the fragment class, its "theTitle" argument and the activity
     * title.
     */
    private static void assertTab(MainActivity main, Class<?> type, String title) {
        Fragment tab = shown(main);
        assertEquals(type, tab.getClass());
        assertEquals(title, tab.getArguments().getString("theTitle"));
        assertEquals(title, main.getTitle().toString());
    }

    @Test
    public void mainAsksForAllFilesAccessOnTheSystemScreenUntilItIsGranted() {
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the default app-op mode, the activity starts nothing, so no access screen is
        // requested.
        assertNull(shadowOf(granted).getNextStartedActivity());

        Application app = RuntimeEnvironment.getApplication();
        // Setting MODE_ERRORED for this app's uid and package denies the op, so the next
        // MainActivity must send the user to the system screen.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent access = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, access.getAction());
        // The data is "package:" followed by the app's package, so the settings screen opens for
        // this app rather than a list of apps.
        assertEquals("package:com.obrotix.appstore", access.getDataString());
    }

    @Test
    public void eachBottomItemShowsItsTab() {
        // Built directly, without the splash, so the tabs are checked without any loaded settings.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        Menu items = navigation.getMenu();
        assertEquals("Apps", items.findItem(R.id.nav_home).getTitle().toString());
        assertEquals("Blog", items.findItem(R.id.navigation_blog).getTitle().toString());
        assertEquals("Games", items.findItem(R.id.navigation_games).getTitle().toString());

        // The Apps tab is shown before any item is selected.
        assertTab(main, AppFragment.class, "Apps");
        navigation.setSelectedItemId(R.id.navigation_blog);
        assertTab(main, BlogFragment.class, "Blog");
        navigation.setSelectedItemId(R.id.navigation_games);
        assertTab(main, GameFragment.class, "Games");
        // Going back to nav_home checks that a later switch replaces Games too, not only the first
        // showing.
        navigation.setSelectedItemId(R.id.nav_home);
        assertTab(main, AppFragment.class, "Apps");
    }

    @Test
    public void signedOutTheMenuOpensEachScreenAndClearsTheBackStack() throws Exception {
        // fromSplash is used so the menu reflects the sign-in state that the splash loads.
        MainActivity main = fromSplash();
        Menu menu = ((MaterialToolbar) main.findViewById(R.id.toolbarMain)).getMenu();
        // No user_id is stored, so the signed-in items are hidden.
        assertFalse(menu.findItem(R.id.nav_account).isVisible());
        assertFalse(menu.findItem(R.id.nav_my_files).isVisible());

        assertEquals(LoginFragment.class, choose(main, R.id.nav_login).getClass());
        assertEquals(RegisterFragment.class, choose(main, R.id.nav_register).getClass());
        assertEquals(PageFragment.class, choose(main, R.id.nav_page).getClass());
        Fragment settings = choose(main, R.id.nav_setting);
        assertEquals(SettingFragment.class, settings.getClass());
        assertEquals("Settings", settings.getArguments().getString("theTitle"));
        // Opening Language from Settings pushes exactly one back-stack entry, as the count of 1
        // below shows.
        click(settings.getView().findViewById(R.id.search_select_language_linear_container));
        assertEquals(LanguageFragment.class, shown(main).getClass());
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        Fragment search = choose(main, R.id.nav_search);
        assertEquals(SearchFragment.class, search.getClass());
        assertEquals("Search", search.getArguments().getString("theTitle"));
        // Choosing a menu item leaves a count of 0, so menu navigation drops the Language entry
        // pushed earlier.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void signedInTheMenuOffersAccountAndMyFiles() throws Exception {
        // commit() writes the user_id synchronously, so it is already stored when the splash reads
        // USER_SHARED.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE)
                .edit().putString("user_id", "2").commit();
        MainActivity main = fromSplash();
        Menu menu = ((MaterialToolbar) main.findViewById(R.id.toolbarMain)).getMenu();
        assertFalse(menu.findItem(R.id.nav_login).isVisible());
        assertFalse(menu.findItem(R.id.nav_register).isVisible());

        assertEquals(AccountFragment.class, choose(main, R.id.nav_account).getClass());
        Fragment myFiles = choose(main, R.id.nav_my_files);
        assertEquals(ResultFragment.class, myFiles.getClass());
        assertEquals("My files", myFiles.getArguments().getString("theTitle"));
        // My files reuses ResultFragment, with the file type "allFiles" and MY_FILES_URL as the
        // address.
        assertEquals("allFiles", myFiles.getArguments().getString("theFileType"));
        assertEquals(ApiConstants.MY_FILES_URL, myFiles.getArguments().getString("theURL"));
    }

    @Test
    public void backPopsTheStackThenAsksBeforeLeaving() throws Exception {
        MainActivity main = fromSplash();
        Fragment settings = choose(main, R.id.nav_setting);
        click(settings.getView().findViewById(R.id.search_select_language_linear_container));
        // The first back pops the Language entry: Settings shows again and no dialog appears.
        main.onBackPressed();
        assertEquals(SettingFragment.class, shown(main).getClass());
        assertNull(ShadowDialog.getLatestDialog());

        // Once the stack is empty, back asks before leaving instead of closing the activity.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit the app?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        // The negative button only dismisses the dialog, and the activity keeps running.
        click(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // A new dialog is shown on the third back, and its positive button finishes the activity.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theLoadedInterstitialShowsWhenSettingsOpen() throws Exception {
        MainActivity main = fromSplash();
        assertNotNull(main.mInterstitialAd);
        // A one-element array lets the anonymous callback record the event from inside, since it
        // can only capture effectively final locals.
        boolean[] shownAd = {false};
        main.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shownAd[0] = true;
            }
        });
        // The ad is shown synchronously, within the choice of Settings, so the flag can be
        // asserted right after.
        choose(main, R.id.nav_setting);
        assertTrue(shownAd[0]);
    }

    @Test
    public void settingsOpenWithoutAnAdWhenNoneFilledOrNoneWasConfigured() throws Exception {
        // With no fill set, the interstitial never loads, so mInterstitialAd stays null and
        // Settings must still open. The finally clears the flag so it does not carry over into
        // other tests.
        MobileAds.setTestNoFill(true);
        try {
            MainActivity unfilled = fromSplash();
            assertNull(unfilled.mInterstitialAd);
            assertEquals(SettingFragment.class, choose(unfilled, R.id.nav_setting).getClass());
        } finally {
            MobileAds.setTestNoFill(false);
        }
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // Clearing both the status and the unit id covers a configuration with no ad at all. Main
        // is built directly, so no splash fills them in again.
        app.interstitialAdStatus = null;
        app.interstitialAdUnitId = null;
        MainActivity unconfigured = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(SettingFragment.class, choose(unconfigured, R.id.nav_setting).getClass());
    }
}
