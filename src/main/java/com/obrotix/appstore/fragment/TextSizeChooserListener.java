/*
 * Shows a single-choice dialog for text size on the settings screen, starting on the index the
 * settings fragment last recorded. Each tap goes to TextSizeDialogListener, which reads the
 * settings fragment and the options array kept here.
 */
package com.obrotix.appstore.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.CancelClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class TextSizeChooserListener implements View.OnClickListener {
    public final SettingFragment settingFragment;
    public final String[] options;

    public TextSizeChooserListener(SettingFragment settingFragment, String[] options) {
        this.settingFragment = settingFragment;
        this.options = options;
    }

    @Override
    public final void onClick(View v) {
        final SettingFragment settingFragment = this.settingFragment;
        DialogInterface.OnClickListener dialogOnClickListener;
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(settingFragment.getActivity(), R.style.AlertDialogTheme)
                .setTitle(R.string.text_size).setCancelable(false);
        // TextSizeDialogListener sets this to 0, 1 or 2 after a recognised choice, so reopening
        // the dialog shows the saved size.
        final int checkedItem = settingFragment.text_size_checked_item;
        dialogOnClickListener = new TextSizeDialogListener(this);
        // Each row tap is saved at once; OK does not apply anything further.
        builder.setSingleChoiceItems(options, checkedItem, dialogOnClickListener)
                .setPositiveButton(R.string.ok, new CancelClickListener(12)).show();
    }
}
