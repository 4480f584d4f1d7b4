// Stand-in for WorkManager's WorkProgressUpdater as app.lifecycle.DispatchTask's progress role reads it (renamed
// app.serial.SqlDatabase): its log tag and the work database progress is written to. The real class keeps both
// package-private.
package app.serial;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public class SqlDatabase {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;

    public SqlDatabase(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
