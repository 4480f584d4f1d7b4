// Stand-in for Play Core's internal provider interface (renamed playcore.InstanceProvider).
package playcore;

public interface InstanceProvider {
    Object provide();
}
