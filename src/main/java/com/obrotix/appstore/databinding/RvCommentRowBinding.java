/*
 * Binds rv_comment_row inside a RelativeLayout root. It gives typed fields for the author image,
 * the single_row container and three text views for author name, comment and creation time. bind
 * resolves the five children one after another and stops at the first that is absent. inflate
 * creates the tree, attaches it only on request and passes it to bind.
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

public final class RvCommentRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAuthorImage;

  @NonNull
  public final RelativeLayout singleRow;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreatedAt;

  private RvCommentRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAuthorImage,
      @NonNull RelativeLayout singleRow, @NonNull TextView tvAuthorName,
      @NonNull TextView tvComment, @NonNull TextView tvCreatedAt) {
    this.rootView = rootView;
    this.ivAuthorImage = ivAuthorImage;
    this.singleRow = singleRow;
    this.tvAuthorName = tvAuthorName;
    this.tvComment = tvComment;
    this.tvCreatedAt = tvCreatedAt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_comment_row, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCommentRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order: author image, single_row, author name, comment, created-at.
      // The first null decides the reported id.
      id = R.id.ivAuthorImage;
      ImageView ivAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorImage == null) {
        break missingId;
      }

      id = R.id.single_row;
      RelativeLayout singleRow = ViewBindings.findChildViewById(rootView, id);
      if (singleRow == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      // All five views were found, so every field of the new binding is non-null as its
      // annotations state.
      return new RvCommentRowBinding((RelativeLayout) rootView, ivAuthorImage, singleRow,
          tvAuthorName, tvComment, tvCreatedAt);
    }
    // Example: if only tvCreatedAt is absent, the four earlier checks pass, id holds
    // R.id.tvCreatedAt, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
