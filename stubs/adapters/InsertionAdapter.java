// Stand-in for WorkManager's generated Dependency insertion adapter (renamed adapters.InsertionAdapter).
package adapters;

public class InsertionAdapter {
    public final Object database;
    public final int kind;

    public InsertionAdapter(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
