/*
 * Lets the current user replace their profile picture. onCreate loads the existing image, derives
 * a new file name from a random number and the user id, requests storage permission and opens the
 * gallery picker right away. onActivityResult encodes the chosen bitmap into codedImage and shows
 * it rounded. volleyEditProfileImage then sends codedImage together with the new and old names
 * while the button shows a disabled waiting state.
 */
package com.obrotix.appstore.activity;

import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import config.ApiConstants;
import app.executor.ViewUtils;
import app.support.ClickActionListener;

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
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileImageActivity extends AppCompatActivity {
	
	private final int READ_WRITE_EXTERNAL_REQUEST_CODE = 1;
	/**
	 * onActivityResult acts only on results that carry this code together with RESULT_OK; all
	 * other results are ignored.
	 */
	private final int REQUEST_CHOOSE_IMAGE_GALLERY = 2;
	private String userId;
	private String oldImageName;
	String newImageName;
	/**
	 * Starts empty, so volleyEditProfileImage sends an empty coded_image when no picture has been
	 * picked.
	 */
	String codedImage = "";
	MaterialButton btn_edit;
	private ImageView iv_profile_image;
	ProgressBar progressBar;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == REQUEST_CHOOSE_IMAGE_GALLERY && resultCode == RESULT_OK) {
			if (data != null && data.getData() != null) {
				Uri selectedImagePath = data.getData();
				Bitmap selectedImageBitmap;
				try {
					// If getBitmap throws an IOException, the exception is printed, and codedImage
					// and the displayed image stay as they were.
					selectedImageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImagePath);
					codedImage = ViewUtils.encodeBitmapToBase64(selectedImageBitmap);
					RequestManager manager = Glide.with(EditProfileImageActivity.this);
					RequestBuilder builder = manager.load(selectedImageBitmap);
					DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
					// Shows the chosen bitmap centre-cropped with 120-pixel rounded corners and no
					// animation, which matches the way onCreate shows the current image.
					builder.apply((RequestOptions) new RequestOptions().diskCacheStrategy(diskCacheStrategy))
							.apply(((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().centerCrop())
									.transform(new CenterCrop(), new RoundedCorners(120)))
									.diskCacheStrategy(DiskCacheStrategy.ALL)).dontAnimate())
							.into(iv_profile_image);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_profile_image);
		
		//set locale
		if (SplashActivity.lang_locale != null) {
			ApiConstants.setLocale(EditProfileImageActivity.this, new Locale(SplashActivity.lang_locale));
		} else {
			ApiConstants.setLocale(EditProfileImageActivity.this, new Locale(ApiConstants.DEFAULT_LOCALE));
		}
		
		progressBar = findViewById(R.id.progressBar);
		progressBar.setVisibility(View.INVISIBLE);
		
		iv_profile_image = findViewById(R.id.iv_profile_image);
		
		btn_edit = findViewById(R.id.btn_edit);
		
		userId = ((AppController) this.getApplication()).userId;
		// A null user id opens MainActivity instead of the picker, and closes this screen.
		if (userId == null) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return;
		}
		
		// Appended to ApiConstants.URL_PROFILE_IMAGES for display, and sent later as
		// old_image_name.
		oldImageName = ((AppController) this.getApplication()).userImage;
		
		Glide.with(EditProfileImageActivity.this)
				.load(ApiConstants.URL_PROFILE_IMAGES + oldImageName)
				.apply(((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().centerCrop())
						.transform(new CenterCrop(), new RoundedCorners(120)))
						.diskCacheStrategy(DiskCacheStrategy.ALL)).dontAnimate())
				.into(iv_profile_image);
		
		Random generatorImageNewName = new Random();
		// nextInt returns 0 to 999999, so a draw of 4521 with user id 17 gives img_452117. The
		// name is fixed for the life of this screen.
		int randomForImageNewName = generatorImageNewName.nextInt(1000000);
		newImageName = "img_" + randomForImageNewName + userId;
		
		// Both branches open the gallery picker at once; they differ only in whether storage
		// permission is requested first.
		if (ContextCompat.checkSelfPermission(EditProfileImageActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(
					EditProfileImageActivity.this,
					new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
							android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
					READ_WRITE_EXTERNAL_REQUEST_CODE
			);
			Log.d("MyTag", "Permission added.");
			ViewUtils.pickImageFromGallery(EditProfileImageActivity.this);
		} else {
			Log.d("MyTag", "Has permission.");
			ViewUtils.pickImageFromGallery(EditProfileImageActivity.this);
		}
		
		iv_profile_image.setOnClickListener(new ClickActionListener(this, 1));
		
		btn_edit.setOnClickListener(new EditProfileImageClickListener(this));
		
	}
	
	/**
	 * Disabling the button and showing the progress bar before the request is queued keeps the
	 * button from sending again while it stays disabled.
	 */
	public void volleyEditProfileImage() {
		
		progressBar.setVisibility(View.VISIBLE);
		btn_edit.setText(R.string.waiting);
		btn_edit.setEnabled(false);
		
		JSONObject jsonBody = new JSONObject();
		try {
			jsonBody.put("api_id", "1");
			jsonBody.put("api_key", "YOUR_API_KEY");
			jsonBody.put("id", userId);
			jsonBody.put("coded_image", codedImage);
			jsonBody.put("new_image_name", newImageName);
			jsonBody.put("old_image_name", oldImageName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		EditProfileImageResponseListener editProfileImageResponseListener = new EditProfileImageResponseListener(EditProfileImageActivity.this);
		EditProfileImageErrorListener editProfileImageErrorListener = new EditProfileImageErrorListener(EditProfileImageActivity.this);
		
		// Volley sends this as a POST because the body is non-null, and the outcome goes to the
		// response and error listeners built with this activity.
		JsonObjectRequest postRequest = new JsonObjectRequest(ApiConstants.URL_EDIT_PROFILE_IMAGE, jsonBody, editProfileImageResponseListener, editProfileImageErrorListener);
		AppController.getInstance().addToRequestQueue(postRequest);
		
	}
	
}
