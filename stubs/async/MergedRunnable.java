// Stand-in for appcompat's cascading-menu hover job (renamed async.MergedRunnable, kind 6).
package async;

public class MergedRunnable implements Runnable {
    public final Object owner;
    public final Object next;
    public final Object item;
    public final Object menu;
    public final int kind;

    public MergedRunnable(Object owner, Object next, Object item, Object menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
