// Stand-in for FragmentStateAdapter's package-private fragment lifecycle enforcer (R8 name c_2), which
// PageCallbackAdapter kind 1 names; the real one is not reachable from outside androidx.
package androidx.viewpager2.adapter;

public class c_2 {
    /** Brings the pages' fragments to their allowed lifecycle states; nothing to do here. */
    public void c(boolean dataSetChanged) {
    }
}
