// Stand-in for Samsung SmartView's standby-TV record (renamed standby.StandbyDevice).
package standby;

public class StandbyDevice {
    public String id;
    public String uri;
    public String name;
    public String ip;
    public boolean hidden;
}
