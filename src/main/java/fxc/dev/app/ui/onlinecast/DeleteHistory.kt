package fxc.dev.app.ui.onlinecast

import fxc.dev.app.domain.model.HistoryEntity
import mediadb.HistoryCallable
import viewmodel.OnlineCastVM

/**
 * Deletes one history entry through the view model's repository. Invoke suspends, so it must run
 * inside a coroutine.
 */
internal class DeleteHistory(
    private val viewModel: OnlineCastVM,
    private val entity: HistoryEntity
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val dao = viewModel.repository.dao
            val db = dao.database
            // action type 1 removes the entry from the history table
            val callable = HistoryCallable(dao = dao, param = entity, actionType = 1)
            androidx.room.a_2.b(db, callable)
        }
    }
}
