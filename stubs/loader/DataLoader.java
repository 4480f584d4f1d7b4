// Stand-in for Glide's ModelLoader as the lanvivo factory names it (renamed loader.DataLoader): loads
// the data of a model, or null when it can't.
package loader;

public interface DataLoader {
    Object load(Object model);
}
