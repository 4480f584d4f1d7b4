// Stand-in for appcompat's AlertDialog as R8 renamed it (dialog.DialogHost): a dialog with its controller
// and the theme id resolution its builder uses.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

public class DialogHost extends Dialog {
    public final DialogController controller;

    public DialogHost(Context context, int themeResId) {
        super(context, resolveThemeId(context, themeResId));
        controller = new DialogController(getContext(), this);
    }

    // An explicit theme (resource ids start at 0x01000000) is kept; otherwise the context theme's
    // alertDialogTheme is used.
    public static int resolveThemeId(Context context, int themeResId) {
        if (((themeResId >>> 24) & 0xFF) >= 1) {
            return themeResId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
