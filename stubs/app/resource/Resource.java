// Stand-in for Glide's Resource (renamed app.resource.Resource).
package app.resource;

public interface Resource {
    Object get();
}
