// Stand-in for appcompat's AlertController as R8 renamed it (dialog.DialogController): the parts of an
// alert dialog its builder fills in.
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class DialogController {
    public final Context context;
    public final DialogInterface dialog;
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    public CharSequence message;
    public TextView messageView;
    public int listLayout = androidx.appcompat.R.layout.abc_select_dialog_material;
    public int singleChoiceItemLayout = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
    public int listItemLayout = androidx.appcompat.R.layout.select_dialog_item_material;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    public View view;
    public boolean viewSpacingSpecified;
    // Button text and listener by which (-1 positive, -2 negative).
    public final Map<Integer, CharSequence> buttonTexts = new HashMap<>();
    public final Map<Integer, DialogInterface.OnClickListener> buttonListeners = new HashMap<>();

    public DialogController(Context context, DialogInterface dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * Any which is stored here, while appcompat's AlertController throws IllegalArgumentException
     * for a value that is not one of its three button ids.
     */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        buttonTexts.put(which, text);
        buttonListeners.put(which, listener);
    }
}
