/*
 * Room database implementation for the history and media tables. It builds the SQLite open helper
 * from Room's configuration and registers both tables with the invalidation tracker. Each DAO is
 * created lazily, once per database instance. clearAllTables empties both tables in one
 * transaction, then checkpoints the WAL and vacuums the file to reclaim space.
 */
package fxc.dev.app.data.source

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections
import mediadb.HistoryDao
import mediadb.MediaDao
import welrabex.OpenHelperDelegate

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * lazy builds the DAO on first access and then returns that same instance. It is synchronized by
   * default, so concurrent first calls still share one object.
   */
  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao(this)
  }

  private val _mediaDao: Lazy<MediaDao> = lazy {
    MediaDao(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper wraps the delegate so that Room can create, validate or migrate the schema
    // when the file is opened.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        OpenHelperDelegate(this), "d86a086963412daf2a188e40a93bf0d9",
        "9351dd3a19669191f45d324fad3336c7")
    // allowDataLossOnRecovery=false means a corrupt database is not silently recreated empty.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(context = config.context,
        name = config.name, callback = _openCallback, useNoBackupDirectory = false,
        allowDataLossOnRecovery = false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Observers of either table are notified after writes to it. The empty maps mean there are no
    // shadow tables or views to track.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "history", "media")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `history`")
      _db.execSQL("DELETE FROM `media`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs in finally, so it still happens if a delete throws. A FULL checkpoint moves WAL
      // pages into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // Neither DAO needs type converters, so both map to empty lists.
    _typeConvertersMap.put(HistoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(MediaDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Both sets are empty, so Room applies no auto-migrations.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun historyDao(): HistoryDao = _historyDao.value

  public override fun mediaDao(): MediaDao = _mediaDao.value
}
