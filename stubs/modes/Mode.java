// Stand-in for an SDK's two-value mode (renamed modes.Mode).
package modes;

public enum Mode {
    FIRST,
    SECOND
}
