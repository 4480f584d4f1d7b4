// Stand-in for Firebase datatransport's TransportScheduleCallback (renamed events.ScheduleCallback).
package events;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
