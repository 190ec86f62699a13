/*
 * Binds a list of AdModel items to slider rows, each showing a title and an image fetched with
 * Glide, and opens the ad's link when a row is tapped. onCreateViewHolder inflates row_rv_slider,
 * and the holder finds its views and installs the click listener once. onBindViewHolder then fills
 * the row and stores the bound AdModel as the row's tag, which the listener reads back on a click.
 * The list is kept by reference rather than copied, so the caller must notify the adapter after
 * changing it.
 */
package com.obrotix.appstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import model.AdModel;

public class AdAdapter extends RecyclerView.Adapter<AdAdapter.AdViewHolder> {
    /**
     * Overwritten by each onCreateViewHolder call with the row just inflated; binding and clicks
     * use the holder's own views, not this field.
     */
    View view;
    /**
     * Scopes the Glide requests and launches the link intent from the click listener.
     */
    Context context;
    private List<AdModel> adModel;

    public AdAdapter(Context context, List<AdModel> adModel) {
        this.context = context;
        this.adModel = adModel;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so an empty list shows no rows.
        return adModel.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        // The tag must be reset on every bind because holders are recycled; the click listener
        // reads this tag, so a stale one would open the link of an ad shown earlier in this row.
        holder.itemView.setTag(adModel.get(position));
        AdModel adapterModel = adModel.get(position);
        holder.adTitle.setText(adapterModel.title);
        // The image URL is adImageUrl followed by image, joined as is with no separator, so
        // the path must match the base's form.
        Glide.with(context).load(ApiConstants.adImageUrl + adapterModel.image)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_placeholder)
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                ).into(holder.adImage);
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while parent is still
        // passed so the layout's size params are applied.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rv_slider, parent, false);
        return new AdViewHolder(view);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TextView adTitle;
        public ImageView adImage;

        public AdViewHolder(@NonNull View view_ad) {
            super(view_ad);
            adTitle = view_ad.findViewById(R.id.tv_ad_title);
            adImage = view_ad.findViewById(R.id.iv_ad_image);
            // Opens the ad's link in an external viewer
            view_ad.setOnClickListener(clickedView -> {
                // The cast depends on onBindViewHolder having tagged this view with an AdModel.
                AdModel ad = (AdModel) clickedView.getTag();
                // link is appended to adLinkUrl as is, so it must already be in the form the base
                // expects; ACTION_VIEW leaves the choice of app to the system.
                Intent intentAdLink = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConstants.adLinkUrl + ad.link));
                context.startActivity(intentAdLink);
            });
        }
    }
}
