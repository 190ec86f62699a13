package com.obrotix.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotix.appstore.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for R.layout.activity_comment. Every field except the root is a required child
 * looked up by id.
 */
public final class ActivityCommentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout constraintLayoutComment;
    @NonNull
    public final MaterialCardView materialCardViewComment;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerViewComment;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityCommentBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RelativeLayout constraintLayoutComment2,
        @NonNull MaterialCardView materialCardViewComment2,
        @NonNull ProgressBar progressBar2,
        @NonNull RecyclerView recyclerViewComment2,
        @NonNull MaterialToolbar toolbar2) {

        this.rootView = rootView;
        this.constraintLayoutComment = constraintLayoutComment2;
        this.materialCardViewComment = materialCardViewComment2;
        this.progressBar = progressBar2;
        this.recyclerViewComment = recyclerViewComment2;
        this.toolbar = toolbar2;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCommentBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup container,
        boolean attachToParent) {

        // Always inflates unattached and then adds the view itself. container must be non-null
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_comment, container, false);
        if (attachToParent) {
            container.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view) {
        // The root layout doubles as constraintLayoutComment.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // i holds the id being looked up, so the exception names the first missing view. The
        // passed view must itself be a RelativeLayout or the cast above throws.
        int i = R.id.materialCardView_comment;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.materialCardView_comment);
        if (materialCardView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar2 != null) {
                i = R.id.recyclerView_comment;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView_comment);
                if (recyclerView != null) {
                    i = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (materialToolbar != null) {
                        // The root is passed twice because it serves as both rootView and
                        // constraintLayoutComment.
                        return new ActivityCommentBinding(relativeLayout, relativeLayout, materialCardView, progressBar2, recyclerView, materialToolbar);
                    }
                }
            }
        }
        // Thrown when any required child is absent. For example, a layout without R.id.toolbar
        // fails with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
