/*
 * Binds the post card layout whose root is a LinearLayout, keeping ready references to its image
 * and four text views so callers skip repeated lookups. Both inflate overloads end in bind, and
 * bind can also wrap a view tree inflated elsewhere. bind resolves each child by id in a fixed
 * order and either builds the holder or throws naming the first id it could not find. All fields
 * are final and set once in the private constructor, so one binding always refers to one inflated
 * tree.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;

/** @noinspection ALL*/
public final class RvPostBigImageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewImage;

  /**
   * Not a separate child: bind casts the root itself to fill this field, so lytParent and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView textViewCategoryTitle;

  @NonNull
  public final TextView textViewCreatedAt;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewViews;

  private RvPostBigImageCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewImage, @NonNull LinearLayout lytParent,
      @NonNull TextView textViewCategoryTitle, @NonNull TextView textViewCreatedAt,
      @NonNull TextView textViewTitle, @NonNull TextView textViewViews) {
    this.rootView = rootView;
    this.imageViewImage = imageViewImage;
    this.lytParent = lytParent;
    this.textViewCategoryTitle = textViewCategoryTitle;
    this.textViewCreatedAt = textViewCreatedAt;
    this.textViewTitle = textViewTitle;
    this.textViewViews = textViewViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPostBigImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have no container to be resolved against,
    // so callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPostBigImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters for the root, and the
    // view is added by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.rv_post_big_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPostBigImageCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every failed lookup to the one error path below while id still
    // holds the id that failed; lookups run top to bottom, so the first missing view is the one
    // reported.
    missingId: {
      id = R.id.image_view_image;
      ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so a root that is not a LinearLayout fails with
      // ClassCastException before the remaining views are checked.
      LinearLayout lytParent = (LinearLayout) rootView;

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

      return new RvPostBigImageCardBinding((LinearLayout) rootView, imageViewImage, lytParent,
          textViewCategoryTitle, textViewCreatedAt, textViewTitle, textViewViews);
    }
    // getResourceName gives the qualified form, e.g. "com.obrotix.appstore:id/text_view_title"
    // when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a null field, so every public
    // field can stay @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
