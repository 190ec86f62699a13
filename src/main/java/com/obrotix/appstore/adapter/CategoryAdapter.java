/*
 * Shows CategoryModel items as rows with a title and a rounded Glide image, in one of five layouts
 * picked by the rvType key given to the constructor. onCreateViewHolder uses rvType to choose the
 * layout, the holder looks up its views and attaches a CategoryClickListener once, and
 * onBindViewHolder fills the row and tags it with its CategoryModel. The holder is passed to that
 * listener and carries a reference to this adapter.
 */
package com.obrotix.appstore.adapter;

import android.content.Context;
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
import model.CategoryModel;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    View view;
    /**
     * Layout key, fixed at construction; it must be one of the five strings checked in
     * onCreateViewHolder.
     */
    private String rvType;
    Context context;
    /**
     * Kept by reference, so any change to the list needs a notify call on this adapter.
     */
    private List<CategoryModel> categoryModel;

    public CategoryAdapter(Context context, List<CategoryModel> categoryModel, String rvType) {
        this.rvType = rvType;
        this.context = context;
        this.categoryModel = categoryModel;
    }

    @Override
    public int getItemCount() {
        return categoryModel.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Tagging on each bind keeps the row's tag in step with the item the recycled holder now
        // shows.
        holder.itemView.setTag(categoryModel.get(position));
        CategoryModel adapterModel = categoryModel.get(position);
        holder.categoryTitle.setText(adapterModel.title);
        // The URL is categoryImageUrl followed by image, joined as is. CenterCrop is listed before
        // RoundedCorners, so the image is cropped to fill the view first and the cropped result
        // gets its corners rounded; the 180 px radius is far larger than the 16 px used by the ad
        // rows.
        Glide.with(context).load(ApiConstants.categoryImageUrl + adapterModel.image)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_placeholder)
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(180))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                ).into(holder.categoryImage);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // rvType is the receiver of equals, so it must be non-null. Every one of the five layouts
        // must contain tv_category_title and iv_category_image, because onBindViewHolder calls
        // methods on both views.
        if (rvType.equals("rv_grid")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_category_grid, parent, false);
        } else if (rvType.equals("rv_category_grid_game")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_category_grid_game, parent, false);
        } else if (rvType.equals("rv_row")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_category_row, parent, false);
        } else if (rvType.equals("rv_category")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_category, parent, false);
        } else if (rvType.equals("rv_category_app")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_category_app, parent, false);
        }
        // The layout depends only on rvType, never on viewType, so all rows of one adapter share a
        // layout.
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter to any code that holds this holder, such as the click
         * listener built below.
         */
        public final CategoryAdapter adapter = CategoryAdapter.this;
        public TextView categoryTitle;
        public ImageView categoryImage;

        public CategoryViewHolder(@NonNull View view_category) {
            super(view_category);
            categoryTitle = view_category.findViewById(R.id.tv_category_title);
            categoryImage = view_category.findViewById(R.id.iv_category_image);
            // The listener is made once per holder, not per bind, and receives the holder rather
            // than an item, since the same holder is rebound to different items as it is recycled.
            view_category.setOnClickListener(new CategoryClickListener(this));
        }
    }
}
