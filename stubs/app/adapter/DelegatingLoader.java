// Stand-in for Glide's loader that delegates to another loader (renamed app.adapter.DelegatingLoader).
package app.adapter;

import app.loader.Loader;

public class DelegatingLoader implements Loader {
    public final Loader delegate;
    public final int kind;

    public DelegatingLoader(Loader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
