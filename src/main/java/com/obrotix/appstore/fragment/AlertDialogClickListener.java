/*
 * Runs the positive-button action for the account screen's dialogs, choosing it from the type it
 * was built with and reaching the account fragment through the view listener that opened the
 * dialog. Type 0 clears the fragment's preferences and ends the app, types 1 to 3 open the
 * configured website in a browser, and every other value starts the account deletion request. Each
 * branch casts listener to one specific class, so type and listener must be paired as the account
 * listeners do, or the click throws ClassCastException.
 */
package com.obrotix.appstore.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obrotix.appstore.app.AppController;

/**
 * Positive-button handler shared by the account dialogs; {@code type} selects
 * which dialog it belongs to.
 */
public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Held only to reach its account fragment; its runtime class must match the branch chosen by
     * type.
     */
    public final View.OnClickListener listener;
    public final int type;

    public AlertDialogClickListener(View.OnClickListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button index is not consulted; the action depends on type alone.
        switch (type) {
            case 0:
                final AccountLogoutListener accountLogoutListener = (AccountLogoutListener) listener;
                final AccountFragment accountFragment = accountLogoutListener.accountFragment;
                // commit writes synchronously, so the cleared preferences reach storage before the
                // process is stopped two lines later.
                accountFragment.prefs.edit().clear().commit();
                // finishAffinity closes this activity and those below it in the same task before
                // System.exit ends the process.
                accountFragment.getActivity().finishAffinity();
                System.exit(0);
                break;
            case 1:
                Intent browserIntentTermsOfUse;
                final AccountTermsDialogListener accountTermsDialogListener = (AccountTermsDialogListener) listener;
                final AccountFragment accountFragmentTermsOfUse = accountTermsDialogListener.accountFragment;
                browserIntentTermsOfUse = new Intent(Intent.ACTION_VIEW);
                // Cases 1, 2 and 3 all open the same AppController websiteUrl; only the dialog
                // text shown beforehand differs.
                browserIntentTermsOfUse.setData(Uri.parse(AppController.getInstance().websiteUrl));
                accountFragmentTermsOfUse.startActivity(browserIntentTermsOfUse);
                break;
            case 2:
                Intent browserIntentPrivacyPolicy;
                final AccountPrivacyDialogListener accountPrivacyDialogListener = (AccountPrivacyDialogListener) listener;
                final AccountFragment accountFragmentPrivacyPolicy = accountPrivacyDialogListener.accountFragment;
                browserIntentPrivacyPolicy = new Intent(Intent.ACTION_VIEW);
                browserIntentPrivacyPolicy.setData(Uri.parse(AppController.getInstance().websiteUrl));
                accountFragmentPrivacyPolicy.startActivity(browserIntentPrivacyPolicy);
                break;
            case 3:
                Intent browserIntentSupport;
                final AccountSupportDialogListener accountSupportDialogListener = (AccountSupportDialogListener) listener;
                final AccountFragment accountFragmentSupport = accountSupportDialogListener.accountFragment;
                browserIntentSupport = new Intent(Intent.ACTION_VIEW);
                browserIntentSupport.setData(Uri.parse(AppController.getInstance().websiteUrl));
                accountFragmentSupport.startActivity(browserIntentSupport);
                break;
            default:
                // Any type outside 0 to 3 lands here, so the listener must be an
                // AccountDeleteListener, whose fragment runs the deletion request.
                final AccountDeleteListener accountDeleteListener = (AccountDeleteListener) listener;
                final AccountFragment accountFragmentDelete = accountDeleteListener.fragment;
                accountFragmentDelete.volleyPerformDeleteMyAccount();
        }
    }
}
