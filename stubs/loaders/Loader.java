// Stand-in for Glide's ModelLoader as R8 renamed it for app.tasks.Adapter (loaders.Loader).
package loaders;

public interface Loader {
}
