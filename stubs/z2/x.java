// Stand-in for Glide's MultiModelLoaderFactory (R8-renamed z2.x).
package z2;

public class x {
}
