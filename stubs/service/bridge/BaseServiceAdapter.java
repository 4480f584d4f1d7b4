// Stand-in for the SDK base class R8 merged as service.bridge.BaseServiceAdapter (not on Maven Central): it keeps
// the listener and whether events reach it synchronously; its subclasses (AbstractServiceAdapter) pass null and false.
package service.bridge;

public abstract class BaseServiceAdapter {
    public final Object listener;
    public final boolean synchronous;

    protected BaseServiceAdapter(Object listener, boolean synchronous) {
        this.listener = listener;
        this.synchronous = synchronous;
    }
}
