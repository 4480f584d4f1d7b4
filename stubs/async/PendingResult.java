// Stand-in for the Google Mobile Ads SDK's shaded ListenableFuture (renamed async.PendingResult).
package async;

public interface PendingResult {
}
