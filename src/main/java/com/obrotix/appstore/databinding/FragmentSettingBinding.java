/*
 * Inflates or wraps the fragment_setting layout and holds typed references to fourteen views
 * inside it, six LinearLayouts and eight TextViews, under a CoordinatorLayout root. Both inflate
 * overloads end in bind, the only caller of the private constructor, so every instance has all
 * fields set and non-null. bind looks the views up in a fixed order and throws as soon as one is
 * absent. A caller therefore gets either a complete binding or an exception naming the missing id.
 * The object keeps no other state and only hands out the views it was built with.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The same object bind received, cast to CoordinatorLayout; getRoot returns it with that type so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutEmail;

  @NonNull
  public final LinearLayout linearLayoutWebsite;

  @NonNull
  public final LinearLayout lnlLanguage;

  @NonNull
  public final LinearLayout lnlRvType;

  @NonNull
  public final LinearLayout lnlShareApplication;

  @NonNull
  public final LinearLayout lnlTextSize;

  @NonNull
  public final TextView tvAppDescription;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvRvType;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWebsite;

  /**
   * Private so that bind is the only way to build one; it stores the arguments as given and relies
   * on bind to have checked each one for null.
   */
  private FragmentSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearLayoutEmail, @NonNull LinearLayout linearLayoutWebsite,
      @NonNull LinearLayout lnlLanguage, @NonNull LinearLayout lnlRvType,
      @NonNull LinearLayout lnlShareApplication, @NonNull LinearLayout lnlTextSize,
      @NonNull TextView tvAppDescription, @NonNull TextView tvAppName, @NonNull TextView tvEmail,
      @NonNull TextView tvLanguageTitle, @NonNull TextView tvRvType, @NonNull TextView tvTextSize,
      @NonNull TextView tvVersion, @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.linearLayoutEmail = linearLayoutEmail;
    this.linearLayoutWebsite = linearLayoutWebsite;
    this.lnlLanguage = lnlLanguage;
    this.lnlRvType = lnlRvType;
    this.lnlShareApplication = lnlShareApplication;
    this.lnlTextSize = lnlTextSize;
    this.tvAppDescription = tvAppDescription;
    this.tvAppName = tvAppName;
    this.tvEmail = tvEmail;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvRvType = tvRvType;
    this.tvTextSize = tvTextSize;
    this.tvVersion = tvVersion;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root gets no layout params
   * from a parent and is left for the caller to attach.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly, and
    // the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a CoordinatorLayout holding all
   * fourteen ids below it.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before the lookup, so a break leaves id naming the view that was
      // not found; if tv_email is absent, the six layouts and the two TextViews before it were
      // found and id equals R.id.tv_email.
      id = R.id.linear_layout_email;
      // findChildViewById is generic, so a view with this id that is not a LinearLayout throws
      // ClassCastException at this assignment instead of reaching the null check.
      LinearLayout linearLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmail == null) {
        break missingId;
      }

      id = R.id.linear_layout_website;
      LinearLayout linearLayoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWebsite == null) {
        break missingId;
      }

      id = R.id.lnl_language;
      LinearLayout lnlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lnlLanguage == null) {
        break missingId;
      }

      id = R.id.lnl_rv_type;
      LinearLayout lnlRvType = ViewBindings.findChildViewById(rootView, id);
      if (lnlRvType == null) {
        break missingId;
      }

      id = R.id.lnl_share_application;
      LinearLayout lnlShareApplication = ViewBindings.findChildViewById(rootView, id);
      if (lnlShareApplication == null) {
        break missingId;
      }

      id = R.id.lnl_text_size;
      LinearLayout lnlTextSize = ViewBindings.findChildViewById(rootView, id);
      if (lnlTextSize == null) {
        break missingId;
      }

      id = R.id.tv_app_description;
      TextView tvAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDescription == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_language_title;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tv_rv_type;
      TextView tvRvType = ViewBindings.findChildViewById(rootView, id);
      if (tvRvType == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root is cast only now, so a
      // root that is not a CoordinatorLayout throws ClassCastException here.
      return new FragmentSettingBinding((CoordinatorLayout) rootView, linearLayoutEmail,
          linearLayoutWebsite, lnlLanguage, lnlRvType, lnlShareApplication, lnlTextSize,
          tvAppDescription, tvAppName, tvEmail, tvLanguageTitle, tvRvType, tvTextSize, tvVersion,
          tvWebsite);
    }
    // getResourceName expands the numeric id to package:type/entry form, so the message reads like
    // Missing required view with ID: com.obrotix.appstore:id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the block is left at the first null and later
    // ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
