// Stand-in for the GMS measurement client (zzhy): data-collection flags, log and local store.
package measurement;

public class ClientStub {
    public Boolean dataCollectionDefault;
    public Boolean dataCollectionEnabled;
    public MeasurementLog log;
    public LocalStore store;
    public android.content.Context context;

    public boolean isDataCollectionEnabled() {
        if (dataCollectionEnabled != null) {
            return dataCollectionEnabled;
        }
        return dataCollectionDefault == null || dataCollectionDefault;
    }

    public LocalStore getStore() {
        checkInitialized(store);
        return store;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
