// Stand-in for WorkManager's generated SystemIdInfo delete statements (kind 2: one generation, 3: all).
package persistence

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SharedQuery(db: RoomDatabase, val kind: Int) : SharedSQLiteStatement(db) {
    override fun createQuery(): String = if (kind == 2) {
        "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?"
    } else {
        "DELETE FROM SystemIdInfo where work_spec_id=?"
    }
}
