/*
 * Parses a subcategory reply into either posts or files on SubCategoryFragment, chosen by the type
 * code. Code 0 reads "data.posts" into PostModel items with a formatted creation date; any other
 * code reads "data.files" into FileModel items. Both branches re-open paging first, append to the
 * matching list, notify its adapter and leave lastId at the final item's id. Errors are handled
 * the same way for every code.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;
import model.FileModel;
import model.PostModel;

public final class SubCategoryResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    public final int type;
    public final SubCategoryFragment fragment;

    public SubCategoryResponseListener(SubCategoryFragment subCategoryFragment, int type) {
        this.type = type;
        this.fragment = subCategoryFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only logs and hides the progress bar. itShouldLoadMore and the current screen are left
        // as they are, unlike the files error listeners that swap in a no-connection screen.
        util.ErrorLogger.logError(volleyError, util.ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
        fragment.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        switch (this.type) {
            case 0:
                SubCategoryFragment subCategoryFragment = this.fragment;
                // Set before parsing, so a malformed reply still lets the next scroll request
                // more.
                subCategoryFragment.itShouldLoadMore = true;
                Log.d("MyTag", "Volley Response: " + subCategoryFragment.categoryId);
                try {
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("posts");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        PostModel postModel = new PostModel();
                        JSONObject subObject = jSONArray.getJSONObject(i);
                        postModel.id = subObject.getString("id");
                        postModel.title = subObject.getString("title");
                        postModel.image = subObject.getString("image");
                        postModel.categoryTitle = subObject.getString("category_title");
                        String string = subObject.getString("created_at");
                        // getContext returns null once the fragment has detached; the value is
                        // handed to formatDate as it is.
                        Context context = subCategoryFragment.getContext();

                        postModel.createdAt = ApiConstants.formatDate(context, string);
                        postModel.views = subObject.getString("views");
                        // Overwritten for every post, so the last post's id remains after the
                        // loop.
                        subCategoryFragment.lastId = subObject.getString("id");

                        subCategoryFragment.postByCategoryModelList.add(postModel);
                        subCategoryFragment.postAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    // Posts parsed before the failure stay in the list.
                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, subCategoryFragment.getActivity(), Toast.LENGTH_LONG);
                }
                subCategoryFragment.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);


                break;

            // Any code other than 0 is treated as a files reply.
            default:
                fragment.itShouldLoadMore = true;
                Log.d("MyTag", "Volley Response: " + fragment.categoryId);
                try {
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("files");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject subObject = jSONArray.getJSONObject(i);
                        fileModel.id = subObject.getString("id");
                        // These keys are read only so that an item missing one throws and stops
                        // the loop.
                        subObject.getString("category_id");
                        subObject.getString("category_title");
                        subObject.getString("updated_at");
                        fileModel.title = subObject.getString("title");
                        fileModel.image = subObject.getString("image");
                        fileModel.powerRibbon = subObject.getString("power_ribbon");
                        // Like the posts branch, lastId ends at the id of the final file in this
                        // page.
                        fragment.lastId = subObject.getString("id");

                        fragment.fileByCategoryModelList.add(fileModel);
                        fragment.fileAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, fragment.getActivity(), Toast.LENGTH_LONG);
                }
                // Clears the progress bar after both success and a parse failure.
                fragment.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);


                break;
        }
    }
}
