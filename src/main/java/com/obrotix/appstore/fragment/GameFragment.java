/*
 * Builds the games screen: an image slider, an optional ad strip, a three-column category grid and
 * three horizontal file rows (special, featured, latest). onCreateView binds each RecyclerView to
 * an adapter over a list held in this fragment, then queues one Volley request per section. Every
 * request gets two GameResponseHandler instances, a success one and an error one, told apart by a
 * mode number: 0/1 featured, 2/3 latest, 4/5 ads, 6/7 slider, 8/9 categories, 10/11 special. The
 * package-visible lists and fields are what those handlers can reach. The "more" icons open full
 * result lists through their own click listeners.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;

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
import androidx.recyclerview.widget.GridLayoutManager;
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

import config.ApiConstants;
import model.AdModel;
import model.CategoryModel;
import model.FileModel;
import util.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class GameFragment extends Fragment {
private String theTitle = "";
private String keywords = "";

List<CategoryModel> categoryModelList = new ArrayList<>();
private RecyclerView recyclerViewCategory;
CategoryAdapter categoryAdapter;
private RecyclerView recyclerViewSpecialFiles;
private ImageView specialFilesMore;
private RecyclerView recyclerViewFeaturedFiles;
private ImageView featuredFilesMore;
private RecyclerView recyclerViewLatestFiles;
private ImageView latestFilesMore;
MaterialCardView cardViewAd;
FileAdapter specialFileAdapter, featuredFileAdapter, latestFileAdapter;
/**
 * Each list is handed to its FileAdapter in onCreateView and cleared there, which matters because
 * the fragment and these lists can outlive a destroyed view while on the back stack.
 */
List<FileModel> specialFileModelList = new ArrayList<>(),
featuredFileModelList = new ArrayList<>(),
latestFileModelList = new ArrayList<>();
List <AdModel> adModelList = new ArrayList<>();
AdAdapter adAdapter;
private RecyclerView recyclerViewAd;
private String show_advertising;
/**
 * These slider fields are package-visible, so other classes in this package can write them
 * directly.
 */
String slider_id, blog_id, slider_title, slider_url, slider_image;
private String slider_description;
SliderLayout topSliderLayout;
private String sliderClick;
public String theSliderTitle, theSliderUrl, theBlogId;
Boolean loadSlider =false, loadCategory=false, loadSpecialFile=false;
private ConstraintLayout constraintLayoutHome;
FrameLayout frameLayout;
NestedScrollView nestedScrollView;
ProgressBar progressBarFragmentHome;

final Map<String, String> urlImageMap = new TreeMap<String, String>();

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
View view = inflater.inflate(R.layout.fragment_game, container, false);

// getArguments() must be non-null; "theKeywords" yields null if the caller did not put it.
theTitle = getArguments().getString("theTitle");
keywords = getArguments().getString("theKeywords");
getActivity().setTitle(theTitle);
SharedPreferences sp = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
String rv_type = sp.getString("rv_type", "rv_post_small_image_card");

constraintLayoutHome = view.findViewById(R.id.constraintLayoutHome);
nestedScrollView = view.findViewById(R.id.nestedScrollViewFragmentHome);
nestedScrollView.setVisibility(NestedScrollView.VISIBLE);
frameLayout = view.findViewById(R.id.frameLayoutHome);
frameLayout.setVisibility(FrameLayout.VISIBLE);
progressBarFragmentHome = view.findViewById(R.id.progressBarFragmentHome);
// The progress bar and its frame start visible; each request method below sets them visible again
// before queuing.
progressBarFragmentHome.setVisibility(ProgressBar.VISIBLE);
topSliderLayout = view.findViewById(R.id.slider);
// GONE, unlike INVISIBLE, takes no layout space, so the empty slider leaves no gap above the other
// sections.
topSliderLayout.setVisibility(View.GONE);
volleyGetImagesSlider();

// banner
show_advertising = ((AppController) getActivity().getApplication()).showAdvertising;
cardViewAd = view.findViewById(R.id.card_view_ad);

// Ads load only when the flag is exactly "1". Calling equals on the literal gives false rather
// than throwing when showAdvertising is null, and in that case recyclerViewAd and adAdapter stay
// null.
if (("1").equals(show_advertising)) {
    getRandomAd(view);
}

recyclerViewCategory = view.findViewById(R.id.recyclerViewHomeCategory);
recyclerViewCategory.setHasFixedSize(true);
categoryAdapter = new CategoryAdapter(getActivity(), categoryModelList, "rv_category_grid_game");
// Clearing after the adapter is built but before the request is queued drops rows left from an
// earlier view, so a reload does not duplicate them.
categoryModelList.clear();
// Three columns, so for example seven categories fill rows of 3, 3 and 1.
RecyclerView.LayoutManager mLayoutManager2 = new GridLayoutManager(getActivity(), 3);
recyclerViewCategory.setLayoutManager(mLayoutManager2);
recyclerViewCategory.setAdapter(categoryAdapter);
volleyGetCategories();

