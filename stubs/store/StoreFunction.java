// Stand-in for datatransport's SQLiteEventStore.Function as R8 renamed it (store.StoreFunction): one
// step run on the event store's database (or on a value it read), giving its result.
package store;

public interface StoreFunction {
    Object apply(Object input);
}
