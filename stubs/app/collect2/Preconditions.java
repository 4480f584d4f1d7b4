// Stand-in for Guava's Preconditions as the SDK shades it (renamed app.collect2.Preconditions).
package app.collect2;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
