// Stand-in for the Fling SDK's status-callback service (renamed player.StatusCallbackHandler).
package player;

public class StatusCallbackHandler {
}
