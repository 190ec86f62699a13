/*
 * Shows a single-choice dialog for the list layout on the settings screen, preselecting the option
 * the settings fragment last recorded. Taps are handled by RvTypeDialogListener, which reads both
 * the settings fragment and the options array kept here.
 */
package com.obrotix.appstore.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.CancelClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class RvTypeChooserListener implements View.OnClickListener {
    public final SettingFragment settingFragment;
    public final String[] options;

    public RvTypeChooserListener(SettingFragment settingFragment, String[] options) {
        this.settingFragment = settingFragment;
        this.options = options;
    }

    @Override
    public final void onClick(View v) {
        final SettingFragment settingFragment = this.settingFragment;
        DialogInterface.OnClickListener dialogOnClickListener;
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(settingFragment.getActivity(), R.style.AlertDialogTheme)
        .setTitle(R.string.rv_type).setCancelable(false);
        // Index into options that starts checked; RvTypeDialogListener sets it to 0 or 1 after a
        // recognised choice.
        final int checkedItem = settingFragment.rv_type_checked_item;
        dialogOnClickListener = new RvTypeDialogListener(this);
        // Choices take effect as each row is tapped; OK only leaves the dialog.
        builder.setSingleChoiceItems(options, checkedItem, dialogOnClickListener)
                .setPositiveButton(R.string.ok, new CancelClickListener(11)).show();
    }
}
