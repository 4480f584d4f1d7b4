package xmlconfig;

/**
 * Told about each entry the whisperplay XML parser reads.
 */
public final class ParseCallback {
    public final int kind;

    public ParseCallback(int kind) {
        this.kind = kind;
    }
}
