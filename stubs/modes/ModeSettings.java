// Stand-in for an SDK's mode settings (renamed modes.ModeSettings): two modes and a count.
package modes;

public final class ModeSettings {
    public Mode first;
    public Mode second;
    public int count;
}
