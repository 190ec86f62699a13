/*
 * Shows the comments of one post. onCreate reads the post id and title from the launching intent,
 * sets the toolbar, hides the comment card, shows the progress bar and binds a RecyclerView to
 * commentModelList through CommentAdapter. It then posts a JSON request whose response goes to
 * CommentsResponseListener and whose errors go to an ObjectHolder, both constructed with this
 * activity.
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

import config.ApiConstants;
import model.CommentModel;
import app.versioning.ObjectHolder;

import com.obrotix.appstore.R;
import com.obrotix.appstore.adapter.CommentAdapter;
import com.obrotix.appstore.app.AppController;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends AppCompatActivity {
	
	private String postId;
	private String theTitle;
	private RecyclerView recyclerViewComment;
	CommentAdapter commentAdapter;
	MaterialCardView materialCardViewComment;
	public ProgressBar progressBar;
	/**
	 * Backing data handed to CommentAdapter in onCreate.
	 */
	List<CommentModel> commentModelList = new ArrayList<>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comments);
		
		//set locale
		if (SplashActivity.lang_locale != null) {
			ApiConstants.setLocale(CommentActivity.this, new Locale(SplashActivity.lang_locale));
		} else {
			ApiConstants.setLocale(CommentActivity.this, new Locale(ApiConstants.DEFAULT_LOCALE));
		}
		
		//get extras
		Bundle bundle = getIntent().getExtras();
		// Without extras or a postId key, postId and theTitle stay null; the toolbar then has no
		// subtitle, and the request still goes out without a post id.
		if (bundle != null && bundle.containsKey("postId")) {
			postId = bundle.getString("postId");
			theTitle = bundle.getString("theTitle");
		}
		
		//set toolbar
		initToolbar();
		
		materialCardViewComment = findViewById(R.id.materialCardViewComment);
		// A hidden card and a visible progress bar mark the loading state that is shown at start.
		materialCardViewComment.setVisibility(View.GONE);
		
		progressBar = findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
		
		recyclerViewComment = findViewById(R.id.recyclerViewComment);
		recyclerViewComment.setHasFixedSize(true);
		commentAdapter = new CommentAdapter(CommentActivity.this, commentModelList);
		commentModelList.clear();
		recyclerViewComment.setLayoutManager(new LinearLayoutManager(CommentActivity.this));
		recyclerViewComment.setAdapter(commentAdapter);
		
		// The request is sent last, so the adapter and views are already set up before any
		// response can arrive.
		volleyGetComments();
	}
	
	private void initToolbar() {
		
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(getString(R.string.nav_title_comments));
		getSupportActionBar().setSubtitle(theTitle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
	}
	
	/**
	 * Builds the body from fixed api_id and api_key values, the post id, a reply_post_id of 0, a
	 * category_type_id of 3 and a limit of 80. It then queues the request on the app-wide Volley
	 * queue, and Volley sends it as a POST because the body is non-null.
	 */
	private void volleyGetComments() {
		
		JSONObject jsonBody = new JSONObject();
		try {
			jsonBody.put("api_id", "1");
			jsonBody.put("api_key", "YOUR_API_KEY");
			jsonBody.put("post_id", postId);
			jsonBody.put("reply_post_id", 0);
			jsonBody.put("category_type_id", 3);
			jsonBody.put("limit", 80);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		CommentsResponseListener commentsResponseListener = new CommentsResponseListener(CommentActivity.this);
		ObjectHolder holder = new ObjectHolder(CommentActivity.this, 8);
		
		JsonObjectRequest postRequest = new JsonObjectRequest(ApiConstants.API_URL, jsonBody, commentsResponseListener, holder);
		AppController.getInstance().addToRequestQueue(postRequest);
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		
		// The toolbar's up arrow closes the screen, and the event still passes on to the
		// superclass.
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
		}
		
		return super.onOptionsItemSelected(menuItem);
	}
	
}
