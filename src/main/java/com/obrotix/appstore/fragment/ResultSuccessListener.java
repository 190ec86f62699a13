/*
 * Turns a page of result JSON into list items: it reads the array named by the fragment's
 * theFileType under data and shows a no-data screen when that array is empty. Otherwise it appends
 * one FileModel per entry to the result fragment's list and refreshes its adapter. It shares state
 * with ResultScrollListener through itShouldLoadMore and records the last entry's id in lastId. A
 * malformed reply is reported in a toast, and the progress bar is hidden on every path.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrotix.appstore.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.FileModel;

public final class ResultSuccessListener implements Response.Listener<JSONObject> {
    public final ResultFragment resultFragment;

    public ResultSuccessListener(ResultFragment resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        final ResultFragment resultFragment = this.resultFragment;
        // Set before parsing, so even a reply that fails to parse lets the next scroll to the
        // bottom try again.
        resultFragment.itShouldLoadMore = true;

        Log.d("MyTag", "Volley Response: " + response);
        try {
            JSONObject jObjData = response.getJSONObject("data");
            // The key comes from the fragment's current file type, so the reply must carry a list
            // under that same name or a JSONException is raised.
            JSONArray jArrayFiles = jObjData.getJSONArray(resultFragment.theFileType);

            // Any empty page, first or later, replaces the result screen while it is shown.
            if (jArrayFiles.length() == 0 && resultFragment.isAdded()) {
                String messageTitle = resultFragment.getString(R.string.no_data_available);
                String messageDescription = resultFragment.getString(R.string.no_items_to_show_now);
                String messageButton = resultFragment.getString(R.string.go_to_homepage);
                Fragment noItemFragment = new NoItemFragment();
                Bundle args = new Bundle();
                args.putString("theTitle", resultFragment.theTitle);
                args.putString("messageImage", "img_no_data_found");
                args.putString("messageTitle", messageTitle);
                args.putString("messageDescription", messageDescription);
                args.putString("messageButton", messageButton);
                noItemFragment.setArguments(args);
                FragmentManager fragmentManager = resultFragment.getParentFragmentManager();
                // commitAllowingStateLoss permits the swap after the activity saved its state;
                // with an empty array the loop below then runs zero times.
                fragmentManager.beginTransaction().replace(R.id.mainFragmentContainer, noItemFragment).commitAllowingStateLoss();
            }

            for (int fileIndex = 0; fileIndex < jArrayFiles.length(); fileIndex++) {
                FileModel fileModel = new FileModel();
                JSONObject jObjFile = jArrayFiles.getJSONObject(fileIndex);
                fileModel.id = jObjFile.getString("id");
                // These three values are discarded but still required: a missing key throws and
                // abandons the rest of the page.
                jObjFile.getString("category_id");
                jObjFile.getString("category_title");
                jObjFile.getString("updated_at");
                fileModel.title = jObjFile.getString("title");
                fileModel.image = jObjFile.getString("image");
                fileModel.powerRibbon = jObjFile.getString("power_ribbon");

                // Overwritten for each entry, so after the loop it holds the last entry's id; for
                // example, entries 41, 42 and 43 leave lastId as 43.
                resultFragment.lastId = jObjFile.getString("id");
                resultFragment.fileModelList.add(fileModel);
                // The adapter is notified for every entry, and items added before a parse error
                // stay in the list.
                resultFragment.fileAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Toast.makeText(resultFragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
        }
        // Reached after both the normal path and the catch block.
        resultFragment.progressBarFragmentResult.setVisibility(View.INVISIBLE);
    }
}