recyclerViewSpecialFiles = view.findViewById(R.id.recyclerViewHomeSpecialFiles);
recyclerViewSpecialFiles.setHasFixedSize(true);
specialFileAdapter = new FileAdapter(getActivity(), specialFileModelList, "rv_file");
specialFileModelList.clear();
// The false argument keeps normal item order, so rows start at the left and scroll horizontally.
LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
recyclerViewSpecialFiles.setLayoutManager(mLayoutManager3);
recyclerViewSpecialFiles.setAdapter(specialFileAdapter);
volleyGetSpecialFiles();
specialFilesMore = view.findViewById(R.id.specialFilesMore);
// The special row's "more" icon gets its own listener, GameSpecialFilesClickListener, built with
// this fragment.
specialFilesMore.setOnClickListener(new GameSpecialFilesClickListener(this));

recyclerViewFeaturedFiles = view.findViewById(R.id.recyclerViewHomeFeaturedFiles);
recyclerViewFeaturedFiles.setHasFixedSize(true);
featuredFileAdapter = new FileAdapter(getActivity(), featuredFileModelList, "rv_file");
featuredFileModelList.clear();
RecyclerView.LayoutManager mLayoutManager5 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
recyclerViewFeaturedFiles.setLayoutManager(mLayoutManager5);
recyclerViewFeaturedFiles.setAdapter(featuredFileAdapter);
volleyGetFeaturedFiles();
featuredFilesMore = view.findViewById(R.id.featuredFilesMore);
featuredFilesMore.setOnClickListener(new GameFeaturedFilesClickListener(this));

recyclerViewLatestFiles = view.findViewById(R.id.recyclerViewHomeLatestFiles);
recyclerViewLatestFiles.setHasFixedSize(true);
latestFileAdapter = new FileAdapter(getActivity(), latestFileModelList, "rv_file");
latestFileModelList.clear();
RecyclerView.LayoutManager mLayoutManager6 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
recyclerViewLatestFiles.setLayoutManager(mLayoutManager6);
recyclerViewLatestFiles.setAdapter(latestFileAdapter);
volleyGetLatestFiles();
latestFilesMore = view.findViewById(R.id.latestFilesMore);
// The latest row's icon uses GameAllFilesClickListener, which opens the files-by-date list on the
// latest-posts endpoint.
latestFilesMore.setOnClickListener(new GameAllFilesClickListener(this));

return view;
}

// random ad
private void getRandomAd(View view) {
// This runs only when ads are enabled, and it sets up the ad row the same way as the file rows
// before requesting up to 8 ads.
recyclerViewAd = view.findViewById(R.id.recyclerViewAd);
recyclerViewAd.setHasFixedSize(true);
adAdapter = new AdAdapter(getActivity(), adModelList);
adModelList.clear();
LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
recyclerViewAd.setLayoutManager(mLayoutManager2);
recyclerViewAd.setAdapter(adAdapter);
volleyGetAds();
}

// request random ad
private void volleyGetAds() {
// This body is built by ErrorLogger rather than new JSONObject().
JSONObject jo = ErrorLogger.createParams(progressBarFragmentHome, View.VISIBLE);
try {
jo.put("api_id", "1");
jo.put("api_key", "YOUR_API_KEY");
// These three values are put as JSON ints, while most other bodies here use strings.
jo.put("ad_type_id", 3);
jo.put("ad_place_id", 14);
jo.put("limit", 8);
} catch (JSONException e) {
e.printStackTrace();
}
// Modes 4 and 5 mark the ad response and the ad error for GameResponseHandler.
Response.Listener<JSONObject> response_listener = new GameResponseHandler(this, 4);
Response.ErrorListener errorListener = new GameResponseHandler(this, 5);

JsonObjectRequest jsonObjReq = new JsonObjectRequest(
ApiConstants.API_ADVERTISEMENT_RANDOM, jo, response_listener, errorListener);
AppController.getInstance().addToRequestQueue(jsonObjReq);
}

// request categories
private void volleyGetCategories() {
// Each request method shows the progress bar itself, since the requests are queued one after
// another and an earlier response may already have hidden it.
progressBarFragmentHome.setVisibility(ProgressBar.VISIBLE);
frameLayout.setVisibility(FrameLayout.VISIBLE);
JSONObject jo = new JSONObject();
try {
jo.put("api_id", "1");
jo.put("api_key", "YOUR_API_KEY");
// The locale comes from a static field on SplashActivity, so it reflects whatever that class last
// set.
jo.put("locale", SplashActivity.lang_locale);
jo.put("parent_id", "0");
jo.put("type_id", "2");
} catch (JSONException e) {
e.printStackTrace();
}
Response.Listener<JSONObject> response_listener = new GameResponseHandler(this, 8);
Response.ErrorListener errorListener = new GameResponseHandler(this, 9);
JsonObjectRequest jsonObjReqCategory = new JsonObjectRequest(
ApiConstants.API_CATEGORIES, jo, response_listener, errorListener);
AppController.getInstance().addToRequestQueue(jsonObjReqCategory);
}

