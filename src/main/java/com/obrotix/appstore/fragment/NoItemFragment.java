/*
 * Shows a message screen built only from its arguments: an image chosen by key, a title, a
 * description and a button label. The button gets a BackButtonListener holding this fragment. That
 * listener pops the back stack, or, when the stack is empty, opens HomeFragment with theOldTitle
 * as its title.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.google.android.material.button.MaterialButton;

public class NoItemFragment extends Fragment {

    /**
     * Title of the screen that raised the message. BackButtonListener reads it when no back-stack
     * entry is left to return to.
     */
    String theOldTitle;
    ImageView iv_message_image_no_item_fragment;
    TextView tv_message_title_no_item_fragment, tv_message_description_no_item_fragment;
    MaterialButton btn_retry_no_item_fragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_no_item, container, false);

        // get the bundle
        theOldTitle = getArguments().getString("theTitle");

        // getString gives null for a missing key. messageImage is dereferenced by equals below, so
        // every caller must supply it; the three texts are only passed to setText.
        String messageImage = getArguments().getString("messageImage");
        String messageTitle = getArguments().getString("messageTitle");
        String messageDescription  = getArguments().getString("messageDescription");
        String messageButton  = getArguments().getString("messageButton");

        iv_message_image_no_item_fragment = view.findViewById(R.id.iv_message_image_no_item_fragment);
        tv_message_title_no_item_fragment = view.findViewById(R.id.tv_message_title_no_item_fragment);
        tv_message_description_no_item_fragment = view.findViewById(R.id.tv_message_description_no_item_fragment);
        btn_retry_no_item_fragment = view.findViewById(R.id.btn_retry_no_item_fragment);

        btn_retry_no_item_fragment.setText(messageButton);

        // set the message
        if(messageImage.equals("img_no_internet_satellite")){
            // for no internet and server error
            iv_message_image_no_item_fragment.setImageResource(R.drawable.img_no_internet_satellite);
        }else if(messageImage.equals("img_no_data_found")){
            // for no data
            iv_message_image_no_item_fragment.setImageResource(R.drawable.img_no_data_found);
        }else if(messageImage.equals("img_no_data_found_2")){
            // for no data
            iv_message_image_no_item_fragment.setImageResource(R.drawable.img_no_data_found_2);
        }else if(messageImage.equals("img_error")){
            iv_message_image_no_item_fragment.setImageResource(R.drawable.img_error);
        }else if(messageImage.equals("img_warning")){
            iv_message_image_no_item_fragment.setImageResource(R.drawable.img_warning);
        }else if(messageImage.equals("img_ok")){
            iv_message_image_no_item_fragment.setImageResource(R.drawable.img_ok);
        }else{
            // A key not listed, for example "img_unknown", fails every equals test and gets the
            // no-data image, so the image view never stays empty.
            iv_message_image_no_item_fragment.setImageResource(R.drawable.img_no_data_found);
        }

        // The title and description are shown as given, since callers pass text that is already
        // resolved; PageErrorListener, for one, passes strings from getString.
        tv_message_title_no_item_fragment.setText(messageTitle);
        tv_message_description_no_item_fragment.setText(messageDescription);

        // when retry button clicks
        btn_retry_no_item_fragment.setOnClickListener(new BackButtonListener(this));

        return view;
    }

}
