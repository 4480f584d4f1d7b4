// Stand-in for Guava's Suppliers.ofInstance as the SDK shades it (renamed app.collect2.InstanceSupplier).
package app.collect2;

public class InstanceSupplier implements ValueSupplier {
    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
