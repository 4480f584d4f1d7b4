/*
 * Turns a dialog button click into a call on RokuDialogUtil, picking the positive or negative
 * handler from an integer mode that is fixed at construction.
 */
package fxc.dev.app.domain.model.roku.util;

import android.content.DialogInterface;

/**
 * Forwards a dialog button click to {@link RokuDialogUtil}; the mode selects
 * which handler receives it.
 */
public final class RokuDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RokuDialogUtil.DialogListener listener;

    public RokuDialogClickListener(RokuDialogUtil.DialogListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 goes to onPositiveClick, and any other value falls to onNegativeClick, so 1, 2 or
        // -1 all act as negative.
        switch (this.mode) {
            case 0:
                RokuDialogUtil.onPositiveClick(this.listener, dialogInterface, which);
                break;
            default:
                RokuDialogUtil.onNegativeClick(this.listener, dialogInterface, which);
                break;
        }
    }
}
