// Stand-in for an SDK cache descriptor (renamed descriptors.Descriptor).
package descriptors;

public class Descriptor {
}
