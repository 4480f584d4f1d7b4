package app.ui.search

import androidx.lifecycle.viewModelScope
import app.serial.SqlStatement
import app.ui.links.QuickLink
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseViewModel
import k9.C_2
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import media.history.MediaHistoryStore
import mediadb.MediaQueryCallable
import n9.i_2
import n9.o_2

/**
 * Exposes the 20 most recent history entries and a fixed list of quick links.
 */
class HistoryViewModel(@JvmField val localRepository: MediaHistoryStore) : BaseViewModel() {
    @JvmField
    val history: i_2<List<Any?>> = run {
        val historyDao = localRepository.historyDao
        // Newest entries first, capped at 20 rows.
        val query = SqlStatement.create(0, "SELECT * FROM history ORDER BY createdAt DESC LIMIT 20")
        val source = androidx.room.a_2.a(historyDao.database, arrayOf("history"), MediaQueryCallable(historyDao, 0, query))
        val flow = source.flowOn(C_2.b)
        // Starts with emptyList, so collectors get a list before the first query result arrives
        // and never see null.
        flow.stateIn(
            scope = viewModelScope, // This links the cache lifecycle to the ViewModel
            started = o_2.a(),
            initialValue = emptyList()
        )
    }
    /**
     * Fixed links; the list order is the order in which they are exposed.
     */
    @JvmField
    val quickLinks = listOf(
        QuickLink("Youtube", R.drawable.svg_youtube, "https://www.youtube.com/"),
        QuickLink("Browser", R.drawable.baseline_language_24, "https://www.google.com/"),
        QuickLink("IMDb", R.drawable.baseline_web_24, "https://www.imdb.com/")
    )
}
