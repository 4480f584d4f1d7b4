// Stand-in for Glide's ModelLoader (R8-renamed z2.r_2).
package z2;

public interface r_2 {
}
