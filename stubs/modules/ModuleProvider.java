// Stand-in for Firebase components' Provider (renamed modules.ModuleProvider): hands out a component.
package modules;

public interface ModuleProvider {
    Object get();
}
