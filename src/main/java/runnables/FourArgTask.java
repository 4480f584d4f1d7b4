package runnables;

import common.StateHolder;

import connection.AppUtils;

import discovery.JmdnsManager;

/**
 * Asks jmdns to resolve one service; the answer comes back through the listener's
 * serviceResolved. host is where the service was seen, kept for logging.
 */
public final class FourArgTask implements Runnable {
    public final StateHolder jmdns;
    public final String type;
    public final String name;
    public final String host;
    public final int kind;

    public FourArgTask(StateHolder jmdns, String type, String name, String host, int kind) {
        this.jmdns = jmdns;
        this.type = type;
        this.name = name;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!jmdns.active) {
            AppUtils.error("JmdnsManager", "Out of order resolve call. This should not happen", null);
            return;
        }
        AppUtils.debug("JmdnsManager", "Resolving " + name + " seen at " + host, null);
        ((JmdnsManager) jmdns.value).jmdns.requestServiceInfo(type, name);
    }
}
