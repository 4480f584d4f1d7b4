/*
 * Data set observer whose reaction depends on kind, with target cast to match. Kind 0 calls an
 * ActionCallback on change. Kind 1 calls show() again on an H0_2 whose B is showing, and dismisses
 * it on invalidation. Kind 2 sets h1_2's b and forwards the notification to it.
 */
package app.ui.callbacks;

import android.database.DataSetObserver;

import androidx.appcompat.widget.H0_2;
import androidx.appcompat.widget.h1_2;

import functions.ActionCallback;

public final class DataSetObserverAdapter extends DataSetObserver {
    public final int kind;
    public final Object target;

    public DataSetObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                // The base notification runs before the callback.
                super.onChanged();
                ((ActionCallback) this.target).invoke();
                return;
            case 1:
                H0_2 popup = (H0_2) this.target;
                // If B is not showing, a data change does nothing.
                if (popup.B.isShowing()) {
                    popup.show();
                    return;
                }
                return;
            default:
                h1_2 adapter = (h1_2) this.target;
                // b is set to true before notifyDataSetChanged, and to false before
                // notifyDataSetInvalidated, so it is already current when the forwarded call runs.
                adapter.b = true;
                adapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public void onInvalidated() {
        switch (this.kind) {
            case 0:
                super.onInvalidated();
                return;
            case 1:
                ((H0_2) this.target).dismiss();
                return;
            case 2:
                h1_2 adapter = (h1_2) this.target;
                adapter.b = false;
                adapter.notifyDataSetInvalidated();
                return;
            default:
                super.onInvalidated();
                return;
        }
    }
}
