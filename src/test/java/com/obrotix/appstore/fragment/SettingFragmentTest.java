/*
 * Tests of the settings screen, reached from the main screen through fromSplash and choose. They
 * cover the texts from the server's settings, the mail, website and share intents, the list style
 * and text size dialogs with what they save to the USER_SHARED preferences, and the language
 * switch. Dialog choices go through pick, which reads the preselected position before choosing an
 * option and confirming. rows lays out a RecyclerView by hand until it has children, and
 * PageFragmentTest uses it too. The language test stops the restart with an activity monitor that
 * throws Restart, then builds SplashActivity from the recorded intent to check that the app comes
 * back in the new language and direction.
 */
package com.obrotix.appstore.fragment;

import static com.obrotix.appstore.activity.MainActivityTest.choose;
import static com.obrotix.appstore.activity.MainActivityTest.fromSplash;
import static com.obrotix.appstore.activity.MainActivityTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.activity.MainActivity;
import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.app.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: the app's texts, contact and share, the list style and text size dialogs, the language switch. */
public class SettingFragmentTest extends StoreTest {

    /** Thrown by the test's activity monitor so that the language switch's process exit never runs. */
    static final class Restart extends RuntimeException {
        /**
         * The intent the app tried to start, read after the exception is caught.
         */
        final Intent intent;

        Restart(Intent intent) {
            this.intent = intent;
        }
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs(MainActivity main) {
        return main.getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
    }

    /** Opens a settings dialog by its row and picks an option. Returns the option that was preselected. */
    private static int pick(Fragment settings, int rowId, int option) {
        click(settings.getView().findViewById(rowId));
        // The latest dialog is the one the row click just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        // Read before any click, so this is the position the dialog opened with, which reflects
        // the saved setting.
        int checked = options.getCheckedItemPosition();
        // performItemClick needs a row view. getView builds one from the adapter without laying
        // out the list, and the option index also serves as the item id.
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
        // The choice is applied only when the positive button is pressed.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return checked;
    }

    /** The list's rows once laid out, waiting for the server's answer. */
    static RecyclerView rows(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        // Robolectric does not lay views out on its own. Each poll measures the list at exactly
        // 480 pixels wide and at most 2000 high, then lays it out, and children appear only once
        // the adapter holds items from the server.
        waitUntil(() -> {
            list.requestLayout();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            return list.getChildCount() > 0;
        });
        return list;
    }

    @Test
    public void settingsShowTheAppAndContactItsMakers() throws Exception {
        MainActivity main = fromSplash();
        Fragment settings = choose(main, R.id.nav_setting);
        // These texts come from the settings the splash loaded from the test server.
        assertEquals("App Store", text(settings, R.id.tvSettingAppName));
        assertEquals("Apps, games and a blog", text(settings, R.id.tvSettingAppDescription));
        assertEquals("Version 2.0.0", text(settings, R.id.tvSettingAppVersion));
        assertEquals("support@example.com", text(settings, R.id.tvSettingEmail));
        // The page rows that settings only looks up are not shown: the Pages screen opens those pages.
        for (int row : new int[] {R.id.tvSettingTerms, R.id.tvSettingPrivacy, R.id.tvSettingAbout, R.id.tvSettingAdvertisements}) {
            assertEquals(View.GONE, settings.getView().findViewById(row).getVisibility());
        }

        click(settings.getView().findViewById(R.id.linearLayoutSettingEmail));
        // The started intent carries the mail intent in EXTRA_INTENT, so the ACTION_SENDTO intent
        // is read from there.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(settings.getView().findViewById(R.id.linearLayoutSettingWebsite));
        // The website opens directly with ACTION_VIEW and is read from the started intent itself.
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://127.0.0.1:8089/", site.getDataString());

        click(settings.getView().findViewById(R.id.ln_share_application));
        // As with mail, the share intent is the EXTRA_INTENT of the intent that was started.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Get the app here: http://127.0.0.1:8089/app", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theListStyleChosenIsSavedAndTheListsUseIt() throws Exception {
        MainActivity main = fromSplash();
        Fragment settings = choose(main, R.id.nav_setting);
        // A new install shows the style the lists render: small image cards.
        assertEquals("Small image cards", text(settings, R.id.select_rv_type_txt));
        // pick returns the preselected option, which is 1 (small cards) on a new install. Choosing
        // 0 saves the big-card key and changes the label.
        assertEquals(1, pick(settings, R.id.select_rv_type_linear_container, 0));
        assertEquals("rv_post_big_image_card", prefs(main).getString("rv_type", null));
        assertEquals("Big image cards", text(settings, R.id.select_rv_type_txt));
        // Reopening the dialog now preselects 0, so the saved value is read back when the dialog
        // opens.
        assertEquals(0, pick(settings, R.id.select_rv_type_linear_container, 0));

        // Switching to the blog tab builds a new post list that renders with the saved style.
        main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottomNavigationView)
                .setSelectedItemId(R.id.navigation_blog);
        View image = rows(shown(main), R.id.recyclerView_post).getChildAt(0).findViewById(R.id.iv_post_image);
        // The big card's image spans the row, the small card's sits beside the title.
        assertEquals(-1, image.getLayoutParams().width);
    }

