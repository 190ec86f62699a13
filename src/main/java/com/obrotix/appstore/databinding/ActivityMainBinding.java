/*
 * Binds the activity_main layout, exposing its ConstraintLayout root, a BottomNavigationView and a
 * MaterialToolbar. Both inflate overloads end in bind, which checks bottomNavigationView first and
 * toolbarMain second, so when both are missing the exception names bottomNavigationView. A binding
 * is constructed only once both lookups succeed.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout mainActivityRelativeLayoutContainer;

  @NonNull
  public final MaterialToolbar toolbarMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout mainActivityRelativeLayoutContainer,
      @NonNull MaterialToolbar toolbarMain) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.mainActivityRelativeLayoutContainer = mainActivityRelativeLayoutContainer;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly;
    // false leaves the root unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // Taken from the root by a cast between the two lookups. It is the same object as rootView
      // and as the value getRoot returns, and it can never trigger the missing-ID path.
      ConstraintLayout mainActivityRelativeLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.toolbarMain;
      MaterialToolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          mainActivityRelativeLayoutContainer, toolbarMain);
    }
    // id still holds the ID from the lookup that failed, so the reported resource name is that
    // view's ID, either bottomNavigationView or toolbarMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
