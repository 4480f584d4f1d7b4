// Stand-in for an SDK's value-function interface (renamed function.ValueFunction); its members are not called here.
package function;

public interface ValueFunction {
}
