// Stand-in for a shaded Supplier interface (renamed app.collect2.ValueSupplier).
package app.collect2;

public interface ValueSupplier {
    Object get();
}
