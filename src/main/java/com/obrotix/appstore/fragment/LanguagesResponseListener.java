/*
 * Fills LanguageFragment's list from a successful reply. The card holding the list is made visible
 * before any parsing, and then data.languages is read. An empty array swaps in a NoItemFragment
 * with the no-data texts; otherwise each item becomes a LanguageModel appended to
 * languageModelList, with languageAdapter notified. JSON errors are logged and reported, and the
 * spinner is hidden afterwards in every case.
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

import model.LanguageModel;
import util.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LanguagesResponseListener implements Response.Listener<JSONObject> {
    public final LanguageFragment languageFragment;

    public LanguagesResponseListener(LanguageFragment languageFragment) {
        this.languageFragment = languageFragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        LanguageFragment fragment = this.languageFragment;

        // The card is shown before parsing, so it stays visible even when the reply turns out to
        // be malformed or empty.
        fragment.materialCardViewLanguage.setVisibility(View.VISIBLE);

        String languages = "languages";
        try {
            //getting json object from the response
            JSONObject jsonObject1 = response.getJSONObject("data");
            JSONArray jsonArray = jsonObject1.getJSONArray(languages);
            // The screen is swapped only while the fragment is attached, because getString and
            // getParentFragmentManager need that. An empty array on a detached fragment just leads
            // to zero loop passes.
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

            //loop to iterate for each item in the arraylist
            for (int i = 0; i < jsonArray.length(); i++) {

                //model class
                LanguageModel languageModel = new LanguageModel();

                // Each item needs the keys id, title, locale, direction and default. The first
                // item missing one throws, so the items before it stay in the list and the ones
                // after it are skipped.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.getString("id");
                languageModel.title = jsonObject.getString("title");
                languageModel.locale = jsonObject.getString("locale");
                languageModel.direction = jsonObject.getString("direction");
                // default is kept as the string the server sends; it is not converted to a
                // boolean.
                languageModel.isDefault = jsonObject.getString("default");

                //add each item to arrayList items
                fragment.languageModelList.add(languageModel);

                //notify change
                fragment.languageAdapter.notifyDataSetChanged();
            }

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            String TAG = "MyTag";
            Log.d(TAG, "Volley Catch Error: " + jsonException);
            String catchMsg = "Volley Catch Error: ";
            ErrorLogger.logCatchError(catchMsg, jsonException, fragment.getActivity(), Toast.LENGTH_LONG);
        }

        // after getting all items, hide the progress bar
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
