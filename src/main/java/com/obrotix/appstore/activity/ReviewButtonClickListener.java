/*
 * Click handler on the file details screen that lets only a signed-in user start a review. A
 * non-null userId on the AppController calls startAddReview(); otherwise a login-required toast is
 * shown.
 */
package com.obrotix.appstore.activity;

import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

public final class ReviewButtonClickListener implements View.OnClickListener {
    public final FileDetailsActivity activity;

    public ReviewButtonClickListener(FileDetailsActivity fileDetailsActivity) {
        this.activity = fileDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        FileDetailsActivity fileDetailsActivity = this.activity;
        // The decision rests on the userId held by the application object, not on the stored
        // preference, so a user whose details have not loaded yet counts as signed out.
        if (((AppController) fileDetailsActivity.getApplication()).userId != null) {
            fileDetailsActivity.startAddReview();
        } else {
            Toast.makeText(fileDetailsActivity.getApplicationContext(), fileDetailsActivity.getString(R.string.login_required_message_for_bookmark), Toast.LENGTH_LONG).show();
        }
    }
}
