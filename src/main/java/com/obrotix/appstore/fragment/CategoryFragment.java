/*
 * Shows categories in a two-column grid. onCreateView sets the activity title from the arguments,
 * shows the progress bar, attaches a grid-style CategoryAdapter over an emptied list and queues a
 * single category request. The reply goes to CategoryResponseListener and a failure to
 * CategoryErrorListener; each is given this fragment.
 */
package com.obrotix.appstore.fragment;

import model.CategoryModel;
import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.adapter.CategoryAdapter;
import com.obrotix.appstore.app.AppController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;

public class CategoryFragment extends Fragment {

    private ConstraintLayout constraintLayoutCategory;
    private RecyclerView recyclerViewCategory;
    ProgressBar progressBarFragmentCategory;

    String theTitle;
    List<CategoryModel> categoryModelList = new ArrayList<>();
    CategoryAdapter categoryAdapter;

    // =============================================================================================
    // Create View
    // =============================================================================================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_categories, container, false);

        // The arguments bundle must be set before the view is created; a missing "theTitle" key
        // gives a null title.
        theTitle = getArguments().getString("theTitle");
        getActivity().setTitle(theTitle);

        constraintLayoutCategory = view.findViewById(R.id.constraintLayout_fragment_categories);

        progressBarFragmentCategory = view.findViewById(R.id.progressBar_fragment_categories);
        // Only onCreateView shows the progress bar; volleyGetCategories does not touch it.
        progressBarFragmentCategory.setVisibility(View.VISIBLE);

        recyclerViewCategory = view.findViewById(R.id.recyclerView_fragment_home);
        recyclerViewCategory.setHasFixedSize(true);

        // "rv_grid" selects the adapter's grid layout, unlike the horizontal row styles the home
        // and blog screens use.
        categoryAdapter = new CategoryAdapter(getActivity(), categoryModelList, "rv_grid");
        // Emptied after the adapter gets the list and before the request, so a rebuilt view starts
        // with no categories.
        categoryModelList.clear();
        // With a span count of 2, five categories fill three rows, and the last row has one cell.
        recyclerViewCategory.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerViewCategory.setAdapter(categoryAdapter);

        volleyGetCategories();

        return view;
    }

    //=============================================================================================
    // REST API Functions
    //=============================================================================================

    // Get Categories
    private void volleyGetCategories(){

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("locale", SplashActivity.lang_locale);
            jsonObject.put("parent_id", "0");
            // The body is the same as the blog screen's category request, with parent_id "0" and
            // type_id "3".
            jsonObject.put("type_id", "3");
        } catch (JSONException e) { e.printStackTrace(); }


        // This screen has separate listener classes for the reply and for a failure, rather than
        // coded instances of one class.
        CategoryResponseListener responseListener = new CategoryResponseListener(this);
        CategoryErrorListener errorListener = new CategoryErrorListener(this);

        // Request a json response from the provided URL.
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(ApiConstants.API_CATEGORIES,
                jsonObject, responseListener, errorListener);

        // With a non-null body, Volley sends this as a POST on the application's shared queue.
        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }

}
