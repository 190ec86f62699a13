/*
 * Fills FileDetailsActivity from the file-details reply. It copies the review totals from "data"
 * and each field of the first "fileDetails" entry into the activity's string fields. From those
 * fields it then sets texts, visibility, the download button's label and click action, dates, the
 * HTML sections and the cover image. Other handlers, such as DownloadCompleteReceiver, later read
 * fields stored here, like title and install_after_downloading. A missing key at any point throws
 * JSONException and the activity is closed; either way the progress bar is hidden at the end.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.obrotix.appstore.R;
import config.ApiConstants;

public final class FileDetailsListener implements Response.Listener<JSONObject> {
    public final FileDetailsActivity activity;
    public FileDetailsListener(FileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // Response.Listener<JSONObject>
    public final void onResponse(JSONObject response) {
        FileDetailsActivity activity = this.activity;
        try {
            // The reply must hold "data" with a "fileDetails" array, and only its first element is
            // used; an empty array throws JSONException just like a missing key.
            JSONObject jOnj_data = response.getJSONObject("data");
            JSONObject jOnj_file_details = jOnj_data.getJSONArray("fileDetails").getJSONObject(0);

            activity.total_reviews = jOnj_data.getString("totalReviews");
            activity.stars_average = jOnj_data.getString("starsAverage");

            activity.tv_show_reviews.setText(activity.getBaseContext().getResources().getString(R.string.show_reviews, activity.total_reviews));
            // Each FileDetailsButtonClickListener gets this listener and an index: 0 here for the
            // reviews link, and 1 to 3 for the download button below.
            activity.tv_show_reviews.setOnClickListener(new FileDetailsButtonClickListener(this,0));

            activity.tv_total_users_reviews.setText(activity.getBaseContext().getResources().getString(R.string.total_users_reviews, activity.total_reviews));
            activity.tv_stars_average2.setText(activity.getBaseContext().getResources().getString(R.string.stars_average, activity.stars_average));

            activity.user_id = jOnj_file_details.getString("user_id");

            activity.structure_id = jOnj_file_details.getString("structure_id");

            activity.category_id = jOnj_file_details.getString("category_id");
            activity.category_title = jOnj_file_details.getString("category_title");

            activity.category_type_title = jOnj_file_details.getString("category_type_title");
            // Matching is exact and case-sensitive, so any other type title leaves the text view
            // as it is.
            if (activity.category_type_title.equals("Apps")) { activity.tv_category_type_title.setText(activity.getResources().getString(R.string.category_type_apps)); }
            if (activity.category_type_title.equals("Games")) { activity.tv_category_type_title.setText(activity.getResources().getString(R.string.category_type_games)); }

            activity.file_role_id = jOnj_file_details.getString("role_id");

            activity.images_gallery_id = jOnj_file_details.getString("images_gallery_id");

            activity.title = jOnj_file_details.getString("title");
            activity.title_slug = jOnj_file_details.getString("title_slug");

            activity.image = jOnj_file_details.getString("image");
            activity.download_url = jOnj_file_details.getString("download_url");
            activity.about_content = jOnj_file_details.getString("about_content");
            activity.allow_comments = jOnj_file_details.getString("allow_comments");

            activity.package_name = jOnj_file_details.getString("package_name");
            activity.install_after_downloading = jOnj_file_details.getString("install_after_downloading");
            activity.allow_reviews = jOnj_file_details.getString("allow_reviews");
            // Only "1" shows the add-review card; every other value hides it with GONE, so it
            // takes no layout space.
            if (activity.allow_reviews.equals("1")) { activity.cardViewAddReview.setVisibility(View.VISIBLE); } else { activity.cardViewAddReview.setVisibility(View.GONE); }

            activity.views = jOnj_file_details.getString("views");
            activity.downloads = jOnj_file_details.getString("downloads");

            activity.special = jOnj_file_details.getString("special");
            activity.featured = jOnj_file_details.getString("featured");

            activity.dl_after_rewarded_ad = jOnj_file_details.getString("dl_after_rewarded_ad");
            activity.volume = jOnj_file_details.getString("volume");
            activity.version_code = jOnj_file_details.getString("version_code");
            activity.version_name = jOnj_file_details.getString("version_name");
            activity.system_requirements = jOnj_file_details.getString("system_requirements");
            activity.access_permissions = jOnj_file_details.getString("access_permissions");
            activity.latest_changelog = jOnj_file_details.getString("latest_changelog");
            activity.publisher_name = jOnj_file_details.getString("publisher_name");
            activity.publisher_url = jOnj_file_details.getString("publisher_url");

            activity.download_type = jOnj_file_details.getString("download_type");

            activity.created_at = jOnj_file_details.getString("created_at");
            activity.updated_at = jOnj_file_details.getString("updated_at");

            // checkIfAppIsInstalled is called again for each branch below, and its result is
            // compared against 0 and against version_code as a number.
            Log.d("MyTag", "check: " + activity.checkIfAppIsInstalled(activity.package_name));

            // A result of 0 gets the download label. A result at or above version_code gets Open,
            // and a lower one gets Update. For example, with version_code "7", an installed 7 or 9
            // gives Open and 5 gives Update. version_code must parse with Long.parseLong, or a
            // NumberFormatException leaves this method, because only JSONException is caught.
            if (activity.checkIfAppIsInstalled(activity.package_name) == 0) {
                if (activity.install_after_downloading.equals("0")) { activity.btn_download.setText(R.string.download); } else { activity.btn_download.setText(R.string.download_and_install); }

                activity.btn_download.setEnabled(true);
                activity.btn_download.setOnClickListener(new FileDetailsButtonClickListener(this,1));
            } else if (activity.checkIfAppIsInstalled(activity.package_name) >= Long.parseLong(activity.version_code)) {
                activity.btn_download.setText(R.string.open);
                activity.btn_download.setEnabled(true);
                activity.btn_download.setOnClickListener(new FileDetailsButtonClickListener(this,2));
            } else if (activity.checkIfAppIsInstalled(activity.package_name) < Long.parseLong(activity.version_code)) {
                activity.btn_download.setText(R.string.update_app);
                activity.btn_download.setEnabled(true);
                activity.btn_download.setOnClickListener(new FileDetailsButtonClickListener(this,3));
            }

            activity.tv_title.setText(activity.title);

            activity.tv_publisher_name.setText(activity.publisher_name);

            activity.tv_downloads.setText(activity.downloads);

            activity.tv_category.setText(activity.category_title);

            activity.tv_volume.setText(activity.volume);

            activity.tv_version_name.setText(activity.version_name);

            // download_type values "1" to "3" each pick a label; any other value leaves the view
            // unchanged.
            if (activity.download_type.equals("1")) { activity.tv_download_type.setText(activity.getResources().getString(R.string.download_type_1)); }
            if (activity.download_type.equals("2")) { activity.tv_download_type.setText(activity.getResources().getString(R.string.download_type_2)); }
            if (activity.download_type.equals("3")) { activity.tv_download_type.setText(activity.getResources().getString(R.string.download_type_3)); }

            if (activity.file_role_id.equals("0")) { activity.tv_user_role.setText(activity.getResources().getString(R.string.txt_role_user)); }
            if (activity.file_role_id.equals("10")) { activity.tv_user_role.setText(activity.getResources().getString(R.string.txt_role_publisher)); }
            // Role "11" also swaps the download button's icon, while "0" and "10" only set the
            // role text.
            if (activity.file_role_id.equals("11")) {
                activity.tv_user_role.setText(activity.getResources().getString(R.string.txt_role_administrator));

                Drawable btnDrawableS = ContextCompat.getDrawable(activity, R.drawable.btn_button_diamond_colored);
                activity.btn_download.setIcon(btnDrawableS);
            }

            activity.tv_users_reviews.setText((activity.total_reviews + " " + activity.getResources().getString(R.string.reviews)));
            activity.tv_stars_average.setText((activity.stars_average + " / 5"));

            // Timestamps are whole seconds held as decimal strings. Multiplying by 1000L makes the
            // product a long, so "120" becomes 120000 ms without int overflow, though
            // Integer.parseInt limits input to the int range. Below API 24 the date views are not
            // set here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String pattern = ApiConstants.DATE_PATTERN;
                Date date;
                date = new Date(Integer.parseInt(activity.created_at) * 1000L);
                activity.tv_created_at.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String pattern = ApiConstants.DATE_PATTERN;
                Date date;
                date = new Date(Integer.parseInt(activity.updated_at) * 1000L);
                activity.tv_updated_at.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
            }

            // The HTML is decoded twice: the first pass turns escaped markup into tag text and the
            // second renders it. For example, "&lt;b&gt;Hi&lt;/b&gt;" becomes the text "<b>Hi</b>"
            // and then a bold "Hi".
            String aboutSpannedContents = Html.fromHtml(activity.about_content).toString();
            activity.tv_about_content.setText(Html.fromHtml(aboutSpannedContents));

            String changelogSpannedContents = Html.fromHtml(activity.latest_changelog).toString();
            activity.tv_latest_changelog.setText(Html.fromHtml(changelogSpannedContents));

            // The URL is the image base plus the stored file name, and the placeholder shows while
            // loading. RoundedCorners(32) rounds corners by 32 px after the center crop.
            // DiskCacheStrategy.ALL caches both the source and the transformed image.
            Glide.with(activity).load(ApiConstants.FILE_IMAGE_URL + activity.image)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder).centerCrop().transform(new CenterCrop(),new RoundedCorners(32)).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(activity.file_image);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
            // Closes the screen because required fields are missing; the progress bar line below
            // still runs first.
            activity.finish();
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
