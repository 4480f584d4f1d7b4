// Stand-in for androidx.core's pre-26 accessibility node provider (renamed accessibility.NodeProviderLegacy).
package accessibility;

public class NodeProviderLegacy {
    public final Object compat;

    public NodeProviderLegacy(Object compat) {
        this.compat = compat;
    }
}
