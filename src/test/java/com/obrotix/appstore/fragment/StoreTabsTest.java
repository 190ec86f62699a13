/*
 * Tests of the Apps tab (AppFragment) and the Games tab (GameFragment) against the test server.
 * They check each section's data and rows, and which screen or intent each tap opens. open sets
 * showAdvertising on AppController, builds MainActivity, selects the tab and polls until the shown
 * fragment's slider is visible and its ad, category, special, featured and latest lists are all
 * non-empty. The helpers read what the widgets hold: slides steps the slider through each
 * position, requested pulls the model URL out of Glide's request tag, and assertResults checks the
 * arguments a ResultFragment was opened with and waits for its files. Rows are read through their
 * view holders, so the lists must already be laid out.
 */
package com.obrotix.appstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.activity.FileDetailsActivity;
import com.obrotix.appstore.activity.MainActivity;
import com.obrotix.appstore.app.AppController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import config.ApiConstants;
import model.AdModel;
import model.CategoryModel;
import model.FileModel;

/** The Apps and Games tabs: every section filled from the server, and where each tap goes. */
public class StoreTabsTest extends StoreTest {

    /** MainActivity with ads on, on the given bottom tab, once every section has answered. */
    static MainActivity open(int tab) {
        ((AppController) RuntimeEnvironment.getApplication()).showAdvertising = "1";
        // The ad flag is set before the activity is built, since the home tab's fragment is
        // created during setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is shown by default, so only the other tabs need selecting.
        if (tab != R.id.nav_home) {
            ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(tab);
        }
        // Either tab's fragment can satisfy the wait; any other fragment keeps it polling.
        waitUntil(() -> shown(main) instanceof AppFragment ? loaded((AppFragment) shown(main))
                : shown(main) instanceof GameFragment && loaded((GameFragment) shown(main)));
        return main;
    }

    private static boolean loaded(AppFragment f) {
        // A visible slider plus five non-empty lists means every section's request has answered. A
        // section the server leaves empty would keep open waiting.
        return f.topSliderLayout.getVisibility() == View.VISIBLE && !f.adModelList.isEmpty() && !f.categoryModelList.isEmpty()
                && !f.specialFileModelList.isEmpty() && !f.featuredFileModelList.isEmpty() && !f.latestFileModelList.isEmpty();
    }

