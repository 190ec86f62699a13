/*
 * Handles the edit-profile-image button. When the activity's codedImage is the empty string, it
 * shows a toast with the upload options label; otherwise it starts the upload through
 * volleyEditProfileImage().
 */
package com.obrotix.appstore.activity;

import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;

public final class EditProfileImageClickListener implements View.OnClickListener {
    public final EditProfileImageActivity activity;

    public EditProfileImageClickListener(EditProfileImageActivity editProfileImageActivity) {
        this.activity = editProfileImageActivity;
    }

    @Override
    public final void onClick(View view) {
        EditProfileImageActivity editProfileImageActivity = this.activity;
        // codedImage must not be null here, because equals is called on it directly.
        if (editProfileImageActivity.codedImage.equals("")) {
            Toast.makeText(editProfileImageActivity, R.string.upload_options_label, Toast.LENGTH_LONG).show();
        } else {
            editProfileImageActivity.volleyEditProfileImage();
        }
    }
}
