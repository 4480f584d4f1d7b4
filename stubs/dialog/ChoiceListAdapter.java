// Stand-in for appcompat's AlertController.CheckedItemAdapter as R8 renamed it (dialog.ChoiceListAdapter).
package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Null items give an empty list; the real adapter throws instead.
 */
public class ChoiceListAdapter extends ArrayAdapter<Object> {
    public ChoiceListAdapter(Context context, int resource, int textViewResourceId, Object[] items) {
        super(context, resource, textViewResourceId, items == null ? new Object[0] : items);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
