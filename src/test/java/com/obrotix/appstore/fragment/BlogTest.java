/*
 * Robolectric tests that open the Blog tab or Home in MainActivity, wait for the test server's
 * slides, categories and latest posts to load, and then check the bound rows, the slider and the
 * activities started by taps. openBlogTab and blogMessageButton each build a fresh activity into
 * the shared main field, which current() and the tests read afterwards. Failures are set with
 * server.failPath before a tab is selected, so its first request fails, and are undone with
 * server.reset before the message button asks again.
 */
package com.obrotix.appstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.activity.MainActivity;
import com.obrotix.appstore.activity.PostDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Blog tab and the blog-style Home: slider, categories and the latest posts from the server. */
public class BlogTest extends StoreTest {

    /**
     * Set by openBlogTab, blogMessageButton or the test itself; current() and select read it, so
     * one of those must run first.
     */
    private MainActivity main;

    private Fragment current() {
        // Idling the main looper runs posted fragment transactions, so the container holds the
        // fragment that the latest navigation or tap chose.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
    }

    private static View row(View root, int list, int position) {
        RecyclerView recyclerView = root.findViewById(list);
        // Measuring at an exact 1080 px width and an unspecified height, then laying out, makes
        // the RecyclerView bind its rows, so findViewHolderForAdapterPosition can return a holder
        // instead of null for the position asked.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        recyclerView.layout(0, 0, 1080, recyclerView.getMeasuredHeight());
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private BlogFragment openBlogTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_blog);
        BlogFragment blog = (BlogFragment) current();
        // All three conditions together mark a fully loaded screen; asserting earlier could read a
        // partly filled list or a hidden slider.
        waitUntil(() -> blog.latestPostModelList.size() == 4 && blog.categoryModelList.size() == 2
                && blog.topSliderLayout.getVisibility() == View.VISIBLE);
        return blog;
    }

    @Test
    public void theBlogTabShowsBlogSlidesCategoriesAndPostsAndATapOpensThePost() throws Exception {
        BlogFragment blog = openBlogTab();

        assertEquals("The store is open", blog.topSliderLayout.getCurrentSlider().getDescription());
        // The frame layout, presumably the loading overlay, is expected to be INVISIBLE once the
        // data is shown.
        assertEquals(View.INVISIBLE, blog.frameLayout.getVisibility());
        assertEquals("News", blog.categoryModelList.get(0).title);
        View first = row(blog.getView(), R.id.recyclerView_post, 0);
        assertEquals("New games this week", ((TextView) first.findViewById(R.id.tv_post_title)).getText().toString());
        assertEquals("News", ((TextView) first.findViewById(R.id.tv_post_category_title)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_post_created_at)).getText().toString().startsWith("2024/01/0"));

        click(first);
        // The first row is post "4", so latest posts are listed with the highest id first.
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("4", post.getStringExtra("postId"));

        // The current slide's view is clicked directly; it is expected to open post "1".
        blog.topSliderLayout.getCurrentSlider().getView().performClick();
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("postId"));
    }

    @Test
    public void aBlogCategoryOpensItsPostsAndTheBigCardSettingIsUsed() {
        // The rv_type preference is written before the activity is built, so the Blog screen reads
        // it when it makes its post rows; the full-width image then shows that the big-card layout
        // is in use.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE)
                .edit().putString("rv_type", "rv_post_big_image_card").commit();
        BlogFragment blog = openBlogTab();

        View image = row(blog.getView(), R.id.recyclerView_post, 0).findViewById(R.id.iv_post_image);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
        // Row 1 of the category list is the blog category with id "8" and type "3".
        click(row(blog.getView(), R.id.recyclerView_fragment_home, 1));
        // Each call to current() idles the looper again, so the arguments and the type check both
        // see the SubCategoryFragment that the tap committed.
        Bundle args = current().getArguments();
        assertTrue(current() instanceof SubCategoryFragment);
        assertEquals("8", args.getString("categoryId"));
        assertEquals("3", args.getString("typeId"));
    }

    /** The Blog tab with its posts failing: the message screen, whose button opens Home (nothing to go back to). */
    private View blogMessageButton() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The failure is set after setup but before the Blog tab is selected, so Blog's own posts
        // request receives the 500.
        server.failPath("api/posts", 500);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_blog);
        waitUntil(() -> current() instanceof NoItemFragment);
        assertEquals(main.getString(R.string.no_internet_connection), current().getArguments().getString("messageTitle"));
        // Resetting the server lets the request made after the button is pressed succeed.
        server.reset();
        return current().getView().findViewById(R.id.btn_retry_no_item_fragment);
    }

    @Test
    public void homeShowsEverySlideAppCategoriesAndPosts() throws Exception {
        // The button opens Home, which makes its own requests against the reset server.
        click(blogMessageButton());
        HomeFragment home = (HomeFragment) current();
        waitUntil(() -> home.latestPostModelList.size() == 4 && home.categoryModelList.size() == 2
                && home.topSliderLayout.getVisibility() == View.VISIBLE);

        // One child in the container shows that Home replaced the message screen rather than being
        // stacked above it.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.mainFragmentContainer)).getChildCount());
        assertEquals("Quick Notes", home.topSliderLayout.getCurrentSlider().getDescription());
        assertEquals("Tools", home.categoryModelList.get(0).title);
        assertEquals(View.INVISIBLE, home.frameLayout.getVisibility());
        // Position 3, the last of four posts, holds post "1", the oldest.
        click(row(home.getView(), R.id.latestPostRecyclerView, 3));
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("postId"));
        home.topSliderLayout.getCurrentSlider().getView().performClick();
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("postId"));
    }

    /** Selects the bottom tab and runs its fragment's start at once, before any answer comes back. */
    private void select(int tab) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(tab);
        // Running pending transactions at once starts the fragment's requests before the next tab
        // is chosen, so their answers arrive only after the tab has changed.
        main.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void leavingBlogOrHomeBeforeTheirPostsFailKeepsTheNextTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.failPath("api/posts", 500);
        select(R.id.navigation_blog);
        select(R.id.navigation_games);
        // The failed posts answer arrives while Games is showing; the check requires that it does
        // not swap in the message screen.
        waitForAnswers();
        assertTrue(current() instanceof GameFragment);

        View button = blogMessageButton();
        // Set again because blogMessageButton reset the server.
        server.failPath("api/posts", 500);
        button.performClick();
        // findFragmentById is used here instead of current(), which would idle the looper and let
        // Home's failing request complete before Games is selected.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer) instanceof HomeFragment);
        select(R.id.navigation_games);
        waitForAnswers();
        assertTrue(current() instanceof GameFragment);
    }

    @Test
    public void noPostsOrAFailedListShowTheMessageScreen() {
        View button = blogMessageButton();
        while (server.table("posts").length() > 0) server.table("posts").remove(0);
        // The posts table was emptied just above, so Home receives an empty list and is expected
        // to show the empty-posts message.
        click(button);
        waitUntil(() -> current() instanceof NoItemFragment);
        assertEquals(main.getString(R.string.message_posts_empty), current().getArguments().getString("messageDescription"));
    }
}
