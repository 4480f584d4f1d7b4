// Stand-in for the Fling SDK's remote media player (renamed player.PlayerDevice): its status listeners.
package player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerDevice {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public static Object toPlayerStatus(Object status) {
        return status;
    }
}
