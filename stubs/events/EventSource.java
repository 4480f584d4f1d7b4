// Stand-in for Firebase's installations API as R8 renamed it for the Performance wiring (events.EventSource).
package events;

public interface EventSource {
}
