// Stand-in for the SDK base class R8 merged as service.bridge.BaseServiceAdapter (not on Maven Central): it keeps
// the two values its subclasses hand it (AbstractServiceAdapter hands null and false).
package service.bridge;

public abstract class BaseServiceAdapter {
    public final Object target;
    public final boolean flag;

    protected BaseServiceAdapter(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }
}
