/*
 * Robolectric tests of the category grid, sub-category screens with their files or posts, result
 * grids with paging, search and the signed-in user's files, all backed by the test server's
 * tables. Screens are reached either by tapping rows or by placing a fragment directly with show,
 * using argument bundles from subCategory and results. addCopies enlarges a table so lists span
 * more than one page, and failPath, table edits and reset set up the failed and empty cases. The
 * row, shown and titles helpers are imported from StoreTabsTest.
 */
package com.obrotix.appstore.fragment;

import static com.obrotix.appstore.fragment.StoreTabsTest.row;
import static com.obrotix.appstore.fragment.StoreTabsTest.shown;
import static com.obrotix.appstore.fragment.StoreTabsTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.activity.MainActivity;
import com.obrotix.appstore.app.AppController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import config.ApiConstants;
import model.PostModel;

/** Categories, sub-categories with their files or posts, result grids with paging, search and my files. */
public class BrowseTest extends StoreTest {

    private static MainActivity main() {
        // Every call builds a fresh activity, so tests do not share fragment state.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Scrolls the screen's list to its end, as the user does to see more. */
    private static void scrollToEnd(NestedScrollView scroll) {
        // Idling first lets the fragment bind and measure its list, so the child's measured height
        // is the real content height to scroll to.
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling to the child's full height reaches the bottom, where the screen is expected to
        // ask for the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
    }

    /** Adds count rows to a table, copies of one row with new ids after the highest. */
    private void addCopies(String table, String id, int count) throws Exception {
        // The row whose id equals id is the template, and next ends as the highest numeric id in
        // the table; the id must exist in the table, or template stays null.
        JSONArray rows = server.table(table);
        JSONObject template = null;
        int next = 0;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("id").equals(id)) template = row;
            next = Math.max(next, row.getInt("id"));
        }
        for (int i = 1; i <= count; i++) {
            // Each copy keeps the template's other fields, so it lands in the same category.
            // Example: with a highest id of 9 and count 3, the ids are 10, 11 and 12, titled Copy
            // 1 to Copy 3.
            rows.put(new JSONObject(template.toString()).put("id", String.valueOf(next + i)).put("title", "Copy " + i));
        }
    }

    private static void assertMessage(MainActivity main, int title) {
        // Checks both that the message screen is showing and that its title view holds the given
        // string resource.
        assertTrue(shown(main) instanceof NoItemFragment);
        assertEquals(main.getString(title),
                ((TextView) main.findViewById(R.id.tv_message_title_no_item_fragment)).getText().toString());
    }

    @Test
    public void anAppCategoryShowsItsSubcategoriesThenItsFiles() {
        MainActivity main = main();
        AppFragment apps = shown(main);
        waitUntil(() -> apps.categoryModelList.size() == 2);
        click(row(main.findViewById(R.id.recyclerView_fragment_home), 0));
        SubCategoryFragment tools = shown(main);
        waitUntil(() -> tools.fileAdapter != null && tools.fileByCategoryModelList.size() == 2);

        assertEquals("Tools", main.getTitle().toString());
        assertEquals("Utilities", tools.categoryModelList.get(0).title);
        // The sub-category card is VISIBLE for Tools, which has sub-categories, and GONE for
        // Utilities, which has none.
        assertEquals(View.VISIBLE, tools.materialCardViewSubCategory.getVisibility());
        assertEquals("Torch, Quick Notes", titles(tools.fileByCategoryModelList));

        click(row(main.findViewById(R.id.subCategoryRvId), 0));
        SubCategoryFragment utilities = shown(main);
        waitUntil(() -> utilities.fileAdapter != null && utilities.fileByCategoryModelList.size() == 1);
        assertEquals("3", utilities.getArguments().getString("categoryId"));
        assertEquals("1", utilities.getArguments().getString("categoryParentId"));
        assertEquals(View.GONE, utilities.materialCardViewSubCategory.getVisibility());
    }

    @Test
    public void aBlogCategoryShowsItsSubcategoriesThenItsPosts() {
        MainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_blog);
        BlogFragment blog = shown(main);
        waitUntil(() -> blog.categoryModelList.size() == 2);
        click(row(main.findViewById(R.id.recyclerView_fragment_home), 1));
        SubCategoryFragment guides = shown(main);
        // A type "3" category fills the post list and leaves fileAdapter null, as checked below.
        waitUntil(() -> guides.postAdapter != null && guides.postByCategoryModelList.size() == 2);

        assertEquals("8", guides.getArguments().getString("categoryId"));
        assertEquals("Tips", guides.categoryModelList.get(0).title);
        PostModel tips = guides.postByCategoryModelList.get(0);
        assertEquals("Five tips for longer battery", tips.title);
        // The expected text comes from the same formatter applied to the server's raw value, so
        // the check does not depend on locale.
        assertEquals(ApiConstants.formatDate(main, "1704300000"), tips.createdAt);
        assertEquals("Installing an app", guides.postByCategoryModelList.get(1).title);
        assertEquals(null, guides.fileAdapter);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        addCopies("files", "3", 125);
        addCopies("posts", "1", 121);
        MainActivity main = main();
        SubCategoryFragment social = show(main, subCategory("2", "1"));
        // The first page holds 120 items, newest first, so the top row is the highest-id copy,
        // "Copy 125".
        waitUntil(() -> social.fileAdapter != null && social.fileByCategoryModelList.size() == 120);
        assertEquals("Copy 125", social.fileByCategoryModelList.get(0).title);
        scrollToEnd(main.findViewById(R.id.subcategory_fragment_nested_scrollview));
        // The 125 copies plus the category's one original give 126 items: 120 on the first page
        // and 6 on the second, with the original "Chatter" last.
        waitUntil(() -> social.fileByCategoryModelList.size() == 126);
        assertEquals("Chatter", social.fileByCategoryModelList.get(125).title);

        SubCategoryFragment news = show(main, subCategory("7", "3"));
        waitUntil(() -> news.postAdapter != null && news.postByCategoryModelList.size() == 120);
        scrollToEnd(main.findViewById(R.id.subcategory_fragment_nested_scrollview));
        // 120 plus a second page of 3: 121 copies and the category's 2 original posts.
        waitUntil(() -> news.postByCategoryModelList.size() == 123);
        PostModel last = news.postByCategoryModelList.get(122);
        assertEquals("Store opens", last.title);
        assertEquals(ApiConstants.formatDate(main, "1704100000"), last.createdAt);

        ResultFragment all = show(main, results("latest", "allFiles", ApiConstants.API_POSTS_LATEST, "0"));
        waitUntil(() -> all.fileModelList.size() == 120);
        scrollToEnd(main.findViewById(R.id.nestedScrollView));
        // The all-files list spans 131 files: the 125 copies plus 6 originals.
        waitUntil(() -> all.fileModelList.size() == 131);
        assertEquals("Quick Notes", all.fileModelList.get(130).title);
    }

    private static <T extends Fragment> T show(MainActivity main, T fragment) {
        // commitNow attaches the fragment and creates its view before returning, so the caller can
        // wait on its fields at once.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.mainFragmentContainer, fragment).commitNow();
        return fragment;
    }

    /** The screen a tap on the category opens (CategoryClickListener's arguments). */
    private static SubCategoryFragment subCategory(String id, String typeId) {
        // categoryParentId "0" and the titles match what a tap on a top-level category passes.
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle args = new Bundle();
        args.putString("theTitle", "Category " + id);
        args.putString("categoryId", id);
        args.putString("categoryParentId", "0");
        args.putString("typeId", typeId);
        args.putString("categoryTitle", "Category " + id);
        fragment.setArguments(args);
        return fragment;
    }

    private static ResultFragment results(String title, String fileType, String url, String typeId) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putString("theTitle", title);
        args.putString("theFileType", fileType);
        args.putString("theTypeId", typeId);
        args.putString("theURL", url);
        // An empty keyword, since these lists are not searches.
        args.putString("theKeyword", "");
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void searchOpensTheResultsOfTheKeywordAndType() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.nav_search);
        SearchFragment search = shown(main);
        search.tf_keyboard.setText("run");
        click(search.btn_search);
        // Apps is checked: no app matches "run" (a game does)
        waitUntil(() -> shown(main) instanceof NoItemFragment);
        assertMessage(main, R.string.no_data_available);
        // The message's button leaves it for the search screen, and nothing asks again.
        click(main.findViewById(R.id.btn_retry_no_item_fragment));
        search = shown(main);
        // The retry button returns to a single search screen instead of stacking screens.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.mainFragmentContainer)).getChildCount());
        search.tf_keyboard.setText("run");
        search.r_btn_games.performClick();
        click(search.btn_search);
        ResultFragment games = shown(main);
        assertEquals("searchFiles", games.getArguments().getString("theFileType"));
        assertEquals(ApiConstants.searchFilesUrl, games.getArguments().getString("theURL"));
        // Choosing games sets type "2" and the searchFiles list, and the title combines the search
        // label with the keyword.
        assertEquals("2", games.getArguments().getString("theTypeId"));
        assertEquals(main.getString(R.string.search) + ": run", main.getTitle().toString());
        waitUntil(() -> games.fileModelList.size() == 1);
        assertEquals("Rally Run", games.fileModelList.get(0).title);
    }

    @Test
    public void anEmptyOrShortKeywordIsRefused() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.nav_search);
        SearchFragment search = shown(main);

        click(search.btn_search);
        assertEquals(main.getString(R.string.type_keyword), ShadowToast.getTextOfLatestToast());
        search.tf_keyboard.setText("ab");
        click(search.btn_search);
        // Two characters are refused as too short, and the screen stays on search.
        assertEquals(main.getString(R.string.key_word_too_short), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof SearchFragment);
    }

    @Test
    public void myFilesListsTheSignedInUsersFiles() {
        MainActivity main = main();
        ((AppController) main.getApplication()).userId = "2";
        // userId was set on AppController just above, standing in for a sign-in, so my files asks
        // for user "2" and lists that user's four files in the order shown.
        shadowOf(main).clickMenuItem(R.id.nav_my_files);
        ResultFragment mine = shown(main);
        waitUntil(() -> mine.fileModelList.size() == 4);

        assertEquals(ApiConstants.MY_FILES_URL, mine.getArguments().getString("theURL"));
        assertEquals("Word Hunt, Block Drop, Torch, Quick Notes", titles(mine.fileModelList));
    }

    @Test
    public void theCategoryGridOpensASubcategory() {
        MainActivity main = main();
        CategoryFragment categories = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString("theTitle", "Categories");
        categories.setArguments(args);
        show(main, categories);
        waitUntil(() -> categories.categoryModelList.size() == 2);
        // Idling after the list fills lets the progress bar hide and the grid rows bind before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.INVISIBLE, categories.progressBarFragmentCategory.getVisibility());
        View guides = row(main.findViewById(R.id.recyclerView_fragment_home), 1);
        assertEquals("Guides", ((TextView) guides.findViewById(R.id.tv_category_title)).getText().toString());
        click(guides);
        SubCategoryFragment sub = shown(main);
        assertEquals("8", sub.getArguments().getString("categoryId"));
        assertEquals("3", sub.getArguments().getString("typeId"));
    }

    @Test
    public void aFailedOrEmptyListShowsTheMessageScreen() throws Exception {
        server.failPath("api/files/by-category", 500);
        MainActivity main = main();
        show(main, subCategory("2", "1"));
        waitUntil(() -> shown(main) instanceof NoItemFragment);
        // A failed sub-category list shows the no-internet title.
        assertMessage(main, R.string.no_internet_connection);

        server.failPath("api/files/featured", 500);
        show(main, results("featured", "featuredFiles", ApiConstants.API_POSTS_FEATURED, "1"));
        waitUntil(() -> shown(main) instanceof NoItemFragment);
        // A failed featured list shows a different title, no_connection.
        assertMessage(main, R.string.no_connection);

        // Social, with no sub-categories, loses its only file
        server.reset();
        // Moving the third file to category 1 leaves category "2" with no files, and its empty
        // list is expected to show the no-files title.
        server.table("files").getJSONObject(2).put("category_id", "1");
        show(main, subCategory("2", "1"));
        waitUntil(() -> shown(main) instanceof NoItemFragment);
        assertMessage(main, R.string.no_files_title);
    }

    @Test
    public void anEmptyListThatComesWhileTheAppIsAwayShowsItsMessageOnReturn() throws Exception {
        server.table("files").getJSONObject(2).put("category_id", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        show(main, subCategory("2", "1"));
        // The activity is paused and stopped before the empty answer arrives.
        controller.pause().stop();
        waitForAnswers();

        controller.start().resume();
        // After start and resume, the message screen must be showing, so the empty list's result
        // survives the time away.
        assertMessage(main, R.string.no_files_title);
    }
}
