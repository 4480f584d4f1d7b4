// Stand-in for the SDK batch (R8-renamed payload.DispatchBatch) that dispatch.DispatchRunnable carries; its
// callers touch no member of it.
package payload;

public final class DispatchBatch {
}
