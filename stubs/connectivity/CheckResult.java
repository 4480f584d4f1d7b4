// Stand-in for WhisperLink's connectivity check result (renamed connectivity.CheckResult).
package connectivity;

public class CheckResult {
    public volatile boolean done;

    public boolean isDone() {
        return done;
    }
}
