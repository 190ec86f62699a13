/*
 * Shows PostModel items as cards with a title, a rounded Glide image, the category title, creation
 * time and view count, in a small or big image card layout chosen by rvType. onCreateViewHolder
 * picks the layout, the holder finds its five views and attaches a PostClickListener once, and
 * onBindViewHolder fills those views and tags the row with its PostModel. All rows of one adapter
 * share the layout picked by its rvType.
 */
package com.obrotix.appstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import config.ApiConstants;
import model.PostModel;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    View view;
    /**
     * Layout key, fixed at construction; it must be rv_post_small_image_card or
     * rv_post_big_image_card.
     */
    private String rvType;
    Context context;
    private List<PostModel> postModel;
    Intent intentPost;

    public PostAdapter(Context context, List<PostModel> postModel, String rvType) {
        this.rvType = rvType;
        this.context = context;
        this.postModel = postModel;
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list shows no cards.
        return postModel.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        // Reset on every bind so a recycled card is tagged with the post it now shows.
        holder.itemView.setTag(postModel.get(position));
        PostModel adapterModel = postModel.get(position);
        holder.textViewTitle.setText(adapterModel.title);
        // The image URL is POST_IMAGE_URL followed by image, joined as is. The corner radius is
        // 16 px.
        Glide.with(context).load(ApiConstants.POST_IMAGE_URL + adapterModel.image)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_placeholder)
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                ).into(holder.imageViewImage);
        // Category title and creation time are shown exactly as the model holds them, with no
        // formatting.
        holder.textViewCategoryTitle.setText(adapterModel.categoryTitle);
        holder.textViewCreatedAt.setText(adapterModel.createdAt);
        // The view count goes straight into setText with no number formatting.
        holder.textViewViews.setText(adapterModel.views);
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // rvType must be non-null and one of the two keys. Both card layouts need all five view
        // IDs looked up in the holder, since onBindViewHolder calls methods on each of them.
        if (rvType.equals("rv_post_small_image_card")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_post_small_image_card,parent,false);
        } else if (rvType.equals("rv_post_big_image_card")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_post_big_image_card,parent,false);
        }
        // viewType is ignored; the card layout depends only on rvType.
        return new PostViewHolder(view);
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter to code holding this holder, such as the click listener.
         */
        public final PostAdapter adapter = PostAdapter.this;
        public TextView textViewTitle;
        public ImageView imageViewImage;
        public TextView textViewCategoryTitle;
        public TextView textViewViews;
        public TextView textViewCreatedAt;

        public PostViewHolder(@NonNull View view_post) {
            super(view_post);
            textViewTitle = view_post.findViewById(R.id.tv_post_title);
            imageViewImage = view_post.findViewById(R.id.iv_post_image);
            textViewCategoryTitle = view_post.findViewById(R.id.tv_post_category_title);
            textViewViews = view_post.findViewById(R.id.tv_post_view);
            textViewCreatedAt = view_post.findViewById(R.id.tv_post_created_at);
            // One listener per holder, made once and given the holder, because the holder is
            // rebound to different posts as it is recycled.
            view_post.setOnClickListener(new PostClickListener(this));
        }
    }
}
