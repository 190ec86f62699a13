/*
 * Binds rv_language_row, all under a RelativeLayout root. It exposes two image views with ids
 * ivIcArrow and ivIcCheck, the single_row RelativeLayout and two text views for the language
 * locale and title. Callers get it through inflate, which creates and optionally attaches the
 * tree, or through bind on an existing view. bind checks the five ids in turn and either returns a
 * binding with all fields set or throws at the first absent one.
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

public final class RvLanguageRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcArrow;

  @NonNull
  public final ImageView ivIcCheck;

  @NonNull
  public final RelativeLayout singleRow;

  @NonNull
  public final TextView tvLanguageLocale;

  @NonNull
  public final TextView tvLanguageTitle;

  private RvLanguageRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcArrow,
      @NonNull ImageView ivIcCheck, @NonNull RelativeLayout singleRow,
      @NonNull TextView tvLanguageLocale, @NonNull TextView tvLanguageTitle) {
    this.rootView = rootView;
    this.ivIcArrow = ivIcArrow;
    this.ivIcCheck = ivIcCheck;
    this.singleRow = singleRow;
    this.tvLanguageLocale = tvLanguageLocale;
    this.tvLanguageTitle = tvLanguageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root here; actual attachment waits for the check
    // below.
    View root = inflater.inflate(R.layout.rv_language_row, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLanguageRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks: ivIcArrow, ivIcCheck, single_row, tvLanguageLocale, tvLanguageTitle. When
      // several are absent, the earliest in this order is reported.
      id = R.id.ivIcArrow;
      ImageView ivIcArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIcArrow == null) {
        break missingId;
      }

      id = R.id.ivIcCheck;
      ImageView ivIcCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivIcCheck == null) {
        break missingId;
      }

      id = R.id.single_row;
      RelativeLayout singleRow = ViewBindings.findChildViewById(rootView, id);
      if (singleRow == null) {
        break missingId;
      }

      id = R.id.tvLanguageLocale;
      TextView tvLanguageLocale = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLocale == null) {
        break missingId;
      }

      id = R.id.tvLanguageTitle;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      return new RvLanguageRowBinding((RelativeLayout) rootView, ivIcArrow, ivIcCheck, singleRow,
          tvLanguageLocale, tvLanguageTitle);
    }
    // Example: a layout lacking only ivIcCheck passes the arrow check and breaks at the second, so
    // the message names the ivIcCheck resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
