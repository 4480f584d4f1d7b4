// Stand-in for a WorkManager generated DAO adapter (renamed persistence.DatabaseAdapter).
package persistence;

public class DatabaseAdapter {
    public final Object database;
    public final int kind;

    public DatabaseAdapter(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
