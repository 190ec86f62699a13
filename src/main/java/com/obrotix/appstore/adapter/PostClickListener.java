/*
 * Starts the post details activity for a tapped PostModel, passing only its id as the "postId"
 * extra.
 */
package com.obrotix.appstore.adapter;

import android.content.Intent;
import android.view.View;

import com.obrotix.appstore.activity.PostDetailsActivity;

import model.PostModel;

public final class PostClickListener implements View.OnClickListener {
    public final PostAdapter.PostViewHolder viewHolder;

    public PostClickListener(PostAdapter.PostViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {

        PostModel item = (PostModel)view.getTag();

        // The intent is kept in the adapter's intentPost field, which is replaced on each tap.
        viewHolder.adapter.intentPost = new Intent(viewHolder.adapter.context, PostDetailsActivity.class);
        viewHolder.adapter.intentPost.putExtra("postId", item.id);
        viewHolder.adapter.context.startActivity(viewHolder.adapter.intentPost);
    }
}
