// Stand-in for Play Core's module provider (renamed updates.ModuleProvider).
package updates;

public class ModuleProvider {
    public Object source;
}
