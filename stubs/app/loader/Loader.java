// Stand-in for Glide's ModelLoader as the merged adapter names it (renamed app.loader.Loader).
package app.loader;

public interface Loader {
}
