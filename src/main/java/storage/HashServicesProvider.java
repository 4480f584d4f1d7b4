package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The table of service lists by hash, so a device's services need not be exchanged again.
 */
public final class HashServicesProvider extends SQLiteOpenHelper {
    public static final Object LOCK = new Object();
    public SQLiteDatabase database;

    public HashServicesProvider(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS hashservices (hash TEXT PRIMARY KEY, services BLOB)");
    }

    /** Any upgrade starts the table afresh. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS hashservices");
        onCreate(db);
    }
}
