/*
 * Holds typed references to the views of the activity_file_details layout, so callers can reach
 * them without their own ID lookups. Callers either use an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind directly on a root they already have. bind
 * searches for every required child under the root in a fixed order and calls the private
 * constructor only after all of them are found. If one is absent, it throws and names the first ID
 * that was absent. getRoot then gives back the CoordinatorLayout at the top of the layout.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances are bundles of final view references. The constructor is private, so bind is the only
 * way to obtain one, and each public field holds a view that bind has already checked for null.
 */
public final class ActivityFileDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated layout, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bannerAdView;

  @NonNull
  public final MaterialButton btnAddReview;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialCardView cardViewAd;

  @NonNull
  public final MaterialCardView cardViewAddReview;

  @NonNull
  public final MaterialCardView cardViewDownloadButton;

  @NonNull
  public final MaterialCardView cardViewImageGallery;

  @NonNull
  public final MaterialCardView cardViewReviewStatistics;

  @NonNull
  public final MaterialCardView cardViewStandardBanner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Space downSpace;

  /**
   * Refers to the same CoordinatorLayout object as rootView, because bind takes it from the root
   * by a cast instead of searching by ID.
   */
  @NonNull
  public final CoordinatorLayout fileDetailsActivityCoordinatorLayoutContainer;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final FrameLayout frmContainer;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerViewAd;

  @NonNull
  public final RecyclerView recyclerViewImageGallery;

  @NonNull
  public final LinearLayout tapsellPlusStandardBanner;

  @NonNull
  public final TextInputEditText tfReviewDescription;

  @NonNull
  public final TextInputEditText tfReviewTitle;

  @NonNull
  public final MaterialToolbar toolbarFileDetails;

  @NonNull
  public final TextView tvAboutContent;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryTypeTitle;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvDownloadType;

  @NonNull
  public final TextView tvDownloads;

  @NonNull
  public final TextView tvLatestChangelog;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvShowReviews;

  @NonNull
  public final TextView tvStarsAverage;

  @NonNull
  public final TextView tvStarsAverage2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalUsersReviews;

  @NonNull
  public final TextView tvUpdatedAt;

  @NonNull
  public final TextView tvUserRole;

  @NonNull
  public final TextView tvUsersReviews;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVolume;

  /**
   * Only stores its arguments and checks nothing, so each view passed in must already be verified
   * non-null, which bind does first. The argument order must match the list in bind: many
   * neighbouring parameters share a type, so a swap would still compile and silently point a field
   * at the wrong view.
   */
  private ActivityFileDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout bannerAdView,
      @NonNull MaterialButton btnAddReview, @NonNull MaterialButton btnDownload,
      @NonNull MaterialCardView cardViewAd, @NonNull MaterialCardView cardViewAddReview,
      @NonNull MaterialCardView cardViewDownloadButton,
      @NonNull MaterialCardView cardViewImageGallery,
      @NonNull MaterialCardView cardViewReviewStatistics,
      @NonNull MaterialCardView cardViewStandardBanner,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Space downSpace,
      @NonNull CoordinatorLayout fileDetailsActivityCoordinatorLayoutContainer,
      @NonNull ImageView fileImage, @NonNull FrameLayout frmContainer,
      @NonNull NestedScrollView nestedContent, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarDownload, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerViewAd, @NonNull RecyclerView recyclerViewImageGallery,
      @NonNull LinearLayout tapsellPlusStandardBanner,
      @NonNull TextInputEditText tfReviewDescription,
      @NonNull TextInputEditText tfReviewTitle, @NonNull MaterialToolbar toolbarFileDetails,
      @NonNull TextView tvAboutContent, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryTypeTitle, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvDownloadType, @NonNull TextView tvDownloads,
      @NonNull TextView tvLatestChangelog, @NonNull TextView tvPublisherName,
      @NonNull TextView tvShowReviews, @NonNull TextView tvStarsAverage,
      @NonNull TextView tvStarsAverage2, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalUsersReviews, @NonNull TextView tvUpdatedAt,
      @NonNull TextView tvUserRole, @NonNull TextView tvUsersReviews,
      @NonNull TextView tvVersionName, @NonNull TextView tvVolume) {
    // Plain reference assignments: the fields and the view tree share the same view objects, so
    // changes made through a field show up in the displayed layout.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerAdView = bannerAdView;
    this.btnAddReview = btnAddReview;
    this.btnDownload = btnDownload;
    this.cardViewAd = cardViewAd;
    this.cardViewAddReview = cardViewAddReview;
    this.cardViewDownloadButton = cardViewDownloadButton;
    this.cardViewImageGallery = cardViewImageGallery;
    this.cardViewReviewStatistics = cardViewReviewStatistics;
    this.cardViewStandardBanner = cardViewStandardBanner;
    this.collapsingToolbar = collapsingToolbar;
    this.downSpace = downSpace;
    this.fileDetailsActivityCoordinatorLayoutContainer = fileDetailsActivityCoordinatorLayoutContainer;
    this.fileImage = fileImage;
    this.frmContainer = frmContainer;
    this.nestedContent = nestedContent;
    this.progressBar = progressBar;
    this.progressBarDownload = progressBarDownload;
    this.ratingBar = ratingBar;
    this.recyclerViewAd = recyclerViewAd;
    this.recyclerViewImageGallery = recyclerViewImageGallery;
    this.tapsellPlusStandardBanner = tapsellPlusStandardBanner;
    this.tfReviewDescription = tfReviewDescription;
    this.tfReviewTitle = tfReviewTitle;
    this.toolbarFileDetails = toolbarFileDetails;
    this.tvAboutContent = tvAboutContent;
    this.tvCategory = tvCategory;
    this.tvCategoryTypeTitle = tvCategoryTypeTitle;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDownloadType = tvDownloadType;
    this.tvDownloads = tvDownloads;
    this.tvLatestChangelog = tvLatestChangelog;
    this.tvPublisherName = tvPublisherName;
    this.tvShowReviews = tvShowReviews;
    this.tvStarsAverage = tvStarsAverage;
    this.tvStarsAverage2 = tvStarsAverage2;
    this.tvTitle = tvTitle;
    this.tvTotalUsersReviews = tvTotalUsersReviews;
    this.tvUpdatedAt = tvUpdatedAt;
    this.tvUserRole = tvUserRole;
    this.tvUsersReviews = tvUsersReviews;
    this.tvVersionName = tvVersionName;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns exactly the view that was passed to bind, typed as CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The inflater therefore has no parent from which to build
    // layout parameters for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build the root's layout parameters from it. The fixed
    // false keeps the inflater itself from attaching, so attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_file_details, parent, false);
    // parent is nullable, but passing attachToParent true with a null parent fails with a
    // NullPointerException at addView, so true must come with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step. If a required view is missing, the root has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Fails instead of returning null. It throws NullPointerException when a required view is
   * absent, and ClassCastException when the root, or a view found under an ID, has a different
   * type than its variable expects.
   */
  @NonNull
  public static ActivityFileDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup. When the block is left early it still holds the ID
    // whose lookup failed, which the code after the block turns into the message.
    int id;
    // Labeled block: a break jumps past the return to the error path. Leaving the block any other
    // way is impossible, because it ends in a return.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one ID is ever
      // reported. If btnAddReview and tvVolume were both absent, the message would name
      // btnAddReview, since it is checked earlier.
      id = R.id.appBarLayout;
      // findChildViewById searches the views under rootView for this ID; a null result sends
      // control to the error path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      RelativeLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.btnAddReview;
      MaterialButton btnAddReview = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReview == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cardViewAd;
      MaterialCardView cardViewAd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAd == null) {
        break missingId;
      }

      id = R.id.cardViewAddReview;
      MaterialCardView cardViewAddReview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddReview == null) {
        break missingId;
      }

      id = R.id.cardViewDownloadButton;
      MaterialCardView cardViewDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDownloadButton == null) {
        break missingId;
      }

      id = R.id.cardViewImageGallery;
      MaterialCardView cardViewImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImageGallery == null) {
        break missingId;
      }

      id = R.id.cardViewReviewStatistics;
      MaterialCardView cardViewReviewStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cardViewReviewStatistics == null) {
        break missingId;
      }

      id = R.id.cardViewStandardBanner;
      MaterialCardView cardViewStandardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStandardBanner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.downSpace;
      Space downSpace = ViewBindings.findChildViewById(rootView, id);
      if (downSpace == null) {
        break missingId;
      }

      // Needs no lookup and no null check: the container is rootView itself, cast to
      // CoordinatorLayout. This line can only fail through the cast, never through the missing-ID
      // path.
      CoordinatorLayout fileDetailsActivityCoordinatorLayoutContainer = (CoordinatorLayout) rootView;

      id = R.id.fileImage;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.frmContainer;
      FrameLayout frmContainer = ViewBindings.findChildViewById(rootView, id);
      if (frmContainer == null) {
        break missingId;
      }

      id = R.id.nestedContent;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAd;
      RecyclerView recyclerViewAd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAd == null) {
        break missingId;
      }

      id = R.id.recyclerViewImageGallery;
      RecyclerView recyclerViewImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImageGallery == null) {
        break missingId;
      }

      id = R.id.tapsellPlusStandardBanner;
      LinearLayout tapsellPlusStandardBanner = ViewBindings.findChildViewById(rootView, id);
      if (tapsellPlusStandardBanner == null) {
        break missingId;
      }

      id = R.id.tfReviewDescription;
      TextInputEditText tfReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tfReviewDescription == null) {
        break missingId;
      }

      id = R.id.tfReviewTitle;
      TextInputEditText tfReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tfReviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbarFileDetails;
      MaterialToolbar toolbarFileDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFileDetails == null) {
        break missingId;
      }

      id = R.id.tvAboutContent;
      TextView tvAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutContent == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryTypeTitle;
      TextView tvCategoryTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvDownloadType;
      TextView tvDownloadType = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadType == null) {
        break missingId;
      }

      id = R.id.tvDownloads;
      TextView tvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloads == null) {
        break missingId;
      }

      id = R.id.tvLatestChangelog;
      TextView tvLatestChangelog = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestChangelog == null) {
        break missingId;
      }

      id = R.id.tvPublisherName;
      TextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherName == null) {
        break missingId;
      }

      id = R.id.tvShowReviews;
      TextView tvShowReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvShowReviews == null) {
        break missingId;
      }

      id = R.id.tvStarsAverage;
      TextView tvStarsAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsAverage == null) {
        break missingId;
      }

      id = R.id.tvStarsAverage2;
      TextView tvStarsAverage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsAverage2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalUsersReviews;
      TextView tvTotalUsersReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUsersReviews == null) {
        break missingId;
      }

      id = R.id.tvUpdatedAt;
      TextView tvUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedAt == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.tvUsersReviews;
      TextView tvUsersReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersReviews == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument,
      // so the private root field and the container field receive the same object.
      return new ActivityFileDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          bannerAdView, btnAddReview, btnDownload, cardViewAd, cardViewAddReview,
          cardViewDownloadButton, cardViewImageGallery, cardViewReviewStatistics,
          cardViewStandardBanner, collapsingToolbar, downSpace,
          fileDetailsActivityCoordinatorLayoutContainer, fileImage, frmContainer, nestedContent,
          progressBar, progressBarDownload, ratingBar, recyclerViewAd, recyclerViewImageGallery,
          tapsellPlusStandardBanner, tfReviewDescription, tfReviewTitle, toolbarFileDetails,
          tvAboutContent, tvCategory, tvCategoryTypeTitle, tvCreatedAt, tvDownloadType, tvDownloads,
          tvLatestChangelog, tvPublisherName, tvShowReviews, tvStarsAverage, tvStarsAverage2,
          tvTitle, tvTotalUsersReviews, tvUpdatedAt, tvUserRole, tvUsersReviews, tvVersionName,
          tvVolume);
    }
    // getResourceName returns the package:type/entry form. A missing btnDownload, for example,
    // reports "Missing required view with ID: com.obrotix.appstore:id/btnDownload".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads get no
    // compile-time prompt to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
