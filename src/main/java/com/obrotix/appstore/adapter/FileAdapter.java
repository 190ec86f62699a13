/*
 * Shows FileModel items as rows with a title, a rounded Glide image and an optional corner ribbon,
 * in a grid or list layout chosen by rvType. onCreateViewHolder picks the layout, the holder
 * resolves its views and attaches a FileClickListener once, and onBindViewHolder fills each row
 * and tags it with its FileModel. The ribbon is driven by the model's powerRibbon code, and
 * because rows are recycled, each bind sets the ribbon's visibility and background explicitly in
 * every branch.
 */
package com.obrotix.appstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotix.appstore.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import config.ApiConstants;
import model.FileModel;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    View view;
    /**
     * Layout key, fixed at construction; it must be rv_file_grid or rv_file.
     */
    private String rvType;
    Context context;
    private List<FileModel> fileModel;
    Intent intentFile;

    public FileAdapter(Context context, List<FileModel> fileModel, String rvType) {
        this.rvType = rvType;
        this.context = context;
        this.fileModel = fileModel;
    }

    @Override
    public int getItemCount() {
        return fileModel.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        // The tag is refreshed on every bind so a recycled row always carries the FileModel it now
        // shows.
        holder.itemView.setTag(fileModel.get(position));
        FileModel adapterModel = fileModel.get(position);
        holder.fileTitle.setText(adapterModel.title);
        // The image URL is FILE_IMAGE_URL followed by image, joined as is. The corner radius is
        // 32 px.
        Glide.with(context).load(ApiConstants.FILE_IMAGE_URL + adapterModel.image)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_placeholder)
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(32))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                ).into(holder.fileImage);
        // powerRibbon is a code string: "0" hides the ribbon, "1" is popular, "2" top, "3" new and
        // "4" editor's choice. Each check puts the constant first, so a null powerRibbon falls
        // through to the last else instead of throwing.
        if ("0".equals(adapterModel.powerRibbon)) {
            // INVISIBLE rather than GONE keeps the ribbon's layout space reserved while hiding it.
            holder.powerRibbonFrameLayout.setVisibility(View.INVISIBLE);
        } else if ("1".equals(adapterModel.powerRibbon)) {
            // VISIBLE is set again in each showing branch, since a recycled row may have been
            // hidden by an earlier "0" or unknown code.
            holder.powerRibbonFrameLayout.setVisibility(View.VISIBLE);
            // The drawable is fetched on every bind and becomes the frame's background, replacing
            // whatever ribbon a recycled row showed before.
            Drawable drawable_popular_ribbon = ContextCompat.getDrawable(context, R.drawable.ic_popular);
            holder.powerRibbonFrameLayout.setBackground(drawable_popular_ribbon);
        } else if ("2".equals(adapterModel.powerRibbon)) {
            holder.powerRibbonFrameLayout.setVisibility(View.VISIBLE);
            Drawable drawable_top_ribbon = ContextCompat.getDrawable(context, R.drawable.ic_top);
            holder.powerRibbonFrameLayout.setBackground(drawable_top_ribbon);
        } else if ("3".equals(adapterModel.powerRibbon)) {
            holder.powerRibbonFrameLayout.setVisibility(View.VISIBLE);
            Drawable drawable_new_ribbon = ContextCompat.getDrawable(context, R.drawable.ic_new);
            holder.powerRibbonFrameLayout.setBackground(drawable_new_ribbon);
        } else if ("4".equals(adapterModel.powerRibbon)) {
            holder.powerRibbonFrameLayout.setVisibility(View.VISIBLE);
            Drawable drawable_edit_choice_ribbon = ContextCompat.getDrawable(context, R.drawable.ic_editor_choice);
            holder.powerRibbonFrameLayout.setBackground(drawable_edit_choice_ribbon);
        } else {
            // Codes outside "0" to "4", such as "5" or an empty string, are hidden the same way as
            // "0".
            holder.powerRibbonFrameLayout.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // rvType must be non-null and one of the two keys. Both layouts need tv_file_title,
        // iv_file_image and fl_power_ribbon, because onBindViewHolder calls methods on all three.
        if (rvType.equals("rv_file_grid")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_file_grid, parent, false);
        } else if (rvType.equals("rv_file")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_file, parent, false);
        }
        // The layout depends only on rvType, so viewType is ignored and every row of one adapter
        // looks alike.
        return new FileViewHolder(view);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter to code holding this holder, such as the click listener
         * built below.
         */
        public final FileAdapter adapter = FileAdapter.this;
        public TextView fileTitle;
        public ImageView fileImage;
        /**
         * The frame whose background shows the ribbon drawable; onBindViewHolder toggles its
         * visibility per item.
         */
        public FrameLayout powerRibbonFrameLayout;

        public FileViewHolder(@NonNull View view_file) {
            super(view_file);
            fileTitle = view_file.findViewById(R.id.tv_file_title);
            fileImage = view_file.findViewById(R.id.iv_file_image);
            powerRibbonFrameLayout = view_file.findViewById(R.id.fl_power_ribbon);
            // One listener per holder, made once and given the holder itself, because the holder
            // is rebound to different files as it is recycled.
            view_file.setOnClickListener(new FileClickListener(this));
        }
    }
}
