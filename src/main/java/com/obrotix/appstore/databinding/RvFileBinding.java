/*
 * Binds rv_file, whose root is a ConstraintLayout holding a file image, a file title and a
 * FrameLayout with id powerRibbonFrameLayout. inflate creates the view tree, adds it to the parent
 * only when asked, and hands it to bind. bind finds the three children in order and throws with
 * the first absent id instead of returning a partial binding.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;

public final class RvFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final FrameLayout powerRibbonFrameLayout;

  private RvFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fileImage,
      @NonNull TextView fileTitle, @NonNull FrameLayout powerRibbonFrameLayout) {
    this.rootView = rootView;
    this.fileImage = fileImage;
    this.fileTitle = fileTitle;
    this.powerRibbonFrameLayout = powerRibbonFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers get the concrete root without
    // casting.
    return rootView;
  }

  @NonNull
  public static RvFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it yet.
    View root = inflater.inflate(R.layout.rv_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.file_image;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_title;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.powerRibbonFrameLayout;
      FrameLayout powerRibbonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerRibbonFrameLayout == null) {
        break missingId;
      }

      // The root cast requires the top element of rv_file to be a ConstraintLayout; any other type
      // fails here.
      return new RvFileBinding((ConstraintLayout) rootView, fileImage, fileTitle,
          powerRibbonFrameLayout);
    }
    // Example: image and title found but the frame missing leaves id at
    // R.id.powerRibbonFrameLayout, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
