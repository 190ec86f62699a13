/*
 * Binds the review row layout, whose root is a RelativeLayout, to references for its profile
 * image, rating bar, an inner RelativeLayout and three text views. Both inflate overloads inflate
 * the layout and hand it to bind, which can also wrap an existing tree. bind resolves six children
 * by id in order and either builds the holder or throws naming the first missing id. All fields
 * are final and set once by the private constructor.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;

/** @noinspection ALL*/
public final class RvReviewRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Unlike the other bindings' root aliases, singleRow is found by id lookup rather than by
   * casting the root, so the layout must contain a child carrying this id.
   */
  @NonNull
  public final RelativeLayout singleRow;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvReviewDescription;

  private RvReviewRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProfileImage,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout singleRow,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvFullName,
      @NonNull TextView tvReviewDescription) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.ratingBar = ratingBar;
    this.singleRow = singleRow;
    this.tvCreatedAt = tvCreatedAt;
    this.tvFullName = tvFullName;
    this.tvReviewDescription = tvReviewDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvReviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's XML layout parameters are therefore not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the view is added below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.rv_review_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReviewRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves id pointing at the view that was absent and
    // the code after the block can name it.
    missingId: {
      id = R.id.iv_profile_image;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The RatingBar type is checked by the assignment: a view with this id of another type
      // throws ClassCastException instead of reaching the missing-view path.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.single_row;
      RelativeLayout singleRow = ViewBindings.findChildViewById(rootView, id);
      if (singleRow == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_review_description;
      TextView tvReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDescription == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root cast fails with ClassCastException
      // if bind was given a root that is not a RelativeLayout.
      return new RvReviewRowBinding((RelativeLayout) rootView, ivProfileImage, ratingBar,
          singleRow, tvCreatedAt, tvFullName, tvReviewDescription);
    }
    // getResourceName returns the qualified name, for example "com.obrotix.appstore:id/rating_bar"
    // when the rating bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
