// Part of the measurement SDK stand-ins (r4): session state (R8 field names): p a new session is due,
// t the last activity time, u the session id, z the first-open referrer, A the last deep link, B the
// time it was stored.
package r4;

public class SessionStore {
    public final Prefs.Bool p = new Prefs.Bool();
    public final Prefs.Long t = new Prefs.Long();
    public final Prefs.Long u = new Prefs.Long();
    public final Prefs.Text z = new Prefs.Text();
    public final Prefs.Text A = new Prefs.Text();
    public final Prefs.Long B = new Prefs.Long();
    public long sessionTimeoutMillis = q_2.V.defaultValue;

    /** Whether the session timed out by now. */
    public boolean m0(long now) {
        return now - t.a() > sessionTimeoutMillis;
    }
}
