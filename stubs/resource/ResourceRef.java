// Stand-in for Glide's Resource (renamed resource.ResourceRef): a held value and its release.
package resource;

public interface ResourceRef {
    Object get();

    void release();
}
