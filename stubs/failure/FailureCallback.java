// Stand-in for an AndroidAsync failure callback (renamed failure.FailureCallback).
package failure;

public interface FailureCallback {
    void onFailure(Exception exception);
}
