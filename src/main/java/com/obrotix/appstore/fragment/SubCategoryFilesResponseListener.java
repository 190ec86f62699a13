/*
 * Consumes one page of a subcategory's files. It re-enables paging, records whether any file has
 * been seen, and shows a no-files screen when the subcategory has neither files nor subcategories.
 * It then appends each file to the fragment's list. The no-files decision reads
 * containSubCategory, which SubCategoryFragment sets elsewhere, so its value when this reply
 * arrives decides the outcome. lastId is left at the final item's id.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.FileModel;

public final class SubCategoryFilesResponseListener implements Response.Listener<JSONObject> {
    public final SubCategoryFragment fragment;

    public SubCategoryFilesResponseListener(SubCategoryFragment subCategoryFragment) {
        this.fragment = subCategoryFragment;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        SubCategoryFragment subCategoryFragment = this.fragment;
        // Set before parsing, so paging re-opens even when the reply fails to parse.
        subCategoryFragment.itShouldLoadMore = true;
        Log.d("MyTag", "Volley Response: " + subCategoryFragment.categoryId);
        try {
            JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("files");
            if (jSONArray.length() > 0) {
                // containFile is only ever set true here, so once any page has held files, a later
                // empty page cannot trigger the no-files screen.
                subCategoryFragment.containFile = true;
            }
            // The no-data screen depends on containSubCategory as it stands when this reply
            // arrives. It appears only when both flags are false and the screen was not left.
            if (!subCategoryFragment.containSubCategory & !subCategoryFragment.containFile && subCategoryFragment.isAdded()) {
                String noArticleMessageTitle = subCategoryFragment.getString(R.string.no_files_title);
                String noArticleMessageDescription = subCategoryFragment.getString(R.string.no_files_message);
                String buttonGoBackHome = subCategoryFragment.getString(R.string.go_back);
                Fragment messageFragment = new NoItemFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", subCategoryFragment.theTitle);
                bundle.putString("messageImage", "img_no_data_found");
                bundle.putString("messageTitle", noArticleMessageTitle);
                bundle.putString("messageDescription", noArticleMessageDescription);
                bundle.putString("messageButton", buttonGoBackHome);
                messageFragment.setArguments(bundle);
                subCategoryFragment.getParentFragmentManager().beginTransaction().replace(R.id.mainFragmentContainer, messageFragment)
                        .commitAllowingStateLoss();
            }
            // The message appears only when this page's array was empty, so in that case this loop
            // adds nothing.
            for (int i = 0; i < jSONArray.length(); i++) {
                FileModel fileModel = new FileModel();
                JSONObject subObject = jSONArray.getJSONObject(i);
                fileModel.id = subObject.getString("id");
                // These values are discarded, but each key must exist or getString throws and ends
                // the loop, keeping the items added so far.
                subObject.getString("category_id");
                subObject.getString("category_title");
                subObject.getString("updated_at");
                fileModel.title = subObject.getString("title");
                fileModel.image = subObject.getString("image");
                fileModel.powerRibbon = subObject.getString("power_ribbon");
                // Overwritten for each item, so ids 41, 40, 39 leave lastId at 39.
                subCategoryFragment.lastId = subObject.getString("id");
                subCategoryFragment.fileByCategoryModelList.add(fileModel);
                subCategoryFragment.fileAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);

            util.ErrorLogger.logCatchError("Volley Catch Error: ", e, subCategoryFragment.getActivity(), Toast.LENGTH_LONG);
        }
        // Runs after both success and a parse failure.
        subCategoryFragment.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);
    }
}