// request files --> featured
private void volleyGetFeaturedFiles() {
progressBarFragmentHome.setVisibility(ProgressBar.VISIBLE);
frameLayout.setVisibility(FrameLayout.VISIBLE);
JSONObject jo = new JSONObject();
try {
jo.put("api_id", "1");
jo.put("api_key", "YOUR_API_KEY");
// Featured and latest send identical bodies; only the URL and the handler modes (0/1 versus 2/3)
// differ.
jo.put("structure_id", "4");
jo.put("type_id", "2");
jo.put("locale", SplashActivity.lang_locale);
// last_id is put as an int but limit as the string "10", so the server receives them with those
// JSON types.
jo.put("last_id", 0);
jo.put("limit", "10");
} catch (JSONException e) {
e.printStackTrace();
}
Response.Listener<JSONObject> response_listener = new GameResponseHandler(this, 0);
Response.ErrorListener errorListener = new GameResponseHandler(this, 1);
JsonObjectRequest jsonObjReqFile = new JsonObjectRequest(
ApiConstants.API_POSTS_FEATURED, jo, response_listener, errorListener);
AppController.getInstance().addToRequestQueue(jsonObjReqFile);
}

// request files --> latest
private void volleyGetLatestFiles() {
progressBarFragmentHome.setVisibility(ProgressBar.VISIBLE);
frameLayout.setVisibility(FrameLayout.VISIBLE);
JSONObject jo = new JSONObject();
try {
jo.put("api_id", "1");
jo.put("api_key", "YOUR_API_KEY");
jo.put("structure_id", "4");
jo.put("type_id", "2");
jo.put("locale", SplashActivity.lang_locale);
jo.put("last_id", 0);
jo.put("limit", "10");
} catch (JSONException e) {
e.printStackTrace();
}
Response.Listener<JSONObject> response_listener = new GameResponseHandler(this, 2);
Response.ErrorListener errorListener = new GameResponseHandler(this, 3);
JsonObjectRequest jsonObjReqFile = new JsonObjectRequest(
ApiConstants.API_POSTS_LATEST, jo, response_listener, errorListener);
AppController.getInstance().addToRequestQueue(jsonObjReqFile);
}

// request files --> special
private void volleyGetSpecialFiles() {
progressBarFragmentHome.setVisibility(ProgressBar.VISIBLE);
frameLayout.setVisibility(FrameLayout.VISIBLE);
JSONObject jo = new JSONObject();
try {
jo.put("api_id", "1");
jo.put("api_key", "YOUR_API_KEY");
jo.put("structure_id", "4");
jo.put("type_id", "2");
// The special request differs from featured and latest by adding an empty keyword and posting to
// the advanced-posts endpoint.
jo.put("keyword", "");
jo.put("locale", SplashActivity.lang_locale);
jo.put("last_id", 0);
jo.put("limit", "10");
} catch (JSONException e) {
e.printStackTrace();
}
Response.Listener<JSONObject> response_listener = new GameResponseHandler(this, 10);
Response.ErrorListener errorListener = new GameResponseHandler(this, 11);
JsonObjectRequest jsonObjReqFile = new JsonObjectRequest(
ApiConstants.API_POSTS_ADVANCED, jo, response_listener, errorListener);
AppController.getInstance().addToRequestQueue(jsonObjReqFile);
}

// request slider
private void volleyGetImagesSlider() {
progressBarFragmentHome.setVisibility(ProgressBar.VISIBLE);
frameLayout.setVisibility(FrameLayout.VISIBLE);
JSONObject jo = new JSONObject();
try {
jo.put("api_id", "1");
jo.put("api_key", "YOUR_API_KEY");
// The slider body sends type_id and category_type_id as ints plus a limit of 6, with no api key
// difference from the other requests.
jo.put("type_id", 1);
jo.put("category_type_id", 2);
jo.put("locale", SplashActivity.lang_locale);
jo.put("limit", 6);
} catch (JSONException e) {
e.printStackTrace();
}
Response.Listener<JSONObject> response_listener = new GameResponseHandler(this, 6);
Response.ErrorListener errorListener = new GameResponseHandler(this, 7);

JsonObjectRequest jsonObjImagesSliderRequest = new JsonObjectRequest(
ApiConstants.API_SLIDERS, jo, response_listener, errorListener);

// This is queued first in onCreateView, but Volley may complete requests in any order.
AppController.getInstance().addToRequestQueue(jsonObjImagesSliderRequest);
}
}
