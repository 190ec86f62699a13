/*
 * Builds the blog screen from three JSON requests: a hidden slider, a horizontal category row and
 * a vertical post list. onCreateView reads the title and keywords from its arguments, attaches
 * each RecyclerView to an adapter over a list field, then queues the matching request through
 * AppController's shared queue. The slider request uses BlogResponseHandler codes 0 and 1 and the
 * category request codes 2 and 3. The post list uses code 4 for replies and a separate
 * BlogErrorListener for failures.
 */
package com.obrotix.appstore.fragment;

import model.CategoryModel;
import model.PostModel;
import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.adapter.CategoryAdapter;
import com.obrotix.appstore.adapter.PostAdapter;
import com.obrotix.appstore.app.AppController;
import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;

/**
 * The list fields belong to the fragment instance rather than the view, so onCreateView clears
 * them each time the view is rebuilt.
 */
public class BlogFragment extends Fragment {

    List<PostModel> latestPostModelList = new ArrayList<>();
    private NestedScrollView nestedScrollView;
    private ConstraintLayout constraintLayoutHome;

    String slider_id, slider_title, slider_url, slider_image;
    private String sliderClick;
    private String slider_description;
    public String theSliderTitle, theSliderUrl;
    public String theBlogId, blog_id;
    SliderLayout topSliderLayout;

    String theTitle = "";
    private String keywords = "";
    private RecyclerView recyclerViewPost;
    ProgressBar progressBarFragmentHome;
    FrameLayout frameLayout;
    List<CategoryModel> categoryModelList = new ArrayList<>();
    PostAdapter postAdapter;
    CategoryAdapter categoryAdapter;
    private RecyclerView recyclerViewCategory;
    /**
     * A TreeMap keeps its entries sorted by key, so iteration follows key order.
     */
    final Map<String, String> urlImageMap = new TreeMap<String, String>();

    // =============================================================================================
    // Create View
    // =============================================================================================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_blogs, container, false);

        // Get arguments
        theTitle = getArguments().getString("theTitle");
        // getArguments() must be non-null; a missing "theKeywords" key leaves keywords null, and
        // that null is passed on to the post request.
        keywords = getArguments().getString("theKeywords");
        getActivity().setTitle(theTitle);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        // rvType decides the row style passed to PostAdapter: a saved "rv_type" preference wins,
        // otherwise "rv_post_small_image_card" is used.
        String rvType = sharedPreferences.getString("rv_type", "rv_post_small_image_card");

        constraintLayoutHome = view.findViewById(R.id.constraintLayout_fragment_home);

        frameLayout = view.findViewById(R.id.frameLayout_fragment_home);
        frameLayout.setVisibility(View.VISIBLE);

        progressBarFragmentHome = view.findViewById(R.id.progressBar_fragment_home);
        progressBarFragmentHome.setVisibility(View.VISIBLE);


        topSliderLayout = view.findViewById(R.id.slider_fragment_home);
        // The slider starts hidden, and nothing in this class shows it.
        topSliderLayout.setVisibility(View.GONE);

        volleyGetImagesSlider();

        recyclerViewCategory = view.findViewById(R.id.recyclerView_fragment_home);
        recyclerViewCategory.setHasFixedSize(true);

        // The category row uses the "rv_category" style, whereas the app screen passes
        // "rv_category_app".
        categoryAdapter = new CategoryAdapter(getActivity(), categoryModelList, "rv_category");
        // Clearing after the adapter is built but before the request is queued means a rebuilt
        // view does not repeat the old categories.
        categoryModelList.clear();
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCategory.setAdapter(categoryAdapter);

        volleyGetCategories();

        recyclerViewPost = view.findViewById(R.id.recyclerView_post);
        recyclerViewPost.setHasFixedSize(true);

        postAdapter = new PostAdapter(getActivity(), latestPostModelList, rvType);
        latestPostModelList.clear();
        // The default LinearLayoutManager is vertical, unlike the horizontal category row above.
        recyclerViewPost.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewPost.setAdapter(postAdapter);

        // Queued last, but replies may come back in any order relative to the slider and category
        // requests.
        volleyGetPostsList(keywords);

        return view;
    }

    private void volleyGetCategories(){

        progressBarFragmentHome.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("locale", SplashActivity.lang_locale);
            jsonObject.put("parent_id", "0");
            // type_id "3" is the same value CategoryFragment sends, while the app screen sends
            // "1".
            jsonObject.put("type_id", "3");

        } catch (JSONException e) { e.printStackTrace(); }


        // Codes 2 and 3 belong to the category request.
        BlogResponseHandler responseListener = new BlogResponseHandler(this, 2);
        BlogResponseHandler errorListener = new BlogResponseHandler(this, 3);


        // Request a json response from the provided URL.
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(
                ApiConstants.API_CATEGORIES,
                jsonObject, responseListener, errorListener);

        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }

    //=============================================================================================
    // REST API Functions
    //=============================================================================================

    private void volleyGetImagesSlider(){

        progressBarFragmentHome.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            // api_id goes in as the number 1 here, whereas the other requests send the string "1".
            jsonObject.put("api_id", 1);
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("type_id", 1);
            // category_type_id 3 is the only body value that differs from the app screen's slider
            // request.
            jsonObject.put("category_type_id", 3);
            jsonObject.put("locale", SplashActivity.lang_locale);
            jsonObject.put("limit", 6);
        } catch (JSONException e) { e.printStackTrace(); }


        // Codes 0 and 1 belong to the slider request.
        BlogResponseHandler responseListener = new BlogResponseHandler(this, 0);
        BlogResponseHandler errorListener = new BlogResponseHandler(this, 1);


        // Request a json response from the provided URL.
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(ApiConstants.API_SLIDERS,
                jsonObject, responseListener, errorListener);

        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }


    // Get Posts
    private void volleyGetPostsList(String keywords){

        progressBarFragmentHome.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("locale", SplashActivity.lang_locale);
            // org.json drops a key whose value is null, so when keywords is null the body has no
            // "keywords" field at all.
            jsonObject.put("keywords", keywords);
            // A single request asks for up to 120 posts; no last_id is sent.
            jsonObject.put("limit", 120);
        } catch (JSONException e) { e.printStackTrace(); }


        BlogResponseHandler responseListener = new BlogResponseHandler(this, 4);

        // Failures of the post request go to BlogErrorListener instead of a second
        // BlogResponseHandler code.
        BlogErrorListener errorListener = new BlogErrorListener(this);

        // Request a json response from the provided URL.
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(ApiConstants.API_POSTS_LIST,
                jsonObject, responseListener, errorListener);

        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }


}
