// Stand-in for the stdlib's Function0 as R8 renamed it (functions.ActionCallback).
package functions;

public interface ActionCallback {
    Object invoke();
}
