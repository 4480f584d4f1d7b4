// Stand-in for Firebase Performance's component marker (renamed perfapi.PerfApi).
package perfapi;

public interface PerfApi {
}
