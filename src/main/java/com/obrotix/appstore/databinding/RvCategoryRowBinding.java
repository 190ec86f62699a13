/*
 * Binds rv_category_row, whose RelativeLayout root contains a category image, a category title and
 * a nested RelativeLayout with id single_row. bind checks the three children in that order and
 * saves each id before its lookup, so a failure reports exactly which one is absent. inflate only
 * creates the tree, optionally attaches it and delegates to bind.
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

public final class RvCategoryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RelativeLayout singleRow;

  private RvCategoryRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView categoryImage,
      @NonNull TextView categoryTitle, @NonNull RelativeLayout singleRow) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryTitle = categoryTitle;
    this.singleRow = singleRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here because attachment, when requested, happens through parent.addView just after.
    View root = inflater.inflate(R.layout.rv_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCategoryRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.single_row;
      RelativeLayout singleRow = ViewBindings.findChildViewById(rootView, id);
      if (singleRow == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout for getRoot, while singleRow is the RelativeLayout
      // found separately by its own id.
      return new RvCategoryRowBinding((RelativeLayout) rootView, categoryImage, categoryTitle,
          singleRow);
    }
    // Example: with image and title present but single_row absent, id was last set to
    // R.id.single_row, so that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
