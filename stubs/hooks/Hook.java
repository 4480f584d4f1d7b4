// Stand-in for an SDK hook marker interface (renamed hooks.Hook).
package hooks;

public interface Hook {
}
