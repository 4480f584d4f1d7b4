// Stand-in for the Fling SDK's registry of remote players by device id (renamed player.PlayerRegistry).
package player;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayerRegistry {
    public static final Map<String, PlayerDevice> devices = new ConcurrentHashMap<>();
}
