// Stand-in for an R8-renamed SDK supplier (util.ValueSupplier).
package util;

public interface ValueSupplier {
    Object get();
}
