/*
 * Builds the app store home screen from six JSON requests: a slider, an optional ad strip, a
 * category row and three horizontal file rows for special, featured and latest files. onCreateView
 * attaches each RecyclerView to an adapter over a list field, then queues the matching request
 * through AppController's shared request queue. Every request pairs two AppFragmentListener
 * objects that hold this fragment and a number, and no two requests share a number: featured uses
 * 0 and 1, latest 2 and 3, ads 4 and 5, slider 6 and 7, categories 8 and 9, special 10 and 11.
 */
package com.obrotix.appstore.fragment;

import model.AdModel;
import model.CategoryModel;
import model.FileModel;
import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.obrotix.appstore.adapter.AdAdapter;
import com.obrotix.appstore.adapter.CategoryAdapter;
import com.obrotix.appstore.adapter.FileAdapter;
import com.obrotix.appstore.app.AppController;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;

/**
 * The list fields are created once per fragment instance, so they outlive a view that is destroyed
 * and rebuilt while the fragment stays alive; onCreateView clears each one before its request goes
 * out again.
 */
public class AppFragment extends Fragment {

    private ConstraintLayout constraintLayoutHome;
    ProgressBar progressBarFragmentHome;

    String slider_id, slider_title, slider_url, slider_image;
    private String sliderClick, show_advertising;
    private String slider_description, power_ribbon;
    public String theSliderTitle, theSliderUrl;
    public String theBlogId, blog_id;
    SliderLayout topSliderLayout;

    /**
     * Both start empty but are overwritten in onCreateView by the argument values, which are null
     * when a key is missing from the bundle.
     */
    private String theTitle = "", keywords = "";

    FrameLayout frameLayout;

    List<CategoryModel> categoryModelList = new ArrayList<>();

    private RecyclerView recyclerViewCategory;

    CategoryAdapter categoryAdapter;

    List<FileModel> specialFileModelList = new ArrayList<>();
    FileAdapter specialFileAdapter;
    private ImageView specialFilesMore;
    private RecyclerView recyclerViewSpecialFiles;

    List<FileModel> featuredFileModelList = new ArrayList<>();
    FileAdapter featuredFileAdapter;
    private ImageView featuredFilesMore;
    private RecyclerView recyclerViewFeaturedFiles;

    List<FileModel> latestFileModelList = new ArrayList<>();
    FileAdapter latestFileAdapter;
    private ImageView latestFilesMore;
    private RecyclerView recyclerViewLatestFiles;

    Boolean
            loadSlider  = false,
            loadCategory  = false,
            loadSpecialFile  = false,
            loadFeaturedFile  = false
    ;

    /**
     * A TreeMap keeps its entries sorted by key, so iterating it gives key order rather than
     * insertion order.
     */
    final Map<String, String> urlImageMap = new TreeMap<>();

    List<AdModel> adModelList = new ArrayList<>();
    AdAdapter adAdapter;
    private RecyclerView recyclerViewAd;
    MaterialCardView cardViewAd;
    NestedScrollView nestedScrollView;

    // =============================================================================================
    // Create View
    // =============================================================================================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Get arguments
        theTitle = getArguments().getString("theTitle");
        // getArguments() must return a bundle, so this fragment has to be created with
        // setArguments beforehand or these lines throw a NullPointerException.
        keywords = getArguments().getString("theKeywords");
        getActivity().setTitle(theTitle);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        String rvType = sharedPreferences.getString("rv_type", "rv_post_small_image_card");

        constraintLayoutHome = view.findViewById(R.id.constraintLayout_fragment_home);

        nestedScrollView = view.findViewById(R.id.nestedScrollView_fragment_home);
        nestedScrollView.setVisibility(View.VISIBLE);

        frameLayout = view.findViewById(R.id.frameLayout_fragment_home);
        frameLayout.setVisibility(View.VISIBLE);

        progressBarFragmentHome = view.findViewById(R.id.progressBar_fragment_home);
        progressBarFragmentHome.setVisibility(View.VISIBLE);

        topSliderLayout = view.findViewById(R.id.slider_fragment_home);
        // The slider is hidden here and nothing in this class makes it visible again.
        topSliderLayout.setVisibility(View.GONE);

        // Requests are queued in this order, but Volley replies arrive independently, so the rows
        // may fill in any order.
        volleyGetImagesSlider();

