// Stand-in for AndroidAsync's Cancellable (renamed future.CancelHandle).
package future;

public interface CancelHandle {
    boolean cancel();
}
