// Stand-in for an SDK's value-mapper interface (renamed mapping.ValueMapper); its members are not called here.
package mapping;

public interface ValueMapper {
}
