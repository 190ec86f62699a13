/*
 * Shows a static text page. It takes the title and the body markup from its arguments and sets the
 * title on both the activity and a TextView. It renders the body in a WebView whose default font
 * size comes from the text_size preference that SettingFragment offers. The body is wrapped in a
 * document whose direction comes from SplashActivity.lang_direction and whose font is a bundled
 * asset.
 */
package com.obrotix.appstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.SplashActivity;

public class StaticPageFragment extends Fragment {
    private TextView tvTheTitle;
    private WebView staticPageWebView;
    private String text_size;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_static_page, container, false);
        //Get Arguments to show the page's data using getArguments();

        String theTitle = this.getArguments().getString("theTitle");
        String pageContent = this.getArguments().getString("pageContent");
        getActivity().setTitle(theTitle);
        //Set the_title to the TextView

        tvTheTitle = view.findViewById(R.id.tvStaticPageTheTitle);
        tvTheTitle.setText(theTitle);

        text_size = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE)
                .getString("text_size", String.valueOf(16));

        //Find staticPageWebView
        staticPageWebView = (WebView) view.findViewById(R.id.staticPageWebView);
        // text_size is parsed as an integer, so a stored "18" gives a default font size of 18. A
        // non-numeric stored value would throw NumberFormatException here.
        staticPageWebView.getSettings().setDefaultFontSize(Integer.valueOf(text_size));

        // pageContent is inserted as raw markup, so any tags in it are rendered. The direction is
        // set both as the dir attribute and as the CSS direction of the body.
        String filedata = "<html dir='"+ SplashActivity.lang_direction +"'>"
                + "<head><style type=\"text/css\">"
                + "@font-face {font-family: MyFont;"
                + "src: url(\"file:///android_asset/fonts/custom.ttf\")}"
                + "body{font-family: MyFont;color: #424242; text-align:justify; direction:"+ SplashActivity.lang_direction +"; line-height:24px;}"
                + "</style></head>"
                + "<body>"
                + pageContent
                + "</body></html>";

        staticPageWebView.loadDataWithBaseURL(null, filedata, "text/html; charset=UTF-8", "utf-8", null);

        return view;
    }
}
