/*
 * Binds rv_file_grid, which has the same view ids as RvFileBinding: an image, a title and a
 * powerRibbonFrameLayout FrameLayout under a ConstraintLayout root. Creation goes through inflate,
 * then bind. bind either sets every field or throws naming the absent id, and each call builds a
 * new binding object.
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

public final class RvFileGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final FrameLayout powerRibbonFrameLayout;

  private RvFileGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fileImage,
      @NonNull TextView fileTitle, @NonNull FrameLayout powerRibbonFrameLayout) {
    this.rootView = rootView;
    this.fileImage = fileImage;
    this.fileTitle = fileTitle;
    this.powerRibbonFrameLayout = powerRibbonFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFileGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no parent to supply layout params; the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_file_grid, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFileGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the lookup that returned
      // null.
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

      return new RvFileGridBinding((ConstraintLayout) rootView, fileImage, fileTitle,
          powerRibbonFrameLayout);
    }
    // Converts the failing int id into its resource name before throwing. For example, it is the
    // file_title entry when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
