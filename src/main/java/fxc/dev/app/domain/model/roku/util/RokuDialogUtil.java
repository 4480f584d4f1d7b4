package fxc.dev.app.domain.model.roku.util;

import android.content.DialogInterface;

/**
 * Hands an AlertDialog's button clicks (through {@link RokuDialogClickListener}) to the screen that
 * showed the dialog.
 */
public final class RokuDialogUtil {
    private RokuDialogUtil() {
    }

    public interface DialogListener {
        void onPositiveClick(DialogInterface dialog, int which);

        void onNegativeClick(DialogInterface dialog, int which);
    }

    // A dialog shown without a listener just closes on its buttons, as AlertDialog does.
    public static void onPositiveClick(DialogListener listener, DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onPositiveClick(dialog, which);
        }
    }

    public static void onNegativeClick(DialogListener listener, DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onNegativeClick(dialog, which);
        }
    }
}
