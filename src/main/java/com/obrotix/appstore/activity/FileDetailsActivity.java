/*
 * Shows one store file. onCreate binds the views, then queues independent Volley requests for the
 * details, the screenshots, ads when advertising is on, and the bookmark state when a user is
 * logged in; their listeners read and fill this activity's package-visible fields and lists. A
 * direct download is queued with DownloadManager and tracked by downloadId, which installApkNew
 * later uses to find the file. Reviews are checked locally before they are posted. The bookmark
 * menu items send add or remove requests. The AdMob and Tapsell Plus banners load separately and
 * appear only when their AppController status is "1".
 */
package com.obrotix.appstore.activity;

import com.android.volley.toolbox.JsonObjectRequest;
import util.ErrorLogger;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.TaskRunner;
import com.obrotix.appstore.R;
import com.obrotix.appstore.adapter.AdAdapter;
import com.obrotix.appstore.adapter.ImageGalleryAdapter;
import com.obrotix.appstore.app.AppController;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import config.ApiConstants;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import dialog.DialogClickListener;
import model.AdModel;
import model.ImageGalleryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One file (app or game) of the store: its details, screenshots, ads, bookmark state and reviews,
 * and its download, install, open or update button. Opened with the "fileId" extra.
 */
public class FileDetailsActivity extends AppCompatActivity {

    /**
     * Set by enqueue in beforeDownloading and stays 0 until a direct download starts;
     * installApkNew asks the download manager for this id's file, so it must hold a real id before
     * an install is attempted.
     */
    public long downloadId;
    public DownloadManager downloadManager;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, since
     * unregisterReceiver throws for a receiver that is not registered.
     */
    DownloadCompleteReceiver downloadCompleteReceiver;

    String fileId;
    public String title;
    /**
     * Plain strings, compared against values such as "1" and "0"; a null field never matches, so
     * an unset isBookmarked shows the add item and an unset download_type takes the open-URL path.
     */
    String total_reviews, stars_average, user_id, structure_id, category_id, category_title,
            category_type_title, file_role_id, images_gallery_id, title_slug, image, download_url,
            about_content, allow_comments, package_name, install_after_downloading, allow_reviews,
            views, downloads, special, featured, dl_after_rewarded_ad, volume, version_code,
            version_name, system_requirements, access_permissions, latest_changelog, publisher_name,
            publisher_url, download_type, created_at, updated_at, isBookmarked;

    ProgressBar progressBar, progressBarDownload;
    MaterialButton btn_download, btn_add_review;
    TextView tv_show_reviews, tv_total_users_reviews, tv_stars_average2, tv_category_type_title,
            tv_title, tv_publisher_name, tv_downloads, tv_category, tv_volume, tv_version_name,
            tv_download_type, tv_user_role, tv_users_reviews, tv_stars_average, tv_created_at,
            tv_updated_at, tv_about_content, tv_latest_changelog;
    ImageView file_image;
    MaterialCardView cardViewAddReview, cardViewAd, cardViewImageGallery;
    Space downSpace;
    TextInputEditText tf_review_title, tf_review_description;
    RatingBar ratingBar;
    MenuItem menuToolbarAddToBookmark, menuToolbarRemoveFromBookmark;

