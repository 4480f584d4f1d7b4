// Stand-in for the R8-renamed instance factory (providers.InstanceProvider).
package providers;

public interface InstanceProvider {
    Object create();
}
