// Stand-in for Firebase Performance's PerfSession proto (renamed perfproto.SessionProto).
package perfproto;

public class SessionProto {
}
