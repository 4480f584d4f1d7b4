// Stand-in for AndroidAsync's WritableCallback (renamed callback.WritableListener).
package callback;

public interface WritableListener {
    void onWriteable();
}
