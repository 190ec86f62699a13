/*
 * Routes the positive-button click of a dialog to the object that built it. The action is picked
 * by the integer code given at construction, and the owner is cast to the type that code expects.
 */
package dialog;

import android.content.DialogInterface;

import com.obrotix.appstore.activity.AddCommentListener;
import com.obrotix.appstore.activity.FileDetailsActivity;
import com.obrotix.appstore.activity.MainActivity;
import com.obrotix.appstore.activity.ReportAbuseResponseListener;
import com.obrotix.appstore.activity.ReviewSuccessListener;
import com.obrotix.appstore.activity.SplashActivity;

/**
 * Click handler for the positive buttons of the app's dialogs. buttonAction says what the owner
 * is: 1 the review-sent listener, 2 FileDetailsActivity (install), 3 MainActivity (exit), 4 the
 * comment-sent listener, 5 the report-sent listener, 6 SplashActivity (maintenance).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int buttonAction;
    public final Object owner;

    public DialogClickListener(Object owner, int buttonAction) {
        this.buttonAction = buttonAction;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The owner is cast only when a click arrives, so a code that does not match the owner's
        // type throws ClassCastException at click time, not at construction.
        switch (this.buttonAction) {
            case 1:
                ((ReviewSuccessListener) this.owner).activity.showReviews();
                break;
            case 2:
                ((FileDetailsActivity) this.owner).installApkNew();
                break;
            // finishAffinity closes this activity and every activity below it in the same task, so
            // the whole screen stack is left.
            case 3:
                ((MainActivity) this.owner).finishAffinity();
                break;
            case 4:
                ((AddCommentListener) this.owner).activity.showComments();
                break;
            case 5:
                ((ReportAbuseResponseListener) this.owner).activity.finish();
                break;
            // Any code other than 1 to 5, not only 6, lands here and treats the owner as
            // SplashActivity.
            default:
                ((SplashActivity) this.owner).finish();
        }
    }
}
