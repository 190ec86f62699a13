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

/**
 * One listener for two kinds of page. Type 0 parses "posts" into postByCategoryModelList. Any
 * other value parses "files" into fileByCategoryModelList. Both append to what is already listed.
 */
public final class SubCategoryResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    public final int type;
    public final SubCategoryFragment fragment;

    public SubCategoryResponseListener(SubCategoryFragment subCategoryFragment, int i) {
        this.type = i;
        this.fragment = subCategoryFragment;
    }

    /**
     * Only hides the progress bar. itShouldLoadMore is not changed on this path.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        util.ErrorLogger.logError(volleyError, util.ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
        fragment.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        switch (this.type) {
            case 0:
                SubCategoryFragment subCategoryFragment = this.fragment;
                // Set before parsing, so a malformed reply still lets the next scroll request
                // again.
                subCategoryFragment.itShouldLoadMore = true;
                Log.d("MyTag", "Volley Response: " + subCategoryFragment.categoryId);
                try {
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("posts");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        PostModel post2 = new PostModel();
                        JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                        post2.id = jSONObject4.getString("id");
                        post2.title = jSONObject4.getString("title");
                        post2.image = jSONObject4.getString("image");
                        post2.categoryTitle = jSONObject4.getString("category_title");
                        String string = jSONObject4.getString("created_at");
                        Context context = subCategoryFragment.getContext();

                        post2.createdAt = ApiConstants.formatDate(context, string);
                        post2.views = jSONObject4.getString("views");
                        String string2 = jSONObject4.getString("id");
                        // After the loop lastId holds the id of the final element. For example,
                        // ids "41", "42", "43" leave "43".
                        subCategoryFragment.lastId = string2;

                        subCategoryFragment.postByCategoryModelList.add(post2);
                        // Called once per appended item, not once per page.
                        subCategoryFragment.postAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A JSONException stops the loop at the bad element. Items added before it
                    // stay in the list.
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, subCategoryFragment.getActivity(), Toast.LENGTH_LONG);
                }
                subCategoryFragment.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);


                break;

            default:
                SubCategoryFragment subCategoryFragment2 = this.fragment;
                subCategoryFragment2.itShouldLoadMore = true;
                Log.d("MyTag", "Volley Response: " + subCategoryFragment2.categoryId);
                try {
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("files");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                        fileModel.id = jSONObject4.getString("id");
                        // These values are read and discarded. A missing key still throws and ends
                        // the loop.
                        jSONObject4.getString("category_id");
                        jSONObject4.getString("category_title");
                        jSONObject4.getString("updated_at");
                        fileModel.title = jSONObject4.getString("title");
                        fileModel.image = jSONObject4.getString("image");
                        fileModel.powerRibbon = jSONObject4.getString("power_ribbon");
                        String string = jSONObject4.getString("id");
                        subCategoryFragment2.lastId = string;

                        subCategoryFragment2.fileByCategoryModelList.add(fileModel);
                        subCategoryFragment2.fileAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, subCategoryFragment2.getActivity(), Toast.LENGTH_LONG);
                }
                // Hidden whether parsing succeeded or failed.
                subCategoryFragment2.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);


                break;
        }
    }
}