    @Test
    public void theTextSizeChosenIsSavedAndPagesUseIt() throws Exception {
        MainActivity main = fromSplash();
        Fragment settings = choose(main, R.id.nav_setting);
        assertEquals("Normal", text(settings, R.id.select_text_size_txt));
        // Normal is preselected at position 1. Choosing 2, Large, saves the string 18, which the
        // static page's WebView then uses as its default font size.
        assertEquals(1, pick(settings, R.id.select_text_size_linear_container, 2));
        assertEquals("18", prefs(main).getString("text_size", null));
        assertEquals("Large", text(settings, R.id.select_text_size_txt));

        Fragment pages = choose(main, R.id.nav_page);
        // The About row opens a StaticPageFragment whose WebView settings are checked.
        click(pages.getView().findViewById(R.id.about_lnl));
        WebView page = shown(main).getView().findViewById(R.id.staticPageWebView);
        assertEquals(18, page.getSettings().getDefaultFontSize());
    }

    @Test
    public void aLanguageChosenIsSavedAndTheAppRestartsInIt() throws Exception {
        MainActivity main = fromSplash();
        // The default English run lays the window out left to right, which is the baseline the
        // restarted app must flip.
        assertEquals(View.LAYOUT_DIRECTION_LTR, main.getWindow().getDecorView().getLayoutDirection());
        click(choose(main, R.id.nav_setting).getView().findViewById(R.id.search_select_language_linear_container));
        Fragment languages = shown(main);
        // Opening the languages screen sets the activity title.
        assertEquals("Language", main.getTitle().toString());
        RecyclerView list = rows(languages, R.id.lang_recycler_view);
        // The server lists two languages: English in the first row and the one held in farsi in
        // the second.
        assertEquals(2, list.getChildCount());
        View english = list.getChildAt(0);
        View farsi = list.getChildAt(1);
        assertEquals("(en)", ((TextView) english.findViewById(R.id.tv_language_locale)).getText().toString());
        // The current language's row shows a check, and other rows show an arrow instead.
        assertEquals(View.VISIBLE, english.findViewById(R.id.iv_ic_check).getVisibility());
        assertEquals(View.GONE, farsi.findViewById(R.id.iv_ic_check).getVisibility());
        assertEquals(View.VISIBLE, farsi.findViewById(R.id.iv_ic_arrow).getVisibility());
        // Binding the first row again marks that row, not the last one inflated.
        list.getAdapter().notifyItemChanged(0, "rebind");
        // rows lays the list out again so the rebind is applied before the checks.
        rows(languages, R.id.lang_recycler_view);
        assertEquals(View.GONE, farsi.findViewById(R.id.iv_ic_check).getVisibility());
        assertEquals(View.VISIBLE, english.findViewById(R.id.iv_ic_check).getVisibility());

        // The switch ends by exiting the process; the monitor stops it at the restart, which it records.
        Instrumentation.ActivityMonitor stop = new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                // The exception leaves performClick and reaches the catch below, carrying the
                // intent.
                throw new Restart(intent);
            }
        };
        InstrumentationRegistry.getInstrumentation().addMonitor(stop);
        Intent restart = null;
        try {
            farsi.performClick();
            // Reached only if the click returns without starting any activity.
            fail("the language switch did not restart the app");
        } catch (Restart expected) {
            // The monitor is removed so that later activity starts are not stopped, including the
            // splash's start of the main screen below.
            InstrumentationRegistry.getInstrumentation().removeMonitor(stop);
            restart = expected.intent;
        }
        // Locale, direction, default flag and title of the chosen language are all saved before
        // the restart.
        assertEquals("fa", prefs(main).getString("lang_locale", null));
        assertEquals("rtl", prefs(main).getString("lang_direction", null));
        assertEquals("0", prefs(main).getString("lang_default", null));
        assertEquals("فارسی", prefs(main).getString("lang_title", null));
        assertEquals(main.getString(R.string.language_changed, "فارسی"), ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Exactly these two flags: the splash starts in a new task and the old task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // Cleared so that the started activity checked next is the one the splash launches.
        shadowOf(main).clearNextStartedActivities();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // Polls until the splash has started its next activity.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity restarted = startedBy(splash);
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getWindow().getDecorView().getLayoutDirection());
        // The splash's static direction field now holds rtl.
        assertEquals("rtl", SplashActivity.lang_direction);
        assertEquals("فروشگاه برنامه", ((AppController) restarted.getApplication()).appName);
        assertEquals("fa", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        click(choose(restarted, R.id.nav_page).getView().findViewById(R.id.about_lnl));
        WebView about = shown(restarted).getView().findViewById(R.id.staticPageWebView);
        // The static page HTML now opens with an rtl direction, where the default run gives ltr.
        assertTrue(shadowOf(about).getLastLoadDataWithBaseURL().data.startsWith("<html dir='rtl'>"));
    }

    @Test
    public void theLanguageRowOnlyTellsWhenSwitchingIsOff() throws Exception {
        // Switching is turned off in the server's settings table before the splash loads them.
        server.table("settings").getJSONObject(0).put("switch_language", "0");
        MainActivity main = fromSplash();
        Fragment settings = choose(main, R.id.nav_setting);
        assertEquals("English", text(settings, R.id.search_select_language_txt));
        click(settings.getView().findViewById(R.id.search_select_language_linear_container));
        // With switching off, the row only shows a toast and settings stays on screen.
        assertEquals("Language selection is not available", ShadowToast.getTextOfLatestToast());
        assertSame(settings, shown(main));
        // A main screen recreated without the settings has no switch value: it tells the same.
        ((AppController) main.getApplication()).switchLanguage = null;
        click(settings.getView().findViewById(R.id.search_select_language_linear_container));
        // The count of two means the null value produced a second toast, and settings is still
        // shown.
        assertEquals(2, ShadowToast.shownToastCount());
        assertSame(settings, shown(main));
    }
}
