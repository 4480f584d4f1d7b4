// Stand-in for AndroidAsync's response close callback as the merged code names it (renamed
// component.ActivityComponentHolder).
package component;

public class ActivityComponentHolder {
    public final Object owner;
    public final int kind;

    public ActivityComponentHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
