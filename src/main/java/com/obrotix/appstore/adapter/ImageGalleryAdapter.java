/*
 * Shows gallery images from a list of ImageGalleryModel items, each loaded through Glide into a
 * single ImageView with no text. onCreateViewHolder inflates row_rv_image_gallery, the holder
 * finds img_gallery and attaches an ImageGalleryClickListener that is given the holder, and
 * onBindViewHolder loads the item's image and tags the row with its model.
 */
package com.obrotix.appstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import model.ImageGalleryModel;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ImageGalleryViewHolder> {
    View view;
    Context context;
    /**
     * Kept by reference, so a change to the list needs a notify call on this adapter.
     */
    private List<ImageGalleryModel> imageGalleryModel;

    public ImageGalleryAdapter(Context context, List<ImageGalleryModel> imageGalleryModel) {
        this.context = context;
        this.imageGalleryModel = imageGalleryModel;
    }

    @Override
    public int getItemCount() {
        // Item count is the list size; an empty list shows no images.
        return imageGalleryModel.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageGalleryViewHolder holder, int position) {
        // Reset on every bind so a recycled row is always tagged with the image it now shows.
        holder.itemView.setTag(imageGalleryModel.get(position));
        // Only the image field of the model is read while binding.
        ImageGalleryModel adapterModel = imageGalleryModel.get(position);
        // This adapter uses default_image_placeholder rather than default_placeholder. The URL is
        // imageGalleryImageUrl followed by image, and the corner radius is 16 px.
        Glide.with(context).load(ApiConstants.imageGalleryImageUrl + adapterModel.image)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_image_placeholder)
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                ).into(holder.imgGallery);
    }

    @NonNull
    @Override
    public ImageGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_image_gallery,parent,false);
        return new ImageGalleryViewHolder(view);
    }

    public class ImageGalleryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter to code that holds this holder, such as the click
         * listener.
         */
        public final ImageGalleryAdapter adapter = ImageGalleryAdapter.this;
        public ImageView imgGallery;

        public ImageGalleryViewHolder(@NonNull View view_image_gallery) {
            super(view_image_gallery);
            imgGallery = view_image_gallery.findViewById(R.id.img_gallery);
            // The listener is made once per holder, not per bind, and receives the holder because
            // the holder is rebound to different images as it is recycled.
            view_image_gallery.setOnClickListener(new ImageGalleryClickListener(this));
        }
    }
}
