/*
 * Shows the list of languages the API offers. onCreateView reads the title argument, hides the
 * card that holds the list, shows the spinner and sends one Volley request.
 * LanguagesResponseListener reveals the card, fills languageModelList and notifies
 * languageAdapter, while LanguagesErrorListener replaces the screen with a no-internet
 * NoItemFragment. Both listeners read the package-visible fields of this class and hide
 * progressBar.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.obrotix.appstore.adapter.LanguageAdapter;
import com.obrotix.appstore.app.AppController;
import com.google.android.material.card.MaterialCardView;

import config.ApiConstants;
import model.LanguageModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageFragment extends Fragment {

    private Toolbar toolbar;
    private RecyclerView recyclerViewLanguage;
    LanguageAdapter languageAdapter;

    List<LanguageModel> languageModelList = new ArrayList<>();

    /**
     * The listeners pass this value to any NoItemFragment they show, so the replacement keeps the
     * same title.
     */
    String theTitle;
    MaterialCardView materialCardViewLanguage;
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language, container, false);

        // get the bundle args
        theTitle = getArguments().getString("theTitle");

        // setActionBarTitle
        getActivity().setTitle(theTitle);

        // MaterialCardView
        materialCardViewLanguage = view.findViewById(R.id.materialCardView_LanguageFragment);
        // The card stays hidden until a reply arrives; LanguagesResponseListener makes it visible.
        materialCardViewLanguage.setVisibility(View.GONE);

        // ProgressBar
        progressBar = view.findViewById(R.id.progressBarLanguageFragment);
        progressBar.setVisibility(View.VISIBLE);

        // Languages RecyclerView
        recyclerViewLanguage = view.findViewById(R.id.lang_recycler_view);
        recyclerViewLanguage.setHasFixedSize(true);
        languageAdapter = new LanguageAdapter(getActivity(), languageModelList);
        // The list field outlives the view. Clearing it after the adapter is set up keeps a
        // recreated view from showing the earlier languages again once the new reply is appended.
        languageModelList.clear();
        // Vertical list in item order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewLanguage.setLayoutManager(layoutManager); //setting the layout manager
        recyclerViewLanguage.setAdapter(languageAdapter);
        //load languages and pass to Adapters
        volleyGetLanguages();

        return view;
    }

    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(theTitle);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Navigation clicks are handled by FragmentClickHandler built with 3.
        toolbar.setNavigationOnClickListener(new FragmentClickHandler(this, 3));
    }


    /**
     * Sends only api_id and api_key to LANGUAGES_URL, with no locale and no limit. The reply goes
     * to the listener pair built just below.
     */
    private void volleyGetLanguages() {

        //set volley request
        JSONObject postData = new JSONObject();
        String url_languages = ApiConstants.LANGUAGES_URL;

        try { //put data to json object
            postData.put("api_id", "1");
            postData.put("api_key", "YOUR_API_KEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LanguagesResponseListener responseListener = new LanguagesResponseListener(this);
        LanguagesErrorListener errorListener = new LanguagesErrorListener(this);
        JsonObjectRequest objectRequest = new JsonObjectRequest(url_languages, postData, responseListener, errorListener);
        // Add the request to the RequestQueue.
        AppController.getInstance().addToRequestQueue(objectRequest);
    }
}
