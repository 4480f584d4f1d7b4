/*
 * Builds a Room-backed StateFlow of the newest history rows and a constant list of three quick
 * links.
 */
package app.ui.search

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import page.PageItem as QuickLink
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import media.history.MediaHistoryStore
import java.util.concurrent.Callable
import mediadb.MediaQueryCallable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the 20 most recent history entries and a fixed list of quick links.
 */
class HistoryViewModel(@JvmField val localRepository: MediaHistoryStore) : BaseViewModel() {
    @JvmField
    val history: StateFlow<List<Any?>> = run {
        val historyDao = localRepository.historyDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY createdAt DESC LIMIT 20", 0)
        // Listing the history table makes Room re-run the query each time that table changes,
        // emitting a fresh list.
        val source = CoroutinesRoom.createFlow(historyDao.database, false, arrayOf("history"), MediaQueryCallable(historyDao, 0, query) as Callable<List<Any?>>)
        val flow = source.flowOn(Dispatchers.IO)
        // Eagerly starts collecting at construction, so the value stays the empty list until the
        // first query finishes on the IO dispatcher. Collection ends when viewModelScope is
        // cancelled.
        flow.stateIn(
            scope = viewModelScope, // This links the cache lifecycle to the ViewModel
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )
    }
    /**
     * Fixed entries, each a label, a drawable resource and a starting URL, built once per view
     * model.
     */
    @JvmField
    val quickLinks = listOf(
        QuickLink("Youtube", R.drawable.svg_youtube, "https://www.youtube.com/"),
        QuickLink("Browser", R.drawable.baseline_language_24, "https://www.google.com/"),
        QuickLink("IMDb", R.drawable.baseline_web_24, "https://www.imdb.com/")
    )
}
