// Stand-in for a dialog class of mediarouter (obfuscated androidx.mediarouter.app.q_2; mediarouter is not on the
// class path).
package androidx.mediarouter.app;

public class q_2 {
}
