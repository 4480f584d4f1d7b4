/*
 * Holds the Room database and the media insert adapter that MediaQueryCallable uses to insert
 * media rows and to run media queries.
 */
package mediadb;

import fxc.dev.app.data.source.AppDatabase_Impl;

public final class MediaDao {
    public final AppDatabase_Impl database;
    public final MediaInsertAdapter insertAdapter;

    public MediaDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new MediaInsertAdapter(this, appDatabase_Impl);
        new HistoryDeleteAdapter(appDatabase_Impl, 1);
        new ClearAdapter(appDatabase_Impl, 1);
    }
}
