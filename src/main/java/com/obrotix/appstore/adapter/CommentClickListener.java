package com.obrotix.appstore.adapter;

import android.view.View;

import model.CommentModel;

/**
 * A tag that is not a CommentModel makes every click throw ClassCastException.
 */
public final class CommentClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The tag is read, but no action follows.
        CommentModel item = (CommentModel)view.getTag();
    }
}