        // The comparison puts the constant first, so a null value is handled the same as any value
        // other than "1": no ad request is made, though cardViewAd is still looked up.
        show_advertising = ((AppController) this.getActivity().getApplication()).showAdvertising;
        cardViewAd = view.findViewById(R.id.cardView_ad_list);

        if("1".equals(show_advertising)){
            getRandomAd(view);
        }

        recyclerViewCategory = view.findViewById(R.id.recyclerView_fragment_home);
        recyclerViewCategory.setHasFixedSize(true);

        categoryAdapter = new CategoryAdapter(getActivity(), categoryModelList, "rv_category_app");
        // The list is emptied after it is handed to the adapter and before the request is queued,
        // so a rebuilt view does not start with entries from the previous one.
        categoryModelList.clear();
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is attached before the request is queued; Volley delivers replies on the
        // main thread, so no reply can run before onCreateView returns.
        recyclerViewCategory.setAdapter(categoryAdapter);

        volleyGetCategories();

        recyclerViewSpecialFiles = view.findViewById(R.id.recyclerView_app_special);
        recyclerViewSpecialFiles.setHasFixedSize(true);

        specialFileAdapter = new FileAdapter(getActivity(), specialFileModelList, "rv_file");
        specialFileModelList.clear();
        recyclerViewSpecialFiles.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewSpecialFiles.setAdapter(specialFileAdapter);

        volleyGetSpecialFiles();

        specialFilesMore = view.findViewById(R.id.imageView_more_app_special);
        // Each "more" icon gets its own listener class holding this fragment; the latest row's
        // icon uses AppAllFilesClickListener.
        specialFilesMore.setOnClickListener(new AppSpecialFilesClickListener(this));

        recyclerViewFeaturedFiles = view.findViewById(R.id.recyclerView_app_featured);
        recyclerViewFeaturedFiles.setHasFixedSize(true);

        featuredFileAdapter = new FileAdapter(getActivity(), featuredFileModelList, "rv_file");
        featuredFileModelList.clear();
        recyclerViewFeaturedFiles.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewFeaturedFiles.setAdapter(featuredFileAdapter);

        volleyGetFeaturedFiles();

        featuredFilesMore = view.findViewById(R.id.imageView_more_app_featured);
        featuredFilesMore.setOnClickListener(new FeaturedFilesClickListener(this));

        recyclerViewLatestFiles = view.findViewById(R.id.recyclerView_app_latest);
        recyclerViewLatestFiles.setHasFixedSize(true);

        latestFileAdapter = new FileAdapter(getActivity(), latestFileModelList, "rv_file");
        latestFileModelList.clear();
        recyclerViewLatestFiles.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewLatestFiles.setAdapter(latestFileAdapter);

        volleyGetLatestFiles();

        latestFilesMore = view.findViewById(R.id.imageView_more_app_latest);
        latestFilesMore.setOnClickListener(new AppAllFilesClickListener(this));

