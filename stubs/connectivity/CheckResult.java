// Stand-in for WhisperLink's connectivity check result (renamed connectivity.CheckResult).
package connectivity;

public class CheckResult {
    public boolean isDone() {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }
}
