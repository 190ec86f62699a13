/*
 * Appends a page of a subcategory's posts from a JSON response to the fragment's list and decides
 * whether the screen has nothing to show. It records when posts exist and swaps in a no-data
 * NoItemFragment only when the fragment has neither subcategories nor posts. It also stores the
 * last parsed id and finally hides the progress bar. itShouldLoadMore is set true first, which the
 * scroll listener checks before requesting more.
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

import config.ApiConstants;
import model.PostModel;
import util.ErrorLogger;

public final class SubCategoryPostsListener implements Response.Listener<JSONObject> {

	public final SubCategoryFragment fragment;

	public SubCategoryPostsListener(SubCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(JSONObject response) {
		final SubCategoryFragment f = this.fragment;
		f.itShouldLoadMore = true;
		Log.d("MyTag", "Volley Response: " + f.categoryId);
		try {
			JSONObject dataObject = response.getJSONObject("data");
			JSONArray sub_array = dataObject.getJSONArray("posts");
			// containPost is only ever set to true here, so once any page has had posts, an empty
			// later page does not bring up the no-data screen.
			if (sub_array.length() > 0) {
				f.containPost = true;
			}
			// Both flags false means no subcategories and no posts; for example,
			// containSubCategory false with an empty array leads to the no-data screen, and the
			// loop then runs zero times.
			if (!f.containSubCategory & !f.containPost && f.isAdded()) {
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
				PostModel postModel = new PostModel();
				JSONObject subObject = sub_array.getJSONObject(i);

				postModel.id = subObject.getString("id");
				postModel.title = subObject.getString("title");
				postModel.image = subObject.getString("image");
				postModel.categoryTitle = subObject.getString("category_title");
				String createdAt = subObject.getString("created_at");
				createdAt = ApiConstants.formatDate(f.getContext(),createdAt);
				postModel.createdAt = createdAt;
				postModel.views = subObject.getString("views");

				// After the loop, lastId is the id of the final post in this page; an empty page
				// leaves it unchanged.
				f.lastId = subObject.getString("id");

				f.postByCategoryModelList.add(postModel);
				f.postAdapter.notifyDataSetChanged();

			}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("MyTag", "Volley Catch Error: " + e);
			ErrorLogger.logCatchError("Volley Catch Error: ", e, f.getActivity(), Toast.LENGTH_LONG);
		}
		f.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);
	}
}
