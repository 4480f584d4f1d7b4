/*
 * Deletes a history row on long press by passing its entity to the adapter's onItemDelete
 * callback, then consumes the event.
 */
package listener

import android.view.View

import fxc.dev.app.domain.model.HistoryEntity

import fxc.dev.app.ui.onlinecast.adapter.HistoryAdapter

class HistoryLongClickListener(val adapter: HistoryAdapter, val data: HistoryEntity) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.onItemDelete.invoke(data)
        return true
    }
}
