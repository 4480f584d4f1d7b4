// Stand-in for Glide's ModelLoaderFactory as the app's R8 build renamed it (z2.s): build(o) a loader.
package z2;

public interface s {
    r_2 o(x factory);
}
