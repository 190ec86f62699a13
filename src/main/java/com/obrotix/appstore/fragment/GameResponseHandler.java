/*
 * Serves every home-screen request of GameFragment through one class, with the type given to the
 * constructor choosing the branch. onResponse fills the fragment's lists, adapters and slider from
 * the "data" object, one branch per kind of content, and then hides the loading views.
 * onErrorResponse logs the error and hides the progress bar. The slider, category and special-file
 * branches each set a load flag in the fragment, and nestedScrollView becomes visible only once
 * all three flags are true. Every branch writes straight into GameFragment fields, so those must
 * exist before any response arrives.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import config.ApiConstants;

import model.AdModel;
import model.CategoryModel;
import model.FileModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance answers one request: Volley calls either onResponse or onErrorResponse on it,
 * depending on the outcome.
 */
public final class GameResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {

    // selects which of the home screen requests this handler serves
    public final int type;
    /**
     * The fragment whose views, lists and flags every branch writes to.
     */
    public final GameFragment fragment;

    public GameResponseHandler(GameFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // Types 1, 3, 5, 9 and any other value behave alike and hide only the progress bar. Only
        // type 7 also hides frameLayout.
        switch(this.type) {
            case 1:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error);
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                break;
            case 3:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error);
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                break;
            case 5:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error);
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                break;
            case 7:
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                this.fragment.frameLayout.setVisibility(View.INVISIBLE);
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error);
                break;
            case 9:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error);
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                break;
            default:
                Log.d("MyTag", "Volley Error 1: " + error);
                Log.d("MyTag", "Volley Error 2: " + error);
                this.fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // Types 0, 2, 4, 6 and 8 each read one array under "data". Any other value falls to the
        // special-files branch. A missing "data" or missing array throws a JSONException, which
        // the branch's catch handles.
        switch(this.type) {
            case 0:
                try {
                    // Each entry appends to featuredFileModelList and refreshes its adapter. An
                    // empty array changes nothing but still reaches the view hiding below.
                    JSONArray featuredFiles = jsonObject.getJSONObject("data").getJSONArray("featuredFiles");
                    featuredFiles.length();
                    for(int x = 0; x < featuredFiles.length(); x++) {
                        FileModel fileModel = new FileModel();
                        JSONObject rss = featuredFiles.getJSONObject(x);
                        fileModel.id = rss.getString("id");
                        // These three values are read but not kept. getString throws when a key is
                        // absent, so an entry missing any of them stops the loop, and the entries
                        // added before it stay in the list.
                        rss.getString("category_id");
                        rss.getString("category_title");
                        rss.getString("updated_at");
                        fileModel.title = rss.getString("title");
                        fileModel.image = rss.getString("image");
                        fileModel.powerRibbon = rss.getString("power_ribbon");
                        fragment.featuredFileModelList.add(fileModel);
                        // The adapter is notified once per entry, not once after the loop.
                        fragment.featuredFileAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(fragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
                }
                // Both views are hidden whether parsing succeeded or failed.
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                fragment.frameLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:
                try {
                    // Same parsing as the featured branch, but the entries go into
                    // latestFileModelList and its adapter.
                    JSONArray allFiles = jsonObject.getJSONObject("data").getJSONArray("allFiles");
                    allFiles.length();
                    for (int x = 0; x < allFiles.length(); x++) {
                        FileModel fileModel = new FileModel();
                        JSONObject rss = allFiles.getJSONObject(x);
                        fileModel.id = rss.getString("id");
                        rss.getString("category_id");
                        rss.getString("category_title");
                        rss.getString("updated_at");
                        fileModel.title = rss.getString("title");
                        fileModel.image = rss.getString("image");
                        fileModel.powerRibbon = rss.getString("power_ribbon");
                        fragment.latestFileModelList.add(fileModel);
                        fragment.latestFileAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(fragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
                }
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                fragment.frameLayout.setVisibility(View.INVISIBLE);
                break;
            case 4:
                try {
                    // Each ad maps "url" to link. "description" must be present, though its value
                    // is discarded.
                    JSONArray ads = jsonObject.getJSONObject("data").getJSONArray("ads");
                    ads.length();
                    for (int x = 0; x < ads.length(); x++) {
                        AdModel adModel = new AdModel();
                        JSONObject rss = ads.getJSONObject(x);
                        adModel.id = rss.getString("id");
                        adModel.title = rss.getString("title");
                        rss.getString("description");
                        adModel.image = rss.getString("image");
                        adModel.link = rss.getString("url");
                        fragment.adModelList.add(adModel);
                        fragment.adAdapter.notifyDataSetChanged();
                        // The ad card is shown only if at least one ad parses, so an empty array
                        // leaves it as it was.
                        fragment.cardViewAd.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(fragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
                }
                // Unlike the other success branches, this one leaves frameLayout visible.
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                break;
            case 6:
                try {
                    JSONArray sliderArray = jsonObject.getJSONObject("data").getJSONArray("imagesSlider");
                    // The slider_* fields are overwritten on each pass, so after the loop they
                    // hold the last slide's values.
                    for (int x = 0; x < sliderArray.length(); x++) {
                        JSONObject rss = sliderArray.getJSONObject(x);
                        fragment.slider_id = rss.getString("id");
                        fragment.blog_id = rss.getString("blog_id");
                        fragment.slider_title = rss.getString("title");
                        fragment.slider_url = rss.getString("url");
                        fragment.slider_image = rss.getString("image");
                        // Image paths are relative: for example "a.jpg" becomes URL_SLIDER_IMAGES
                        // followed by "a.jpg".
                        fragment.slider_image = ApiConstants.URL_SLIDER_IMAGES + fragment.slider_image;
                        BaseSliderView textSliderView = new DefaultSliderView(fragment.getActivity());
                        textSliderView.description(fragment.slider_title);
                        textSliderView.errorDisappear(true);
                        textSliderView.image(fragment.slider_image);
                        textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                        // Clicks on the slide go to a ResponseDispatcher tagged 2, built with this
                        // handler.
                        textSliderView.setOnSliderClickListener(new ResponseDispatcher(this, 2));
                        // Each slide gets its own Bundle holding its title, blog id and url, so
                        // the values stay with the slide even though the fields are reused.
                        textSliderView.bundle(new Bundle());
                        textSliderView.getBundle()
                                .putString("sliderTitle", fragment.slider_title);
                        textSliderView.getBundle()
                                .putString("blogId", fragment.blog_id);
                        textSliderView.getBundle()
                                .putString("sliderUrl", fragment.slider_url);
                        fragment.topSliderLayout.addSlider(textSliderView);
                        // These layout settings are reapplied for every slide. The result is the
                        // same as setting them once.
                        fragment.topSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                        fragment.topSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                        fragment.topSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                        fragment.topSliderLayout.setDuration(5000);
                        fragment.topSliderLayout.setVisibility(View.VISIBLE);
                        // loadSlider is set only inside the loop, so an empty slider array never
                        // sets it, and nestedScrollView then stays hidden.
                        fragment.loadSlider = true;
                        // The slider branch sets loadSlider itself, so it checks only the two
                        // other flags. It uses the non-short-circuit &, which gives the same
                        // result for plain booleans.
                        if (fragment.loadCategory & fragment.loadSpecialFile) {
                            fragment.nestedScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    // This branch logs the whole response instead of showing a toast.
                    Log.d("MyTag", "Volley Catch Error: " + jsonObject);
                }
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                fragment.frameLayout.setVisibility(View.INVISIBLE);
                break;
            case 8:
                try {
                    // Categories take id, parent_id, type_id, title and image. "color" must be
                    // present but is not stored.
                    JSONArray categories = jsonObject.getJSONObject("data").getJSONArray("categories");
                    categories.length();
                    for (int x = 0; x < categories.length(); x++) {
                        CategoryModel categoryModel = new CategoryModel();
                        JSONObject rss = categories.getJSONObject(x);
                        categoryModel.id = rss.getString("id");
                        categoryModel.parentId = rss.getString("parent_id");
                        categoryModel.typeId = rss.getString("type_id");
                        categoryModel.title = rss.getString("title");
                        categoryModel.image = rss.getString("image");
                        rss.getString("color");
                        fragment.categoryModelList.add(categoryModel);
                        fragment.categoryAdapter.notifyDataSetChanged();
                        // The flag is set only after at least one category is added. An empty
                        // array leaves it false.
                        fragment.loadCategory = true;
                        // The scroll view appears from whichever of the three branches finishes
                        // last. For example, if categories arrive after the slider and special
                        // files, this line shows it.
                        if (fragment.loadSlider & fragment.loadCategory & fragment.loadSpecialFile) {
                            fragment.nestedScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(fragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
                }
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                fragment.frameLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                try {
                    // Here the loaded flag is loadSpecialFile, and the entries fill
                    // specialFileModelList.
                    JSONArray specialFiles = jsonObject.getJSONObject("data").getJSONArray("specialFiles");
                    specialFiles.length();
                    for (int x = 0; x < specialFiles.length(); x++) {
                        FileModel fileModel = new FileModel();
                        JSONObject rss = specialFiles.getJSONObject(x);
                        fileModel.id = rss.getString("id");
                        rss.getString("category_id");
                        rss.getString("category_title");
                        rss.getString("updated_at");
                        fileModel.title = rss.getString("title");
                        fileModel.image = rss.getString("image");
                        fileModel.powerRibbon = rss.getString("power_ribbon");
                        fragment.specialFileModelList.add(fileModel);
                        fragment.specialFileAdapter.notifyDataSetChanged();
                        fragment.loadSpecialFile = true;
                        if (fragment.loadSlider & fragment.loadCategory & fragment.loadSpecialFile) {
                            fragment.nestedScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(fragment.getActivity(), "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
                }
                // The loading views are hidden even after a parse error, so the spinner never
                // stays up after this response.
                fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                fragment.frameLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
