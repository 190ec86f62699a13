/*
 * Handles the server reply after PostDetailsActivity submits a comment. A reply with a "data"
 * object clears the three form fields and shows a dialog offering to show comments or close. Any
 * other reply shows the raw JSON in a toast and is logged. Both paths then restore the submit
 * button and hide the progress bar and the overlay.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.DialogClickListener;

public final class AddCommentListener implements Response.Listener<JSONObject> {
    public final PostDetailsActivity activity;
    public AddCommentListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // Response.Listener<JSONObject>
    public final void onResponse(JSONObject response) {
        PostDetailsActivity activity = this.activity;
        try {
            // Read only as a check: a missing "data" key throws JSONException and sends control to
            // the catch block, so the form keeps its text for another try.
            JSONObject data = response.getJSONObject("data");
            activity.tf_author_name.setText("");
            activity.tf_author_email.setText("");
            activity.tf_comment.setText("");

            // The positive label embeds total_comments, which PostDetailsListener stored when the
            // post loaded. setCancelable(false) means back or an outside tap won't close the
            // dialog, so one of the two buttons must be pressed, and either one dismisses it.
            new MaterialAlertDialogBuilder(
                    activity,
                    R.style.MaterialAlertDialog_Material3
            ).setTitle(R.string.add_comment).setMessage(R.string.comment_submitted).setPositiveButton(
                    activity.getBaseContext().getResources().getString(
                            R.string.show_comments,
                            activity.total_comments
                    ),
                    new DialogClickListener(
                            this,
                            4
                    )
            ).setNegativeButton(R.string.close, new CancelClickListener(5)).setCancelable(false).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(
                    activity,
                    String.valueOf(response),
                    Toast.LENGTH_LONG
            ).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }
        activity.btn_add_comment.setEnabled(true);
        activity.btn_add_comment.setText(R.string.add_comment);
        activity.progressBarPostDetails.setVisibility(View.INVISIBLE);
        activity.frameLayout.setVisibility(View.INVISIBLE);
    }
}
