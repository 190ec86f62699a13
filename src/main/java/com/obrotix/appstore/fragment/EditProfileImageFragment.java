/*
 * Lets the user replace their profile picture. onCreateView shows the current image, builds a new
 * file name and opens the gallery picker straight away. onActivityResult turns the chosen image
 * into the codedImage string and previews it. volleyEditProfileImage then posts that string with
 * the new and old names and the user id, and its reply goes to ProfileImageResponseListener or
 * EditProfileImageErrorListener. codedImage, newImageName and oldImageName are the state shared
 * between these steps, so the picked image must arrive before the upload for its data to be sent.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import config.ApiConstants;

import app.executor.ViewUtils;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;

import java.io.IOException;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileImageFragment extends Fragment {

    private ImageView iv_profile_image;
    MaterialButton btn_edit;
    ProgressBar progressBar;
    private String userId;
    private String oldImageName;
    String newImageName;
    /**
     * Starts empty and is overwritten only when a picked image decodes without error, so a failed
     * pick keeps the earlier value.
     */
    String codedImage = "";
    private String theTitle;

    /**
     * Request code passed with the storage permission request in onCreateView.
     */
    private final int READ_WRITE_EXTERNAL_REQUEST_CODE = 1;
    /**
     * Only results carrying this code and RESULT_OK are treated as a picked image.
     */
    private final int REQUEST_CHOOSE_IMAGE_GALLERY = 2;

    public EditProfileImageFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both data and its Uri are checked, because a cancelled or empty pick leaves nothing to
        // decode.
        if (requestCode == REQUEST_CHOOSE_IMAGE_GALLERY && resultCode == getActivity().RESULT_OK) {
            if (data != null) {
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    try {
                        Bitmap selectedImageBitmap = MediaStore.Images.Media.getBitmap(
                                getActivity().getContentResolver(),
                                selectedImageUri
                        );
                        // The string returned here is what volleyEditProfileImage later sends as
                        // "coded_image".
                        codedImage = ViewUtils.encodeBitmapToBase64(selectedImageBitmap);
                        FragmentActivity activity = getActivity();
                        RequestManager manager = Glide.with(activity);
                        RequestBuilder builder = manager
                                .load(selectedImageBitmap);
                        RequestOptions requestOptions = new RequestOptions()
                                .centerCrop()
                                .transform(new CenterCrop(), new RoundedCorners(120))
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // Glide merges options in order, so the second apply sets the disk cache
                        // strategy to ALL over the first apply's NONE. RoundedCorners(120) rounds
                        // the corners with a radius of 120 pixels after the centre crop.
                        builder
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                ).apply(requestOptions.dontAnimate())
                                .into(iv_profile_image);
                    } catch (IOException exception) {
                        // On failure codedImage and the preview stay as they were.
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_profile_image, container, false);
        progressBar = rootView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);
        iv_profile_image = rootView.findViewById(R.id.iv_profile_image);
        btn_edit = rootView.findViewById(R.id.btn_edit);
        // userId and oldImageName are read from the AppController application object when the view
        // is created. Later changes there are not seen by this fragment.
        userId = ((AppController) getActivity().getApplication()).userId;
        theTitle = getArguments().getString("theTitle");
        getActivity().setTitle(theTitle);
        oldImageName = ((AppController) getActivity().getApplication()).userImage;
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new CenterCrop(), new RoundedCorners(120))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The image URL is the base path with the stored file name appended directly, with no
        // separator added here.
        Glide.with(this)
                .load(ApiConstants.URL_PROFILE_IMAGES + oldImageName)
                .apply(requestOptions.dontAnimate())
                .into(iv_profile_image);

        Random random = new Random();
        int i = random.nextInt(1000000);
        // The name is "img_" plus a number from 0 to 999999 plus the user id. For example, 42 and
        // user "7" give "img_427". A new name is made each time the view is created.
        newImageName = "img_" + i + userId;
        // Both branches start the gallery pick. When permission is missing, the pick starts right
        // after the request is made, without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_WRITE_EXTERNAL_REQUEST_CODE);
            Log.d("MyTag", "Permission added.");
            ViewUtils.pickImageFromGallery(getActivity());
        } else {
            Log.d("MyTag", "Has permission.");
            ViewUtils.pickImageFromGallery(getActivity());
        }
        // Clicks on the image go to a FragmentClickHandler tagged 1. The button uses
        // EditProfileClickListener.
        iv_profile_image.setOnClickListener(new FragmentClickHandler(this, 1));
        btn_edit.setOnClickListener(new EditProfileClickListener(this));
        return rootView;
    }

    /**
     * Locks the button and shows progress before building the request, so the screen shows busy
     * even if JSON building fails.
     */
    public void volleyEditProfileImage() {
        progressBar.setVisibility(View.VISIBLE);
        btn_edit.setText(R.string.editing_in);
        btn_edit.setEnabled(false);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("id", userId);
            jsonObject.put("coded_image", codedImage);
            jsonObject.put("new_image_name", newImageName);
            jsonObject.put("old_image_name", oldImageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProfileImageResponseListener jsonResponseListener = new ProfileImageResponseListener(this);
        EditProfileImageErrorListener jsonErrorListener = new EditProfileImageErrorListener(this);
        // The body is non-null, so Volley sends this as a POST.
        JsonObjectRequest request = new JsonObjectRequest(ApiConstants.URL_EDIT_PROFILE_IMAGE, jsonObject, jsonResponseListener, jsonErrorListener);
        AppController.getInstance().addToRequestQueue(request);
    }

}
