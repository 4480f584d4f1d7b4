// Stand-in for AndroidAsync's CompletedCallback (renamed callback.CompletionListener).
package callback;

public interface CompletionListener {
    void onCompleted(Exception e);
}
