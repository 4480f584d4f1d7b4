// Stand-in for appcompat's MenuBuilder.Callback (R8-renamed k.h).
package k;

import android.view.MenuItem;

public interface h {
    boolean r(j_2 menu, MenuItem item);

    void t(j_2 menu);
}
