/*
 * Search screen. onCreateView reads the title from the fragment arguments and hands the search
 * button to FragmentClickHandler. startSearching validates the typed keyword and takes an apps or
 * games type id from the radio buttons. It then opens a ResultFragment on the back stack with the
 * search URL, type id and keyword. While the transaction runs, the button is disabled and the
 * progress bar is shown.
 */
package com.obrotix.appstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import config.ApiConstants;

public class SearchFragment extends Fragment {
    TextInputEditText tf_keyboard;
    MaterialButton btn_search;
    ProgressBar progressBarSearchFragment;
    RadioButton r_btn_apps, r_btn_games;
    /**
     * theTypeId is assigned only when a radio button is checked. With neither checked, it keeps
     * the previous search's value, or null on the first search.
     */
    String theTitle, theFileType, theURL, theTypeId;

    private boolean itShouldLoadMore = true;
    private String lastId = "0";
    TextView tv_register;
    private NestedScrollView nestedScrollView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle, since the lookups below read
        // theTitle, theFileType and theURL from it.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        //Pan the window when the keyboard opens
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //Get item data by using getArguments()
        theTitle = this.getArguments().getString("theTitle");
        getActivity().setTitle(theTitle);

        theFileType = this.getArguments().getString("theFileType");
        theURL = this.getArguments().getString("theURL");

        tf_keyboard = view.findViewById(R.id.fragment_search_tf_keyboard);

        btn_search = view.findViewById(R.id.fragment_search_btn_search);

        progressBarSearchFragment = view.findViewById(R.id.progressBarSearchFragment);
        progressBarSearchFragment.setVisibility(View.INVISIBLE);

        r_btn_apps = view.findViewById(R.id.search_rb_apps);
        r_btn_games = view.findViewById(R.id.search_rb_games);

        btn_search.setOnClickListener(new FragmentClickHandler(this, 6));

        return view;
    }

    public void startSearching() {
        String keyword = tf_keyboard.getText().toString();

        // The checks run in order. An empty keyword, and then one under three characters, each
        // show a toast and stop: "ab" is rejected, while "abc" searches. The text is not trimmed,
        // so spaces count toward the length.
        if (keyword.equals("")){
            Toast.makeText(getActivity(), getString(R.string.type_keyword), Toast.LENGTH_SHORT).show();

        }else if (keyword.length() < 3){
            Toast.makeText(getActivity(), getString(R.string.key_word_too_short), Toast.LENGTH_SHORT).show();

        }else {



            //Disable keyboard after search button click
            InputMethodManager imm=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only while it is taking input, using the window token of the
            // view that has focus.
            if (imm.isAcceptingText())
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);

            // The button stays disabled in this view. Returning with Back runs onCreateView again,
            // which inflates a fresh, enabled button.
            btn_search.setEnabled(false);
            btn_search.setText(R.string.please_wait);
            progressBarSearchFragment.setVisibility(View.VISIBLE);

            if (r_btn_apps.isChecked()){
                theTypeId = "1";
            }

            // This check runs after the apps check, so if both buttons were ever checked, the
            // games id "2" would win.
            if (r_btn_games.isChecked()){
                theTypeId = "2";
            }

            // This local shadows the theTitle field. The field keeps the title this screen was
            // opened with, while the result screen gets the search string.
            String theTitle = getString(R.string.search);
            String thePostURL = ApiConstants.searchFilesUrl;
            //We need to use new fragment
            Fragment fragment = new ResultFragment();

            //Bundle is used to store our search data
            Bundle itemData = new Bundle();
            itemData.putString("theTitle", theTitle);
            // ResultFragment receives the fixed file type searchFiles, the chosen type id, the
            // search URL and the keyword exactly as typed.
            itemData.putString("theFileType", "searchFiles");
            itemData.putString("theTypeId", theTypeId);
            itemData.putString("theURL", thePostURL);
            itemData.putString("theKeyword", keyword);
            //Set fragment class arguments
            fragment.setArguments(itemData);
            //Set fragment transaction animation and add new fragment
            getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_left)
                    .replace(R.id.mainFragmentContainer, fragment)
                    .addToBackStack(null)
                    .commit();
        }



    }
}
