/*
 * Builds the home screen: a top image slider, a horizontal category strip and a vertical list of
 * latest posts, each filled by its own Volley request sent from onCreateView. The requests go out
 * in the order slider, categories, posts, and each one first shows the shared loading overlay
 * (progressBarFragmentHome and frameLayout). Replies are handled by separate listener objects that
 * receive this fragment and work directly on its package-visible fields: the model lists, the
 * adapters, theTitle and the overlay views. The posts listeners either append to
 * latestPostModelList and notify postAdapter, or swap this fragment out for a NoItemFragment in
 * mainFragmentContainer.
 */
package com.obrotix.appstore.fragment;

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

import config.ApiConstants;
import model.CategoryModel;
import model.PostModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    SliderLayout topSliderLayout;

    String slider_id;
    String slider_image;
    String slider_url;
    String slider_title;
    private String slider_description;

                                                                     // the Adapters
    PostAdapter postAdapter;
    CategoryAdapter categoryAdapter;

                                                                    // the Lists
    List<PostModel> latestPostModelList = new ArrayList<>();
    List<CategoryModel> categoryModelList = new ArrayList<>();

    /**
     * TreeMap iterates its entries in sorted key order, not in the order they were put.
     */
    final Map<String, String> urlImageMap = new TreeMap<>();

    ProgressBar progressBarFragmentHome;
    FrameLayout frameLayout;

    /**
     * The posts listeners pass this value to any NoItemFragment they show, so the replacement
     * screen keeps this screen's title.
     */
    String theTitle = "";
    private String keywords = "";
    private RecyclerView recyclerViewPost;
    private RecyclerView recyclerViewCategory;
    private ConstraintLayout constraintLayoutHome;
    private NestedScrollView nestedScrollView;

    public String theSliderUrl;
    public String theSliderTitle;
    public String theBlogId;
    private String sliderClick;
    String blog_id;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        //get the bundle args
        theTitle = getArguments().getString("theTitle");
        // The caller supplies both values in the arguments bundle; keywords becomes the keywords
        // field of the posts request.
        keywords = getArguments().getString("theKeywords");

        // setActionBarTitle
        getActivity().setTitle(theTitle);

        //config values form shared preferences
        SharedPreferences prefs_config = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        // Row layout for the post list, read from the same USER_SHARED preferences file that
        // LoginResponseListener writes to; when nothing was stored, the small image card layout
        // name is used.
        String rv_type = prefs_config.getString("rv_type", "rv_post_small_image_card");

        // ConstraintLayout for whole fragment
        constraintLayoutHome = view.findViewById(R.id.constraintLayout_FragHome);

        // FrameLayout shown while loading
        frameLayout = view.findViewById(R.id.frameLayout);
        // The overlay and spinner are found and shown before any request is sent. Each volleyGet
        // method sets them visible again, so these lookups must come before those calls, or the
        // methods would dereference null fields.
        frameLayout.setVisibility(View.VISIBLE);

        // ProgressBar
        progressBarFragmentHome = view.findViewById(R.id.progressBarFragHome);
        progressBarFragmentHome.setVisibility(View.VISIBLE);

        // SliderLayout
        topSliderLayout = view.findViewById(R.id.topSliderLayout);
        // The slider starts hidden, and nothing in this method shows it again.
        topSliderLayout.setVisibility(View.GONE);
        //load slider images from Volley
        volleyGetImagesSlider();

        // Categories RecyclerView
        recyclerViewCategory = view.findViewById(R.id.categoryRecyclerView);
        recyclerViewCategory.setHasFixedSize(true);
        // The adapter is built over the categoryModelList field and the list is then cleared. A
        // view created again on the same fragment instance therefore starts without the previous
        // categories.
        categoryAdapter = new CategoryAdapter(getActivity(), categoryModelList, "rv_category");
        categoryModelList.clear();
        // Horizontal, not reversed, so categories scroll sideways in list order.
        LinearLayoutManager layoutManager_category = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategory.setLayoutManager(layoutManager_category); //setting the layout manager
        recyclerViewCategory.setAdapter(categoryAdapter);
        //load categories and pass to Adapters
        volleyGetCategories();

        // Latest Post RecyclerView
        recyclerViewPost = view.findViewById(R.id.latestPostRecyclerView);
        recyclerViewPost.setHasFixedSize(true);
        // postAdapter must be assigned before the posts reply arrives, because
        // HomePostsResponseListener calls notifyDataSetChanged on it. Creating it here, ahead of
        // volleyGetPostsList, keeps that order.
        postAdapter = new PostAdapter(getActivity(), latestPostModelList, rv_type);
        // The list field outlives the view. Clearing it keeps a recreated view from showing old
        // posts ahead of the ones the new reply appends.
        latestPostModelList.clear();
        LinearLayoutManager llm2 = new LinearLayoutManager(getActivity());
        recyclerViewPost.setLayoutManager(llm2); //setting the layout manager
        recyclerViewPost.setAdapter(postAdapter);
        //load posts and pass to Adapters
        volleyGetPostsList(keywords); //the filter is passed with Bundle

        return view;
    }

    /**
     * Asks for up to 6 slider items of type 1 in the current locale. Replies go to the
     * HomeVolleyCallback pair built with 0 and 1.
     */
    private void volleyGetImagesSlider() {
        progressBarFragmentHome.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        //set volley request
        JSONObject postData = new JSONObject();
        String url_slider = ApiConstants.API_SLIDERS;

        // put throws JSONException only for a null key or a non-finite number, and neither applies
        // to these literal keys. If it did throw, the request would still be sent with the keys
        // set so far.
        try { //put data to json object
            postData.put("api_id", 1);
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("type_id", 1);
            postData.put("locale", SplashActivity.lang_locale);
            postData.put("limit", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HomeVolleyCallback responseListener = new HomeVolleyCallback(this, 0);
        HomeVolleyCallback errorListener = new HomeVolleyCallback(this, 1);
        JsonObjectRequest objectRequest = new JsonObjectRequest(url_slider, postData, responseListener, errorListener);
        // Add the request to the RequestQueue.
        AppController.getInstance().addToRequestQueue(objectRequest);
    }

    /**
     * Requests the top-level categories (parent_id 0) for the current locale. Both outcomes go to
     * HomeVolleyCallback instances built with 2 and 3.
     */
    private void volleyGetCategories() {
        progressBarFragmentHome.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        //set volley request
        JSONObject postData = new JSONObject();
        String url_categories = ApiConstants.API_CATEGORIES;

        try { //put data to json object
            postData.put("api_id", "1");
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("locale", SplashActivity.lang_locale);
            postData.put("parent_id", "0");
            postData.put("type_id", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HomeVolleyCallback responseListener = new HomeVolleyCallback(this, 2);
        HomeVolleyCallback errorListener = new HomeVolleyCallback(this, 3);
        JsonObjectRequest objectRequest = new JsonObjectRequest(url_categories, postData, responseListener, errorListener);
        // Add the request to the RequestQueue.
        AppController.getInstance().addToRequestQueue(objectRequest);
    }

    /**
     * Requests up to 120 posts that match keywords in the current locale. Success goes to
     * HomePostsResponseListener, which appends to latestPostModelList; failure goes to
     * HomePostsErrorListener, which swaps in the no-internet screen.
     */
    private void volleyGetPostsList(String keywords) {
        progressBarFragmentHome.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        //set volley request
        JSONObject postData = new JSONObject();
        String url_posts = ApiConstants.API_POSTS_LIST;
        try {
            postData.put("api_id", "1");
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("locale", SplashActivity.lang_locale);
            postData.put("keywords", keywords);
            // With limit 120, a single reply can add at most 120 rows to the list.
            postData.put("limit", 120);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HomePostsResponseListener responseListener = new HomePostsResponseListener(this);
        HomePostsErrorListener errorListener = new HomePostsErrorListener(this);
        JsonObjectRequest objectRequest = new JsonObjectRequest(url_posts, postData, responseListener, errorListener);
        // Add the request to the RequestQueue.
        AppController.getInstance().addToRequestQueue(objectRequest);
    }

}
