// Stand-in for Glide's Resource (renamed resource.Resource).
package resource;

public interface Resource<T> {
    T get();
}
