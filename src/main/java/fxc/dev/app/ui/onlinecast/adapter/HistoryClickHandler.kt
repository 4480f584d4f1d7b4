/*
 * Click listener for one history row that hands the entry's URL to the adapter's onItemClick
 * callback.
 */
package fxc.dev.app.ui.onlinecast.adapter

import android.view.View
import fxc.dev.app.domain.model.HistoryEntity

class HistoryClickHandler(
    private val adapter: HistoryAdapter,
    private val entity: HistoryEntity
) : (View) -> Unit {
    override fun invoke(view: View) {
        return adapter.onItemClick(entity.url)
    }
}