        return view;
    }

    // =============================================================================================
    // FUNCTIONS
    // =============================================================================================

    // Get random advertisement
    private void getRandomAd(View view) {
        // Only reached when advertising is switched on, so recyclerViewAd and adAdapter stay null
        // otherwise; setup follows the same adapter, clear, request order as the other rows.
        recyclerViewAd = view.findViewById(R.id.recyclerView_ad_list);
        recyclerViewAd.setHasFixedSize(true);

        adAdapter = new AdAdapter(getActivity(), adModelList);
        adModelList.clear();
        recyclerViewAd.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewAd.setAdapter(adAdapter);
        volleyGetAds();
    }

    // Get Ads
    private void volleyGetAds(){

        // Each request method shows the progress bar again; nothing in this class hides it.
        progressBarFragmentHome.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();

        try{
            // api_id goes in as a string while the ad ids and the limit go in as JSON numbers, so
            // the body reads {"api_id":"1", ..., "limit":8}.
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("ad_type_id", 3);
            jsonObject.put("ad_place_id", 13);
            jsonObject.put("limit", 8);
        } catch (JSONException e) { e.printStackTrace(); }


        // Codes 4 and 5 belong to the ad request only.
        AppFragmentListener responseListener = new AppFragmentListener(this, 4);
        AppFragmentListener errorListener = new AppFragmentListener(this, 5);


        // Request a json response from the provided URL.
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(
                ApiConstants.API_ADVERTISEMENT_RANDOM,
                jsonObject, responseListener, errorListener);

        // Volley sends a JsonObjectRequest built with a non-null body as a POST; the queue runs it
        // off the main thread and posts the result back to one of the two listeners.
        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }


    // Get Categories
    private void volleyGetCategories(){

        progressBarFragmentHome.setVisibility(View.VISIBLE);
        // The progress bar and frame are shown again even though onCreateView already did so, so
        // each request method can run on its own.
        frameLayout.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            // The locale is read from SplashActivity's static field when the request is built, not
            // when the fragment is created.
            jsonObject.put("locale", SplashActivity.lang_locale);
            jsonObject.put("parent_id", "0");
            jsonObject.put("type_id", "1");

        } catch (JSONException e) { e.printStackTrace(); }

        // Codes 8 and 9 belong to the category request.
        AppFragmentListener responseListener = new AppFragmentListener(this, 8);
        AppFragmentListener errorListener = new AppFragmentListener(this, 9);

        // Request a json response from the provided URL.
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(
                ApiConstants.API_CATEGORIES,
                jsonObject, responseListener, errorListener);

        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }


    // Get Special files
    private void volleyGetSpecialFiles(){

        progressBarFragmentHome.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            // This body matches the featured and latest bodies except for the extra empty
            // "keyword" field, and it goes to the advanced posts endpoint.
            jsonObject.put("structure_id", "4");
            jsonObject.put("type_id", "1");
            jsonObject.put("keyword", "");
            jsonObject.put("locale", SplashActivity.lang_locale);
            // last_id goes in as the number 0, while limit goes in as the string "10".
            jsonObject.put("last_id", 0);
            jsonObject.put("limit", "10");
        } catch (JSONException e) { e.printStackTrace(); }


        // Codes 10 and 11 belong to the special files request.
        AppFragmentListener responseListener = new AppFragmentListener(this, 10);
        AppFragmentListener errorListener = new AppFragmentListener(this, 11);


        // Request a json response from the provided URL.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(ApiConstants.API_POSTS_ADVANCED,
                jsonObject, responseListener, errorListener);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    // Get featured files
    private void volleyGetFeaturedFiles(){

        progressBarFragmentHome.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        // If a put throws, the stack trace is printed and the request is still sent with the
        // fields added up to that point.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("structure_id", "4");
            jsonObject.put("type_id", "1");
            jsonObject.put("locale", SplashActivity.lang_locale);
            jsonObject.put("last_id", 0);
            jsonObject.put("limit", "10");
        } catch (JSONException e) { e.printStackTrace(); }


        // Codes 0 and 1 belong to the featured request.
        AppFragmentListener responseListener = new AppFragmentListener(this, 0);
        AppFragmentListener errorListener = new AppFragmentListener(this, 1);


        // Only the endpoint separates this request from the latest one; both bodies carry the same
        // fields.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(ApiConstants.API_POSTS_FEATURED,
                jsonObject, responseListener, errorListener);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    // Get sliders
    private void volleyGetImagesSlider(){

        progressBarFragmentHome.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            // type_id and category_type_id go in as numbers here, whereas the file requests send
            // type_id as a string.
            jsonObject.put("type_id", 1);
            jsonObject.put("category_type_id", 1);
            jsonObject.put("locale", SplashActivity.lang_locale);
            jsonObject.put("limit", 6);

        } catch (JSONException e) { e.printStackTrace(); }


        // Codes 6 and 7 belong to the slider request.
        AppFragmentListener responseListener = new AppFragmentListener(this, 6);
        AppFragmentListener errorListener = new AppFragmentListener(this, 7);


        // Request a json response from the provided URL.
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(ApiConstants.API_SLIDERS,
                jsonObject, responseListener, errorListener);

        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }


    // Get latest files
    private void volleyGetLatestFiles(){

        progressBarFragmentHome.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("structure_id", "4");
            jsonObject.put("type_id", "1");
            jsonObject.put("locale", SplashActivity.lang_locale);
            jsonObject.put("last_id", 0);
            jsonObject.put("limit", "10");
        } catch (JSONException e) { e.printStackTrace(); }


        // Codes 2 and 3 belong to the latest files request.
        AppFragmentListener responseListener = new AppFragmentListener(this, 2);
        AppFragmentListener errorListener = new AppFragmentListener(this, 3);


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(ApiConstants.API_POSTS_LATEST,
                jsonObject, responseListener, errorListener);

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

}
