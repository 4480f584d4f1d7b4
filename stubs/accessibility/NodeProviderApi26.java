// Stand-in for androidx.core's API 26 accessibility node provider (renamed accessibility.NodeProviderApi26).
package accessibility;

public class NodeProviderApi26 {
    public final Object compat;

    public NodeProviderApi26(Object compat) {
        this.compat = compat;
    }
}