    /**
     * Created once here and handed to the adapters in onCreate.
     */
    List<AdModel> adModelList = new ArrayList<>();
    AdAdapter adAdapter;
    List<ImageGalleryModel> imageGalleryModelList = new ArrayList<>();
    ImageGalleryAdapter imageGalleryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_details);

        MaterialToolbar toolbar = findViewById(R.id.toolbarFileDetails);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A null SplashActivity.lang_locale falls back to ApiConstants.DEFAULT_LOCALE, because new
        // Locale(null) would throw a NullPointerException.
        if (SplashActivity.lang_locale != null) {
            ApiConstants.setLocale(this, new Locale(SplashActivity.lang_locale));
        } else {
            ApiConstants.setLocale(this, new Locale(ApiConstants.DEFAULT_LOCALE));
        }

        progressBar = findViewById(R.id.progressBar);
        progressBarDownload = findViewById(R.id.progressBarDownload);
        btn_download = findViewById(R.id.btnDownload);
        btn_add_review = findViewById(R.id.btnAddReview);
        tv_show_reviews = findViewById(R.id.tvShowReviews);
        tv_total_users_reviews = findViewById(R.id.tvTotalUsersReviews);
        tv_stars_average2 = findViewById(R.id.tvStarsAverage2);
        tv_category_type_title = findViewById(R.id.tvCategoryTypeTitle);
        tv_title = findViewById(R.id.tvTitle);
        tv_publisher_name = findViewById(R.id.tvPublisherName);
        tv_downloads = findViewById(R.id.tvDownloads);
        tv_category = findViewById(R.id.tvCategory);
        tv_volume = findViewById(R.id.tvVolume);
        tv_version_name = findViewById(R.id.tvVersionName);
        tv_download_type = findViewById(R.id.tvDownloadType);
        tv_user_role = findViewById(R.id.tvUserRole);
        tv_users_reviews = findViewById(R.id.tvUsersReviews);
        tv_stars_average = findViewById(R.id.tvStarsAverage);
        tv_created_at = findViewById(R.id.tvCreatedAt);
        tv_updated_at = findViewById(R.id.tvUpdatedAt);
        tv_about_content = findViewById(R.id.tvAboutContent);
        tv_latest_changelog = findViewById(R.id.tvLatestChangelog);
        file_image = findViewById(R.id.fileImage);
        cardViewAddReview = findViewById(R.id.cardViewAddReview);
        cardViewAd = findViewById(R.id.cardViewAd);
        cardViewImageGallery = findViewById(R.id.cardViewImageGallery);
        downSpace = findViewById(R.id.downSpace);
        tf_review_title = findViewById(R.id.tfReviewTitle);
        tf_review_description = findViewById(R.id.tfReviewDescription);
        ratingBar = findViewById(R.id.ratingBar);

        // Tiles send the title with the id; slides send only the id, and the details answer fills it.
        fileId = getIntent().getStringExtra("fileId");
        title = getIntent().getStringExtra("theTitle");
        tv_title.setText(title);

        RecyclerView recyclerViewImageGallery = findViewById(R.id.recyclerViewImageGallery);
        imageGalleryAdapter = new ImageGalleryAdapter(this, imageGalleryModelList);
        recyclerViewImageGallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewImageGallery.setAdapter(imageGalleryAdapter);

        RecyclerView recyclerViewAd = findViewById(R.id.recyclerViewAd);
        adAdapter = new AdAdapter(this, adModelList);
        recyclerViewAd.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewAd.setAdapter(adAdapter);

        btn_add_review.setOnClickListener(new ReviewButtonClickListener(this));

        // The download provider sends the completion broadcast from another process.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadCompleteReceiver = new DownloadCompleteReceiver(this);
        ContextCompat.registerReceiver(this, downloadCompleteReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);

        AppController appController = (AppController) getApplication();
        // These requests are queued without waiting on each other, so their answers may arrive in
        // any order.
        volleyGetFileDetails();
        volleyGetImages();
        // Ads are requested only when showAdvertising is exactly "1"; null or any other value
        // skips them.
        if ("1".equals(appController.showAdvertising)) {
            volleyGetAds();
        }
        // The bookmark check needs a user id; one listener class is passed as both the success and
        // the error callback.
        if (appController.userId != null) {
            volleyBookmark(ApiConstants.IS_BOOKMARKED_URL, new FileDetailsBookmarkListener(this), new FileDetailsBookmarkListener(this));
        }
        if (appController.bannerAdUnitId != null) {
            showBannerAd();
        }
        // The Tapsell Plus standard banner: its card shows once the zone fills.
        View standardBannerCard = findViewById(R.id.cardViewStandardBanner);
        // The card is hidden first, so a zone that never fills leaves no empty card.
        standardBannerCard.setVisibility(View.GONE);
        if ("1".equals(appController.tapsellStandardBannerStatus)) {
            // Both the request and the show call are asynchronous; only response() makes the card
            // visible.
            TapsellPlus.requestStandardBannerAd(this, appController.tapsellStandardBanner, TapsellPlusBannerType.BANNER_320x50, new AdRequestCallback() {
                @Override
                public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                    super.response(tapsellPlusAdModel);
                    standardBannerCard.setVisibility(View.VISIBLE);
                    TapsellPlus.showStandardBannerAd(FileDetailsActivity.this, tapsellPlusAdModel.getResponseId(),
                            findViewById(R.id.tapsellPlusStandardBanner), new AdShowListener());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(downloadCompleteReceiver);
        super.onDestroy();
    }

    /**
     * Builds a request body on top of ErrorLogger.createParams, adds api_id and api_key, then each
     * key/value pair. Arguments come in pairs, and an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. Example: params("id", "7") loops once with i
     * = 0 and puts id = "7". A null value drops its key, because JSONObject.put removes a mapping
     * given null. A JSONException is only printed, and the partly filled object is still returned.
     */
    private JSONObject params(String... keysAndValues) {
        JSONObject jsonObject = ErrorLogger.createParams(progressBar, 0);
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            for (int i = 0; i < keysAndValues.length; i += 2) {
                jsonObject.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void volleyGetFileDetails() {
        String userId = ((AppController) getApplication()).userId;
        // A logged-out user is sent as user_id "0"; a null locale leaves the locale key out of the
        // body.
        JSONObject jsonObject = params("id", fileId, "user_id", userId == null ? "0" : userId, "locale", SplashActivity.lang_locale);
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.FILE_DETAILS_URL, jsonObject,
                new FileDetailsListener(this), new FileDetailsErrorListener(this, 2)));
    }

    private void volleyGetImages() {
        JSONObject jsonObject = params("id", fileId);
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.FILE_IMAGES_URL, jsonObject,
                new FileDetailsImagesListener(this), new FileDetailsImageGalleryErrorListener(this, 0)));
    }

    private void volleyGetAds() {
        // The same FileDetailsAdsListener object is passed as both the success and the error
        // callback.
        JSONObject jsonObject = params("ad_type_id", "3", "ad_place_id", "16", "limit", "8");
        FileDetailsAdsListener listener = new FileDetailsAdsListener(this, 1);
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.API_ADVERTISEMENT_RANDOM, jsonObject, listener, listener));
    }

    private void volleyBookmark(String url, com.android.volley.Response.Listener<JSONObject> listener,
                                com.android.volley.Response.ErrorListener errorListener) {
        // Used for the state check and for adding and removing a bookmark; every caller first
        // makes sure userId is not null.
        JSONObject jsonObject = params("user_id", ((AppController) getApplication()).userId, "content_id", fileId);
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(url, jsonObject, listener, errorListener));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.file_details_menu_items, menu);
        // These items are kept for onPrepareOptionsMenu, which calls setVisible on them, so the
        // menu must be inflated here first.
        menuToolbarAddToBookmark = menu.findItem(R.id.menu_add_bookmark);
        menuToolbarRemoveFromBookmark = menu.findItem(R.id.menu_remove_bookmark);
        return true;
    }

    /** One of the two bookmark items shows, as the server last said. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean bookmarked = "1".equals(isBookmarked);
        menuToolbarAddToBookmark.setVisible(!bookmarked);
        menuToolbarRemoveFromBookmark.setVisible(bookmarked);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.menu_add_bookmark || itemId == R.id.menu_remove_bookmark) {
            // Both bookmark items share this login check. The tapped item is disabled before its
            // request is queued, so a second tap cannot send it again.
            if (((AppController) getApplication()).userId == null) {
                Toast.makeText(getApplicationContext(), getString(R.string.login_required_message_for_bookmark), Toast.LENGTH_LONG).show();
            } else if (itemId == R.id.menu_add_bookmark) {
                item.setEnabled(false);
                volleyBookmark(ApiConstants.ADD_BOOKMARK_URL, new AddBookmarkListener(this), new FileDetailsErrorListener(this, 2));
            } else {
                item.setEnabled(false);
                volleyBookmark(ApiConstants.REMOVE_BOOKMARK_URL, new RemoveBookmarkListener(this), new FileDetailsErrorListener(this, 2));
            }
        } else if (itemId == R.id.menu_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // download_url is null until the details answer has filled it, and string
            // concatenation then writes "null" into the shared text.
            shareIntent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + download_url);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } else if (itemId == R.id.menu_report_abuse) {
            Intent intent = new Intent(this, ReportAbuseActivity.class);
            intent.putExtra("contentId", fileId);
            intent.putExtra("theTitle", title);
            startActivity(intent);
        }
        // Every item, handled or not, still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /** The installed version code of the package, or 0 when it is not installed. */
    public long checkIfAppIsInstalled(String packageName) {
        try {
            // getLongVersionCode joins versionCode and versionCodeMajor into one long; 0 means the
            // package is not installed.
            return PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void openApp(String packageName) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        // A package that is missing or has no launcher activity gives a null intent, and then
        // nothing happens.
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
    }

    public void showReviews() {
        // Only the exact string "0" shows the no-reviews toast; any other value, null included,
        // opens ReviewActivity.
        if ("0".equals(total_reviews)) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_reviews), Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this, ReviewActivity.class);
            intent.putExtra("contentId", fileId);
            intent.putExtra("theTitle", title);
            startActivity(intent);
        }
    }

    /**
     * Download type "1" is a direct download into Downloads/<title>.apk through the system's
     * download manager, polled by TaskRunner case 10; the other types open download_url.
     */
    public void beforeDownloading() {
        // Any download_type other than "1", null included, hands download_url to whichever app
        // handles ACTION_VIEW.
        if (!"1".equals(download_type)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(download_url)));
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(download_url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Example: title "Chess" saves to Downloads/Chess.apk, and the same title is shown in the
        // download notification.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        downloadId = downloadManager.enqueue(request);
        // The button is disabled before polling starts, so a second tap cannot queue a duplicate
        // download.
        btn_download.setEnabled(false);
        progressBarDownload.setVisibility(View.VISIBLE);
        new Thread(new TaskRunner(this, 10)).start();
    }

    public void startAddReview() {
        String reviewTitle = tf_review_title.getText().toString();
        String reviewDescription = tf_review_description.getText().toString();
        // The cast drops any fraction: 3.5 stars is sent as 3, and a rating below 1 becomes 0 and
        // is rejected below.
        int rating = (int) ratingBar.getRating();

        // The checks run in order and stop at the first failure, so each tap shows at most one
        // toast.
        if (reviewTitle.equals("")) {
            Toast.makeText(this, "Please enter a title for your review.", Toast.LENGTH_SHORT).show();
        } else if (reviewDescription.equals("")) {
            Toast.makeText(this, "Please enter your review.", Toast.LENGTH_SHORT).show();
        } else if (rating == 0) {
            Toast.makeText(this, "Please choose a rating.", Toast.LENGTH_SHORT).show();
        } else {
            // Disabling the button stops a second tap from sending the review twice.
            btn_add_review.setEnabled(false);
            btn_add_review.setText(R.string.information_please_wait);
            // The rating is turned into a string, like every other value passed to params.
            JSONObject jsonObject = params("user_id", ((AppController) getApplication()).userId, "content_id", fileId,
                    "reply_content_id", "0", "title", reviewTitle, "description", reviewDescription, "rating", String.valueOf(rating));
            AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiConstants.ADD_REVIEW_URL, jsonObject,
                    new ReviewSuccessListener(this), new ReviewErrorListener(this)));
        }
    }

    /** Shown when the file is not installed on completion: the user starts the install. */
    public void downloadCompletedAlert() {
        new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.download_completed, title))
                .setPositiveButton(R.string.install, new DialogClickListener(this, 2))
                .setNegativeButton(R.string.close, new CancelClickListener(0))
                .show();
    }

    /** Hands the downloaded APK to the package installer, after the install permission if needed. */
    public void installApkNew() {
        // From Android 8.0 the app needs permission to install unknown apps. Without it, this
        // package's settings screen opens and the method returns without installing, so it must be
        // called again once permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForDownloadedFile returns null when the download has not completed successfully,
        // for example when downloadId is still 0.
        intent.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId), "application/vnd.android.package-archive");
        // The read grant lets the installer open the download's content URI; NEW_TASK starts it as
        // a separate task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** As on post details: an AdMob banner in bannerAdView, loaded 3000 ms later by AdViewLoader. */
    public void showBannerAd() {
        FrameLayout adContainer = findViewById(R.id.frmContainer);
        RelativeLayout bannerAdView = findViewById(R.id.bannerAdView);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(((AppController) getApplication()).bannerAdUnitId);
        bannerAdView.addView(adView);
        // Mode 0 expects this activity as owner and a FrameLayout as extra; a failed load hides
        // adContainer, bannerAdView and downSpace.
        adView.setAdListener(new AdMobBannerListener(this, adContainer, bannerAdView, 0));

        // The banner area is made visible only when bannerAdStatus is "1"; otherwise the AdView is
        // still built and AdViewLoader is still posted, but the containers keep their layout
        // visibility.
        if ("1".equals(((AppController) getApplication()).bannerAdStatus)) {
            adContainer.setVisibility(View.VISIBLE);
            bannerAdView.setVisibility(View.VISIBLE);
            downSpace.setVisibility(View.VISIBLE);
        }
        // new Handler() uses the calling thread's Looper, so this method must run on a thread that
        // has one, such as the main thread when called from onCreate.
        new Handler().postDelayed(new AdViewLoader(adContainer, adView), 3000);
    }
}
