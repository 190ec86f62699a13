/*
 * Turns a category's children answer into CategoryModel rows on SubCategoryFragment's list and
 * shows or hides the subcategory card by whether any came back. It then chains the next request:
 * posts when the fragment's typeId is "3", files otherwise. The progress bar is hidden before
 * parsing. containSubCategory is written before the chained call so that call sees the current
 * value. A JSONException stops the chain, so neither posts nor files are requested.
 */
package callback;

import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.fragment.SubCategoryFragment;

import model.CategoryModel;
import util.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles SubCategoryFragment's categories answer (kind 14): lists the child categories, then loads
 * the category's posts (blog categories, type "3") or its files.
 */
public final class SubCategoryCategoriesListener implements Response.Listener<JSONObject> {
    public final SubCategoryFragment fragment;
    public final View view;
    public final String rvType;
    public final int kind;
    public final boolean loadMore;

    /**
     * view and rvType are only carried through to the chained postsByCategory or filesByCategory
     * call.
     */
    public SubCategoryCategoriesListener(SubCategoryFragment fragment, View view, String rvType, int kind, boolean loadMore) {
        this.fragment = fragment;
        this.view = view;
        this.rvType = rvType;
        this.kind = kind;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(JSONObject response) {
        SubCategoryFragment f = this.fragment;
        // Hidden first: the files or posts request below shows it again while it loads.
        f.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);
        try {
            JSONArray categories = response.getJSONObject("data").getJSONArray("categories");
            // Rows are appended; the list is not cleared here, so a second answer adds to the
            // earlier rows.
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                CategoryModel categoryModel = new CategoryModel();
                categoryModel.id = category.getString("id");
                categoryModel.parentId = category.getString("parent_id");
                categoryModel.typeId = category.getString("type_id");
                categoryModel.title = category.getString("title");
                categoryModel.image = category.getString("image");
                f.categoryModelList.add(categoryModel);
            }
            f.categoryAdapter.notifyDataSetChanged();
            // The first files/posts answer reads containSubCategory, so it is set before they load.
            f.containSubCategory = categories.length() > 0;
            // An empty categories array gives containSubCategory false and collapses the card with
            // GONE, so it takes no layout space.
            f.materialCardViewSubCategory.setVisibility(f.containSubCategory ? View.VISIBLE : View.GONE);
            // Example: typeId "3" calls postsByCategory(view, rvType); "1" or null goes to
            // filesByCategory(view), because "3".equals tolerates a null argument.
            if ("3".equals(f.typeId)) {
                f.postsByCategory(view, rvType);
            } else {
                f.filesByCategory(view);
            }
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
            ErrorLogger.logCatchError("Volley Catch Error: ", e, f.getActivity(), Toast.LENGTH_LONG);
        }
    }
}
