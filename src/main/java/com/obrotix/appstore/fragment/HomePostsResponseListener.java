/*
 * Turns a successful posts reply into PostModel rows on HomeFragment. It expects an object data
 * that holds an array posts. An empty array swaps in a NoItemFragment with the no-data texts;
 * otherwise each item is copied into latestPostModelList and postAdapter is notified. A JSON error
 * is logged and reported through ErrorLogger, and in every case the loading overlay is hidden at
 * the end.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obrotix.appstore.R;

import config.ApiConstants;
import model.PostModel;
import util.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomePostsResponseListener implements Response.Listener<JSONObject> {
    public final HomeFragment homeFragment;

    public HomePostsResponseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        HomeFragment fragment = this.homeFragment;

                String posts = "posts";
                try {
                    //getting json object from the response
                    JSONObject jsonObject1 = response.getJSONObject("data");
                    JSONArray jsonArray = jsonObject1.getJSONArray(posts);

                    //show the no items fragment when the list is empty
                    if (jsonArray.length() == 0 && fragment.isAdded()){
                        String noItemsMessageTitle = fragment.getString(R.string.app_name);
                        String noItemsMessageDescription = fragment.getString(R.string.message_posts_empty);
                        String noItemsMessageButton = fragment.getString(R.string.action_retry);
                        Fragment fragmentNoItem = new NoItemFragment();
                        Bundle args = new Bundle();
                        args.putString("theTitle", fragment.theTitle);
                        args.putString("messageImage", "img_no_data_found");
                        args.putString("messageTitle", noItemsMessageTitle);
                        args.putString("messageDescription", noItemsMessageDescription);
                        args.putString("messageButton", noItemsMessageButton);
                        fragmentNoItem.setArguments(args);
                        FragmentManager fragmentManager = fragment.getParentFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.mainFragmentContainer, fragmentNoItem).commitAllowingStateLoss();
                    }
                    // Items are read in array order, and the first item missing any of id, title,
                    // image, category_title, created_at or views throws. Earlier items stay in the
                    // list and later ones are never read. For example, with three items where the
                    // second lacks views, only the first is added.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        PostModel model = new PostModel();

                        JSONObject object = jsonArray.getJSONObject(i);
                        model.id = object.getString("id");
                        model.title = object.getString("title");
                        model.image = object.getString("image");
                        model.categoryTitle = object.getString("category_title");
                        // formatDate needs a Context, so a detached fragment stores the raw
                        // created_at text instead of the formatted date.
                        if (fragment.getContext() != null) {
                            String timeStamp = object.getString("created_at");
                            model.createdAt = ApiConstants.formatDate(fragment.getContext(), timeStamp);
                        } else {
                            model.createdAt = object.getString("created_at");
                        }
                        model.views = object.getString("views");

                        //add the above model items to general arrayList
                        fragment.latestPostModelList.add(model);

                        //notify change
                        fragment.postAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    String TAG = "MyTag";
                    Log.d(TAG, "Volley Catch Error: " + jsonException);
                    String catchMsg = "Volley Catch Error: ";
                    // The activity is handed over with a long toast length so ErrorLogger can
                    // report the parse failure on screen as well as in the log.
                    ErrorLogger.logCatchError(catchMsg, jsonException, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                //hide progress bar
        fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
        fragment.frameLayout.setVisibility(View.INVISIBLE);
    }
}
