/*
 * Performs one write on the history table for a Room caller. Kind 0 inserts the entity through the
 * DAO's insert adapter. Any other kind runs the DAO's shared delete statement with the entity's
 * URL bound. Both run inside a transaction on the DAO's database and return Unit.INSTANCE.
 */
package mediadb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import fxc.dev.app.domain.model.HistoryEntity;

import java.util.concurrent.Callable;

public final class HistoryCallable implements Callable {
    public final int kind;
    public final HistoryDao dao;
    public final HistoryEntity entity;

    public HistoryCallable(HistoryDao historyDao, HistoryEntity historyEntity, int kind) {
        this.kind = kind;
        this.dao = historyDao;
        this.entity = historyEntity;
    }


    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                HistoryDao historyDao = this.dao;
                RoomDatabase database = historyDao.database;
                database.beginTransaction();
                try {
                    historyDao.insertAdapter.insert(this.entity);
                    // Marking success before endTransaction commits the insert; if insert throws,
                    // this step is skipped and endTransaction in finally rolls the transaction
                    // back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

            default:
                HistoryDao historyDao2 = this.dao;
                RoomDatabase database2 = historyDao2.database;
                database2.beginTransaction();
                try {
                    SharedSQLiteStatement deleteStatement = historyDao2.deleteAdapter;
                    HistoryEntity entity = this.entity;
                    // The shared statement is reused across calls, so it is released in finally
                    // even when executeUpdateDelete throws.
                    SupportSQLiteStatement statement = deleteStatement.acquire();
                    try {
                        // Only the URL is bound; the entity's other fields play no part in this
                        // statement.
                        statement.bindString(1, entity.getUrl());
                        statement.executeUpdateDelete();
                    } finally {
                        deleteStatement.release(statement);
                    }
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
