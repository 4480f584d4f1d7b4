// Stand-in for an SDK's list-factory interface (renamed listfactory.ListFactory): makes the empty lists it fills.
package listfactory;

public interface ListFactory {
    Object createEmptyList();

    Object createItemList();
}
