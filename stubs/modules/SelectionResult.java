// Stand-in for GMS Dynamite's VersionPolicy.SelectionResult (renamed modules.SelectionResult).
package modules;

public class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
