package mediadb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes one row by its key: kind 0 a history row by URL, kind 1 a media row by path.
 */
public final class HistoryDeleteAdapter extends SharedSQLiteStatement {
    public final int kind;

    public HistoryDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM history WHERE url = ?";
            case 1:
                return "DELETE FROM media WHERE path = ?";
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
