/*
 * Deletes one history entry: invoke builds a HistoryCallable on the view model's history DAO and
 * suspends while Room runs it.
 */
package fxc.dev.app.ui.onlinecast

import fxc.dev.app.domain.model.HistoryEntity
import mediadb.HistoryCallable
import app.ui.search.HistoryViewModel as OnlineCastVM

internal class DeleteHistory(
    private val viewModel: OnlineCastVM,
    private val entity: HistoryEntity
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val dao = viewModel.localRepository.historyDao
            val db = dao.database
            // action type 1 removes the entry from the history table
            val callable = HistoryCallable(dao, entity, 1)
            // The true argument makes Room run the callable inside a transaction on the DAO's
            // database.
            androidx.room.CoroutinesRoom.execute(db, true, callable)
        }
    }
}
