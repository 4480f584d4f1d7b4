// Stand-in for Firebase's ComponentContainer as R8 renamed it (inject.DependencyContainer): what a
// component factory builds from.
package inject;

public interface DependencyContainer {
}
