// Stand-in for Glide's ModelLoader as the merged code names it (renamed loader.ModelLoader).
package loader;

public interface ModelLoader {
}
