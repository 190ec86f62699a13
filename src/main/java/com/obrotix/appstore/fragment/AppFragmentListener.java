/*
 * Parses each home-screen JSON reply into the lists and views held by AppFragment. Each request
 * gets its own listener instance, told apart by a type code. onResponse handles 0 as featured
 * files, 2 as latest files, 4 as ads, 6 as slider images, 8 as categories, and any other code as
 * special files. Each branch appends models to a fragment list and notifies its adapter. The
 * slider, category, special and featured branches also set a load flag, and the scroll view
 * appears only once all four flags are true, so those replies may arrive in any order.
 * onErrorResponse logs the failure and hides the progress bar.
 */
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

public final class AppFragmentListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Both callbacks switch on this one value, but each uses a different set of case labels.
     */
    public final int type;
    public final AppFragment fragment;


    public AppFragmentListener(AppFragment appFragment, int type) {
        this.type = type;
        this.fragment = appFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Codes 1, 3, 5, 9 and default all log through ErrorLogger and hide the progress bar. An
        // even code such as 0 reaches default and gets the same outcome, so only code 7 behaves
        // differently.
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
            // Code 7 also hides frameLayout and logs the error directly. It then hands ErrorLogger
            // a fresh builder rather than one from buildErrorMessage.
            case 7:
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);

                this.fragment.frameLayout.setVisibility(View.INVISIBLE);
                Log.d("MyTag", "Volley Error 1: " + volleyError);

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
                    // A missing "data" object or array key throws before any item is read, so the
                    // list stays unchanged and the catch below reports it.
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("featuredFiles");
                    jSONArray.length();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject subObject = jSONArray.getJSONObject(i);
                        fileModel.id = subObject.getString("id");
                        // These values are read and dropped, but getString throws JSONException
                        // when a key is absent, so every item must carry them. If item 3 fails,
                        // items 0 to 2 stay in the list and the loop stops.
                        subObject.getString("category_id");
                        subObject.getString("category_title");
                        subObject.getString("updated_at");
                        fileModel.title = subObject.getString("title");
                        fileModel.image = subObject.getString("image");
                        fileModel.powerRibbon = subObject.getString("power_ribbon");
                        fragment.featuredFileModelList.add(fileModel);
                        fragment.featuredFileAdapter.notifyDataSetChanged();
                        // The flag is set inside the loop, so an empty array leaves it false and
                        // this reply cannot reveal the scroll view.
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

                // Runs after both success and a parse failure, so the loading views clear either
                // way.
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                fragment.frameLayout.setVisibility(View.INVISIBLE);

                break;
            case 2:
                try {
                    // Latest files are appended but set no load flag, so this reply never gates
                    // the scroll view.
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("allFiles");
                    jSONArray.length();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject subObject = jSONArray.getJSONObject(i);
                        fileModel.id = subObject.getString("id");
                        subObject.getString("category_id");
                        subObject.getString("category_title");
                        subObject.getString("updated_at");
                        fileModel.title = subObject.getString("title");
                        fileModel.image = subObject.getString("image");
                        fileModel.powerRibbon = subObject.getString("power_ribbon");
                        fragment.latestFileModelList.add(fileModel);
                        fragment.latestFileAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                fragment.frameLayout.setVisibility(View.INVISIBLE);

                break;
            case 4:
                try {
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("ads");
                    jSONArray.length();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        AdModel upcomingModel = new AdModel();
                        JSONObject subObject = jSONArray.getJSONObject(i);
                        upcomingModel.id = subObject.getString("id");
                        upcomingModel.title = subObject.getString("title");
                        subObject.getString("description");
                        upcomingModel.image = subObject.getString("image");
                        upcomingModel.link = subObject.getString("url");
                        fragment.adModelList.add(upcomingModel);
                        fragment.adAdapter.notifyDataSetChanged();
                        // The ad card becomes visible only once at least one ad has parsed; an
                        // empty "ads" array leaves its visibility as it was.
                        fragment.cardViewAd.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    util.ErrorLogger.logCatchError("Volley Catch Error: ", e, fragment.getActivity(), Toast.LENGTH_LONG);
                }

                // Unlike the other branches, the ads reply leaves frameLayout untouched.
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);

                break;
            case 6:

                try {
                    JSONArray sliderArray = jSONObject.getJSONObject("data").getJSONArray("imagesSlider");
                    for (int i = 0; i < sliderArray.length(); i++) {
                        JSONObject subObject = sliderArray.getJSONObject(i);
                        // These fragment fields are overwritten for every slide, so after the loop
                        // they hold the last slide's values. Per-slide values live in each slide's
                        // own bundle below.
                        fragment.slider_id = subObject.getString("id");
                        fragment.blog_id = subObject.getString("blog_id");
                        fragment.slider_title = subObject.getString("title");
                        fragment.slider_url = subObject.getString("url");
                        fragment.slider_image = subObject.getString("image");
                        // Makes the image path absolute. For example, "a.jpg" becomes URL_SLIDER_IMAGES
                        // followed by "a.jpg".
                        fragment.slider_image = ApiConstants.URL_SLIDER_IMAGES + fragment.slider_image;

                        // Each slide gets its own view and bundle, so its title, blog id and URL
                        // stay attached to that slide for the click handler.
                        BaseSliderView sliderView = new DefaultSliderView(fragment.getActivity());
                        sliderView.description(fragment.slider_title);
                        sliderView.errorDisappear(true);
                        sliderView.image(fragment.slider_image);
                        sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                        sliderView.setOnSliderClickListener(new ResponseDispatcher(this, 0));
                        sliderView.bundle(new Bundle());
                        sliderView.getBundle().putString("sliderTitle", fragment.slider_title);
                        sliderView.getBundle().putString("blogId", fragment.blog_id);
                        sliderView.getBundle().putString("sliderUrl", fragment.slider_url);
                        fragment.topSliderLayout.addSlider(sliderView);

                        // These layout settings are reapplied on every iteration; repeating them
                        // gives the same result as setting them once.
                        fragment.topSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                        fragment.topSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                        fragment.topSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                        fragment.topSliderLayout.setDuration(5000L);

                        fragment.topSliderLayout.setVisibility(View.VISIBLE);

                        fragment.loadSlider = true;

                        // This is the same all-four check as the other branches with the operands
                        // reordered. Non-short-circuit & on booleans gives the same result.
                        if (fragment.loadCategory & fragment.loadSpecialFile & fragment.loadFeaturedFile & fragment.loadSlider) {
                            fragment.nestedScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    // A slider parse failure is only logged, with no toast, unlike the other
                    // branches.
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
                        JSONObject subObject = jSONArray.getJSONObject(i);
                        categoryModel.id = subObject.getString("id");
                        categoryModel.parentId = subObject.getString("parent_id");
                        categoryModel.typeId = subObject.getString("type_id");
                        categoryModel.title = subObject.getString("title");
                        categoryModel.image = subObject.getString("image");
                        // "color" is read only so that an item without it throws and stops the
                        // loop; its value is not kept.
                        subObject.getString("color");
                        fragment.categoryModelList.add(categoryModel);
                        fragment.categoryAdapter.notifyDataSetChanged();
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
                fragment.frameLayout.setVisibility(View.INVISIBLE);

                break;
            default:

                try {

                    // Any code without its own case, odd codes included, is parsed as the
                    // special-files reply.
                    JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("specialFiles");
                    jSONArray.length();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject subObject = jSONArray.getJSONObject(i);
                        fileModel.id = subObject.getString("id");
                        // These keys are required only because getString throws when one is
                        // absent; the values are discarded.
                        subObject.getString("category_id");
                        subObject.getString("category_title");
                        subObject.getString("updated_at");
                        fileModel.title = subObject.getString("title");
                        fileModel.image = subObject.getString("image");
                        fileModel.powerRibbon = subObject.getString("power_ribbon");
                        fragment.specialFileModelList.add(fileModel);
                        fragment.specialFileAdapter.notifyDataSetChanged();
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
                fragment.frameLayout.setVisibility(View.INVISIBLE);

                break;
        }
    }
}