    private static boolean loaded(GameFragment f) {
        // The same condition as the AppFragment overload, written again because GameFragment is a
        // separate type with its own fields.
        return f.topSliderLayout.getVisibility() == View.VISIBLE && !f.adModelList.isEmpty() && !f.categoryModelList.isEmpty()
                && !f.specialFileModelList.isEmpty() && !f.featuredFileModelList.isEmpty() && !f.latestFileModelList.isEmpty();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(MainActivity main) {
        // Pending transactions are committed first, so a replacement that was just requested is
        // what findFragmentById returns.
        main.getSupportFragmentManager().executePendingTransactions();
        // The cast is unchecked, so a caller that expects the wrong fragment type gets a
        // ClassCastException at its own assignment.
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
    }

    /** The slides in order: each one's image URL, title and (from its bundle) item id. */
    private static List<BaseSliderView> slides(SliderLayout slider) {
        List<BaseSliderView> slides = new ArrayList<>();
        // The pager indicator holds one child per slide, so its child count gives the number of
        // slides.
        for (int i = 0; i < slider.getPagerIndicator().getChildCount(); i++) {
            // Each slide is selected without smooth scrolling and then read as the current slider,
            // which collects the slides in order. The slider is left on the last slide.
            slider.setCurrentPosition(i, false);
            slides.add(slider.getCurrentSlider());
        }
        return slides;
    }

    private static List<String> urls(List<BaseSliderView> slides) {
        List<String> urls = new ArrayList<>();
        for (BaseSliderView slide : slides) urls.add(slide.getUrl());
        return urls;
    }

    static String titles(List<FileModel> files) {
        StringBuilder out = new StringBuilder();
        // A separator goes before every title except the first, so Chatter, Torch and Quick Notes
        // give "Chatter, Torch, Quick Notes".
        for (FileModel file : files) out.append(out.length() > 0 ? ", " : "").append(file.title);
        return out.toString();
    }

    private static String categoryTitles(List<CategoryModel> categories) {
        StringBuilder out = new StringBuilder();
        for (CategoryModel category : categories) out.append(out.length() > 0 ? ", " : "").append(category.title);
        return out.toString();
    }

    /** The row the list shows at this position. */
    static View row(RecyclerView list, int position) {
        // Throws NullPointerException when the position has no view holder, for example before
        // layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The URL that Glide was asked to load into the view. */
    static String requested(View image) {
        // Glide stores its request under this tag. The request's text holds the model between
        // "[model=" and ", transcodeClass", and 7 is the length of "[model=", so "[model=U,
        // transcodeClass" yields U.
        String request = String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        return request.substring(request.indexOf("[model=") + 7, request.indexOf(", transcodeClass"));
    }

    private static void assertFileRow(View row, String title, String image, int ribbon) {
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_file_title)).getText().toString());
        assertEquals(ApiConstants.FILE_IMAGE_URL + image, requested(row.findViewById(R.id.iv_file_image)));
        // ribbon is the expected visibility constant, VISIBLE when the file shows the ribbon and
        // INVISIBLE when it does not.
        assertEquals(ribbon, row.findViewById(R.id.fl_power_ribbon).getVisibility());
    }

    private static void assertResults(MainActivity main, String title, String fileType, String typeId, String url) {
        ResultFragment result = shown(main);
        Bundle args = result.getArguments();
        assertEquals(title, args.getString("theTitle"));
        assertEquals(fileType, args.getString("theFileType"));
        assertEquals(typeId, args.getString("theTypeId"));
        assertEquals(url, args.getString("theURL"));
        // Every see-all opens the results with an empty keyword.
        assertEquals("", args.getString("theKeyword"));
        // Waits until the results screen's own request has filled its list.
        waitUntil(() -> !result.fileModelList.isEmpty());
    }

    @Test
    public void theAppsTabShowsEverySectionFromTheServer() {
        MainActivity main = open(R.id.nav_home);
        AppFragment apps = shown(main);

        // The Apps tab shows two slides in server order.
        assertEquals(List.of(ApiConstants.URL_SLIDER_IMAGES + "slide-notes.png", ApiConstants.URL_SLIDER_IMAGES + "slide-web.png"),
                urls(slides(apps.topSliderLayout)));
        // Because slides leaves the slider on its last slide, this is the description of the
        // website slide.
        assertEquals("Visit our website", apps.topSliderLayout.getCurrentSlider().getDescription());
        assertEquals(View.VISIBLE, apps.cardViewAd.getVisibility());
        // A TreeSet lets the ad titles be compared regardless of the order they arrive in.
        Set<String> ads = new TreeSet<>();
        for (AdModel ad : apps.adModelList) ads.add(ad.title);
        assertEquals(Set.of("Install guide", "Try Chatter"), ads);
        View ad = row(main.findViewById(R.id.recyclerView_ad_list), 0);
        // Each ad row's tag holds its AdModel, and its image URL is adImageUrl followed by the
        // model's image.
        assertEquals(ApiConstants.adImageUrl + ((AdModel) ad.getTag()).image, requested(ad.findViewById(R.id.iv_ad_image)));

        assertEquals("Tools, Social", categoryTitles(apps.categoryModelList));
        View tools = row(main.findViewById(R.id.recyclerView_fragment_home), 0);
        assertEquals("Tools", ((TextView) tools.findViewById(R.id.tv_category_title)).getText().toString());
        assertEquals(ApiConstants.categoryImageUrl + "tools.png", requested(tools.findViewById(R.id.iv_category_image)));

        assertEquals("Chatter, Torch", titles(apps.specialFileModelList));
        assertEquals("Chatter, Quick Notes", titles(apps.featuredFileModelList));
        assertEquals("Chatter, Torch, Quick Notes", titles(apps.latestFileModelList));
        // Torch, row 1 of the special list, shows the ribbon.
        assertFileRow(row(main.findViewById(R.id.recyclerView_app_special), 1), "Torch", "torch.png", View.VISIBLE);
        assertEquals(View.VISIBLE, apps.nestedScrollView.getVisibility());
        // Once loading ends the content is visible and the progress bar is INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, apps.progressBarFragmentHome.getVisibility());
    }

    @Test
    public void theGamesTabShowsEverySectionFromTheServer() {
        MainActivity main = open(R.id.navigation_games);
        GameFragment games = shown(main);

        assertEquals(List.of(ApiConstants.URL_SLIDER_IMAGES + "slide-blocks.png"), urls(slides(games.topSliderLayout)));
        assertEquals("New games", games.adModelList.get(0).title);
        assertEquals("Puzzle, Racing", categoryTitles(games.categoryModelList));
        assertEquals("Rally Run, Word Hunt", titles(games.specialFileModelList));
        assertEquals("Rally Run, Block Drop", titles(games.featuredFileModelList));
        assertEquals("Rally Run, Word Hunt, Block Drop", titles(games.latestFileModelList));
        assertFileRow(row(main.findViewById(R.id.recyclerViewHomeSpecialFiles), 0), "Rally Run", "rally-run.png", View.VISIBLE);
        // Word Hunt shows no ribbon, and INVISIBLE keeps the ribbon's space in the row.
        assertFileRow(row(main.findViewById(R.id.recyclerViewHomeSpecialFiles), 1), "Word Hunt", "word-hunt.png", View.INVISIBLE);
        assertEquals(View.VISIBLE, games.nestedScrollView.getVisibility());
    }

    @Test
    public void aSlideOpensItsFileOrElseItsLink() throws Exception {
        // Adds a games slide with a link, so the Games tab ends up with a file slide followed by a
        // link slide, as the Apps tab has.
        server.table("sliders").put(new JSONObject().put("id", "6").put("type_id", "1").put("category_type_id", "2")
                .put("blog_id", "0").put("title", "Game site").put("url", "http://127.0.0.1:8089/games").put("image", "g.png"));
        MainActivity main = open(R.id.nav_home);
        List<BaseSliderView> slides = slides(((AppFragment) shown(main)).topSliderLayout);

        click(slides.get(0).getView());
        // A file slide opens FileDetailsActivity with the file's id as a string extra.
        Intent file = shadowOf(main).getNextStartedActivity();
        assertEquals(FileDetailsActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("1", file.getStringExtra("fileId"));
        click(slides.get(1).getView());
        // A link slide opens its URL with ACTION_VIEW.
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:8089/", link.getDataString());

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_games);
        // The Games tab loads separately, so the test waits for it before reading its slides.
        waitUntil(() -> shown(main) instanceof GameFragment && loaded((GameFragment) shown(main)));
        slides = slides(((GameFragment) shown(main)).topSliderLayout);
        click(slides.get(0).getView());
        assertEquals("4", shadowOf(main).getNextStartedActivity().getStringExtra("fileId"));
        click(slides.get(1).getView());
        assertEquals("http://127.0.0.1:8089/games", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAdAFileAndACategoryOpenTheirScreens() {
        MainActivity main = open(R.id.nav_home);

        View ad = row(main.findViewById(R.id.recyclerView_ad_list), 0);
        click(ad);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The ad's link is adLinkUrl followed by the AdModel's link field, which resolves to a
        // post page on the test server.
        assertEquals(ApiConstants.adLinkUrl + ((AdModel) ad.getTag()).link, link.getDataString());
        assertTrue(link.getDataString().startsWith("http://127.0.0.1:8089/post?id="));

        // Row 1 of the featured list is Quick Notes, and its id, title and image are passed to
        // FileDetailsActivity as extras.
        click(row(main.findViewById(R.id.recyclerView_app_featured), 1));
        Intent file = shadowOf(main).getNextStartedActivity();
        assertEquals(FileDetailsActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("1", file.getStringExtra("fileId"));
        assertEquals("Quick Notes", file.getStringExtra("theTitle"));
        assertEquals("quick-notes.png", file.getStringExtra("fileImage"));

        // Tapping a category replaces the tab with SubCategoryFragment, and back returns to the
        // Apps tab.
        click(row(main.findViewById(R.id.recyclerView_fragment_home), 0));
        SubCategoryFragment tools = shown(main);
        assertEquals("Tools", tools.getArguments().getString("theTitle"));
        assertEquals("1", tools.getArguments().getString("categoryId"));
        assertEquals("0", tools.getArguments().getString("categoryParentId"));
        // The category carries type id 1, the same value the Apps see-all lists use.
        assertEquals("1", tools.getArguments().getString("typeId"));
        main.onBackPressed();
        assertTrue(shown(main) instanceof AppFragment);
    }

    @Test
    public void eachAppsSeeAllOpensItsListInResults() {
        MainActivity main = open(R.id.nav_home);

        // Each Apps see-all passes type id 1 together with its own fileType and API path, and the
        // file titles match the tab's section.
        click(main.findViewById(R.id.imageView_more_app_special));
        assertResults(main, main.getString(R.string.special_files), "specialFiles", "1", ApiConstants.API_POSTS_ADVANCED);
        assertEquals("Chatter, Torch", titles(((ResultFragment) shown(main)).fileModelList));
        main.onBackPressed();
        click(main.findViewById(R.id.imageView_more_app_featured));
        assertResults(main, main.getString(R.string.featured_files), "featuredFiles", "1", ApiConstants.API_POSTS_FEATURED);
        main.onBackPressed();
        click(main.findViewById(R.id.imageView_more_app_latest));
        assertResults(main, main.getString(R.string.title_search_all_apps), "allFiles", "1", ApiConstants.API_POSTS_LATEST);
        assertEquals("Chatter, Torch, Quick Notes", titles(((ResultFragment) shown(main)).fileModelList));
    }

    @Test
    public void eachGamesSeeAllOpensItsListInResults() {
        MainActivity main = open(R.id.navigation_games);

        click(main.findViewById(R.id.specialFilesMore));
        // The Games see-all lists pass type id 2 and the same API paths as the Apps lists.
        assertResults(main, main.getString(R.string.special_files), "specialFiles", "2", ApiConstants.API_POSTS_ADVANCED);
        assertEquals("Rally Run, Word Hunt", titles(((ResultFragment) shown(main)).fileModelList));
        main.onBackPressed();
        click(main.findViewById(R.id.featuredFilesMore));
        assertResults(main, main.getString(R.string.featured_files), "featuredFiles", "2", ApiConstants.API_POSTS_FEATURED);
        main.onBackPressed();
        click(main.findViewById(R.id.latestFilesMore));
        // The Games latest list is titled with files_by_date, while the Apps one uses
        // title_search_all_apps.
        assertResults(main, main.getString(R.string.files_by_date), "allFiles", "2", ApiConstants.API_POSTS_LATEST);
    }
}
