/*
 * Inflates or wraps the fragment_static_page layout and exposes its WebView and title TextView
 * under a RelativeLayout root. Both inflate overloads end in bind. bind checks the two views in
 * order and either builds the binding or throws, naming the first absent id.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;

public final class FragmentStaticPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView staticPageWebView;

  @NonNull
  public final TextView tvTheTitle;

  private FragmentStaticPageBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView staticPageWebView, @NonNull TextView tvTheTitle) {
    this.rootView = rootView;
    this.staticPageWebView = staticPageWebView;
    this.tvTheTitle = tvTheTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaticPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since the view is added to it by hand after being inflated detached.
    View root = inflater.inflate(R.layout.fragment_static_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the WebView is missing, the title is never looked up and the message names
      // static_page_web_view.
      id = R.id.static_page_web_view;
      WebView staticPageWebView = ViewBindings.findChildViewById(rootView, id);
      if (staticPageWebView == null) {
        break missingId;
      }

      id = R.id.tv_the_title;
      TextView tvTheTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTheTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new FragmentStaticPageBinding((RelativeLayout) rootView, staticPageWebView,
          tvTheTitle);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
