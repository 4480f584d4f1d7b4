// Stand-in for datatransport's store-operation interface (renamed store.StoreOperation); its members are not called here.
package store;

public interface StoreOperation {
}
