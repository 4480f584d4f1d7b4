// Stand-in for Gson's ObjectConstructor as a second R8-renamed copy names it (objects.ObjectFactory).
package objects;

public interface ObjectFactory {
    Object construct();
}
