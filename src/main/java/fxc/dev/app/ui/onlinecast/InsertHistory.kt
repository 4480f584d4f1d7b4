/*
 * Saves one history entry: invoke wraps the entity in a HistoryCallable for the view model's
 * history DAO and suspends until Room finishes it.
 */
package fxc.dev.app.ui.onlinecast

import fxc.dev.app.domain.model.HistoryEntity
import mediadb.HistoryCallable
import app.ui.search.HistoryViewModel as OnlineCastVM

internal class InsertHistory(
    private val viewModel: OnlineCastVM,
    private val entity: HistoryEntity
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val dao = viewModel.localRepository.historyDao
            val db = dao.database
            // action type 0 stores the entry in the history table
            val callable = HistoryCallable(dao, entity, 0)
            // Passing true runs the write as a Room transaction on the DAO's database.
            androidx.room.CoroutinesRoom.execute(db, true, callable)
        }
    }
}
