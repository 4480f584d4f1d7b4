package app.discovery;

import java.util.HashSet;

/**
 * Which explorers have stopped searching.
 */
public final class ExplorerStatus {
    private final HashSet<String> stopped = new HashSet<>();

    public synchronized void markStopped(String explorerId) {
        stopped.add(explorerId);
    }

    public synchronized void markStarted(String explorerId) {
        stopped.remove(explorerId);
    }

    public synchronized boolean isStopped(String explorerId) {
        return stopped.contains(explorerId);
    }
}
