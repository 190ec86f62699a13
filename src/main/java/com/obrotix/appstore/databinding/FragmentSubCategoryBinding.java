/*
 * Inflates or wraps the fragment_sub_category layout and exposes a ConstraintLayout root, a card,
 * a NestedScrollView, a ProgressBar and three RecyclerViews. Both inflate overloads end in bind,
 * the only caller of the private constructor, so every instance has all seven fields non-null.
 * bind checks five child ids in a fixed order and throws on the first absent one, naming it. The
 * root itself fills two fields.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind fills it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSubCategory;

  @NonNull
  public final MaterialCardView materialCardViewSubCategory;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBarFragmentSubCategory;

  @NonNull
  public final RecyclerView recyclerViewFileByCategory;

  @NonNull
  public final RecyclerView recyclerViewPostByCategory;

  @NonNull
  public final RecyclerView recyclerViewSubCategory;

  private FragmentSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSubCategory,
      @NonNull MaterialCardView materialCardViewSubCategory,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBarFragmentSubCategory,
      @NonNull RecyclerView recyclerViewFileByCategory,
      @NonNull RecyclerView recyclerViewPostByCategory,
      @NonNull RecyclerView recyclerViewSubCategory) {
    this.rootView = rootView;
    this.constraintLayoutSubCategory = constraintLayoutSubCategory;
    this.materialCardViewSubCategory = materialCardViewSubCategory;
    this.nestedScrollView = nestedScrollView;
    this.progressBarFragmentSubCategory = progressBarFragmentSubCategory;
    this.recyclerViewFileByCategory = recyclerViewFileByCategory;
    this.recyclerViewPostByCategory = recyclerViewPostByCategory;
    this.recyclerViewSubCategory = recyclerViewSubCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout params; attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, ahead of any missing-view error; no child is searched for this
      // field.
      ConstraintLayout constraintLayoutSubCategory = (ConstraintLayout) rootView;

      // Setting id before each lookup lets a break leave id naming the view that failed.
      id = R.id.material_card_view_sub_category;
      MaterialCardView materialCardViewSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewSubCategory == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar_fragment_sub_category;
      ProgressBar progressBarFragmentSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFragmentSubCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view_file_by_category;
      RecyclerView recyclerViewFileByCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFileByCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view_post_by_category;
      RecyclerView recyclerViewPostByCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPostByCategory == null) {
        break missingId;
      }

      // The last check: if only this RecyclerView is absent, the four views before it were found
      // and the exception names recyclerViewSubCategory.
      id = R.id.recyclerViewSubCategory;
      RecyclerView recyclerViewSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubCategory == null) {
        break missingId;
      }

      // Casts rootView a second time for the root field, so rootView and
      // constraintLayoutSubCategory end up as one object.
      return new FragmentSubCategoryBinding((ConstraintLayout) rootView,
          constraintLayoutSubCategory, materialCardViewSubCategory, nestedScrollView,
          progressBarFragmentSubCategory, recyclerViewFileByCategory, recyclerViewPostByCategory,
          recyclerViewSubCategory);
    }
    // Only the first missing id is reported, since the block is left at the first null and later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
