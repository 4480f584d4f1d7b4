// Stand-in for an SDK's instance-factory interface (renamed construct.InstanceFactory); its members are not called here.
package construct;

public interface InstanceFactory {
}
