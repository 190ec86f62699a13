/*
 * Category screen. onCreateView reads the category id, parent id, type and title from the
 * arguments and sets up the child-category list. It then requests the children of this category,
 * handing the root view and the stored list style to SubCategoryCategoriesListener.
 * filesByCategory sets up a three-column file grid and postsByCategory a post list. Each one fires
 * a first-page request and attaches a scroll listener that receives this fragment. Both paths
 * share one lastId cursor and one itShouldLoadMore flag. Every page request clears the flag before
 * it is queued, and the first-page requests also reset lastId to "0".
 */
package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.adapter.CategoryAdapter;
import com.obrotix.appstore.adapter.FileAdapter;
import com.obrotix.appstore.adapter.PostAdapter;
import com.obrotix.appstore.app.AppController;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import callback.SubCategoryCategoriesListener;
import config.ApiConstants;
import model.CategoryModel;
import model.FileModel;
import model.PostModel;
import util.ErrorLogger;

public class SubCategoryFragment extends Fragment {


    /**
     * Sent as parent_id when listing child categories and as category_id when listing files or
     * posts.
     */
    String categoryId;
    private String categoryParentId, categoryTitle;
    String theTitle;
    public String typeId;
    private RecyclerView recyclerViewSubCategory;
    /**
     * Public, like the adapter, flag, progress bar and card below, and so reachable from the
     * listener classes that receive this fragment.
     */
    public List<CategoryModel> categoryModelList = new ArrayList<CategoryModel> ();
    public CategoryAdapter categoryAdapter;

    private RecyclerView recyclerViewPostByCategory;
    List<PostModel> postByCategoryModelList = new ArrayList<PostModel> ();
    PostAdapter postAdapter;

    public Boolean containSubCategory = false;
    Boolean containPost = false, containFile = false;
    public ProgressBar progressBarFragmentSubCategory;
    public MaterialCardView materialCardViewSubCategory;
    private NestedScrollView nestedScrollView;

