// Stand-in for the GMS measurement local store (zzgd) checked before use.
package measurement;

public class LocalStore {
    private boolean initialized;

    public void verifyState() {
    }

    public void ensureInitialized() {
        initialized = true;
    }
}
