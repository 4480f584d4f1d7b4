// Stand-in for the GMS measurement script scope (renamed app.shared.ScopeNode).
package app.shared;

import com.google.android.gms.internal.measurement.n_2;

public class ScopeNode {
    public final ScopeNode parent;
    public String selection;
    public n_2 value;

    public ScopeNode(ScopeNode parent) {
        this.parent = parent;
    }

    public ScopeNode createChild() {
        return new ScopeNode(this);
    }

    public void updateSelection(String selection, n_2 value) {
        this.selection = selection;
        this.value = value;
    }
}
