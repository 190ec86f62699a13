/*
 * Tests that run under Robolectric through StoreTest and start at the main screen with fromSplash.
 * They cover four things: the Pages screen lists pages from the test server, each page opens as a
 * StaticPageFragment whose WebView HTML is checked, each fixed row opens the matching settings
 * text, and navigation returns to the right screen after a failed load. Navigation goes through
 * choose or the toolbar menu, and shown reads the fragment in the main container. The server
 * helper can make a path fail before navigation, so error handling is exercised against the same
 * fixtures.
 */
package com.obrotix.appstore.fragment;

import static com.obrotix.appstore.activity.MainActivityTest.choose;
import static com.obrotix.appstore.activity.MainActivityTest.fromSplash;
import static com.obrotix.appstore.activity.MainActivityTest.shown;
import static com.obrotix.appstore.fragment.SettingFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.activity.MainActivity;

import org.junit.Test;

/** Pages: the server's list, the fixed rows with the settings' texts, the static page, the message screen. */
public class PageFragmentTest extends StoreTest {

    /** The HTML the shown static page gave its WebView, after checking the page's title. */
    private static String staticPage(MainActivity main, String title) {
        Fragment page = shown(main);
        assertEquals(StaticPageFragment.class, page.getClass());
        assertEquals(title, ((TextView) page.getView().findViewById(R.id.tvStaticPageTheTitle)).getText().toString());
        // The WebView shadow records the last loadDataWithBaseURL call, and its data field is the
        // HTML string handed over, so callers inspect the markup the fragment built, including its
        // direction and font wrapping, rather than anything rendered.
        return shadowOf((android.webkit.WebView) page.getView().findViewById(R.id.staticPageWebView))
                .getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aPageFromTheServerOpensWithItsContent() throws Exception {
        MainActivity main = fromSplash();
        RecyclerView list = rows(choose(main, R.id.nav_page), R.id.recyclerViewPage);
        // The test server's page list gives two laid-out rows, and the row at index 1 is the FAQ
        // page that the click below opens.
        assertEquals(2, list.getChildCount());
        assertEquals("FAQ", ((TextView) list.getChildAt(1).findViewById(R.id.tv_page_title)).getText().toString());

        click(list.getChildAt(1));
        String html = staticPage(main, "FAQ");
        assertTrue(html, html.contains("<body><p><b>Is it free?</b> Yes.</p></body>"));
        // The body is wrapped in an html element that carries the layout direction, which is ltr
        // in the default English run, together with a font taken from the app's assets.
        assertTrue(html, html.startsWith("<html dir='ltr'>"));
        assertTrue(html, html.contains("file:///android_asset/fonts/custom.ttf"));
        // Opening the page pushes exactly one back stack entry, so back returns to the page list.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void eachFixedRowShowsTheSettingsText() throws Exception {
        MainActivity main = fromSplash();
        // The three arrays are parallel: index i gives the row to click, the title the static page
        // must show, and a piece of the settings HTML the page must contain.
        int[] rowIds = {R.id.terms_lnl, R.id.privacy_lnl, R.id.about_lnl, R.id.advertisement_lnl};
        String[] titles = {"Terms of use", "Privacy policy", "About us", "Advertisements"};
        String[] texts = {"<h3>Terms of use</h3>", "<h3>Privacy policy</h3>", "<h3>About us</h3>", "<h3>Advertise</h3>"};
        Fragment pages = choose(main, R.id.nav_page);
        for (int i = 0; i < rowIds.length; i++) {
            click(pages.getView().findViewById(rowIds[i]));
            assertTrue(titles[i], staticPage(main, titles[i]).contains(texts[i]));
            // Back must restore the same Pages instance each time, because the next round clicks a
            // row in that fragment's view.
            main.onBackPressed();
            assertEquals(pages, shown(main));
        }
    }

    @Test
    public void leavingPagesBeforeTheirListFailsKeepsTheNextScreen() throws Exception {
        MainActivity main = fromSplash();
        // With the page list failing with HTTP 500, its request ends in an error after the user
        // has already moved on.
        server.failPath("api/pages", 500);
        Menu menu = ((MaterialToolbar) main.findViewById(R.id.toolbarMain)).getMenu();
        for (int item : new int[] {R.id.nav_page, R.id.nav_search}) {
            // performIdentifierAction runs the toolbar item's handler as a tap would.
            // executePendingTransactions commits each step at once, so Search replaces Pages
            // before any answer arrives.
            menu.performIdentifierAction(item, 0);
            main.getSupportFragmentManager().executePendingTransactions();
        }
        waitForAnswers();
        // After the failed answer comes back, Search must still be shown, so the error handling of
        // the abandoned Pages screen must not replace it.
        assertEquals(SearchFragment.class, shown(main).getClass());
    }

    @Test
    public void theMessageScreenButtonAndBackGoBackToTheScreenBeforeTheFailedOne() throws Exception {
        MainActivity main = fromSplash();
        // With the languages list failing, the language row leads to the message screen instead of
        // the language list.
        server.failPath("api/languages", 500);
        Fragment settings = choose(main, R.id.nav_setting);
        ViewGroup container = main.findViewById(R.id.mainFragmentContainer);
        // Round 0 leaves the message screen with its retry button and round 1 with back. Both
        // rounds must end on the same settings instance, with one child in the container and an
        // empty back stack.
        for (int way = 0; way < 2; way++) {
            click(shown(main).getView().findViewById(R.id.search_select_language_linear_container));
            // Polls until the failed request has swapped in NoItemFragment.
            waitUntil(() -> shown(main) instanceof NoItemFragment);
            View message = shown(main).getView();
            // getCreatedFromResId reports the drawable resource the image was built from, here the
            // no-internet picture.
            assertEquals(R.drawable.img_no_internet_satellite, shadowOf(((ImageView) message
                    .findViewById(R.id.iv_message_image_no_item_fragment)).getDrawable()).getCreatedFromResId());
            assertEquals(main.getString(R.string.message_internet_error_title), ((TextView) message
                    .findViewById(R.id.tv_message_title_no_item_fragment)).getText().toString());
            if (way == 0) {
                click(message.findViewById(R.id.btn_retry_no_item_fragment));
            } else {
                main.onBackPressed();
            }
            assertSame(settings, shown(main));
            // A single child shows that the message screen's view was removed rather than left
            // underneath settings.
            assertEquals(1, container.getChildCount());
            assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        }
    }
}
