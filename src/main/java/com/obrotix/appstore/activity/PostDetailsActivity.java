/*
 * Shows one post in a WebView with an optional ad strip, a banner and a comment form. onCreate
 * sets the locale and font size, binds the views and loads a please-wait page. It then takes the
 * post id from a deep link's "id" query parameter or else a "postId" extra, and sends the post
 * request. Each request is a Volley JsonObjectRequest sent through the shared AppController queue,
 * with listener objects built around this activity. frameLayout and progressBarPostDetails are
 * looked up in onCreate before any request method runs, because every request method uses them
 * straight away. The comment form flows from the click listener to startAddComment, which
 * validates the input, and then to volleyAddComment.
 */
package com.obrotix.appstore.activity;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.DefaultRetryPolicy;

import util.ErrorLogger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adsupport.AdResponseListener;
import app.versioning.ObjectHolder;
import model.AdModel;
import app.support.ClickActionListener;

import com.obrotix.appstore.R;
import com.obrotix.appstore.adapter.AdAdapter;
import com.obrotix.appstore.app.AppController;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import config.ApiConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PostDetailsActivity extends AppCompatActivity {

    /**
     * Overlay that holds the progress bar. It is made visible before every request in this class
     * and also at the start of onCreate.
     */
    public FrameLayout frameLayout;
    public ProgressBar progressBarPostDetails;

    TextView textViewPostDetailsTitle,
            textViewPostDetailsCategory,
            textViewPostDetailsDate,
            textViewPostDetailsViews;
    public MaterialCardView cardViewAd;
    MaterialCardView cardViewAddComment;
    ImageView imageViewPostDetailsImage;
    WebView webViewPostContents;
    Space downSpace;

    private String postId, post_deep_link;

    public List<AdModel> adModelList = new ArrayList<>();

    private RecyclerView recyclerViewAd;
    public AdAdapter adAdapter;

    TextInputEditText tf_author_name, tf_author_email, tf_comment;

    MaterialButton btn_add_comment;
    TextView tv_show_comments;

    /**
     * Post fields kept as strings. text_size comes from shared preferences and must hold a whole
     * number, because onCreate passes it to Integer.valueOf, which throws NumberFormatException on
     * anything else.
     */
    String created_at,
            title,
            title_slug,
            post_contents,
            reference_title,
            reference_url,
            category_title,
            image,
            views, text_size,
            total_comments,
            allow_comments,
            url;

    /**
     * Copied from AppController in onCreate. Only the exact string "1" turns on the random-ad
     * strip.
     */
    private String show_advertising;

    String first_name, last_name;

    /**
     * Sets up a horizontal RecyclerView for ads and then fetches them. onCreate calls this only
     * when show_advertising is "1". The list is cleared before the fetch, so it starts empty each
     * time.
     */
    private void getRandomAd() {
        recyclerViewAd = (RecyclerView) findViewById(R.id.adCardList);
        adAdapter = new AdAdapter(this, adModelList);
        adModelList.clear();
        recyclerViewAd.setHasFixedSize(true);

        RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewAd.setLayoutManager(recylerViewLayoutManager);
        recyclerViewAd.setAdapter(adAdapter);
        volleyGetAds();
    }

    /**
     * A null title keeps the toolbar text empty. The back arrow sends android.R.id.home, which
     * onOptionsItemSelected handles by calling finish().
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // add back arrow
    }

    /**
     * Compares strings, not numbers: only exactly "0" shows the toast. Any other value, such as
     * "00", "" or no count yet, opens CommentActivity with the id and title.
     */
    public final void showComments() {
        if ("0".equals(total_comments)) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_comments), Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(PostDetailsActivity.this, CommentActivity.class);
            intent.putExtra("postId", postId);
            intent.putExtra("theTitle", title);
            startActivity(intent);
        }
    }

    /**
     * Requests up to 8 random ads and sends the results to AdResponseListener. The request uses
     * ObjectHolder as its error listener.
     */
    private void volleyGetAds() {
        frameLayout.setVisibility(View.VISIBLE); // show frame layout [progress bar]
        ProgressBar progressBar = progressBarPostDetails;

        JSONObject jsonObject = ErrorLogger.createParams(progressBar, 0);
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("ad_type_id", 3);
            jsonObject.put("ad_place_id", 15);
            jsonObject.put("limit", 8); // limit the results
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdResponseListener response = new AdResponseListener(this);

        ObjectHolder error = new ObjectHolder(this, 9);

        // No retry policy is set here, so Volley's default timeout applies. The post and comment
        // requests use longer timeouts.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.API_ADVERTISEMENT_RANDOM, jsonObject, response, error);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * The parameter shadows the postId field. Callers pass the same value, so the request uses the
     * id onCreate just read.
     */
    private void volleyGetOnePost(String postId) {
        frameLayout.setVisibility(View.VISIBLE); // show frame layout [progress bar]

        JSONObject jsonObject = ErrorLogger.createParams(progressBarPostDetails, 0);
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("id", postId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostDetailsListener response = new PostDetailsListener(this);
        ObjectHolder error = new ObjectHolder(this, 10);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.KEY_getPostsDetails, jsonObject, response, error);
        // 60,000 ms initial timeout with Volley's default retry count and backoff multiplier. A
        // slow post lookup is retried rather than failed early.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * The order matters. frameLayout and progressBarPostDetails are bound before volleyGetOnePost
     * and getRandomAd, which use them at once. The WebView gets its placeholder before the post is
     * requested.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        initToolbar();

        if (SplashActivity.lang_locale != null) {
            ApiConstants.setLocale(this, new Locale(SplashActivity.lang_locale));
        } else {
            // fall back to the default locale
            ApiConstants.setLocale(this, new Locale(ApiConstants.DEFAULT_LOCALE));
        }

        SharedPreferences mSharedPref = getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        text_size = mSharedPref.getString("text_size", String.valueOf(16));

        frameLayout = (FrameLayout) findViewById(R.id.progressBarHolder);
        frameLayout.setVisibility(View.VISIBLE); // show frame layout [progress bar]

        progressBarPostDetails = (ProgressBar) findViewById(R.id.progressBarPostDetails);
        progressBarPostDetails.setVisibility(View.VISIBLE);

        textViewPostDetailsTitle = (TextView) findViewById(R.id.textViewPostDetailsTitle);
        textViewPostDetailsCategory = (TextView) findViewById(R.id.textViewPostDetailsCategory);
        textViewPostDetailsDate = (TextView) findViewById(R.id.textViewPostDetailsDate);
        textViewPostDetailsViews = (TextView) findViewById(R.id.textViewPostDetailsViews);
        imageViewPostDetailsImage = (ImageView) findViewById(R.id.imageViewPostDetailsImage);
        webViewPostContents = (WebView) findViewById(R.id.webViewPostContents);

        cardViewAd = (MaterialCardView) findViewById(R.id.cardViewAd);
        cardViewAddComment = (MaterialCardView) findViewById(R.id.cardViewAddComment);
        downSpace = (Space) findViewById(R.id.downSpace);

        show_advertising = ((AppController) getApplication()).showAdvertising;

        tf_author_name = findViewById(R.id.tf_author_name);
        tf_author_email = findViewById(R.id.tf_author_email);
        tf_comment = findViewById(R.id.tf_comment);

        btn_add_comment = findViewById(R.id.btn_add_comment);
        tv_show_comments = findViewById(R.id.tv_show_comments);

        // Prefills the author fields only when AppController holds a user id. Otherwise the user
        // types both fields by hand.
        if (((AppController) getApplication()).userId != null) {
            tf_author_name.setText(((AppController) getApplication()).userFirstName + " " + ((AppController) getApplication()).userLastName);
            tf_author_email.setText(((AppController) getApplication()).userEmail);
        }

        webViewPostContents.getSettings().setDefaultFontSize(Integer.valueOf(text_size));

        // The text direction comes from SplashActivity.lang_direction and is set both as the html
        // dir attribute and as the CSS direction. The custom font is read from the app's assets.
        // The body holds only the please-wait string until post data arrives.
        String webViewBody = "<html dir=" + "'" + SplashActivity.lang_direction + "'>" +
                "<head>" +
                "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}" +
                "body{" +
                "font-family: MyFont;" +
                "color: #424242; " +
                "text-align:justify; " +
                "direction:" + SplashActivity.lang_direction + ";" +
                " line-height:24px;}" +
                "</style>" +
                "</head>" +
                "<body>" +
                getString(R.string.information_please_wait) +
                "</body></html>";

        webViewPostContents.loadDataWithBaseURL(null, webViewBody, "text/html; charset=UTF-8", "utf-8", null);

        // get data from the deep link
        Uri uri = getIntent().getData();
        // A deep link wins over extras: when the intent has a data URI, extras are not read. For a
        // query such as ?id=42, postId is "42" and post_deep_link is postDeepLinkUrl + "42".
        // Without an id, no request is sent.
        if (uri != null) {
            postId = uri.getQueryParameter("id");
            post_deep_link = ApiConstants.postDeepLinkUrl + postId;
            if (postId != null) {
                volleyGetOnePost(postId);
            }
        } else {
            // get data from internal parameters
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Unlike the deep-link path, the key only has to be present. The value itself is
                // not null-checked before the request.
                if (extras.containsKey("postId")) {
                    postId = extras.getString("postId");
                    post_deep_link = ApiConstants.postDeepLinkUrl + postId;
                    volleyGetOnePost(postId);
                }
            }
        }

        if ("1".equals(show_advertising)) {
            getRandomAd();
        }

        // Tapping the add-comment button goes through ClickActionListener, which receives this
        // activity.
        btn_add_comment.setOnClickListener(new ClickActionListener(this, 4));

        // The banner is built only when AppController holds a banner unit id. showBannerAd then
        // reads bannerAdStatus.
        if (((AppController) getApplication()).bannerAdUnitId != null) {
            showBannerAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.post_details_menu_items, menu);
        return true;
    }

    /**
     * Every branch falls through to super, whose result is returned. The share text is the title
     * and post_deep_link separated by a blank line, offered through a chooser.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_share) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareAllInfo = title + "\n\n" + post_deep_link;
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareAllInfo);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } else if (item.getItemId() == R.id.action_bookmark) {
            Toast.makeText(getApplicationContext(), "Bookmark soon", Toast.LENGTH_SHORT).show();
        } else if (item.getItemId() == R.id.action_comments) {
            showComments();
        } else {
            // Any menu item not matched above shows its own title as a toast.
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a BANNER-size AdView, adds it to headerLayout and attaches AdMobBannerListener with
     * the container and header. It then delays the load. headerLayout must really be a
     * RelativeLayout, or the cast throws ClassCastException.
     */
    public void showBannerAd() {
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.banner_container);
        View headerLayout = findViewById(R.id.headerLayout);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(((AppController) getApplication()).bannerAdUnitId);
        RelativeLayout headerRelativeLayout = (RelativeLayout) headerLayout;
        headerRelativeLayout.addView(adView);

        adView.setAdListener(new AdMobBannerListener(this, adContainer, headerLayout, 1));

        // bannerAdStatus must be non-null whenever a unit id is set. Containers are shown at once
        // only when it is "1"; otherwise they are left as they are for AdMobBannerListener.
        if (((AppController) getApplication()).bannerAdStatus.equals("1")) {
            adContainer.setVisibility(View.VISIBLE); // show container holder
            headerLayout.setVisibility(View.VISIBLE); // show view layout
            downSpace.setVisibility(View.VISIBLE); //set space view
        }

        // The no-argument Handler posts to the current thread's looper, which is the main thread
        // when called from onCreate. AdLoadRunnable runs 3000 ms later with the container and the
        // AdView.
        new Handler().postDelayed(new AdLoadRunnable(adContainer, adView), 3000);
    }

    public void startAddComment() {
        String authorName = tf_author_name.getText().toString();
        String authorEmail = tf_author_email.getText().toString();
        String comment = tf_comment.getText().toString();

        if (authorName.equals("")) {
            Toast.makeText(this, "Please enter your full name.", Toast.LENGTH_SHORT).show();
        } else if (authorEmail.equals("")) {
            Toast.makeText(this, "Please enter your email address.", Toast.LENGTH_SHORT).show();
        } else if (!ApiConstants.isValidEmail(authorEmail)) {
            Toast.makeText(this, "Please enter a valid email address.", Toast.LENGTH_SHORT).show();
        } else if (comment.equals("")) {
            Toast.makeText(this, "Please enter your comment.", Toast.LENGTH_SHORT).show();
        } else if (comment.length() < 3) {
            Toast.makeText(this, "Your comment should be at least 3 characters.", Toast.LENGTH_SHORT).show();
        } else {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            // The keyboard is hidden only if an editor is taking input.
            if (inputManager.isAcceptingText()) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            // The button is disabled and relabelled before the request. A second tap cannot send a
            // duplicate while this one is in flight, and this method never re-enables it.
            btn_add_comment.setEnabled(false);
            btn_add_comment.setText(R.string.information_please_wait);
            progressBarPostDetails.setVisibility(View.VISIBLE); // show progress
            frameLayout.setVisibility(View.VISIBLE); // show progress
            volleyAddComment(authorName, authorEmail, comment);
        }
    }

    /**
     * Posts the comment to the current postId with reply_post_id 0. Results go to
     * AddCommentListener and failures to AddCommentErrorListener.
     */
    public void volleyAddComment(String authorName, String authorEmail, String comment) {

        frameLayout.setVisibility(View.VISIBLE); // show frame layout [progress bar]

        JSONObject getSetCmt = ErrorLogger.createParams(progressBarPostDetails, 0); //progress bar

        try {
            getSetCmt.put("api_id", "1");
            getSetCmt.put("api_key", "YOUR_API_KEY");
            getSetCmt.put("post_id", postId);
            getSetCmt.put("reply_post_id", 0);
            getSetCmt.put("category_type_id", 3);
            getSetCmt.put("author_name", authorName);
            getSetCmt.put("author_email", authorEmail);
            getSetCmt.put("comment", comment);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AddCommentListener response = new AddCommentListener(this);
        AddCommentErrorListener error = new AddCommentErrorListener(this);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.KEY_setAddComment, getSetCmt, response, error);
        // 40,000 ms initial timeout with Volley's default retry count and backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
