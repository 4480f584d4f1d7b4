// Stand-in for appcompat's R8-renamed AppCompatDelegateImpl (f.s) as its panel-menu callbacks read it:
// O = panels, I = has action bar, n = window, T = destroyed; v = callOnPanelClosed, x = closePanel.
package f;

import android.view.Window;

public class s {
    public r_2[] O;
    public boolean I;
    public Window n;
    public boolean T;

    public void v(int featureId, r_2 panel, k.j_2 menu) {
    }

    public void x(r_2 panel, boolean doCallback) {
    }
}
