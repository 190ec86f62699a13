/*
 * Builds the account screen from user data held on the AppController application object: name with
 * role, email, mobile, formatted wallet credit and a rounded profile image. The role id decides
 * whether the upgrade row is shown and which role label follows the name. Each action row and the
 * profile image get a click listener holding this fragment, so those listeners can reach its
 * fields and call back into it. volleyPerformDeleteMyAccount posts a delete request through the
 * shared Volley queue, with this fragment's response and error listeners.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;
import util.ErrorLogger;

public class AccountFragment extends Fragment{

    private Context context;

    /**
     * Filled in onCreateView from the application object and the fragment arguments.
     */
    String userId, roleId, theTitle;
    /**
     * Starts empty and stays empty for roles other than 10 and 11, so the name line then ends in
     * "()".
     */
    String roleTitle = "";

    SharedPreferences prefs;

    TextView tv_profile_name, tv_profile_email, tv_wallet_credit, tv_profile_mobile, tv_profile_created_at;

    ImageView iv_profile_image;

    LinearLayout lnl_edit_profile_information, lnl_edit_profile_image, lnl_change_password, lnl_upgrade_account,
            lnl_publish_app_or_game, lnl_delete_my_account, lnl_logout, lnl_wallet_credit;

    ProgressBar progressBar;

    /**
     * Parsed once in onCreateView and used for both the upgrade-row visibility and the role label.
     */
    int roleIdInt;

    View view_upgrade_account;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account, container, false);

        // roleId must be a decimal integer string; if it is null or not numeric, parseInt throws
        // and the view is never created.
        roleId = ((AppController) getActivity().getApplication()).userRoleId;
        roleIdInt = Integer.parseInt(roleId);

        progressBar = rootView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);

        prefs = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        userId = ((AppController) getActivity().getApplication()).userId;

        // The fragment must be created with arguments holding "theTitle", because getArguments()
        // is dereferenced directly.
        theTitle = getArguments().getString("theTitle");
        getActivity().setTitle(theTitle);

        view_upgrade_account = rootView.findViewById(R.id.view_upgrade_account);
        lnl_edit_profile_information = rootView.findViewById(R.id.lnl_edit_profile_information);
        lnl_edit_profile_image = rootView.findViewById(R.id.lnl_edit_profile_image);
        lnl_change_password = rootView.findViewById(R.id.lnl_change_password);
        lnl_upgrade_account = rootView.findViewById(R.id.lnl_upgrade_account);
        // Examples: role 10 or 12 shows the divider and upgrade row, role 11 does not; below 10
        // the layout's own visibility stands.
        if (roleIdInt >= 10 && roleIdInt != 11 ) {
            view_upgrade_account.setVisibility(View.VISIBLE);
            lnl_upgrade_account.setVisibility(View.VISIBLE);
        }

        if (roleIdInt == 10) roleTitle = getString(R.string.txt_role_publisher);
        if (roleIdInt == 11) roleTitle = getString(R.string.txt_role_administrator);

        lnl_publish_app_or_game = rootView.findViewById(R.id.lnl_publish_app_or_game);
        lnl_delete_my_account = rootView.findViewById(R.id.lnl_delete_my_account);
        lnl_logout = rootView.findViewById(R.id.lnl_logout);
        lnl_wallet_credit = rootView.findViewById(R.id.lnl_wallet_credit);
        TextView tvProfileName = rootView.findViewById(R.id.tv_profile_name);
        TextView tvProfileEmail = rootView.findViewById(R.id.tv_profile_email);
        TextView tvWalletCredit = rootView.findViewById(R.id.tv_wallet_credit);
        TextView tvProfileMobile = rootView.findViewById(R.id.tv_profile_mobile);
        ImageView ivProfileImage = rootView.findViewById(R.id.iv_profile_image);

        String userFullName = ((AppController) getActivity().getApplication()).userFirstName + " " +
                ((AppController) getActivity().getApplication()).userLastName +" (" + roleTitle + ")" ;
        tvProfileName.setText(userFullName);
        tvProfileEmail.setText(((AppController) getActivity().getApplication()).userEmail);
        String walletAmount = ((AppController) getActivity().getApplication()).walletCredit;
        BigDecimal minAmount = BigDecimal.ZERO;
        // Null, empty or non-numeric credit leaves the amount at zero, so the screen shows "0"
        // instead of failing.
        if (walletAmount != null  && !walletAmount.isEmpty())
            try {
                minAmount = new BigDecimal(walletAmount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        // Locale.US fixes the grouping separator to a comma. With pattern "#,##0" no decimals are
        // printed, so "1234567.89" is displayed as "1,234,568".
        DecimalFormat f = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        f.applyPattern("#,##0");
        String formattedAmount = f.format(minAmount);
        tvWalletCredit.setText(ErrorLogger.joinWithSpace(formattedAmount, " ")
                .append(getString(R.string.currency)).toString());
        tvProfileMobile.setText(((AppController) getActivity().getApplication()).userMobile);

        FragmentActivity lifecycleActivity = getActivity();
        // The image URL is the profile-images base followed by the stored file name. The image is
        // cropped to the centre with 16-pixel rounded corners, cached on disk in both original and
        // transformed form, and shown without a fade.
        Glide.with(lifecycleActivity)
                .load(ApiConstants.URL_PROFILE_IMAGES + ((AppController) getActivity().getApplication()).userImage)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(ivProfileImage);

        // Tapping the image and tapping the edit-image row each get their own listener object.
        ivProfileImage.setOnClickListener(new AccountEditImageListener(this));

        // These calls must follow the findViewById calls above, since each one dereferences a row
        // field set there.
        performAddFunds();
        performEditProfileInformation();
        performEditProfileImage();
        performChangePassword();
        performPublishAppOrGame();
        performUpgradeAccount();
        performDeleteMyAccount();
        performLogout();
        return rootView;
    }

    /**
     * Each perform method sets a single click listener on one row; calling one again replaces the
     * earlier listener.
     */
    public void performLogout(){ lnl_logout.setOnClickListener(new AccountLogoutListener(this)); }

    public void performDeleteMyAccount(){ lnl_delete_my_account.setOnClickListener(new AccountDeleteListener(this)); }

    public void performUpgradeAccount(){
        lnl_upgrade_account.setOnClickListener(new AccountPrivacyDialogListener(this));
    }

    public void performPublishAppOrGame(){
        lnl_publish_app_or_game.setOnClickListener(new AccountTermsDialogListener(this));
    }

    public void performChangePassword(){
        lnl_change_password.setOnClickListener(new AccountChangePasswordListener(this));
    }

    public void performAddFunds(){ lnl_wallet_credit.setOnClickListener(new AccountSupportDialogListener(this)); }

    public void performEditProfileImage(){
        lnl_edit_profile_image.setOnClickListener(new AccountChangePhotoListener(this));
    }

    public void performEditProfileInformation(){
        lnl_edit_profile_information.setOnClickListener(new AccountEditInfoListener(this));
    }

    /**
     * Needs the fragment attached, because getActivity() is used to read the user id from the
     * application object.
     */
    public void volleyPerformDeleteMyAccount() {
        final ProgressBar progressBar = this.progressBar;
        // The progress bar and View.VISIBLE go to ErrorLogger.createParams, which supplies the
        // JSON body filled in below.
        JSONObject request = ErrorLogger.createParams(progressBar, View.VISIBLE);
        final String userId = ((AppController) getActivity().getApplication()).userId;
        try {
            // put with a non-null name and a string value does not raise JSONException, so the
            // catch does not trigger for these three keys.
            request.put("api_id", "1");
            request.put("api_key", "YOUR_API_KEY");
            request.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final AccountDeleteResponseListener responseListener = new AccountDeleteResponseListener(this);
        final AccountErrorListener errorListener = new AccountErrorListener(this);
        // A non-null JSON body makes Volley send this request as a POST, and both listeners hold
        // this fragment so they can update it when the answer arrives.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(ApiConstants.DELETE_ACCOUNT_URL, request, responseListener, errorListener);
        // Raises the initial timeout to 40 seconds while keeping Volley's default retry count and
        // backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // add the request object to the queue to be executed
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }
}
