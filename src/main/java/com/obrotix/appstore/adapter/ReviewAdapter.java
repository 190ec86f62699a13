/*
 * Shows ReviewModel items as rows with the reviewer's full name, profile image, star rating,
 * description and creation time. onCreateViewHolder inflates row_item_review_rv, the holder
 * resolves its views and attaches a NoOpClickListener, and onBindViewHolder fills each row,
 * turning the rating string into a float for the RatingBar and loading the profile image with
 * Glide. Each row is tagged with its ReviewModel, and every bind sets each shown view again so
 * recycled rows keep nothing from earlier reviews.
 */
package com.obrotix.appstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import model.ReviewModel;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
    View view;
    private Context context;
    /**
     * Kept by reference, so a change to the list needs a notify call on this adapter.
     */
    private List<ReviewModel> reviewModel;

    private ImageView iv_profile_image;

    private RatingBar rating_bar;

    private TextView tv_full_name;

    private TextView tv_description;

    private TextView tv_created_at;

    private TextView tv_title;

    public ReviewAdapter(Context context, List<ReviewModel> reviewModel) {
        this.context = context;
        this.reviewModel = reviewModel;
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list shows no reviews.
        return reviewModel.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
        // Reset on every bind so a recycled row is tagged with the review it now shows.
        holder.itemView.setTag(reviewModel.get(position));
        ReviewModel adapterModel = reviewModel.get(position);
        // The two names are joined with one space, so a first name "A" and a last name "B" give "A
        // B"; a null part is printed as the text "null".
        holder.fullName.setText(adapterModel.firstName + " " + adapterModel.lastName);
        holder.reviewDescription.setText(adapterModel.description);
        holder.createdAt.setText(adapterModel.createdAt);
        holder.createdAt.setText(adapterModel.createdAt);
        // rating is a numeric string, such as "4.5" for four and a half stars. A missing, empty or
        // non-numeric one shows no stars.
        float rating = 0;
        // Float.parseFloat throws NullPointerException for null and NumberFormatException for
        // empty or malformed text; both are caught, so the starting value of 0 stays in place.
        try {
            rating = Float.parseFloat(adapterModel.rating);
        } catch (NullPointerException | NumberFormatException e) {
            // The stack trace is printed and binding carries on with the rating at 0.
            e.printStackTrace();
        }
        // Set on every bind, including the 0 fallback, so a recycled row never keeps an earlier
        // review's stars.
        holder.ratingBar.setRating(rating);
        // The profile image URL is URL_PROFILE_IMAGES followed by profileImage. The corner radius is 64
        // px.
        Glide.with(context).load(ApiConstants.URL_PROFILE_IMAGES + adapterModel.profileImage)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_placeholder)
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(64))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                ).into(holder.profileImage);
    }

    @NonNull
    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain iv_profile_image, rating_bar, tv_full_name, tv_description and
        // tv_created_at, since binding calls methods on each.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_review_rv, parent, false);
        return new ReviewViewHolder(view);
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        public TextView reviewTitle;
        public ImageView profileImage;
        public RatingBar ratingBar;
        public TextView fullName;
        public TextView reviewDescription;
        public TextView createdAt;

        public ReviewViewHolder(@NonNull View view_review) {
            super(view_review);
            profileImage = view_review.findViewById(R.id.iv_profile_image);
            ratingBar = view_review.findViewById(R.id.rating_bar);
            fullName = view_review.findViewById(R.id.tv_full_name);
            reviewDescription = view_review.findViewById(R.id.tv_description);
            createdAt = view_review.findViewById(R.id.tv_created_at);
            // Unlike the other adapters' listeners, this one is built with no holder or item.
            view_review.setOnClickListener(new NoOpClickListener());
        }
    }
}
