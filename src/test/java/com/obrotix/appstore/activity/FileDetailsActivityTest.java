/*
 * Tests one file's details screen against the stub server's tables. Each test opens the activity
 * by file id through open, then reads views and fields, clicks, and follows the activities and
 * dialogs that start. Signing in only sets userId on the application, so a test that needs both
 * states opens the screen once before and once after. Server tables are read after actions to
 * check what was stored, and failPath changes what chosen endpoints answer.
 */
package com.obrotix.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.app.AppController;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A file's details: info, gallery, open/update, bookmarks, reviews, report abuse and share. */
public class FileDetailsActivityTest extends StoreTest {

    /**
     * Package-private because FileDownloadTest also opens screens through it. It waits on the
     * title and on the add-bookmark menu item, so a test starts only once both are set.
     */
    static FileDetailsActivity open(String fileId) {
        FileDetailsActivity file = Robolectric.buildActivity(FileDetailsActivity.class,
                new Intent().putExtra("fileId", fileId)).setup().get();
        waitUntil(() -> file.title != null && file.menuToolbarAddToBookmark != null);
        return file;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured 1080 pixels
     * wide with free height and laid out before the holder is looked up. A position that was not
     * laid out gives null and throws here.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on the rating bar at the given star, as a finger gives it (the bar laid out first). */
    private static void tapStar(RatingBar bar, int star) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, 500, bar.getMeasuredHeight());
        // Aims three quarters of the way through the chosen star's fifth of the padded width. For
        // star 3 with no padding, x = 500 × 2.75 / 5 = 275, inside the third star's span from 200
        // to 300.
        float x = bar.getPaddingLeft() + (500 - bar.getPaddingLeft() - bar.getPaddingRight()) * (star - 0.25f) / 5;
        // A down and then an up at the same point, because the rating bar sets its rating from the
        // touch position.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
        }
    }

    /**
     * The user id stays set on the shared application for every screen opened later in the same
     * test.
     */
    private static AppController signIn(String userId) {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        app.userId = userId;
        return app;
    }

    /**
     * Waits for any dialog and casts it, so call it only when the next dialog the screen shows is
     * an AlertDialog.
     */
    private static AlertDialog waitForDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theDetailsShowTheFileItsRatingAndAds() {
        ((AppController) RuntimeEnvironment.getApplication()).showAdvertising = "1";
        FileDetailsActivity file = open("1");
        waitUntil(() -> file.adModelList.size() == 1);

        assertEquals("Quick Notes", text(file.tv_title));
        assertEquals("Paul Publisher", text(file.tv_publisher_name));
        assertEquals("Utilities", text(file.tv_category));
        assertEquals("Apps", text(file.tv_category_type_title));
        assertEquals("48", text(file.tv_downloads));
        assertEquals("3.2 MB", text(file.tv_volume));
        assertEquals("1.6", text(file.tv_version_name));
        assertEquals("Direct download", text(file.tv_download_type));
        assertEquals("Publisher", text(file.tv_user_role));
        assertTrue(text(file.tv_created_at).startsWith("2023/11/2"));
        assertTrue(text(file.tv_updated_at).startsWith("2024/01/1"));
        assertEquals("Write notes fast and find them again.", text(file.tv_about_content).trim());
        assertEquals("Dark theme", text(file.tv_latest_changelog).trim());
        assertEquals("Show reviews (2)", text(file.tv_show_reviews));
        assertEquals("2 user reviews", text(file.tv_total_users_reviews));
        assertEquals("3.5 / 5", text(file.tv_stars_average));
        assertEquals("Download and install", text(file.btn_download));
        assertEquals(View.VISIBLE, file.cardViewAddReview.getVisibility());
        assertEquals(View.INVISIBLE, file.progressBar.getVisibility());
        assertEquals(View.VISIBLE, file.cardViewAd.getVisibility());
        assertEquals("Advertise here", file.adModelList.get(0).title);
    }

    @Test
    public void aStoreOrExternalDownloadOpensItsLink() {
        // File 3's record names a store download, so the button opens its link in a view intent
        // and no review card is shown.
        FileDetailsActivity file = open("3");

        assertEquals("Administrator", text(file.tv_user_role));
        assertEquals("Download from store", text(file.tv_download_type));
        assertEquals(View.GONE, file.cardViewAddReview.getVisibility());
        click(file.btn_download);
        Intent view = shadowOf(file).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8089/downloads/chatter.apk", view.getDataString());
    }

    @Test
    public void theGalleryShowsThumbnailsAndATapOpensTheImage() throws Exception {
        FileDetailsActivity file = open("1");
        waitUntil(() -> file.imageGalleryModelList.size() == 3);

        assertEquals(View.VISIBLE, file.cardViewImageGallery.getVisibility());
        // Row 1 is the second thumbnail, and the gallery intent must carry that image's id and
        // file name.
        click(row(file.findViewById(R.id.recyclerViewImageGallery), 1));
        ImageGalleryActivity image = startedBy(file);
        assertEquals("quick-notes-2.png", image.getIntent().getStringExtra("imgImage"));
        assertEquals("2", image.getIntent().getStringExtra("imgId"));
        // The back icon must finish the gallery screen.
        click(image.ivIcBack);
        assertTrue(image.isFinishing());
    }

    @Test
    public void anInstalledCurrentFileOpens() {
        // Installs a package with the file's package name at version code 7, plus a launcher
        // activity, so the screen treats the file as installed and current and the button launches
        // it.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.quicknotes";
        installed.setLongVersionCode(7);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        ComponentName launcher = new ComponentName("com.example.quicknotes", "com.example.quicknotes.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        FileDetailsActivity file = open("1");

        assertEquals("Open", text(file.btn_download));
        click(file.btn_download);
        assertEquals(launcher, shadowOf(file).getNextStartedActivity().getComponent());
    }

    @Test
    public void bookmarksFollowTheServerAndNeedASignIn() throws Exception {
        FileDetailsActivity signedOut = open("1");
        // Signed out, the add-bookmark item only shows a toast.
        shadowOf(signedOut).clickMenuItem(R.id.menu_add_bookmark);
        assertEquals("Log in first", ShadowToast.getTextOfLatestToast());

        signIn("3");
        FileDetailsActivity file = open("1");
        // The check answer sets isBookmarked. The server data has file 1 bookmarked by user 3, so
        // the remove item shows.
        waitUntil(() -> "1".equals(file.isBookmarked));
        assertTrue(file.menuToolbarRemoveFromBookmark.isVisible());
        assertFalse(file.menuToolbarAddToBookmark.isVisible());

        shadowOf(file).clickMenuItem(R.id.menu_remove_bookmark);
        waitUntil(() -> file.menuToolbarAddToBookmark.isVisible());
        assertFalse(file.menuToolbarRemoveFromBookmark.isVisible());
        assertEquals("Removed from bookmarks", ShadowToast.getTextOfLatestToast());
        // Removing empties the bookmarks table, so the add that follows must create the only row,
        // holding the user and file ids.
        assertEquals(0, server.table("bookmarks").length());

        shadowOf(file).clickMenuItem(R.id.menu_add_bookmark);
        waitUntil(() -> file.menuToolbarRemoveFromBookmark.isVisible());
        assertEquals("Added to bookmarks", ShadowToast.getTextOfLatestToast());
        JSONObject bookmark = server.table("bookmarks").getJSONObject(0);
        assertEquals("3", bookmark.getString("user_id"));
        assertEquals("1", bookmark.getString("content_id"));
    }

    @Test
    public void bookmarkAnswersWithoutDataChangeNothing() {
        // All three bookmark endpoints answer with status 200 but without the data the screen
        // expects. After both menu clicks and every answer, the state must be unchanged: not
        // bookmarked, add item visible, progress bar hidden.
        for (String path : new String[] {"api/bookmarks/check", "api/bookmarks/add", "api/bookmarks/remove"}) {
            server.failPath(path, 200);
        }
        signIn("3");
        FileDetailsActivity file = open("1");
        shadowOf(file).clickMenuItem(R.id.menu_add_bookmark);
        shadowOf(file).clickMenuItem(R.id.menu_remove_bookmark);
        // Waits on Volley's in-flight requests rather than on a view, since nothing visible should
        // change.
        waitForAnswers();

        assertNull(file.isBookmarked);
        assertTrue(file.menuToolbarAddToBookmark.isVisible());
        assertEquals(View.INVISIBLE, file.progressBar.getVisibility());
    }

    @Test
    public void theReviewsListOpensFromTheCountAndToleratesAnEmptyRating() throws Exception {
        FileDetailsActivity file = open("1");
        // The table's second review is shown in the list's first row, so the list puts it first.
        // Its blank rating must show as zero stars instead of failing.
        server.table("reviews").getJSONObject(1).put("rating", "");
        click(file.tv_show_reviews);
        ReviewActivity reviews = startedBy(file);
        waitUntil(() -> reviews.reviewModelList.size() == 2);

        // The file's title reaches the reviews screen and becomes its toolbar subtitle.
        assertEquals("Quick Notes", reviews.getSupportActionBar().getSubtitle().toString());
        assertEquals(View.INVISIBLE, reviews.progressBar.getVisibility());
        View newest = row(reviews.findViewById(R.id.recyclerViewReview), 0);
        assertEquals("Ada Admin", text(newest.findViewById(R.id.tv_full_name)));
        assertEquals(0f, ((RatingBar) newest.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertEquals(4f, ((RatingBar) row(reviews.findViewById(R.id.recyclerViewReview), 1).findViewById(R.id.rating_bar)).getRating(), 0f);

        // File 2 has no reviews, so a tap on the count only shows a toast and starts nothing.
        FileDetailsActivity unrated = open("2");
        click(unrated.tv_show_reviews);
        assertEquals(unrated.getString(R.string.no_reviews), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unrated).getNextStartedActivity());

        // With the reviews endpoint failing, the list screen must still hide its progress bar.
        server.failPath("api/reviews", 500);
        ReviewActivity failed = Robolectric.buildActivity(ReviewActivity.class, new Intent().putExtra("contentId", "1")).setup().get();
        waitUntil(() -> failed.progressBar.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void aReviewIsCheckedSentAndCountedInTheRating() throws Exception {
        FileDetailsActivity signedOut = open("4");
        click(signedOut.btn_add_review);
        // Signed out, sending a review shows the same message that bookmarking uses.
        assertEquals(signedOut.getString(R.string.login_required_message_for_bookmark), ShadowToast.getTextOfLatestToast());

        signIn("2");
        FileDetailsActivity file = open("4");
        // Each row holds a title, a description, a rating and the expected toast. Each case fills
        // one more field than the last, so the checks are met in this order.
        String[][] cases = {
                {"", "", "0", "Please enter a title for your review."},
                {"Great", "", "0", "Please enter your review."},
                {"Great", "Many levels.", "0", "Please choose a rating."},
        };
        for (String[] c : cases) {
            file.tf_review_title.setText(c[0]);
            file.tf_review_description.setText(c[1]);
            file.ratingBar.setRating(Float.parseFloat(c[2]));
            click(file.btn_add_review);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The last rating is set by touch, as a user would set it, and must read three stars.
        tapStar(file.ratingBar, 3);
        assertEquals(3f, file.ratingBar.getRating(), 0f);
        // performClick runs without idling the looper, so the button can be seen disabled while
        // the request is in flight.
        assertTrue(file.btn_add_review.performClick());
        assertFalse(file.btn_add_review.isEnabled());
        // By the time the success dialog shows, the form has been cleared and the button restored.
        AlertDialog dialog = waitForDialog();
        assertEquals("", text(file.tf_review_title));
        assertTrue(file.btn_add_review.isEnabled());
        assertEquals("Add review", text(file.btn_add_review));

        // The dialog's positive button opens the reviews list, where the new review comes first
        // with the signed-in user's first name.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ReviewActivity reviews = startedBy(file);
        waitUntil(() -> reviews.reviewModelList.size() == 2);
        assertEquals("Many levels.", reviews.reviewModelList.get(0).description);
        assertEquals("Paul", reviews.reviewModelList.get(0).firstName);
        // The reopened screen reads the new count of two and the average of 4.0 from the server.
        FileDetailsActivity again = open("4");
        assertEquals("Show reviews (2)", text(again.tv_show_reviews));
        assertEquals("4.0 / 5", text(again.tv_stars_average));
    }

    @Test
    public void aFailedReviewRestoresTheButton() {
        signIn("2");
        FileDetailsActivity file = open("4");
        // The failed request must re-enable the button and keep the typed title, so the user can
        // try again.
        server.failPath("api/reviews/add", 500);
        file.tf_review_title.setText("Great");
        file.tf_review_description.setText("Many levels.");
        file.ratingBar.setRating(5);
        click(file.btn_add_review);
        waitUntil(() -> file.btn_add_review.isEnabled());
        assertEquals("Add review", text(file.btn_add_review));
        assertEquals("Great", text(file.tf_review_title));
    }

    @Test
    public void reportAbuseNeedsASignInAndAText() throws Exception {
        FileDetailsActivity signedOut = open("1");
        shadowOf(signedOut).clickMenuItem(R.id.menu_report_abuse);
        // The report screen opens even when signed out, but its send button then refuses with a
        // toast.
        ReportAbuseActivity report = startedBy(signedOut);
        assertEquals("Quick Notes", report.getSupportActionBar().getSubtitle().toString());
        click(report.btn_send_report_abuse);
        assertEquals("Log in to report abuse", ShadowToast.getTextOfLatestToast());

        signIn("3");
        FileDetailsActivity file = open("1");
        shadowOf(file).clickMenuItem(R.id.menu_report_abuse);
        ReportAbuseActivity signedIn = startedBy(file);
        click(signedIn.btn_send_report_abuse);
        // Signed in with an empty text, sending asks for the text instead.
        assertEquals(signedIn.getString(R.string.tf_enter_report_abuse), ShadowToast.getTextOfLatestToast());

        signedIn.tf_report_abuse.setText("It shows ads everywhere.");
        click(signedIn.btn_send_report_abuse);
        AlertDialog dialog = waitForDialog();
        // After the send, the field is cleared and the button text is reset, and the stored report
        // row holds the user, the file and the text.
        assertEquals("", text(signedIn.tf_report_abuse));
        assertEquals("Send report", text(signedIn.btn_send_report_abuse));
        JSONObject stored = server.table("reports").getJSONObject(0);
        assertEquals("3", stored.getString("user_id"));
        assertEquals("1", stored.getString("content_id"));
        assertEquals("It shows ads everywhere.", stored.getString("report_abuse"));
        // The dialog's negative button closes the report screen.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(signedIn.isFinishing());
    }

    @Test
    public void shareSendsTheTitleAndLink() {
        FileDetailsActivity file = open("1");
        shadowOf(file).clickMenuItem(R.id.menu_share);
        // The share item starts a chooser. The send intent it wraps carries the title, a blank
        // line and the file's download link.
        Intent send = shadowOf(file).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Quick Notes\n\nhttp://127.0.0.1:8089/downloads/quick-notes.apk", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
