package scan;

/**
 * Told when a network channel's connectivity changes.
 */
public final class ScanCallback {
    public final int kind;

    public ScanCallback(int kind) {
        this.kind = kind;
    }
}
