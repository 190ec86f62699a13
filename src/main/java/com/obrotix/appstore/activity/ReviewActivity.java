/*
 * Lists the reviews of one content item. onCreate reads "contentId" and "theTitle" from the extras
 * before initToolbar, because the subtitle uses the title. It hides the review card, shows the
 * progress bar and attaches a vertical RecyclerView to reviewModelList. It then calls
 * volleyGetReviews, which posts one request with ReviewResponseListener as the receiver and
 * ComponentHolder as the error listener.
 */
package com.obrotix.appstore.activity;

import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.obrotix.appstore.adapter.ReviewAdapter;
import com.obrotix.appstore.app.AppController;
import com.google.android.material.card.MaterialCardView;

import config.ApiConstants;
import model.ReviewModel;
import signin.ComponentHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewActivity extends AppCompatActivity {

    private String contentId, theTitle;
    private RecyclerView recyclerViewReview;
    ReviewAdapter reviewAdapter;
    MaterialCardView materialCardViewReview;
    /**
     * Public and shown in onCreate. It is visible while the request is pending.
     */
    public ProgressBar progressBar;

    /**
     * Backs ReviewAdapter. It is cleared in onCreate before the request, so the list starts empty.
     */
    List<ReviewModel> reviewModelList = new ArrayList<>();

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_comments));
        getSupportActionBar().setSubtitle(theTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // add back arrow
    }

    /**
     * API CALL
     */
    private void volleyGetReviews() {
        // Asks for at most 80 reviews with reply_content_id 0. A null contentId makes
        // JSONObject.put drop the "content_id" key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("content_id", contentId);
            jsonObject.put("reply_content_id", 0);
            jsonObject.put("limit", 80);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ReviewResponseListener response = new ReviewResponseListener(this);
        ComponentHolder error = new ComponentHolder(this, 9);

        // No retry policy is set, so Volley's default timeout and retries apply.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.KEY_getReviews, jsonObject, response, error);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        if (SplashActivity.lang_locale != null) {
            ApiConstants.setLocale(this, new Locale(SplashActivity.lang_locale));
        } else {
            // fall back to the default locale
            ApiConstants.setLocale(this, new Locale(ApiConstants.DEFAULT_LOCALE));
        }

        // get data from internal parameters
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("contentId")) {
                contentId = extras.getString("contentId");
                theTitle = extras.getString("theTitle");
            }
        }

        initToolbar();

        materialCardViewReview = findViewById(R.id.materialCardViewReview);
        // Starts GONE. Nothing in this class makes it visible.
        materialCardViewReview.setVisibility(View.GONE);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        recyclerViewReview = (RecyclerView) findViewById(R.id.recyclerViewReview);
        recyclerViewReview.setHasFixedSize(true);
        reviewAdapter = new ReviewAdapter(this, reviewModelList);
        reviewModelList.clear();

        RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(this);
        recyclerViewReview.setLayoutManager(recylerViewLayoutManager);
        recyclerViewReview.setAdapter(reviewAdapter);

        // Called last, after the adapter and layout manager are attached to the RecyclerView.
        volleyGetReviews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
