/*
 * Room insertion adapter for history entities: createQuery gives the statement, and bind fills its
 * four placeholders from one entity.
 */
package mediadb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import fxc.dev.app.domain.model.HistoryEntity;

/**
 * Kind 0 writes a history row, replacing the row with the same URL.
 */
public final class HistoryInsertAdapter extends EntityInsertionAdapter<HistoryEntity> {
    public final int kind;

    public HistoryInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Other kinds fail when Room first asks for the query, not when the adapter is built.
        if (kind != 0) throw new IllegalStateException("Unknown kind " + kind);
        return "INSERT OR REPLACE INTO `history` (`title`,`url`,`icon`,`createdAt`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, HistoryEntity entity) {
        // Placeholder indexes start at 1 and follow the query's column list, so reordering either
        // side needs the other changed.
        statement.bindString(1, entity.getTitle());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getIcon());
        statement.bindLong(4, entity.getCreatedAt());
    }
}
