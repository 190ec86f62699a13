/*
 * Binds the small post card layout, whose root is a MaterialCardView, to references for its three
 * images, a content RelativeLayout and five text views. Both inflate overloads inflate the layout
 * and pass the result to bind, which can also wrap a tree inflated elsewhere. bind looks up nine
 * children by id in a fixed order and either returns a filled holder or throws naming the first id
 * that is absent. Fields are final and set once through the private constructor.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;
import com.google.android.material.card.MaterialCardView;

/** @noinspection ALL*/
public final class RvPostSmallImageCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up a child.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageViewImage;

  @NonNull
  public final ImageView imageViewViews;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final RelativeLayout lytContent;

  @NonNull
  public final TextView textViewCategoryTitle;

  @NonNull
  public final TextView textViewCreatedAt;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewViews;

  @NonNull
  public final TextView tvUserRoleTitle;

  private RvPostSmallImageCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageViewImage,
      @NonNull ImageView imageViewViews, @NonNull ImageView ivDate,
      @NonNull RelativeLayout lytContent, @NonNull TextView textViewCategoryTitle,
      @NonNull TextView textViewCreatedAt, @NonNull TextView textViewTitle,
      @NonNull TextView textViewViews, @NonNull TextView tvUserRoleTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewImage = imageViewImage;
    this.imageViewViews = imageViewViews;
    this.ivDate = ivDate;
    this.lytContent = lytContent;
    this.textViewCategoryTitle = textViewCategoryTitle;
    this.textViewCreatedAt = textViewCreatedAt;
    this.textViewTitle = textViewTitle;
    this.textViewViews = textViewViews;
    this.tvUserRoleTitle = tvUserRoleTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPostSmallImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root card's XML layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPostSmallImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; adding happens below, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_post_small_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPostSmallImageCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before testing, so after any break id names exactly the view that was
    // not found.
    missingId: {
      // The root must be a MaterialCardView; any other root type throws ClassCastException here,
      // before any child lookup runs.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.image_view_image;
      ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      id = R.id.image_view_views;
      ImageView imageViewViews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewViews == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      // findChildViewById is generic, so the type comes from the assignment: a view with this id
      // that is not a RelativeLayout throws ClassCastException rather than breaking to the
      // missing-view path.
      RelativeLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.text_view_category_title;
      TextView textViewCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryTitle == null) {
        break missingId;
      }

      id = R.id.text_view_created_at;
      TextView textViewCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedAt == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_views;
      TextView textViewViews = ViewBindings.findChildViewById(rootView, id);
      if (textViewViews == null) {
        break missingId;
      }

      id = R.id.tv_user_role_title;
      TextView tvUserRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRoleTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView behind getRoot() and once as the public
      // cardView field.
      return new RvPostSmallImageCardBinding((MaterialCardView) rootView, cardView, imageViewImage,
          imageViewViews, ivDate, lytContent, textViewCategoryTitle, textViewCreatedAt, textViewTitle,
          textViewViews, tvUserRoleTitle);
    }
    // Every break follows an assignment, so id is always set here. A missing date icon, for
    // example, yields "com.obrotix.appstore:id/iv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
