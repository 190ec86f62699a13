package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import config.ApiConstants;
import model.AdModel;
import model.CategoryModel;
import model.FileModel;

/**
 * Handles every home-screen request. The type selects the section. On success, 0 is featured
 * files, 2 is latest files, 4 is ads, 6 is the image slider and 8 is categories. Any other value
 * is special files. Error types 1, 3, 5, 7 and 9 are handled separately in onErrorResponse.
 */
public final class AppFragmentListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    public final int type;
    public final AppFragment fragment;


    public AppFragmentListener(AppFragment appFragment, int i) {
        this.type = i;
        this.fragment = appFragment;
    }

    /**
     * Every error branch logs and hides the progress bar. Only type 7 also hides frameLayout.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.type) {
            case 1:

                util.ErrorLogger.logError(volleyError, util.ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                return;
            case 3:

                util.ErrorLogger.logError(volleyError, util.ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                return;
            case 5:

                util.ErrorLogger.logError(volleyError, util.ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                return;
            case 7:
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);

                this.fragment.frameLayout.setVisibility(View.INVISIBLE);
                Log.d("MyTag", "Volley Error 1: " + volleyError);

                // The error text is already logged by the line above. Here only the prefix goes to
                // logError, rather than a message from buildErrorMessage.
                util.ErrorLogger.logError(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
                return;
            case 9:

                util.ErrorLogger.logError(volleyError, util.ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                return;
            default:

                util.ErrorLogger.logError(volleyError, util.ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);

                return;
        }
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        switch (this.type) {
            case 0:
                try {
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("featuredFiles");
                    // The returned length is discarded. The call has no effect.
                    jSONArray.length();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                        fileModel.id = jSONObject4.getString("id");
                        // Read and discarded. A missing key still throws and aborts the remaining
                        // items.
                        jSONObject4.getString("category_id");
                        jSONObject4.getString("category_title");
                        jSONObject4.getString("updated_at");
                        fileModel.title = jSONObject4.getString("title");
                        fileModel.image = jSONObject4.getString("image");
                        fileModel.powerRibbon = jSONObject4.getString("power_ribbon");
                        fragment.featuredFileModelList.add(fileModel);
                        fragment.featuredFileAdapter.notifyDataSetChanged();
                        // Set only inside the loop. An empty "featuredFiles" array never marks
                        // this section as loaded, so the scroll view stays hidden.
                        fragment.loadFeaturedFile = true;
                        // Show the content only once every home section has loaded
                        if (!(fragment.loadSlider & fragment.loadCategory & fragment.loadSpecialFile & fragment.loadFeaturedFile)) {
                            continue;
                        } else {
                            // Only the slider, category, special-file and
                            // featured-file flags gate this. Latest files and ads do not. The
                            // flags use non-short-circuit &, which gives the same result as &&.
                            fragment.nestedScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                // Hidden after success and after a parse failure alike.
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                fragment.frameLayout.setVisibility(View.INVISIBLE);

                break;
            case 2:
                try {
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("allFiles");
                    jSONArray.length();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                        fileModel.id = jSONObject4.getString("id");
                        jSONObject4.getString("category_id");
                        jSONObject4.getString("category_title");
                        jSONObject4.getString("updated_at");
                        fileModel.title = jSONObject4.getString("title");
                        fileModel.image = jSONObject4.getString("image");
                        fileModel.powerRibbon = jSONObject4.getString("power_ribbon");
                        // Latest files set no load flag, so they never affect when the scroll view
                        // appears.
                        fragment.latestFileModelList.add(fileModel);
                        fragment.latestFileAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                // Cleared whether or not parsing succeeded.
                fragment.frameLayout.setVisibility(View.INVISIBLE);

                break;
            case 4:
                try {
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("ads");
                    jSONArray.length();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        AdModel upcomingModel = new AdModel();
                        JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                        upcomingModel.id = jSONObject4.getString("id");
                        upcomingModel.title = jSONObject4.getString("title");
                        jSONObject4.getString("description");
                        upcomingModel.image = jSONObject4.getString("image");
                        upcomingModel.link = jSONObject4.getString("url");
                        fragment.adModelList.add(upcomingModel);
                        fragment.adAdapter.notifyDataSetChanged();
                        // The ad card appears only once at least one ad has parsed. An empty array
                        // leaves it unchanged.
                        fragment.cardViewAd.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                // The ads branch leaves frameLayout as it is.
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);

                break;
            case 6:

                try {
                    JSONArray sliderArray = jSONObject.getJSONObject("data").getJSONArray("imagesSlider");
                    for (int i = 0; i < sliderArray.length(); i++) {
                        JSONObject jSONObject5 = sliderArray.getJSONObject(i);
                        // These fragment fields are overwritten for each slide. After the loop
                        // they hold the last slide's values.
                        fragment.slider_id = jSONObject5.getString("id");
                        fragment.blog_id = jSONObject5.getString("blog_id");
                        fragment.slider_title = jSONObject5.getString("title");
                        fragment.slider_url = jSONObject5.getString("url");
                        fragment.slider_image = jSONObject5.getString("image");
                        // Makes the image path absolute. For example, "a.jpg" becomes URL_SLIDER_IMAGES
                        // followed by "a.jpg".
                        fragment.slider_image = ApiConstants.URL_SLIDER_IMAGES + fragment.slider_image;

                        BaseSliderView sliderView = new DefaultSliderView(fragment.getActivity());
                        sliderView.description(fragment.slider_title);
                        sliderView.errorDisappear(true);
                        sliderView.image(fragment.slider_image);
                        sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                        sliderView.setOnSliderClickListener(new ResponseDispatcher(this, 0));
                        // Each slide keeps its own title, blog id and URL in its bundle, because
                        // the shared fields above change with every later slide.
                        sliderView.bundle(new Bundle());
                        sliderView.getBundle().putString("sliderTitle", fragment.slider_title);
                        sliderView.getBundle().putString("blogId", fragment.blog_id);
                        sliderView.getBundle().putString("sliderUrl", fragment.slider_url);
                        fragment.topSliderLayout.addSlider(sliderView);

                        // These settings are reapplied for every slide. Repeating them leaves the
                        // same configuration.
                        fragment.topSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                        fragment.topSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                        fragment.topSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                        // 5000 ms between slides.
                        fragment.topSliderLayout.setDuration(5000L);

                        fragment.topSliderLayout.setVisibility(View.VISIBLE);

                        // Like the other sections, this is set only when at least one slide
                        // exists.
                        fragment.loadSlider = true;

                        if (fragment.loadCategory & fragment.loadSpecialFile & fragment.loadFeaturedFile & fragment.loadSlider) {
                            fragment.nestedScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    // This branch only logs, including the whole reply. It does not call
                    // logCatchError.
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    Log.d("MyTag", "Volley Catch Error: " + jSONObject);
                }
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);

                fragment.frameLayout.setVisibility(View.INVISIBLE);

                break;

            case 8:

                try {
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("categories");
                    jSONArray.length();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        CategoryModel categoryModel = new CategoryModel();
                        JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                        categoryModel.id = jSONObject4.getString("id");
                        categoryModel.parentId = jSONObject4.getString("parent_id");
                        categoryModel.typeId = jSONObject4.getString("type_id");
                        categoryModel.title = jSONObject4.getString("title");
                        categoryModel.image = jSONObject4.getString("image");
                        // Read and discarded. A missing "color" key still aborts the loop.
                        jSONObject4.getString("color");
                        fragment.categoryModelList.add(categoryModel);
                        fragment.categoryAdapter.notifyDataSetChanged();
                        // Set only inside the loop, so an empty categories array keeps the scroll
                        // view hidden.
                        fragment.loadCategory = true;
                        if (!(fragment.loadSlider & fragment.loadCategory & fragment.loadSpecialFile & fragment.loadFeaturedFile)) {
                            continue;
                        } else {
                            fragment.nestedScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                // Hidden on both success and parse failure.
                fragment.frameLayout.setVisibility(View.INVISIBLE);

                break;
            default:

                try {

                    // Any type not listed above, including unexpected values, is treated as a
                    // special-files reply.
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("specialFiles");
                    jSONArray.length();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                        fileModel.id = jSONObject3.getString("id");
                        jSONObject3.getString("category_id");
                        jSONObject3.getString("category_title");
                        jSONObject3.getString("updated_at");
                        fileModel.title = jSONObject3.getString("title");
                        fileModel.image = jSONObject3.getString("image");
                        fileModel.powerRibbon = jSONObject3.getString("power_ribbon");
                        fragment.specialFileModelList.add(fileModel);
                        fragment.specialFileAdapter.notifyDataSetChanged();
                        // Set only when at least one special file parsed.
                        fragment.loadSpecialFile = true;
                        if (!(fragment.loadSlider & fragment.loadCategory & fragment.loadSpecialFile & fragment.loadFeaturedFile)) {
                            continue;
                        } else {
                            fragment.nestedScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                // Cleared regardless of the parse result.
                fragment.frameLayout.setVisibility(View.INVISIBLE);

                break;
        }
    }
}
