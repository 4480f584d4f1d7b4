// Stand-in for an R8-merged support adapter (renamed adapters.CompatAdapter): wraps a value for a role.
package adapters;

public class CompatAdapter {
    public final Object target;
    public final int kind;

    public CompatAdapter(Object target) {
        this(target, 0);
    }

    public CompatAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
