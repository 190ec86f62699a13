/*
 * Opens the image gallery activity for a tapped image, reading the ImageGalleryModel from the
 * view's tag and sending its id and image as "imgId" and "imgImage" extras.
 */
package com.obrotix.appstore.adapter;

import android.content.Intent;
import android.view.View;

import com.obrotix.appstore.activity.ImageGalleryActivity;

import model.ImageGalleryModel;

public final class ImageGalleryClickListener implements View.OnClickListener {
    public final ImageGalleryAdapter.ImageGalleryViewHolder viewHolder;

    public ImageGalleryClickListener(ImageGalleryAdapter.ImageGalleryViewHolder viewHolder) {

        this.viewHolder = viewHolder;

    }

    @Override
    public final void onClick(View view) {

        ImageGalleryModel item = (ImageGalleryModel)view.getTag();

        String imageId = item.id;
        String image = item.image;

        // The intent is a local variable, so nothing on the adapter keeps a reference to it after
        // the tap.
        Intent intent = new Intent(this.viewHolder.adapter.context, ImageGalleryActivity.class);
        intent.putExtra("imgId", imageId);
        intent.putExtra("imgImage", image);

        this.viewHolder.adapter.context.startActivity(intent);

    }
}
