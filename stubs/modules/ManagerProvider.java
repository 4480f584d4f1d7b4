// Stand-in for the Performance wiring's manager provider (renamed modules.ManagerProvider).
package modules;

public interface ManagerProvider {
    Object get();
}
