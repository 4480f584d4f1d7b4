package app.discovery;

import java.util.HashSet;

/**
 * Which explorers have stopped searching.
 */
public final class ExplorerStatus {
    private final HashSet<String> stopped = new HashSet<>();
    /** The stopped explorer ids of a snapshot taken by current(); the discovery manager logs it. */
    public Object explorerIds;

    public synchronized void markStopped(String explorerId) {
        stopped.add(explorerId);
    }

    public synchronized void markStarted(String explorerId) {
        stopped.remove(explorerId);
    }

    public synchronized boolean isStopped(String explorerId) {
        return stopped.contains(explorerId);
    }

    /** A copy of the current state, so a log line does not race later changes. */
    public synchronized ExplorerStatus current() {
        ExplorerStatus snapshot = new ExplorerStatus();
        snapshot.stopped.addAll(stopped);
        snapshot.explorerIds = snapshot.stopped;
        return snapshot;
    }

    @Override
    public String toString() {
        return "stopped=" + stopped;
    }
}
