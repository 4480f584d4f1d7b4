/*
 * A shared Room statement that deletes every row of the table its fixed kind selects.
 */
package mediadb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Empties one table: kind 0 history, kind 1 media.
 */
public final class ClearAdapter extends SharedSQLiteStatement {
    public final int kind;

    public ClearAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM history";
            case 1:
                return "DELETE FROM media";
            // Any other kind fails only when Room first asks for the query, not in the
            // constructor.
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
