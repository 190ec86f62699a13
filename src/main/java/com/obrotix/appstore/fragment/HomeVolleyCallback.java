/*
 * Serves as both the success and the error listener for HomeFragment's Volley requests, with
 * behaviour picked by the mode given at construction. On success, mode 0 turns data.imagesSlider
 * into slides on the fragment's slider. Any other mode turns data.categories into CategoryModel
 * rows appended to the fragment's list. On error, every mode logs and hides the progress bar, and
 * mode 1 also hides the frame. It writes straight into HomeFragment's fields and views, so those
 * views must exist when a callback arrives.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;


import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import config.ApiConstants;
import model.CategoryModel;
import util.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeVolleyCallback implements Response.Listener<JSONObject>, Response.ErrorListener {

public final HomeFragment fragment;

public final int mode;

public HomeVolleyCallback(HomeFragment fragment, int mode) {
this.mode = mode;
this.fragment = fragment;
}

@Override
public void onErrorResponse(VolleyError error) {
switch (mode) {
case 1: {

HomeFragment homeFragment = this.fragment;

// In error mode 1 the frame is hidden as well as the progress bar, so the overlay clears before
// the error is logged twice.
homeFragment.progressBarFragmentHome.setVisibility(ProgressBar.INVISIBLE);
homeFragment.frameLayout.setVisibility(FrameLayout.INVISIBLE);
Log.d("MyTag", "Volley Error 1: " + error);
ErrorLogger.logError(error, new StringBuilder("Volley Error 2: "), "MyTag");
return;
}
default: {
// Any other error mode gets its message built by ErrorLogger.buildErrorMessage, and only the
// progress bar is hidden; the frame stays as it was.
ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
this.fragment.progressBarFragmentHome.setVisibility(ProgressBar.INVISIBLE);
return;
}
}
}

@Override
public void onResponse(JSONObject jsonObj) {
int i;
switch (mode) {
case 0: {
HomeFragment homeFragment = this.fragment;

try {

// The array is fetched from jsonObj again on each pass. A missing "data" or "imagesSlider" key
// throws on the first check and jumps to the catch with no slides added.
for (i = 0; i < jsonObj.getJSONObject("data").getJSONArray("imagesSlider").length(); i = i + 1) {
JSONArray jSONArray = jsonObj.getJSONObject("data").getJSONArray("imagesSlider");
JSONObject jSONObject = jSONArray.getJSONObject(i);

homeFragment.slider_id = jSONObject.getString("id");
homeFragment.blog_id = jSONObject.getString("blog_id");
homeFragment.slider_title = jSONObject.getString("title");
homeFragment.slider_url = jSONObject.getString("url");
homeFragment.slider_image = jSONObject.getString("image");

// The server's image value is appended to URL_SLIDER_IMAGES to form the address the slide loads;
// for "a.jpg" it becomes URL_SLIDER_IMAGES + "a.jpg".
homeFragment.slider_image = ApiConstants.URL_SLIDER_IMAGES + homeFragment.slider_image;

BaseSliderView sliderItem = new DefaultSliderView(homeFragment.getActivity());
sliderItem.description(homeFragment.slider_title);
sliderItem.errorDisappear(true);
sliderItem.image(homeFragment.slider_image);
sliderItem.setScaleType(BaseSliderView.ScaleType.CenterCrop);
// A slide click goes to a ResponseDispatcher built with this callback and mode 3.
sliderItem.setOnSliderClickListener(new ResponseDispatcher(this, 3));

Bundle bundle = new Bundle();
sliderItem.bundle(bundle);
// Each slide carries its own title, blog id and URL in its bundle, so a click can tell which entry
// was tapped.
bundle.putString("sliderTitle", homeFragment.slider_title);
bundle.putString("blogId", homeFragment.blog_id);
bundle.putString("sliderUrl", homeFragment.slider_url);

homeFragment.topSliderLayout.addSlider(sliderItem);
// The transformer, indicator, duration and visibility are reapplied on every pass; the slider
// becomes visible only once at least one slide is added, and 5000L is the advance interval in
// milliseconds.
homeFragment.topSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
homeFragment.topSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
homeFragment.topSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
homeFragment.topSliderLayout.setDuration(5000L);
homeFragment.topSliderLayout.setVisibility(SliderLayout.VISIBLE);
}

} catch (JSONException e) {
// A parse error stops at that entry, but slides already added stay, and the indicators below are
// still hidden.
e.printStackTrace();
Log.d("MyTag", "Volley Catch Error: " + e);
Log.d("MyTag", "Volley Catch Error: " + jsonObj);
}

homeFragment.progressBarFragmentHome.setVisibility(ProgressBar.INVISIBLE);
homeFragment.frameLayout.setVisibility(FrameLayout.INVISIBLE);

break;
}
default: {

HomeFragment fragment = this.fragment;

try {

JSONObject dataObject = jsonObj.getJSONObject("data");
JSONArray categories = dataObject.getJSONArray("categories");
int categories_size = categories.length();

// Each category's id, parent_id, type_id, title, image and color must be present. A missing key
// throws and ends the loop, keeping the categories already added.
for (i = 0; i < categories.length(); i = i + 1) {
CategoryModel categoryModel = new CategoryModel();
JSONObject subObject = categories.getJSONObject(i);

categoryModel.id = subObject.getString("id");
categoryModel.parentId = subObject.getString("parent_id");
categoryModel.typeId = subObject.getString("type_id");
categoryModel.title = subObject.getString("title");
categoryModel.image = subObject.getString("image");
subObject.getString("color");

fragment.categoryModelList.add(categoryModel);
// The adapter is notified after each append, so a list of ten categories triggers ten refreshes.
fragment.categoryAdapter.notifyDataSetChanged();
}

} catch (JSONException e) {
e.printStackTrace();
Log.d("MyTag", "Volley Catch Error: " + e);
// Besides the log line, the failure goes to ErrorLogger.logCatchError with the activity and
// Toast.LENGTH_LONG.
ErrorLogger.logCatchError("Volley Catch Error: ", e, fragment.getActivity(), Toast.LENGTH_LONG);
}

// These run after both success and a caught parse error, so the loading overlay clears either way.
fragment.progressBarFragmentHome.setVisibility(ProgressBar.INVISIBLE);
fragment.frameLayout.setVisibility(FrameLayout.INVISIBLE);
}
}
}
}
