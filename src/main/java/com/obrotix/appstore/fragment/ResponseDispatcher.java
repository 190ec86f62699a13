/*
 * Parses JSON lists for the page screen and the result screen, and forwards slider taps. Kind 4
 * turns data.pages into PageModels for PageFragment and shows or hides the pages card. Other kinds
 * turn the array named by ResultFragment.theFileType into FileModels and track the last id. A
 * slide tap copies the slide's bundle into a SliderItem and hands it to SliderClickListener.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.slider.SliderClickListener;
import app.slider.SliderItem;
import model.FileModel;
import model.PageModel;
import util.ErrorLogger;

/**
 * Response callback whose owner type depends on kind: kind 4 casts the owner to PageFragment, any
 * other kind to ResultFragment. A mismatched owner throws ClassCastException. As a slide's click
 * listener, kinds 0-3 name the slider's owner (see app.slider.SliderClickListener).
 */
public final class ResponseDispatcher implements Response.Listener<JSONObject>, BaseSliderView.OnSliderClickListener {

    public final int kind;
    /**
     * Typed as Object so it can hold either fragment or another callback, such as the
     * BlogResponseHandler that registers this class as a slide listener.
     */
    public final Object owner;

    public ResponseDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The holder gets this dispatcher and the tapped slide's bundle, where the slide's title,
        // blog id and URL were stored when it was built.
        SliderItem holder = new SliderItem(null);
        holder.fragment = this;
        holder.bundle = slider.getBundle();
        new SliderClickListener(holder, holder).onClick(null);
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind) {
            case 4: {
                PageFragment f = (PageFragment) owner;

                try {
                    JSONObject dataObject = response.getJSONObject("data");
                    JSONArray sub_array = dataObject.getJSONArray("pages");
                    // An empty pages array hides the card; each parsed element sets it visible, so
                    // the card shows once a first page parses.
                    if (sub_array.length() == 0) {
                        f.materialCardViewPage.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < sub_array.length(); i++) {
                        PageModel pageModel = new PageModel();
                        JSONObject subObject = sub_array.getJSONObject(i);

                        // The id is read and dropped; a missing id still throws and ends parsing.
                        subObject.getString("id");
                        pageModel.title = subObject.getString("title");
                        pageModel.pageContents = subObject.getString("page_contents");

                        f.pageModelList.add(pageModel);
                        f.pageAdapter.notifyDataSetChanged();
                        f.materialCardViewPage.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ErrorLogger.logCatchError("Volley Catch Error: ", e, f.getActivity(), Toast.LENGTH_LONG);
                }
                f.progressBar.setVisibility(View.INVISIBLE);
                f.frameLayout.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                ResultFragment f = (ResultFragment) owner;

                // Set before parsing, so the flag is true even when the parse below fails.
                f.itShouldLoadMore = true;
                Log.d("MyTag", "Volley Response: " + response);
                try {
                    JSONObject dataObject = response.getJSONObject("data");
                    // The array key comes from the fragment; for example, a theFileType of
                    // allFiles reads data.allFiles.
                    JSONArray sub_array = dataObject.getJSONArray(f.theFileType);
                    sub_array.length();
                    for (int i = 0; i < sub_array.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject subObject = sub_array.getJSONObject(i);

                        fileModel.id = subObject.getString("id");
                        // These three values are discarded; reading them only makes a missing key
                        // abort parsing at that element.
                        subObject.getString("category_id");
                        subObject.getString("category_title");
                        subObject.getString("updated_at");

                        fileModel.title = subObject.getString("title");
                        fileModel.image = subObject.getString("image");
                        fileModel.powerRibbon = subObject.getString("power_ribbon");

                        // Overwritten per element, so after the loop lastId holds the id of the
                        // final file in the array; an empty array leaves the previous value.
                        f.lastId = subObject.getString("id");

                        f.fileModelList.add(fileModel);
                        f.fileAdapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ErrorLogger.logCatchError("Volley Catch Error: ", e, f.getActivity(), Toast.LENGTH_LONG);
                }
                f.progressBarFragmentResult.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
