// Stand-in for Play Core's provided-value wrapper (renamed playcore.ProvidedValue).
package playcore;

public class ProvidedValue {
    public final LazyProvider provider;

    public ProvidedValue(LazyProvider provider) {
        this.provider = provider;
    }
}
