/*
 * A dialog button listener that keeps an index given at construction. Clicking only reads that
 * index into a local, so the only visible effect is the dialog's own button handling, which
 * dismisses it.
 */
package com.obrotix.appstore.activity;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * The index is set by the caller, for example 0 for the review dialog and 5 for the comment
     * dialog; no shown method branches on it.
     */
    public final int buttonIndex;
    public CancelClickListener(int buttonIndex) {
        this.buttonIndex = buttonIndex;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = buttonIndex;
    }
    private final void dismissAction7(DialogInterface dialog, int which) {
    }
    private final void dismissAction13(DialogInterface dialog, int which) {
    }
    private final void dismissAction3(DialogInterface dialog, int which) {
    }
    private final void dismissAction4(DialogInterface dialog, int which) {
    }
    private final void dismissAction5(DialogInterface dialog, int which) {
    }
    private final void dismissAction6(DialogInterface dialog, int which) {
    }
    private final void dismissAction11(DialogInterface dialog, int which) {
    }
    private final void dismissAction1(DialogInterface dialog, int which) {
    }
    private final void dismissAction2(DialogInterface dialog, int which) {
    }
    private final void dismissAction10(DialogInterface dialog, int which) {
    }
    private final void dismissAction9(DialogInterface dialog, int which) {
    }
    private final void dismissAction8(DialogInterface dialog, int which) {
    }
    private final void dismissAction12(DialogInterface dialog, int which) {
    }
}
