// Stand-in for Crashlytics' custom keys store (R8 copy named metadata.KeyValueStore): keys and values
// cut to maxLength characters.
package metadata;

public class KeyValueStore {
    public final int maxLength;

    public KeyValueStore(int maxLength) {
        this.maxLength = maxLength;
    }
}
