/*
 * Fills the category screen from a JSON response by turning each element of data.categories into a
 * CategoryModel, appending it to the fragment's list and refreshing the adapter as it goes. An
 * empty array instead swaps in a NoItemFragment with the no-data image and an explore-category
 * button. The progress bar is hidden at the end whether parsing succeeded or not.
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

import model.CategoryModel;
import util.ErrorLogger;

public final class CategoryResponseListener implements Response.Listener<JSONObject> {

	public final CategoryFragment fragment;

	public CategoryResponseListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(JSONObject response) {
		final CategoryFragment f = this.fragment;
		try {
			JSONObject dataObject = response.getJSONObject("data");
			JSONArray sub_array = dataObject.getJSONArray("categories");
			// The no-data screen needs an attached fragment because its texts come from getString;
			// a detached fragment just keeps an empty list. After the swap, the loop below runs
			// zero times.
			if (sub_array.length() == 0 && f.isAdded()) {
				//====================================================================================================
				// StartFragment NoItemFragment with no_data_found message.
				//====================================================================================================

				final String messageTitle = f.getString(R.string.no_data_found);
				final String messageDescription = f.getString(R.string.no_data_found_message);
				final String messageButton = f.getString(R.string.btnExploreCategory);

				Fragment noItemFragment = new NoItemFragment();

				Bundle args = new Bundle();
				args.putString("theTitle", f.theTitle);
				args.putString("messageImage", "img_no_data_found");
				args.putString("messageTitle", messageTitle);
				args.putString("messageDescription", messageDescription);
				args.putString("messageButton", messageButton);
				noItemFragment.setArguments(args);

				f.getParentFragmentManager().beginTransaction()
						.replace(R.id.mainFragmentContainer, noItemFragment)
						.commitAllowingStateLoss();
			}

			for (int i = 0; i < sub_array.length(); i++) {
				final CategoryModel categoryModel = new CategoryModel();
				JSONObject subObject = sub_array.getJSONObject(i);

				categoryModel.id = subObject.getString("id");
				categoryModel.parentId = subObject.getString("parent_id");
				categoryModel.typeId = subObject.getString("type_id");
				categoryModel.title = subObject.getString("title");
				categoryModel.image = subObject.getString("image");
				// The color is read and dropped, so a missing color key still throws and stops
				// parsing at that element.
				subObject.getString("color");

				f.categoryModelList.add(categoryModel);
				f.categoryAdapter.notifyDataSetChanged();

			}
		} catch (JSONException e) {
			// Categories parsed before the failing element remain in the list.
			e.printStackTrace();
			Log.d("MyTag", "Volley Catch Error: " + e);
			ErrorLogger.logCatchError("Volley Catch Error: ", e, f.getActivity(), Toast.LENGTH_LONG);
		}
		f.progressBarFragmentCategory.setVisibility(View.INVISIBLE);
	}
}
