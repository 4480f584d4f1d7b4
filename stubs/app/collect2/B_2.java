// Stand-in for Play Core's internal provider value (R8-renamed app.collect2.B_2).
package app.collect2;

public interface B_2 {
    Object zza_3();
}