    private RecyclerView recyclerViewFileByCategory;
    /**
     * Paging state shared by the file and post paths. lastId is the cursor sent as last_id.
     * itShouldLoadMore is cleared by each request method, and nothing in this class sets it back
     * to true.
     */
    boolean itShouldLoadMore = true;
    String lastId = "0";
    List<FileModel> fileByCategoryModelList = new ArrayList<FileModel> ();
    FileAdapter fileAdapter;
    private ConstraintLayout constraintLayoutSubCategory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);

        //Get item's data sent with bundle
        theTitle = this.getArguments().getString("theTitle");
        //Set title as fragment/activity title
        getActivity().setTitle(theTitle);


        categoryId = this.getArguments().getString("categoryId");
        categoryParentId = this.getArguments().getString("categoryParentId");
        typeId = this.getArguments().getString("typeId");
        categoryTitle = this.getArguments().getString("categoryTitle");

        // Must be found here, because filesByCategory and postsByCategory attach their scroll
        // listeners to this view.
        nestedScrollView = view.findViewById(R.id.subcategory_fragment_nested_scrollview);


        materialCardViewSubCategory = view.findViewById(R.id.c_apps_op_sub_category_tv_id);

        progressBarFragmentSubCategory = view.findViewById(R.id.progressBarFragmentSubCategory);

        SharedPreferences prefs = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        // Falls back to rv_post_small_image_card, the same default SettingFragment shows. The
        // value is handed to SubCategoryCategoriesListener with the categories request.
        String theRvType = prefs.getString("rv_type", "rv_post_small_image_card");

        // categoryModelList is a field that outlives the view. When onCreateView runs again for
        // the same fragment, such as after Back, clearing it stops the earlier rows from being
        // added twice. The categories request runs last, once the list and adapter are ready.
        recyclerViewSubCategory = view.findViewById(R.id.subCategoryRvId);
        //Set recyclerView property
        recyclerViewSubCategory.setHasFixedSize(true);

        //categoryAdapter set adapter to recyclerViewControlSubCategory
        categoryAdapter = new CategoryAdapter(getActivity(), categoryModelList, "rv_row");
        //clear categoryModelList to prevent duplicate items
        categoryModelList.clear();
        //Set linear LayoutManager to recyclerViewSubCategory
        recyclerViewSubCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        //Set adapter to recyclerViewSubCategory
        recyclerViewSubCategory.setAdapter(categoryAdapter);
        //Set NestedScrollingEnabled to recyclerViewSubCategory
        recyclerViewSubCategory.setNestedScrollingEnabled(true);
        //Volley GetCategories method
        volleyGetCategories(view, theRvType);

        return view;
    }

    /**
     * Expects the fragment's root view, which holds filesByCategoryRvId.
     */
    public final void filesByCategory(View view){

        recyclerViewFileByCategory = view.findViewById(R.id.filesByCategoryRvId);
        //Set recyclerView property to fix the size
        recyclerViewFileByCategory.setHasFixedSize(true);
        fileAdapter = new FileAdapter(getActivity(), fileByCategoryModelList, "rv_file_grid");
        fileByCategoryModelList.clear();
        // Three columns, so a full page of 120 files fills 40 rows.
        recyclerViewFileByCategory.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewFileByCategory.setAdapter(fileAdapter);
        //Volley getFilesByCategoryId first time for Load More
        volleyGetFilesByCategoryFirstTime();

        // A NestedScrollView keeps a single scroll listener, so whichever of filesByCategory and
        // postsByCategory runs later replaces the other's.
        nestedScrollView.setOnScrollChangeListener(new SubCategoryFilesScrollListener(this));

    }

    /**
     * Requests the page of files after lastId. The response goes to SubCategoryResponseListener.
     */
    final void volleyGetFilesByCategoryLoadMore() {
        itShouldLoadMore = false;

        // Built before the try, so the object exists even if a put fails. org.json's put drops a
        // key whose value is null, so a missing categoryId or locale is left out of the request.
        JSONObject parameters = ErrorLogger.createParams(progressBarFragmentSubCategory, View.VISIBLE);

        try {
            parameters.put("api_id", "1");
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("category_id", categoryId);
            parameters.put("locale", SplashActivity.lang_locale);
            parameters.put ("last_id", lastId);
            // The page size is 120 on every file and post request, whether first page or later.
            parameters.put("limit", 120);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley sends a JsonObjectRequest that has a body as POST. Later file pages go to
        // SubCategoryResponseListener built with 2, while the first page uses
        // SubCategoryFilesResponseListener.
        JsonObjectRequest apiRequest = new JsonObjectRequest(ApiConstants.filesByCategoryUrl, parameters,
                new SubCategoryResponseListener(this, 2), new SubCategoryFilesLoadMoreErrorListener(this));
        // Adding apiRequest to the request queue
        AppController.getInstance().addToRequestQueue(apiRequest);

    }

    /**
     * Resets the cursor to "0", so a fresh setup starts from the first page even after earlier
     * paging.
     */
    private void volleyGetFilesByCategoryFirstTime() {
        //Load More value
        lastId = "0";
        itShouldLoadMore = false;



        //Parameter map values to get items from server
        JSONObject parameters = ErrorLogger.createParams(progressBarFragmentSubCategory, View.VISIBLE);

        try {
            parameters.put("api_id", "1");
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("category_id", categoryId);
            parameters.put("locale", SplashActivity.lang_locale);
            parameters.put ("last_id", lastId);
            parameters.put("limit", 120);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest apiRequest = new JsonObjectRequest(ApiConstants.filesByCategoryUrl, parameters,
                new SubCategoryFilesResponseListener(this), new SubCategoryFilesFirstLoadErrorListener(this));
        // Adding apiRequest to the request queue
        AppController.getInstance().addToRequestQueue(apiRequest);
    }

    /**
     * theRvType, the list style read from the USER_SHARED preferences, is passed to PostAdapter.
     */
    public final void postsByCategory(View view, String theRvType){
        recyclerViewPostByCategory = view.findViewById(R.id.postsByCategoryRvId);
        //Set recyclerView property to fix the size
        recyclerViewPostByCategory.setHasFixedSize(true);
        //Create new PostAdapter and get data from model list
        postAdapter = new PostAdapter(getActivity(), postByCategoryModelList, theRvType);
        //Clear postByCategoryModelList Data for doesn't show previous category posts
        postByCategoryModelList.clear();
        //Set layout manager to recyclerViewPostByCategory
        recyclerViewPostByCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        //Set postAdapter to recyclerViewPostByCategory
        recyclerViewPostByCategory.setAdapter(postAdapter);
        //Set nested scrolling true, if set false in that case when u load more post then back move position not change
        recyclerViewPostByCategory.setNestedScrollingEnabled(true);
        //Volley getPostsByCategoryId method for Load More
        volleyGetPostsListByCategoryFirstTime();

        // Replaces any scroll listener set earlier by filesByCategory.
        nestedScrollView.setOnScrollChangeListener(new SubCategoryPostsScrollListener(this));
    }

    final void volleyGetPostsListByCategoryLoadMore(){

        // Posts reuse the same flag and cursor as files.
        itShouldLoadMore = false;

        JSONObject parameters = ErrorLogger.createParams(progressBarFragmentSubCategory, View.VISIBLE);
        try {
            parameters.put("api_id", "1");
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("locale", SplashActivity.lang_locale);
            parameters.put("category_id", categoryId);
            parameters.put("last_id", lastId);
            parameters.put("limit", 120);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Later post pages go to SubCategoryResponseListener built with 0, and first pages to
        // SubCategoryPostsListener. Each has its own error listener.
        JsonObjectRequest apiRequest = new JsonObjectRequest(ApiConstants.postsByCategoryUrl, parameters,
                new SubCategoryResponseListener(this, 0), new SubCategoryPostsLoadMoreErrorListener(this));
        AppController.getInstance().addToRequestQueue(apiRequest);

    }

    /**
     * Like the file path, the first post page starts from cursor "0", whatever paging came before.
     */
    private void volleyGetPostsListByCategoryFirstTime() {
        //Load More value
        lastId = "0";
        itShouldLoadMore = false;

        JSONObject parameters = ErrorLogger.createParams(progressBarFragmentSubCategory, View.VISIBLE);
        try {
            parameters.put("api_id", "1");
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("locale", SplashActivity.lang_locale);
            parameters.put("category_id", categoryId);
            parameters.put("last_id", lastId);
            parameters.put("limit", 120);
        } catch (JSONException e) { e.printStackTrace(); }

        JsonObjectRequest apiRequest = new JsonObjectRequest(ApiConstants.postsByCategoryUrl, parameters,
                new SubCategoryPostsListener(this), new SubCategoryPostsFirstLoadErrorListener(this));
        AppController.getInstance().addToRequestQueue(apiRequest);
    }

    /**
     * Requests the child categories of this category. The view and list style are passed to
     * SubCategoryCategoriesListener along with the response.
     */
    private void volleyGetCategories(View view, String theRvType) {
        //Parameter map values to get items from server
        JSONObject parameters = ErrorLogger.createParams(progressBarFragmentSubCategory, View.VISIBLE);
        //put parameter for each property
        try {
            parameters.put("api_id", "1");
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("locale", SplashActivity.lang_locale);
            // Asks for categories whose parent is this category, filtered by type. No last_id or
            // limit is sent with this request.
            parameters.put("parent_id", categoryId);
            parameters.put("type_id", typeId);
        } catch (JSONException e) { e.printStackTrace(); }

        // The success listener gets the root view and the list style along with the response.
        // SubCategoryResponseListener built with 1 is passed as the error listener.
        JsonObjectRequest apiRequest = new JsonObjectRequest(ApiConstants.API_CATEGORIES, parameters,
                new SubCategoryCategoriesListener(this, view, theRvType, 14, false), new SubCategoryResponseListener(this, 1));
        AppController.getInstance().addToRequestQueue(apiRequest);
    }



}
