/*
 * Fills PostDetailsActivity from the post-details reply. It stores the comment total and the
 * fields of the first "postDetails" entry on the activity, then sets the text views and the header
 * image. The post body goes into a WebView, wrapped in an HTML page that uses the app's language
 * direction and font. A missing key closes the activity, and both paths hide the progress bar and
 * the overlay.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import com.android.volley.Response;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;
import app.support.ClickActionListener;

public final class PostDetailsListener implements Response.Listener<JSONObject> {
    public final PostDetailsActivity activity;
    public PostDetailsListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // Response.Listener<JSONObject>
    public final void onResponse(JSONObject response) {
        PostDetailsActivity activity = this.activity;
        try {
            JSONObject jOnj_data = response.getJSONObject("data");
            // Only the first array element is used; an empty array throws JSONException just like
            // a missing key.
            JSONObject jOnj_post_details = jOnj_data.getJSONArray("postDetails").getJSONObject(0);

            // Kept on the activity so that AddCommentListener can put it in its show-comments
            // button label.
            activity.total_comments = jOnj_data.getString("totalComments");
            activity.tv_show_comments.setText(activity.getBaseContext().getResources().getString(R.string.show_comments, activity.total_comments));
            activity.tv_show_comments.setOnClickListener(new ClickActionListener(this,5));

            activity.title = jOnj_post_details.getString("title");
            activity.title_slug = jOnj_post_details.getString("title_slug");
            activity.image = jOnj_post_details.getString("image");
            activity.post_contents = jOnj_post_details.getString("post_contents");

            activity.views = jOnj_post_details.getString("views");

            activity.created_at = jOnj_post_details.getString("created_at");
            activity.category_title = jOnj_post_details.getString("category_title");
            activity.first_name = jOnj_post_details.getString("first_name");
            activity.last_name = jOnj_post_details.getString("last_name");

            activity.allow_comments = jOnj_post_details.getString("allow_comments");
            // Only "1" shows the add-comment card; other values remove it from the layout.
            if (activity.allow_comments.equals("1")) { activity.cardViewAddComment.setVisibility(View.VISIBLE); } else { activity.cardViewAddComment.setVisibility(View.GONE); }

            activity.url = jOnj_post_details.getString("url");
            activity.reference_title = jOnj_post_details.getString("reference_title");
            activity.reference_url = jOnj_post_details.getString("reference_url");

            activity.textViewPostDetailsTitle.setText(activity.title);

            Glide.with(activity).load(ApiConstants.POST_IMAGE_URL + activity.image)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(activity.imageViewPostDetailsImage);

            activity.textViewPostDetailsCategory.setText(activity.category_title);

            activity.textViewPostDetailsDate.setText(ApiConstants.formatDate(activity.getBaseContext(), activity.created_at));

            activity.textViewPostDetailsViews.setText(activity.views);
            // fromHtml followed by toString decodes entities and drops tags. Escaped markup such
            // as "&lt;p&gt;Hi&lt;/p&gt;" becomes "<p>Hi</p>", which the WebView then renders as
            // HTML. Tags that were not escaped are lost.
            String postContentsContents = Html.fromHtml(activity.post_contents).toString();
            WebSettings webSettings = activity.webViewPostContents.getSettings();

            // text_size must be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException, which the catch block does not handle.
            webSettings.setDefaultFontSize(Integer.valueOf(activity.text_size).intValue());

            String mimeType = "text/html; charset=UTF-8";
            String encoding = "utf-8";
            String htmlData = "<html dir='" + SplashActivity.lang_direction + "'><head>" + "<style type=\"text/css\">" + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}"
                    + "body{font-family: MyFont;color: #424242; text-align:justify; direction:" + SplashActivity.lang_direction + "; line-height:24px;}"
                    + "</style></head>"
                    + "<body>"
                    + postContentsContents + "</body></html>";
            // With a null base URL the WebView uses about:blank, so relative links in the post do
            // not resolve against any site.
            activity.webViewPostContents.loadDataWithBaseURL(null, htmlData, mimeType, encoding, null);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
            activity.finish();
        }
        activity.progressBarPostDetails.setVisibility(View.INVISIBLE);
        activity.frameLayout.setVisibility(View.INVISIBLE);
    }
}
