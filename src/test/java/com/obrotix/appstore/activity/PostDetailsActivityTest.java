/*
 * Opens PostDetailsActivity with a postId extra or with a post link. It then waits until title is
 * set and frameLayout is invisible, which the tests take as the end of loading. The tests check
 * the details of posts from the stub server, the share, bookmark and comments menu items, the path
 * when there are no comments, the order of the add-comment form checks, and a successful and a
 * failed comment submission. server.failPath and server.reset switch the stub between failing and
 * normal answers within a single test.
 */
package com.obrotix.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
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

/** A blog post: its details, menu, comments and adding a comment, against the stub server. */
public class PostDetailsActivityTest extends StoreTest {

    private static PostDetailsActivity open(Intent intent) {
        // setClass keeps the intent's action, data and extras, so the same helper serves a postId
        // extra and a VIEW link.
        PostDetailsActivity post = Robolectric.buildActivity(PostDetailsActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)).setup().get();
        // Both signs of a finished load are required, so the checks never run against half-filled
        // views.
        waitUntil(() -> post.title != null && post.frameLayout.getVisibility() == View.INVISIBLE);
        return post;
    }

    private static PostDetailsActivity open(String postId) {
        return open(new Intent().putExtra("postId", postId));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aPostShowsItsDetailsBodyAndAdsAtTheSavedTextSizeAndDirection() {
        // The stored text_size "20" is expected to become the WebView default font size of 20, as
        // checked below.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE)
                .edit().putString("text_size", "20").commit();
        // lang_direction is static on SplashActivity and is set directly here, because no splash
        // runs in this test. showAdvertising "1" turns the ad card on.
        SplashActivity.lang_direction = "rtl";
        ((AppController) RuntimeEnvironment.getApplication()).showAdvertising = "1";
        PostDetailsActivity post = open("1");
        // The ads arrive after the post, so the test waits separately for cardViewAd.
        waitUntil(() -> post.cardViewAd.getVisibility() == View.VISIBLE);

        assertEquals("Store opens", text(post.textViewPostDetailsTitle));
        assertEquals("News", text(post.textViewPostDetailsCategory));
        assertEquals("61", text(post.textViewPostDetailsViews));
        // Only the "2024/01/0" prefix is compared, which leaves the last digit of the day open.
        assertTrue(text(post.textViewPostDetailsDate).startsWith("2024/01/0"));
        assertEquals("Show comments (2)", text(post.tv_show_comments));
        assertEquals(View.VISIBLE, post.cardViewAddComment.getVisibility());
        assertEquals(20, post.webViewPostContents.getSettings().getDefaultFontSize());
        String body = shadowOf(post.webViewPostContents).getLastLoadDataWithBaseURL().data;
        // The body is passed as the failure message, so a failed check prints the whole HTML. The
        // dir attribute comes from lang_direction.
        assertTrue(body, body.startsWith("<html dir='rtl'>") && body.contains("Browse <b>apps</b>"));
        assertEquals("Battery tips", post.adModelList.get(0).title);
        assertEquals(1, post.adModelList.size());
    }

    @Test
    public void aPostLinkOpensThePostDetails() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8089/post?id=3"));
        // Resolving the link through the package manager shows that the manifest routes
        // stub-server post links to PostDetailsActivity.
        assertEquals(PostDetailsActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        PostDetailsActivity post = open(link);

        assertEquals("Five tips for longer battery", text(post.textViewPostDetailsTitle));
        assertEquals("Tips", text(post.textViewPostDetailsCategory));
        // For post 3 the add-comment card is gone, whereas for post 1 it is visible.
        assertEquals(View.GONE, post.cardViewAddComment.getVisibility());
    }

    @Test
    public void theMenuSharesTheLinkAndOpensTheComments() throws Exception {
        PostDetailsActivity post = open("1");

        shadowOf(post).clickMenuItem(R.id.action_share);
        // Share starts a chooser, whose EXTRA_INTENT carries the real ACTION_SEND intent.
        Intent send = shadowOf(post).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, a blank line, then the post link built from the id.
        assertEquals("Store opens\n\nhttp://127.0.0.1:8089/post?id=1", send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(post).clickMenuItem(R.id.action_bookmark);
        assertEquals("Bookmark soon", ShadowToast.getTextOfLatestToast());

        shadowOf(post).clickMenuItem(R.id.action_comments);
        // The comments screen shows the post title as its action bar subtitle.
        CommentActivity comments = startedBy(post);
        assertEquals("Store opens", comments.getSupportActionBar().getSubtitle().toString());
        waitUntil(() -> comments.commentModelList.size() == 2);
        assertEquals(View.VISIBLE, comments.materialCardViewComment.getVisibility());
        assertEquals(View.INVISIBLE, comments.progressBar.getVisibility());
        RecyclerView list = comments.findViewById(R.id.recyclerViewComment);
        // Measuring 1080 wide exactly with no height limit, then laying out, makes the
        // RecyclerView bind its rows, so position 0 has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Paul Publisher", text(newest.findViewById(R.id.tv_author_name)));
        assertEquals("Looking forward to it.", text(newest.findViewById(R.id.tv_comment)));
    }

    @Test
    public void commentsAtZeroToastAndAnEarlyTapDoesNotCrash() {
        // Making the details path fail means the post never loads, so tapping comments early must
        // still start CommentActivity rather than crash.
        server.failPath("api/posts/details", 500);
        PostDetailsActivity unloaded = Robolectric.buildActivity(PostDetailsActivity.class,
                new Intent().putExtra("postId", "4")).setup().get();
        // Only frameLayout is awaited, because title stays null when the details fail.
        waitUntil(() -> unloaded.frameLayout.getVisibility() == View.INVISIBLE);
        shadowOf(unloaded).clickMenuItem(R.id.action_comments);
        assertEquals(CommentActivity.class.getName(), shadowOf(unloaded).getNextStartedActivity().getComponent().getClassName());

        // reset restores normal answers for the rest of the test.
        server.reset();
        PostDetailsActivity post = open("4");
        assertEquals("Show comments (0)", text(post.tv_show_comments));
        // With a count of 0, tapping "Show comments" shows the no_comments toast and starts
        // nothing.
        click(post.tv_show_comments);
        assertEquals(post.getString(R.string.no_comments), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(post).getNextStartedActivity());
    }

    @Test
    public void eachCommentFieldIsCheckedInOrder() {
        PostDetailsActivity post = open("1");
        // Each row holds name, email and comment plus the expected toast. Every row fills the
        // fields that earlier rows lacked, so exactly the next check fails. The checks run in the
        // order name, email, email form, comment, then length: "ok" has two characters, below
        // three.
        String[][] cases = {
                {"", "", "", "Please enter your full name."},
                {"Ann", "", "", "Please enter your email address."},
                {"Ann", "ann@", "", "Please enter a valid email address."},
                {"Ann", "ann@example.com", "", "Please enter your comment."},
                {"Ann", "ann@example.com", "ok", "Your comment should be at least 3 characters."},
        };
        for (String[] c : cases) {
            post.tf_author_name.setText(c[0]);
            post.tf_author_email.setText(c[1]);
            post.tf_comment.setText(c[2]);
            click(post.btn_add_comment);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // The button stays enabled after a failed check, which shows that no request was sent.
            assertTrue(post.btn_add_comment.isEnabled());
        }
    }

    @Test
    public void aSignedInReaderAddsACommentAndTheDialogOpensTheComments() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // The user fields are set on AppController directly; the form pre-fills "first last" and
        // the email from them.
        app.userId = "3";
        app.userFirstName = "Uma";
        app.userLastName = "User";
        app.userEmail = "user@example.com";
        PostDetailsActivity post = open("2");
        assertEquals("Uma User", text(post.tf_author_name));
        assertEquals("user@example.com", text(post.tf_author_email));

        post.tf_comment.setText("Clear steps, thank you.");
        // performClick returns true only when a click listener handled the click.
        assertTrue(post.btn_add_comment.performClick());
        // While the request runs, the button is disabled and shows the please-wait text, so a
        // second tap cannot send the comment twice.
        assertFalse(post.btn_add_comment.isEnabled());
        assertEquals(post.getString(R.string.information_please_wait), text(post.btn_add_comment));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // On success, the comment field is cleared and the button restored before the dialog is
        // used.
        assertEquals("", text(post.tf_comment));
        assertTrue(post.btn_add_comment.isEnabled());
        assertEquals(post.getString(R.string.add_comment), text(post.btn_add_comment));

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        CommentActivity comments = startedBy(post);
        waitUntil(() -> comments.commentModelList.size() == 2);
        // The new comment is the first in the list, and the list now holds two.
        assertEquals("Clear steps, thank you.", comments.commentModelList.get(0).comment);
        assertEquals("Uma User", comments.commentModelList.get(0).authorName);
        // Index 3 is the fourth row of the comments table, the one this submission added, which
        // stores the email from AppController.
        JSONObject stored = server.table("comments").getJSONObject(3);
        assertEquals("user@example.com", stored.getString("author_email"));
    }

    @Test
    public void theSecondButtonClosesTheDialogAndAFailedRequestRestoresTheButton() {
        PostDetailsActivity post = open("1");
        post.tf_author_name.setText("Ann");
        post.tf_author_email.setText("ann@example.com");
        post.tf_comment.setText("Nice post");
        click(post.btn_add_comment);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog, so nothing is started.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(post).getNextStartedActivity());

        // With the add path failing, the button is restored, the frame hidden and the comment text
        // kept, so the reader can send it again.
        server.failPath("api/comments/add", 500);
        post.tf_comment.setText("Nice post again");
        click(post.btn_add_comment);
        waitUntil(() -> post.btn_add_comment.isEnabled());
        assertEquals(post.getString(R.string.add_comment), text(post.btn_add_comment));
        assertEquals(View.INVISIBLE, post.frameLayout.getVisibility());
        assertEquals("Nice post again", text(post.tf_comment));
    }
}
