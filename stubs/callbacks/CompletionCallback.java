// Stand-in for AndroidAsync's CompletedCallback (renamed callbacks.CompletionCallback).
package callbacks;

public interface CompletionCallback {
    void onCompleted(Exception e);
}
