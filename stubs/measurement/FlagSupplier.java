// Stand-in for GMS measurement's flag supplier interface (renamed measurement.FlagSupplier): the current value of one flag.
package measurement;

public interface FlagSupplier {
    Object zza_3();
}
