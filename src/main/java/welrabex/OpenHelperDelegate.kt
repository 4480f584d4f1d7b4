package welrabex

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import fxc.dev.app.data.source.AppDatabase

/**
 * Schema of AppDatabase (version 1): creates, drops and checks the history and media tables. The
 * column names are the ones the DAOs' SQL uses.
 */
class OpenHelperDelegate(private val database: AppDatabase) : RoomOpenHelper.Delegate(1) {
    private val tables = mapOf(
        "history" to "CREATE TABLE IF NOT EXISTS `history` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, " +
            "`icon` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`url`))",
        "media" to "CREATE TABLE IF NOT EXISTS `media` (`path` TEXT NOT NULL, `displayName` TEXT NOT NULL, " +
            "`albumName` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `createTime` INTEGER NOT NULL, " +
            "`duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, " +
            "`createdAt` INTEGER NOT NULL, PRIMARY KEY(`path`))",
    )
    private val columns = mapOf(
        "history" to setOf("title", "url", "icon", "createdAt"),
        "media" to setOf("path", "displayName", "albumName", "mediaType", "createTime", "duration", "size",
            "isSelect", "createdAt"),
    )

    override fun createAllTables(db: SupportSQLiteDatabase) {
        tables.values.forEach { db.execSQL(it) }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        tables.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    // A table whose columns differ from the ones above fails the check, so Room migrates or
    // reports it instead of reading wrong columns.
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((table, expected) in columns) {
            val found = TableInfo.read(db, table).columns.keys
            if (found != expected) {
                return RoomOpenHelper.ValidationResult(false, "$table\n Expected: $expected\n Found: $found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
