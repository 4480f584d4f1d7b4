// Stand-in for Play Core's internal provider (R8-renamed U4.c_2).
package U4;

public interface c_2 {
    Object zza_3();
}
