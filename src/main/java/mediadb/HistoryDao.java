/*
 * Holds the Room database with the insert and delete adapters that HistoryCallable uses for
 * history writes; MediaQueryCallable reads history through the same database.
 */
package mediadb;

import fxc.dev.app.data.source.AppDatabase_Impl;

public final class HistoryDao {
    public final AppDatabase_Impl database;
    public final HistoryInsertAdapter insertAdapter;
    public final HistoryDeleteAdapter deleteAdapter;

    public HistoryDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new HistoryInsertAdapter(appDatabase_Impl, 0);
        this.deleteAdapter = new HistoryDeleteAdapter(appDatabase_Impl, 0);
        new ClearAdapter(appDatabase_Impl, 0);
    }
}
