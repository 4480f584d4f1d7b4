package welrabex

import work.Logger

/**
 * Suffixes match SQLite's rollback journal, shared-memory and write-ahead log files.
 */
object DatabasePaths {
    // Suffixes of the extra files that belong to a database file
    val SUFFIXES: Array<String?> = arrayOf<String?>(
        "-journal",
        "-shm",
        "-wal"
    )
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")
}
