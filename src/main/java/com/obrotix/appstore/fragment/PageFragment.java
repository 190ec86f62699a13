/*
 * Shows a list of content pages loaded from the server, together with four fixed links for terms,
 * privacy, about and advertisement. onCreateView finds the views, shows the spinner with the card
 * hidden, starts the request and then wires the links. On success the request goes to a
 * ResponseDispatcher, and on failure to PageErrorListener. Both hold this fragment, and
 * PageErrorListener reads theTitle, progressBar and materialCardViewPage directly. Each link
 * listener also receives this fragment, and TermsClickListener overwrites theTitle.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.adapter.PageAdapter;
import com.obrotix.appstore.app.AppController;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;
import model.PageModel;

public class PageFragment extends Fragment {

    // define the variables
    String theTitle;
    /**
     * Package-private, like progressBar and theTitle, so the listeners in this package can reach
     * it.
     */
    MaterialCardView materialCardViewPage;
    ProgressBar progressBar;
    FrameLayout frameLayout;

    // the adapter and arraylist
    PageAdapter pageAdapter;
    /**
     * Created once per fragment instance, and the adapter is built over it. The clear() below
     * empties it each time the view is rebuilt, for example on return from the back stack, so
     * earlier rows are dropped before the new request.
     */
    List<PageModel> pageModelList = new ArrayList<>();

    // define the recyclerview
    private RecyclerView recyclerViewPage;
    private LinearLayout lnl_terms, lnl_privacy, lnl_about, lnl_advertisement;
    private TextView tvTerms, tvPrivacy, tvAbout, tvAdvertisement;

    // variables to be used
    private String theSubTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);

        // get the bundle
        theTitle = getArguments().getString("theTitle");
        // set the title
        getActivity().setTitle(theTitle);

        // define the material card
        materialCardViewPage = view.findViewById(R.id.materialCardViewPage);
        // Starts hidden; only the response handlers change it, and the error path keeps it gone.
        materialCardViewPage.setVisibility(View.GONE);
        // initialize the progress bar
        progressBar = view.findViewById(R.id.progressBarPage);
        progressBar.setVisibility(View.VISIBLE);
        // define the layout
        frameLayout = view.findViewById(R.id.frame_layout_fragment_page);
        frameLayout.setVisibility(View.VISIBLE);

        recyclerViewPage = view.findViewById(R.id.recyclerViewPage);
        // Fixed size tells RecyclerView that changes to the content do not resize the list itself,
        // which saves layout passes.
        recyclerViewPage.setHasFixedSize(true);
        // initialize adapter
        pageAdapter = new PageAdapter(getActivity(), pageModelList);
        // clear the arraylist
        pageModelList.clear();
        // setup the recycler view
        recyclerViewPage.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewPage.setAdapter(pageAdapter);
        // fetch the data from the api
        // call the volley method
        volleyGetPages();

        // define
        lnl_terms = view.findViewById(R.id.terms_lnl);
        lnl_privacy = view.findViewById(R.id.privacy_lnl);
        lnl_about = view.findViewById(R.id.about_lnl);
        lnl_advertisement = view.findViewById(R.id.advertisement_lnl);

        // These calls must run after the four findViewById calls above, because each one sets a
        // listener on one of those fields.
        termsOfConditions();
        privacyPolicy();
        aboutUs();
        advertisement();

        return view;
    }

    // to fill the recycler view with data
    private void volleyGetPages(){
        // set the progress dialog
        progressBar.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        // create the json object
        JSONObject jsonObject = new JSONObject();

        //create the information
        try {
            // The locale is read from SplashActivity.lang_locale at the moment the request is
            // built.
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("type", 1);
            jsonObject.put("locale", SplashActivity.lang_locale);
            jsonObject.put("limit", 100);
        }catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley reports the result to one of these two listeners on the main thread, possibly
        // after the user has left this screen. PageErrorListener checks isAdded for that case.
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, 4);
        PageErrorListener errorListener = new PageErrorListener(this);

        // define the request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.PAGES_URL, jsonObject,
                responseDispatcher, errorListener);

        // add the request to the queue
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Like the three methods below, this only installs a click listener, and each listener keeps
     * this fragment so it can open its page.
     */
    public void termsOfConditions()
    {
        // define an on click listener on the terms
        lnl_terms.setOnClickListener(new TermsClickListener(this));
    }

    public void privacyPolicy()
    {
        lnl_privacy.setOnClickListener(new PagePrivacyListener(this));
    }

    public void aboutUs() {
        lnl_about.setOnClickListener(new PageAboutListener(this));
    }

    public void advertisement() {
        lnl_advertisement.setOnClickListener(new AdvertisementClickListener(this));
    }
}
