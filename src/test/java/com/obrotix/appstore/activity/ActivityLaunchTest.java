/*
 * Each test builds one activity through Robolectric's full set-up with the extras a caller would
 * pass, and launch fails the test if the activity finished itself during that set-up, so a screen
 * that rejects its extras shows up as a failure. The splash test only checks that set-up throws
 * nothing.
 */
package com.obrotix.appstore.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.obrotix.appstore.StoreTest;
import com.obrotix.appstore.app.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Every activity the manifest declares starts with the extras its callers give it. */
public class ActivityLaunchTest extends StoreTest {

    /**
     * The intent's component is set to the given class, so an intent built only from an action and
     * a link still reaches the activity under test.
     */
    private static Activity launch(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        // The simple class name is the failure message, so a failed assertion names the activity
        // that closed itself.
        assertFalse(type.getSimpleName(), activity.isFinishing());
        return activity;
    }

    @Test
    public void splash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @Test
    public void main() {
        launch(MainActivity.class, new Intent());
    }

    @Test
    public void postDetailsFromAnExtraAndFromALink() {
        launch(PostDetailsActivity.class, new Intent().putExtra("postId", "1"));
        // This launch has no postId extra, only a view link with an id query parameter on the stub
        // server's port, so the activity must take the post from the link.
        launch(PostDetailsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8089/post?id=2")));
    }

    @Test
    public void fileDetails() {
        launch(FileDetailsActivity.class, new Intent().putExtra("fileId", "1").putExtra("theTitle", "File"));
    }

    @Test
    public void comments() {
        launch(CommentActivity.class, new Intent().putExtra("postId", "1").putExtra("theTitle", "Post"));
    }

    @Test
    public void reviews() {
        launch(ReviewActivity.class, new Intent().putExtra("contentId", "1").putExtra("theTitle", "File"));
    }

    @Test
    public void reportAbuse() {
        launch(ReportAbuseActivity.class, new Intent().putExtra("contentId", "1").putExtra("theTitle", "File"));
    }

    @Test
    public void imageGallery() {
        launch(ImageGalleryActivity.class, new Intent().putExtra("imgId", "1").putExtra("imgImage", "shot1.png"));
    }

    @Test
    public void editProfileImage() {
        ((AppController) RuntimeEnvironment.getApplication()).userId = "3";
        // Runs with the user id set on the application just above, so the screen starts as it
        // would for a signed-in user.
        launch(EditProfileImageActivity.class, new Intent());
    }
}
