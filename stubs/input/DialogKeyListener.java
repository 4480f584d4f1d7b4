// Stand-in for the dialog key listener as R8 renamed it (input.DialogKeyListener).
package input;

import android.content.DialogInterface;

public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
