// Stand-in for appcompat's ListPopupWindow as R8 renamed it (H0_2): its popup window B, shown below the
// anchor.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class H0_2 {
    public final PopupWindow B;
    public View anchor;

    public H0_2(Context context) {
        B = new PopupWindow(context);
    }

    public void show() {
        if (anchor != null) B.showAsDropDown(anchor);
    }

    public void dismiss() {
        B.dismiss();
    }
}
