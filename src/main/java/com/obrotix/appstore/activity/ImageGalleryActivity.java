/*
 * Shows one gallery image. The "imgImage" intent extra is appended to
 * ApiConstants.imageGalleryImageUrl, and Glide loads the result into ivImgImage, showing a
 * placeholder until it arrives. The root view is padded by the system bar insets, and the back
 * icon acts like the system back key.
 */
package com.obrotix.appstore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obrotix.appstore.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.MaterialToolbar;

import config.ApiConstants;

public class ImageGalleryActivity extends AppCompatActivity {

    ImageView ivImgImage, ivIcBack;
    private String imgId, imgImage;
    MaterialToolbar toolbarFileDetails;

    /**
     * Pads the view by the status and navigation bar sizes so the content is not drawn under them;
     * the insets are returned as given, so they still pass on to other views.
     */
    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        View rootView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, ImageGalleryActivity::applyWindowInsets);

        // A missing extra gives null, and string concatenation then turns it into the text "null"
        // at the end of the URL.
        imgId = getIntent().getStringExtra("imgId");
        imgImage = getIntent().getStringExtra("imgImage");

        ivImgImage = findViewById(R.id.ivImgImage);
        ivIcBack = findViewById(R.id.ivIcBack);
        // Going through onBackPressed closes the gallery exactly as the system back key would.
        ivIcBack.setOnClickListener(view -> onBackPressed());

        // DiskCacheStrategy.ALL stores both the downloaded image and the cropped image on disk, so
        // reopening the same image can skip the network; dontAnimate shows the image without a
        // fade from the placeholder.
        Glide.with(this)
                .load(ApiConstants.imageGalleryImageUrl + imgImage)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.image_loading)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())

                .into(ivImgImage);
    }


}
