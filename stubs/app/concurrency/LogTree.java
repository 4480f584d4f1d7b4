// Stand-in for the R8-renamed holder of the future a callable completes (TaskRunnable kind 3); the
// decompiled code gave it the logger's name LogTree.
package app.concurrency;

public final class LogTree {
    public final Object future;

    public LogTree(Object future) {
        this.future = future;
    }
}
