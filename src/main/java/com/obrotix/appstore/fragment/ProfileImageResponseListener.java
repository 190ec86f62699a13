/*
 * Handles the reply to a profile image upload. With a "data" object it shows a success toast,
 * records newImageName plus ".jpeg" as AppController.userImage and pops back to the previous
 * screen; otherwise it shows the raw reply as a toast. In both cases the edit button is
 * re-enabled, its label restored and the spinner hidden.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the profile image upload answer: with "data" the new image name is kept as the user's
 * image and the account screen comes back.
 */
public final class ProfileImageResponseListener implements Response.Listener<JSONObject> {
    public final EditProfileImageFragment fragment;

    public ProfileImageResponseListener(EditProfileImageFragment editProfileImageFragment) {
        this.fragment = editProfileImageFragment;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        EditProfileImageFragment editProfileImageFragment = this.fragment;
        try {
            JSONObject data = jSONObject.getJSONObject("data");
            Log.d("MyTag", "dataObject: " + data);
            Toast.makeText(editProfileImageFragment.getActivity(), R.string.message_image_edit_success, Toast.LENGTH_LONG).show();
            ((AppController) editProfileImageFragment.getActivity().getApplication()).userImage = editProfileImageFragment.newImageName + ".jpeg";
            editProfileImageFragment.getParentFragmentManager().popBackStack();
        } catch (JSONException e) {
            Toast.makeText(editProfileImageFragment.getActivity(), "" + jSONObject, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error: " + e);
        }
        // These run after the try and catch, so the button and spinner are reset whether the
        // upload succeeded or the reply lacked "data".
        editProfileImageFragment.btn_edit.setEnabled(true);
        editProfileImageFragment.btn_edit.setText(R.string.title_edit_info);
        editProfileImageFragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
