/*
 * Parses the blog screen's JSON responses into its image slider, category list and latest-post
 * list, then hides the loading views. One class serves several requests, and kind picks the
 * branch: 0 fills the slider, 2 fills categories, and any other value fills posts. Every branch
 * writes straight into lists, adapters and views owned by the BlogFragment, so these must exist
 * before a response arrives. On error, kind 1 hides both loading views and any other kind hides
 * only the progress bar.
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
import model.CategoryModel;
import model.PostModel;
import util.ErrorLogger;

public final class BlogResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {

	/**
	 * The two callbacks read kind differently: kind 1 parses posts in onResponse but has its own
	 * branch in onErrorResponse.
	 */
	public final int kind;
	public final BlogFragment owner;

    public BlogResponseHandler(BlogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
	    switch (kind) {
	        case 0: {
	            BlogFragment f = (BlogFragment) this.owner;

                try {
                    JSONObject dataObject = response.getJSONObject("data");
                    JSONArray subArray = dataObject.getJSONArray("imagesSlider");
                    for (int i = 0; i < subArray.length(); i++) {
                        JSONObject subObject = subArray.getJSONObject(i);
	
                        // The fragment's slider fields are overwritten on every element, so after
                        // the loop they hold the last slide's values; each slide keeps its own
                        // copies in the bundle built below.
                        f.slider_id = subObject.getString("id");
                        f.blog_id = subObject.getString("blog_id");
                        f.slider_title = subObject.getString("title");
                        f.slider_url = subObject.getString("url");
                        f.slider_image = subObject.getString("image");
                        // slider_image becomes URL_SLIDER_IMAGES followed by the raw "image" value.
                        // This full string is what the slide loads.
                        f.slider_image = ApiConstants.URL_SLIDER_IMAGES + f.slider_image;

                        final BaseSliderView sliderItem = new DefaultSliderView(f.getActivity());
                        sliderItem.description(f.slider_title);
                        sliderItem.errorDisappear(true);
                        sliderItem.image(f.slider_image);
                        sliderItem.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                        // The tap listener is a ResponseDispatcher owned by this handler with kind
                        // 1; it later reads the bundle attached below to act on the tapped slide.
                        sliderItem.setOnSliderClickListener(new ResponseDispatcher(this, 1));

	                    final Bundle bundle = new Bundle();
	                    bundle.putString("sliderTitle", f.slider_title);
	                    bundle.putString("blogId", f.blog_id);
	                    bundle.putString("sliderUrl", f.slider_url);
                        sliderItem.bundle(bundle);

                        // Layout settings are reapplied once per slide; with an empty imagesSlider
                        // array none of this runs, and the slider keeps whatever visibility it
                        // already had.
                        f.topSliderLayout.addSlider(sliderItem);
                        f.topSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                        f.topSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                        f.topSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                        f.topSliderLayout.setDuration(5000L);
                        f.topSliderLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A missing key stops parsing at that element; slides already added stay in
                    // the slider, and the raw response is logged for inspection.
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Log.d("MyTag", "Volley Catch Error: " + response);
                }
                // Runs after both success and a parse failure, so this branch hides its loading
                // views on every response.
                f.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                f.frameLayout.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
	            BlogFragment f = (BlogFragment) owner;

                try {
	                JSONObject dataObject = response.getJSONObject("data");
	                // Each element must carry id, parent_id, type_id, title, image and color;
	                // getString throws on any missing key, which ends the loop and keeps the
	                // categories added before it.
	                JSONArray sub_array = dataObject.getJSONArray("categories");
					sub_array.length();

                    for (int i = 0; i < sub_array.length(); i++) {
                        CategoryModel categoryModel = new CategoryModel();
                        JSONObject subObject = sub_array.getJSONObject(i);

                        categoryModel.id = subObject.getString("id");
                        categoryModel.parentId = subObject.getString("parent_id");
                        categoryModel.typeId = subObject.getString("type_id");
                        categoryModel.title = subObject.getString("title");
                        categoryModel.image = subObject.getString("image");
	                    // The color value is discarded, but reading it still makes a missing color
	                    // key abort parsing.
	                    subObject.getString("color");

                        f.categoryModelList.add(categoryModel);
                        // The adapter is notified after each add, so the list refreshes once per
                        // category rather than once per response.
                        f.categoryAdapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ErrorLogger.logCatchError("Volley Catch Error: ", e, f.getActivity(), Toast.LENGTH_LONG);
                }
                f.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                f.frameLayout.setVisibility(View.INVISIBLE);
                break;
            }

            // Covers kind 1 and every kind other than 0 and 2, turning data.posts into PostModels
            // appended to latestPostModelList.
            default: {
	            BlogFragment f = (BlogFragment) owner;

                try {
	                JSONObject dataObject = response.getJSONObject("data");
	                JSONArray sub_array = dataObject.getJSONArray("posts");
					sub_array.length();

                    for (int i = 0; i < sub_array.length(); i++) {
                        PostModel postModel = new PostModel();
                        JSONObject subObject = sub_array.getJSONObject(i);

                        postModel.id = subObject.getString("id");
                        postModel.title = subObject.getString("title");
                        postModel.image = subObject.getString("image");
                        postModel.categoryTitle = subObject.getString("category_title");
	                    // Date formatting needs a Context; a detached fragment returns null here,
	                    // so the raw created_at string is stored unformatted instead.
	                    if (f.getContext() != null) {
		                    String createdAt = subObject.getString("created_at");
		                    createdAt = ApiConstants.formatDate(f.getContext(), createdAt);
		                    postModel.createdAt = createdAt;
	                    } else {
		                    postModel.createdAt = subObject.getString("created_at");
	                    }
                        postModel.views = subObject.getString("views");

                        f.latestPostModelList.add(postModel);
                        f.postAdapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ErrorLogger.logCatchError("Volley Catch Error: ", e, f.getActivity(), Toast.LENGTH_LONG);
                }
                f.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                f.frameLayout.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
	    switch (kind) {
	        // Kind 1 hides both the progress bar and the frame overlay and logs the error in two
	        // lines.
	        case 1: {
	            BlogFragment f = (BlogFragment) owner;
                f.progressBarFragmentHome.setVisibility(View.INVISIBLE);
                f.frameLayout.setVisibility(View.INVISIBLE);
                Log.d("MyTag", "Volley Error 1: " + error);
                ErrorLogger.logError(error, new StringBuilder("Volley Error 2: "), "MyTag");
                break;
            }
            
	        // Every other kind hides only the progress bar and leaves the frame overlay as it was.
	        default: {
	            BlogFragment f = (BlogFragment) owner;
            	ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                f.progressBarFragmentHome.setVisibility(View.INVISIBLE);
            }
        }
    }

}
