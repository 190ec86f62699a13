package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.adapter.FileAdapter;
import com.obrotix.appstore.app.AppController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import model.FileModel;
import util.ErrorLogger;

/**
 * Shows files in a 3-column grid, loaded page by page from the URL in the arguments, filtered by
 * type id and keyword.
 */
public class ResultFragment extends Fragment {

    // define some strings
    String theTitle, theFileType;
    // define some strings for the API
    private String theTypeId, theKeyword, theURL;
    /**
     * "0" is kept when no user is logged in; the value must be a decimal integer, since it is sent
     * through Integer.parseInt.
     */
    private String user_login_id = "0";

    // define the ProgressBar
    ProgressBar progressBarFragmentResult;

    // define the nested scroll view
    private NestedScrollView nestedScrollView;

    // define the recyclerview
    private RecyclerView recyclerViewResult;
    // define the adapter
    FileAdapter fileAdapter;

    // define the recyclerview list
    List<FileModel> fileModelList = new ArrayList<>();
    /**
     * Set to false while a request is under way.
     */
    boolean itShouldLoadMore = true;
    /**
     * Paging cursor sent as last_id; "0" asks for the first page.
     */
    String lastId = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);

        // get the logged in user id
        if (((AppController) getActivity().getApplication()).userId != null) {
            user_login_id = ((AppController) getActivity().getApplication()).userId;
        }

        // get the bundle
        theTitle = getArguments().getString("theTitle");
        // set the Action Bar title
        getActivity().setTitle(theTitle);

        // The arguments must hold theKeyword, because equals is called on it below; an empty
        // keyword means no keyword.
        theFileType = getArguments().getString("theFileType");
        theTypeId = getArguments().getString("theTypeId");
        theURL = getArguments().getString("theURL");
        theKeyword = getArguments().getString("theKeyword");

        // if keyword is not empty
        if(!theKeyword.equals("")){
            // With a keyword the title gets a suffix, for example "Apps" and "chess" give "Apps:
            // chess".
            getActivity().setTitle(theTitle + ": " + theKeyword);
        }

        // initialize the elements from the view
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        progressBarFragmentResult = view.findViewById(R.id.progressBarFragmentResult);

        // initialize the recyclerview
        recyclerViewResult = view.findViewById(R.id.recyclerViewResult);
        recyclerViewResult.setHasFixedSize(true);
        // initialize adapter
        fileAdapter = new FileAdapter(getActivity(), fileModelList, "rv_file_grid");
        // clear the arraylist
        fileModelList.clear();
        // setup the recycler view
        recyclerViewResult.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewResult.setAdapter(fileAdapter);
        recyclerViewResult.setNestedScrollingEnabled(true);
        // call the volley method
        volleyGetFilesFirstTime();

        // set on scroll change listener
        nestedScrollView.setOnScrollChangeListener(new ResultScrollListener(this));

        return view;
    }

    /**
     * The first load resets the cursor and sends its result to ResultSuccessListener and
     * ResultErrorListener.
     */
    private void volleyGetFilesFirstTime(){

        // The cursor is reset so this request starts from the first page, even after earlier
        // paging.
        lastId = "0";

        // it should load more is false
        itShouldLoadMore = false;

        // show the progress bar and create the json object
        JSONObject jsonObject = ErrorLogger.createParams(progressBarFragmentResult, View.VISIBLE);

        //create the information
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("user_id", Integer.parseInt(user_login_id));
            jsonObject.put("structure_id", "4");
            jsonObject.put("type_id", theTypeId);
            jsonObject.put("keyword", theKeyword);
            jsonObject.put("locale", SplashActivity.lang_locale);
            jsonObject.put("last_id", lastId);
            // At most 120 files come back per request.
            jsonObject.put("limit", 120);
        }catch (JSONException e) {
            e.printStackTrace();
        }

        // define the listener
        ResultSuccessListener successListener = new ResultSuccessListener(this);
        ResultErrorListener errorListener = new ResultErrorListener(this);

        // define the request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(theURL, jsonObject,
                successListener, errorListener);

        // add the request to the queue
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Loads the next page: the body is the same as the first load except for the current lastId,
     * and the response goes to other listeners.
     */
    final void volleyGetFilesLoadMore(){

        // it should load more is false
        itShouldLoadMore = false;

        // show the progress bar and create the json object
        JSONObject jsonObject = ErrorLogger.createParams(progressBarFragmentResult, View.VISIBLE);

        //create the information
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("user_id", Integer.parseInt(user_login_id));
            jsonObject.put("structure_id", "4");
            jsonObject.put("type_id", theTypeId);
            jsonObject.put("keyword", theKeyword);
            jsonObject.put("locale", SplashActivity.lang_locale);
            jsonObject.put("last_id", lastId);
            jsonObject.put("limit", 120);
        }catch (JSONException e) {
            e.printStackTrace();
        }

        ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, 5);
        ResultLoadMoreErrorListener errorListener = new ResultLoadMoreErrorListener(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(theURL, jsonObject,
                responseDispatcher, errorListener);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
