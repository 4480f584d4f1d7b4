// Stand-in for Play Core's R8-renamed component holder (renamed d1.ActivityComponentHolder).
package d1;

public class ActivityComponentHolder {
    public final Object provider;
    public final int kind;

    public ActivityComponentHolder(Object provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }
}
