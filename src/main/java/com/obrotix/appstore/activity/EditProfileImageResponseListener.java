/*
 * Volley success listener for the profile image upload. A response that holds a data object counts
 * as success: it shows a toast, records the new image file name on the AppController and starts
 * MainActivity. On either path the edit button is enabled again and the progress bar is hidden.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditProfileImageResponseListener implements Response.Listener<JSONObject> {
    public final EditProfileImageActivity activity;

    public EditProfileImageResponseListener(EditProfileImageActivity editProfileImageActivity) {
        this.activity = editProfileImageActivity;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        EditProfileImageActivity editProfileImageActivity = this.activity;
        try {
            // A response without a data object throws here, so none of the success steps run and
            // the raw response is shown in a toast and logged instead.
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            Log.d("MyTag", "dataObject: " + jSONObject2);
            Toast.makeText(editProfileImageActivity, R.string.message_image_edit_success, Toast.LENGTH_LONG).show();
            ((AppController) editProfileImageActivity.getApplication()).userImage = editProfileImageActivity.newImageName + ".jpeg";
            editProfileImageActivity.startActivity(new Intent(editProfileImageActivity, MainActivity.class));
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(editProfileImageActivity, "" + jSONObject, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + jSONObject);
        }
        // Runs on both paths. startActivity only queues the new screen, so this activity's views
        // are still valid at this point.
        editProfileImageActivity.btn_edit.setEnabled(true);
        editProfileImageActivity.btn_edit.setText(R.string.update_button);
        editProfileImageActivity.progressBar.setVisibility(View.INVISIBLE);
    }
}
