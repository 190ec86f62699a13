/*
 * Applies a list-layout choice from the chooser's dialog. The tapped label is stored on the
 * settings fragment. When it equals one of the two known localized labels, the matching layout key
 * and title are saved to the USER_SHARED preferences, the settings text is updated and the checked
 * index is recorded for the next time the dialog opens.
 */
package com.obrotix.appstore.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.obrotix.appstore.R;

public final class RvTypeDialogListener implements DialogInterface.OnClickListener{
    public final RvTypeChooserListener chooser;

    public RvTypeDialogListener(RvTypeChooserListener chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final RvTypeChooserListener chooser = this.chooser;
        SharedPreferences.Editor editor;
        // which is the index of the tapped row in options.
        chooser.settingFragment.result = chooser.options[which];
        // Matching is by displayed text, so options must contain these exact resource strings; a
        // label matching neither leaves the preferences untouched.
        if (chooser.settingFragment.result.equals(chooser.settingFragment.getString(R.string.post_big_image))) {
            editor = chooser.settingFragment.getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit();
            editor.putString("rv_type", "rv_post_big_image_card");
            editor.putString("rv_type_title", chooser.settingFragment.getString(R.string.post_big_image));
            // commit writes synchronously before the on-screen label changes.
            editor.commit();
            chooser.settingFragment.tv_rv_type.setText(chooser.settingFragment.getString(R.string.post_big_image));
            chooser.settingFragment.rv_type_checked_item = 0;
        }
        // Example: tapping the row whose label is post_small_image stores rv_post_small_image_card
        // and sets the checked index to 1.
        if (chooser.settingFragment.result.equals(chooser.settingFragment.getString(R.string.post_small_image))) {
            editor = chooser.settingFragment.getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit();
            editor.putString("rv_type", "rv_post_small_image_card");
            editor.putString("rv_type_title", chooser.settingFragment.getString(R.string.post_small_image));
            editor.commit();
            chooser.settingFragment.tv_rv_type.setText(chooser.settingFragment.getString(R.string.post_small_image));
            chooser.settingFragment.rv_type_checked_item = 1;
        }
    }
}
