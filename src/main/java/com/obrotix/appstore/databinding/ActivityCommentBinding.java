/*
 * Binds the activity_comment layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up four required children by id and builds the binding only when all
 * are found, and the root RelativeLayout is exposed both as getRoot and as
 * constraintLayoutComment. If a child is missing, bind throws a NullPointerException that names
 * the first id not found.
 */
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

public final class ActivityCommentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout constraintLayoutComment;
    @NonNull
    public final MaterialCardView materialCardViewComment;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerViewComment;
    /**
     * Private, and handed out only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityCommentBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RelativeLayout constraintLayoutComment,
        @NonNull MaterialCardView materialCardViewComment,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView recyclerViewComment,
        @NonNull MaterialToolbar toolbar) {

        this.rootView = rootView;
        this.constraintLayoutComment = constraintLayoutComment;
        this.materialCardViewComment = materialCardViewComment;
        this.progressBar = progressBar;
        this.recyclerViewComment = recyclerViewComment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no container and no attaching, so the caller places the returned root itself, for
        // example with setContentView.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCommentBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup container,
        boolean attachToParent) {

        // Inflation always passes false and adds the root by hand, so bind receives the layout
        // root, not the container that inflating with true would return. attachToParent true needs
        // a non-null container.
        View root = layoutInflater.inflate(R.layout.activity_comment, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view) {
        // The root layout doubles as constraintLayoutComment.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // id holds the id being looked up, so the exception names the first missing view. The
        // passed view must itself be a RelativeLayout or the cast above throws.
        int id = R.id.materialCardView_comment;
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when none has the id.
        MaterialCardView materialCardView = ViewBindings.findChildViewById(view, R.id.materialCardView_comment);
        if (materialCardView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
            // Each lookup runs only after the previous one succeeded. For example, if the card
            // exists but progressBar does not, id stays R.id.progressBar and the exception names
            // it.
            if (progressBar != null) {
                id = R.id.recyclerView_comment;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView_comment);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (materialToolbar != null) {
                        // The root appears twice because the same RelativeLayout fills both
                        // rootView and constraintLayoutComment.
                        return new ActivityCommentBinding(relativeLayout, relativeLayout, materialCardView, progressBar, recyclerView, materialToolbar);
                    }
                }
            }
        }
        // getResourceName gives the "package:type/entry" form, so the message reads like "Missing
        // required view with ID: com.obrotix.appstore:id/toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
