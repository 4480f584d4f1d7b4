// Stand-in for Glide's model-loader registry as the merged code builds it (renamed loader.ModelLoaderRegistry).
package loader;

public class ModelLoaderRegistry {
    public final int kind;

    public ModelLoaderRegistry(int kind) {
        this.kind = kind;
    }
}
