/*
 * Inflates or wraps the in_activity_post_details layout and exposes seventeen views under a
 * NestedScrollView root. They are a button, two cards, a Space, three ImageViews, a RecyclerView,
 * five TextViews, three TextInputEditTexts and a WebView. Both inflate overloads end in bind, the
 * only caller of the private constructor, so every instance carries all seventeen references
 * non-null. bind walks the ids in a fixed order and throws on the first one it cannot find. A
 * layout that drops or renames any of these views therefore fails at bind time rather than at
 * first use.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class InActivityPostDetailsBinding implements ViewBinding {
  /**
   * The layout's root as passed to bind; getRoot returns it typed as NestedScrollView so callers
   * can use its scroll methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddComment;

  @NonNull
  public final MaterialCardView cardViewAd;

  @NonNull
  public final MaterialCardView cardViewAddComment;

  @NonNull
  public final Space downSpace;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivViewed;

  @NonNull
  public final RecyclerView recyclerViewAd;

  @NonNull
  public final TextView textViewPostDetailsCategory;

  @NonNull
  public final TextView textViewPostDetailsDate;

  @NonNull
  public final TextView textViewPostDetailsTitle;

  @NonNull
  public final TextView textViewPostDetailsViews;

  @NonNull
  public final TextInputEditText tfAuthorEmail;

  @NonNull
  public final TextInputEditText tfAuthorName;

  @NonNull
  public final TextInputEditText tfComment;

  @NonNull
  public final TextView tvShowComments;

  @NonNull
  public final WebView webViewPostContents;

  /**
   * Stores each argument as given; the null checks happen in bind before this is called, not here.
   */
  private InActivityPostDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddComment, @NonNull MaterialCardView cardViewAd,
      @NonNull MaterialCardView cardViewAddComment, @NonNull Space downSpace,
      @NonNull ImageView imageView4, @NonNull ImageView ivDate, @NonNull ImageView ivViewed,
      @NonNull RecyclerView recyclerViewAd, @NonNull TextView textViewPostDetailsCategory,
      @NonNull TextView textViewPostDetailsDate, @NonNull TextView textViewPostDetailsTitle,
      @NonNull TextView textViewPostDetailsViews, @NonNull TextInputEditText tfAuthorEmail,
      @NonNull TextInputEditText tfAuthorName, @NonNull TextInputEditText tfComment,
      @NonNull TextView tvShowComments, @NonNull WebView webViewPostContents) {
    this.rootView = rootView;
    this.btnAddComment = btnAddComment;
    this.cardViewAd = cardViewAd;
    this.cardViewAddComment = cardViewAddComment;
    this.downSpace = downSpace;
    this.imageView4 = imageView4;
    this.ivDate = ivDate;
    this.ivViewed = ivViewed;
    this.recyclerViewAd = recyclerViewAd;
    this.textViewPostDetailsCategory = textViewPostDetailsCategory;
    this.textViewPostDetailsDate = textViewPostDetailsDate;
    this.textViewPostDetailsTitle = textViewPostDetailsTitle;
    this.textViewPostDetailsViews = textViewPostDetailsViews;
    this.tfAuthorEmail = tfAuthorEmail;
    this.tfAuthorName = tfAuthorName;
    this.tfComment = tfComment;
    this.tvShowComments = tvShowComments;
    this.webViewPostContents = webViewPostContents;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here in every case; attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.in_activity_post_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been added to the parent, so a missing view throws while the
    // inflated tree stays attached.
    return bind(root);
  }

  @NonNull
  public static InActivityPostDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each block sets id before the lookup so that a break leaves id naming the view that
      // failed; with seventeen checks in this order, a missing tf_comment means the first fourteen
      // were found.
      id = R.id.btn_add_comment;
      MaterialButton btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.card_view_ad;
      MaterialCardView cardViewAd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAd == null) {
        break missingId;
      }

      id = R.id.card_view_add_comment;
      MaterialCardView cardViewAddComment = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddComment == null) {
        break missingId;
      }

      id = R.id.down_space;
      Space downSpace = ViewBindings.findChildViewById(rootView, id);
      if (downSpace == null) {
        break missingId;
      }

      id = R.id.image_view_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_viewed;
      ImageView ivViewed = ViewBindings.findChildViewById(rootView, id);
      if (ivViewed == null) {
        break missingId;
      }

      id = R.id.recyclerView_ad;
      RecyclerView recyclerViewAd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAd == null) {
        break missingId;
      }

      id = R.id.textView_postDetails_category;
      TextView textViewPostDetailsCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDetailsCategory == null) {
        break missingId;
      }

      id = R.id.textView_postDetails_date;
      TextView textViewPostDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDetailsDate == null) {
        break missingId;
      }

      id = R.id.textView_postDetails_title;
      TextView textViewPostDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDetailsTitle == null) {
        break missingId;
      }

      id = R.id.textView_postDetails_views;
      TextView textViewPostDetailsViews = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDetailsViews == null) {
        break missingId;
      }

      id = R.id.tf_author_email;
      // The TextInputEditText type comes from the assignment, since findChildViewById is generic;
      // a view with this id of another type throws ClassCastException here instead of reaching the
      // null check.
      TextInputEditText tfAuthorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tfAuthorEmail == null) {
        break missingId;
      }

      id = R.id.tf_author_name;
      TextInputEditText tfAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tfAuthorName == null) {
        break missingId;
      }

      id = R.id.tf_comment;
      TextInputEditText tfComment = ViewBindings.findChildViewById(rootView, id);
      if (tfComment == null) {
        break missingId;
      }

      id = R.id.tv_show_comments;
      TextView tvShowComments = ViewBindings.findChildViewById(rootView, id);
      if (tvShowComments == null) {
        break missingId;
      }

      id = R.id.webView_postContents;
      WebView webViewPostContents = ViewBindings.findChildViewById(rootView, id);
      if (webViewPostContents == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root must be a
      // NestedScrollView or this cast throws ClassCastException.
      return new InActivityPostDetailsBinding((NestedScrollView) rootView, btnAddComment,
          cardViewAd, cardViewAddComment, downSpace, imageView4, ivDate, ivViewed, recyclerViewAd,
          textViewPostDetailsCategory, textViewPostDetailsDate, textViewPostDetailsTitle,
          textViewPostDetailsViews, tfAuthorEmail, tfAuthorName, tfComment, tvShowComments,
          webViewPostContents);
    }
    // getResourceName expands the numeric id to package:type/entry form, so a missing WebView
    // gives Missing required view with ID: com.obrotix.appstore:id/webView_postContents.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing id appears in the message; views after it in the order were never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
