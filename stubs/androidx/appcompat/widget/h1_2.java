// Stand-in for an appcompat list adapter as R8 renamed it (h1_2): b tells whether its data is there.
package androidx.appcompat.widget;

import android.widget.BaseAdapter;

public abstract class h1_2 extends BaseAdapter {
    public boolean b;
}
