// Stand-in for Play Core's lazy provider (renamed playcore.LazyProvider).
package playcore;

public class LazyProvider {
    public Object delegate;
}
