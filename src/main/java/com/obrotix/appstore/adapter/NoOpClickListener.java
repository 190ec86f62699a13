package com.obrotix.appstore.adapter;

import android.view.View;

import model.ReviewModel;

/**
 * A tag that is not a ReviewModel makes every click throw ClassCastException.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {

        // The tag is read, but no action follows.
        ReviewModel item = (ReviewModel)view.getTag();

    }
}
