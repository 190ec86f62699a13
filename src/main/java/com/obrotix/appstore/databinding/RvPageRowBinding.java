/*
 * Binds rv_page_row, giving a RelativeLayout root, a LinearLayout with id lnlPage and a page title
 * text view. inflate builds the tree and delegates to bind, which finds both children by id and
 * throws with the first absent one.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;

public final class RvPageRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnlPage;

  @NonNull
  public final TextView tvPageTitle;

  private RvPageRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lnlPage,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.lnlPage = lnlPage;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_page_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPageRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lnlPage;
      // lnlPage is checked first, so if both views are absent the exception names lnlPage.
      LinearLayout lnlPage = ViewBindings.findChildViewById(rootView, id);
      if (lnlPage == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a RelativeLayout or the cast
      // fails.
      return new RvPageRowBinding((RelativeLayout) rootView, lnlPage, tvPageTitle);
    }
    // getResourceName maps the saved id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
