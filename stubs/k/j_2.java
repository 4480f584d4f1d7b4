// Stand-in for appcompat's MenuBuilder (R8-renamed k.j_2); k() is the root menu.
package k;

import android.view.Menu;

public abstract class j_2 implements Menu {
    public j_2 k() {
        return this;
    }
}
