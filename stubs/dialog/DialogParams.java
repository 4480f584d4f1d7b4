// Stand-in for appcompat's AlertController.AlertParams as R8 renamed it (dialog.DialogParams): what an
// alert dialog builder collects.
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import input.DialogKeyListener;

public class DialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public View customTitleView;
    public CharSequence title;
    public Drawable icon;
    public int iconId;
    /**
     * Message is a String and view below a ConstraintLayout here; appcompat's AlertParams holds a
     * CharSequence and any View.
     */
    public String message;
    public String positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public String negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public Object adapter;
    public boolean singleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnClickListener itemClickListener;
    public ConstraintLayout view;
    public boolean cancelable = true;
    public DialogKeyListener keyListener;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
