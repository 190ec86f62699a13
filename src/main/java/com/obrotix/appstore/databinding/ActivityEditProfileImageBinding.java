/*
 * Binds the activity_edit_profile_image layout to typed fields for an edit button, a profile
 * image, a scroll view and a progress bar. inflate creates the view tree and hands it to bind.
 * bind returns a binding only when all four children exist, and otherwise throws a
 * NullPointerException naming the first id that was missing. The root is reachable only through
 * getRoot.
 */
package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityEditProfileImageBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnEdit;
    @NonNull
    public final ImageView ivProfileImage;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Private and returned by getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ActivityEditProfileImageBinding(
        @NonNull RelativeLayout rootView,
        @NonNull MaterialButton btnEdit,
        @NonNull ImageView ivProfileImage,
        @NonNull NestedScrollView nestedScrollView,
        @NonNull ProgressBar progressBar) {

        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.ivProfileImage = ivProfileImage;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEditProfileImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, leaving it to the caller to place the
        // returned root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileImageBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup container,
        boolean attachToParent) {

        // false is always passed to the inflater, and the root is added manually when requested,
        // so bind gets the layout root rather than the container. A true attachToParent needs a
        // non-null container.
        View root = layoutInflater.inflate(R.layout.activity_edit_profile_image, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileImageBinding bind(@NonNull View view) {
        // id holds the id being looked up, so the error reports the first missing view in the order
        // btnEdit, ivProfileImage, nestedScrollView, progressBar.
        int id = R.id.btnEdit;
        // The lookup covers the root's descendants only and gives null when no view has this id.
        MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.btnEdit);
        if (materialButton != null) {
            id = R.id.ivProfileImage;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.ivProfileImage);
            if (imageView != null) {
                id = R.id.nestedScrollView;
                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.nestedScrollView);
                if (nestedScrollView != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                    // If, say, all views except the progress bar are found, id ends as
                    // R.id.progressBar and the thrown message names that id.
                    if (progressBar != null) {
                        // The root is cast only after all four lookups succeed, so a missing child
                        // is reported before a root that is not a RelativeLayout would raise a
                        // ClassCastException.
                        return new ActivityEditProfileImageBinding((RelativeLayout) view, materialButton, imageView, nestedScrollView, progressBar);
                    }
                }
            }
        }
        // getResourceName turns the int id into its "package:type/entry" name, so the message
        // shows a readable view id instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
