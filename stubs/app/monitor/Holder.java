// Stand-in for Samsung SmartView's search holder (renamed app.monitor.Holder): its context and its standby
// handler (a TaggedHolder of kind 5).
package app.monitor;

public class Holder {
    public Object context;
    public Object state;
}
