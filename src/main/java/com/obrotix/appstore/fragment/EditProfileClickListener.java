/*
 * Guards the profile image upload. With no encoded image it only shows the upload_options_label
 * toast, otherwise it starts volleyEditProfileImage on the fragment.
 */
package com.obrotix.appstore.fragment;

import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;

public final class EditProfileClickListener implements View.OnClickListener {
    public final EditProfileImageFragment fragment;

    public EditProfileClickListener(EditProfileImageFragment editProfileImageFragment) {
        this.fragment = editProfileImageFragment;
    }

    @Override
    public final void onClick(View view) {
        EditProfileImageFragment editProfileImageFragment = this.fragment;
        // An empty codedImage means no image is ready to upload.
        if (editProfileImageFragment.codedImage.equals("")) {
            Toast.makeText(editProfileImageFragment.getActivity(), R.string.upload_options_label, Toast.LENGTH_LONG).show();
        } else {
            editProfileImageFragment.volleyEditProfileImage();
        }
    }
}
