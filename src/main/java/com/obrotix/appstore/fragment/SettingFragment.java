/*
 * Settings screen. onCreateView fills the app name, description, e-mail and website from the
 * AppController application object. It attaches click listeners to the contact and share rows,
 * then calls rvType, textSize and selectLanguage. Each of those three reads the current choice
 * from the USER_SHARED preferences, shows its title, and attaches a chooser listener that receives
 * this fragment. rvType and textSize also compute the index of the selected option and give the
 * listener the option labels. The same preferences file is read by StaticPageFragment for
 * text_size and by SubCategoryFragment for rv_type.
 */
package com.obrotix.appstore.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

import config.ApiConstants;

public class SettingFragment extends Fragment {
    private TextView tvAppName, tvAppDescription, tvVersion, tvEmail, tvWebsite, tvAdvertisement, tvAbout, tvPrivacy, tvTerms;
    private LinearLayout linearLayoutWebsite, linearLayoutEmail;
    private String theSubTitle;
    SharedPreferences prefs;
    String theTitle;
    private LinearLayout lnl_advertisement, lnl_about, lnl_privacy, lnl_terms, lnl_language, lnl_share_application, lnl_rv_type, lnl_text_size;
    private TextView tv_language_title;
    TextView tv_rv_type, tv_text_size;
    /**
     * Index of the stored choice within the option arrays built by rvType and textSize. It is kept
     * on the fragment, which is passed to each chooser listener.
     */
    int rv_type_checked_item, text_size_checked_item;
    String result;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        //Get item's data sent with bundle
        theTitle = this.getArguments().getString("theTitle");
        //Set title as fragment/activity title
        getActivity().setTitle(theTitle);

        // prefs must be set here, because rvType, textSize and selectLanguage read it.
        // onCreateView calls them only after every view they write to has been found.
        prefs = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);

        //Get data from AppController
        tvAppName = (TextView) view.findViewById(R.id.tvSettingAppName);
        tvAppName.setText(((AppController) getActivity().getApplication()).appName);

        tvAppDescription = (TextView) view.findViewById(R.id.tvSettingAppDescription);
        tvAppDescription.setText(((AppController) getActivity().getApplication()).appDescription);

        tvVersion = (TextView) view.findViewById(R.id.tvSettingAppVersion);
        tvVersion.setText(getString(R.string.version) + " 2.0.0");

        tv_rv_type = view.findViewById(R.id.select_rv_type_txt);
        tv_text_size = view.findViewById(R.id.select_text_size_txt);

        lnl_rv_type = view.findViewById(R.id.select_rv_type_linear_container);
        lnl_text_size = view.findViewById(R.id.select_text_size_linear_container);

        tv_language_title = view.findViewById(R.id.search_select_language_txt);
        lnl_language = view.findViewById(R.id.search_select_language_linear_container);

        lnl_terms = view.findViewById(R.id.tvSettingTerms);

        lnl_privacy = view.findViewById(R.id.tvSettingPrivacy);

        lnl_about = view.findViewById(R.id.tvSettingAbout);

        lnl_advertisement = view.findViewById(R.id.tvSettingAdvertisements);
        tvEmail = (TextView) view.findViewById(R.id.tvSettingEmail);
        tvEmail.setText(((AppController) getActivity().getApplication()).emailAddress);

        linearLayoutEmail = (LinearLayout) view.findViewById(R.id.linearLayoutSettingEmail);
        // The e-mail and website rows share one listener class; only its second argument differs.
        linearLayoutEmail.setOnClickListener(new SettingContactClickListener(this, 0));

        tvWebsite = (TextView) view.findViewById(R.id.tvSettingWebSite);
        tvWebsite.setText(((AppController) getActivity().getApplication()).websiteUrl);

        linearLayoutWebsite = (LinearLayout) view.findViewById(R.id.linearLayoutSettingWebsite);
        linearLayoutWebsite.setOnClickListener(new SettingContactClickListener(this, 1));

        lnl_share_application = view.findViewById(R.id.ln_share_application);
        lnl_share_application.setOnClickListener(new SettingShareClickListener(this));


        //Initialize rvType
        rvType();
        //Initialize textSize
        textSize();
        //Initialize selectLanguage method
        selectLanguage();

        return view;
    }

    public void rvType() {
        // With nothing stored, the style is rv_post_small_image_card titled list_card, which
        // matches list_card at index 1 of the options below.
        String theRvType = prefs.getString("rv_type", "rv_post_small_image_card");
        String theRvTypeTitle = prefs.getString("rv_type_title", getString(R.string.list_card));
        //Set the selected rv Type on start application, default list_card as the lists render
        tv_rv_type.setText(theRvTypeTitle);

        //Get RvType for alertDialog
        rv_type_checked_item = 0;
        // Maps the stored style to an option index: the big image card gives 0 (grid_card) and the
        // small image card gives 1 (list_card). Any other value leaves the default 0.
        if (theRvType.equals("rv_post_big_image_card")) {
            rv_type_checked_item = 0;
        }
        if (theRvType.equals("rv_post_small_image_card")) {
            rv_type_checked_item = 1;
        }

        //Items for grid options
        final String[] rvTypeOptions = {getString(R.string.grid_card), getString(R.string.list_card)};
        //Get RV items title and set them onclick
        lnl_rv_type.setOnClickListener(new RvTypeChooserListener(this, rvTypeOptions));
    }

    public void selectLanguage() {

        // With no stored choice, the shown title comes from ApiConstants.defaultLanguageTitle.
        String languageTitle = prefs.getString("lang_title", ApiConstants.defaultLanguageTitle);

        tv_language_title.setText(languageTitle);

        lnl_language.setOnClickListener(new SettingLanguageListener(this));

    }

    public void textSize(){

        // Sizes are stored as strings. With nothing stored, the size is "16" and the title is
        // normal_text_size.
        String theTextSize = prefs.getString("text_size", String.valueOf(16));
        String theTextSizeTitle = prefs.getString("text_size_title", getString(R.string.normal_text_size));

        tv_text_size.setText(theTextSizeTitle);

        //Get Text Size for alertDialog
        text_size_checked_item = -1;
        // Maps the stored size to an option index: "15" gives 0 (small), "16" gives 1 (normal) and
        // "18" gives 2 (bigger). Any other value keeps -1, so no option matches.
        if (theTextSize.equals(String.valueOf(15))) {
            text_size_checked_item = 0;
        }

        if (theTextSize.equals(String.valueOf(16))) {
            text_size_checked_item = 1;
        }

        if (theTextSize.equals(String.valueOf(18))) {
            text_size_checked_item = 2;
        }

        //Items for text size options
        final String[] textSizeOptions = {getString(R.string.small_text_size), getString(R.string.normal_text_size), getString(R.string.bigger_text_size)};
        //Get text size items title and set them onclick
        lnl_text_size.setOnClickListener(new TextSizeChooserListener(this, textSizeOptions));

    }

}
