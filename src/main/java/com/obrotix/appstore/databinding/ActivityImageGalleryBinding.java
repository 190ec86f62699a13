/*
 * Gives typed access to the two image views of the activity_image_gallery layout and to its
 * ConstraintLayout root. The inflate overloads turn the layout into views and pass the root to
 * bind. bind looks up ivIcBack, then ivImgImage, and builds the binding only if both exist;
 * otherwise it throws a NullPointerException naming the missing ID.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;

public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcBack;

  @NonNull
  public final ImageView ivImgImage;

  @NonNull
  public final ConstraintLayout main;

  private ActivityImageGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcBack,
      @NonNull ImageView ivImgImage, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.ivIcBack = ivIcBack;
    this.ivImgImage = ivImgImage;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivIcBack is checked first, so if both image views are absent the message names ivIcBack.
      id = R.id.ivIcBack;
      ImageView ivIcBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIcBack == null) {
        break missingId;
      }

      id = R.id.ivImgImage;
      ImageView ivImgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImgImage == null) {
        break missingId;
      }

      // main is the root itself cast to ConstraintLayout, so it needs no lookup and is the same
      // object getRoot returns. A root of another type fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityImageGalleryBinding((ConstraintLayout) rootView, ivIcBack, ivImgImage,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
