// Stand-in for Samsung SmartView's standby wake check (renamed standby.StandbyCheck).
package standby;

public final class StandbyCheck {
    public StandbyCheck(Object handler, com.samsung.multiscreen.b_2 service, Boolean standby, int kind) {
    }
}
