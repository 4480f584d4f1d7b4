package work;

import com.amazon.whisperlink.service.Description;

import common.StateHolder;

import connection.AppUtils;

import discovery.JmdnsManager;

/**
 * A jmdns job with a value: 6 restarts the search, 7 re-registers the described service. Like the
 * other jmdns tasks it only logs while jmdns is not active.
 */
public final class ValueTask implements Runnable {
    public final StateHolder jmdns;
    public final boolean force;
    public final Object value;
    public final int kind;

    public ValueTask(StateHolder jmdns, boolean force, Object value, int kind) {
        this.jmdns = jmdns;
        this.force = force;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!jmdns.active) {
            AppUtils.error("JmdnsManager", "Out of order call " + kind + ", jmdns is not active", null);
            return;
        }
        JmdnsManager manager = (JmdnsManager) jmdns.value;
        switch (kind) {
            case 6:
                manager.removeServiceListener();
                manager.addServiceListener();
                return;
            default:
                manager.registerService((Description) value);
        }
    }
}
