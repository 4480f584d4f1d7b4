// Stand-in for the alert dialog's list item listener as R8 renamed it (dialog.ItemClickHandler): tells
// the builder's listener which item was clicked, and closes a plain list dialog.
package dialog;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickHandler implements AdapterView.OnItemClickListener {
    private final DialogParams params;
    private final DialogController controller;

    public ItemClickHandler(DialogParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.itemClickListener.onClick(controller.dialog, position);
        if (!params.singleChoice) {
            controller.dialog.dismiss();
        }
    }
}
