/*
 * Applies a text-size choice from the chooser's dialog. The tapped label is kept on the settings
 * fragment and compared with three localized size names. On a match, the size title and its point
 * value are saved to the USER_SHARED preferences, the settings text is updated and the checked
 * index is recorded for the dialog's next opening.
 */
package com.obrotix.appstore.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.obrotix.appstore.R;

public final class TextSizeDialogListener implements DialogInterface.OnClickListener {
    public final TextSizeChooserListener chooser;

    public TextSizeDialogListener(TextSizeChooserListener chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final TextSizeChooserListener chooser = this.chooser;
        SharedPreferences.Editor editor;
        chooser.settingFragment.result = chooser.options[which];
        // The editor is taken before matching but committed only in a matching branch, so an
        // unknown label writes nothing.
        editor = chooser.settingFragment.getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit();
        if (chooser.settingFragment.result.equals(chooser.settingFragment.getString(R.string.small_size))) {
            editor.putString("text_size_title", chooser.settingFragment.getString(R.string.small_size));
            // Sizes are stored as strings, 15 for small, 16 for normal and 18 for large, so
            // anything reading them must parse them back to numbers.
            editor.putString("text_size", String.valueOf(15));
            editor.commit();
            chooser.settingFragment.tv_text_size.setText(chooser.settingFragment.getString(R.string.small_size));
            chooser.settingFragment.text_size_checked_item = 0;
        }
        // Example: tapping the row labelled normal_size stores 16 and sets the checked index to 1,
        // so the dialog reopens on that row.
        if (chooser.settingFragment.result.equals(chooser.settingFragment.getString(R.string.normal_size))) {
            editor.putString("text_size_title", chooser.settingFragment.getString(R.string.normal_size));
            editor.putString("text_size", String.valueOf(16));
            editor.commit();
            chooser.settingFragment.tv_text_size.setText(chooser.settingFragment.getString(R.string.normal_size));
            chooser.settingFragment.text_size_checked_item = 1;
        }
        if (chooser.settingFragment.result.equals(chooser.settingFragment.getString(R.string.large_size))) {
            editor.putString("text_size_title", chooser.settingFragment.getString(R.string.large_size));
            editor.putString("text_size", String.valueOf(18));
            editor.commit();
            chooser.settingFragment.tv_text_size.setText(chooser.settingFragment.getString(R.string.large_size));
            chooser.settingFragment.text_size_checked_item = 2;
        }
    }

}
