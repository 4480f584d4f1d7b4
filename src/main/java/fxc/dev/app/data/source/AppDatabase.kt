package fxc.dev.app.data.source

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import fxc.dev.app.domain.model.HistoryEntity
import fxc.dev.app.domain.model.Media
import mediadb.HistoryDao
import mediadb.MediaDao

/**
 * The app's database. Room is not run over it: its implementation is the hand-kept AppDatabase_Impl,
 * which Room.databaseBuilder finds by name.
 */
@Database(entities = [HistoryEntity::class, Media::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao

    abstract fun mediaDao(): MediaDao

    // What Room's generated code does on create and open; the members are protected, so the open
    // helper's delegate calls these.
    fun onCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }
}
