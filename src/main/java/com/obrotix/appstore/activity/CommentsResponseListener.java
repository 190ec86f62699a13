/*
 * Volley success listener for CommentActivity's comments request. It shows the comment card, reads
 * data.comments, appends one CommentModel per entry to the activity's list and refreshes the
 * adapter after each one. The progress bar is hidden at the end, whatever happened.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;

import config.ApiConstants;

import model.CommentModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentsResponseListener implements Response.Listener<JSONObject> {
    public final CommentActivity activity;

    public CommentsResponseListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        CommentActivity commentActivity = this.activity;
        commentActivity.materialCardViewComment.setVisibility(View.VISIBLE);
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            JSONArray jSONArray = jSONObject2.getJSONArray("comments");

            // An empty array only produces the no-comments toast; the loop below then adds
            // nothing.
            if (jSONArray.length() == 0) {
                Toast.makeText(commentActivity, commentActivity.getString(R.string.no_comments_message), Toast.LENGTH_LONG).show();
            }
            int i = 0;
            while (i < jSONArray.length()) {
                CommentModel commentModel = new CommentModel();
                JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                // The id is read but not kept. If it is missing, the JSONException ends parsing at
                // this entry, and entries added before it stay in the list.
                jSONObject3.getString("id");
                commentModel.authorName = jSONObject3.getString("author_name");
                commentModel.comment = jSONObject3.getString("comment");
                // created_at is formatted through ApiConstants.formatDate with the base context
                // before it is stored.
                commentModel.createdAt = ApiConstants.formatDate(commentActivity.getBaseContext(), jSONObject3.getString("created_at"));
                commentActivity.commentModelList.add(commentModel);
                commentActivity.commentAdapter.notifyDataSetChanged();
                i++;
            }

        } catch (JSONException e) {
            // A parse failure shows the exception text in a toast. Comments already added are not
            // removed.
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Toast.makeText(commentActivity, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
        }
        // Runs after both success and parse failure, so the spinner never stays on after a
        // response.
        commentActivity.progressBar.setVisibility(View.INVISIBLE);
    }
}
