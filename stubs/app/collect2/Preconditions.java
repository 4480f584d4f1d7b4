// Stand-in for Guava's Preconditions as the SDK shades it (renamed app.collect2.Preconditions).
package app.collect2;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) return String.format("%s (%s) must not be negative", desc, index);
        if (size < 0) throw new IllegalArgumentException("negative size: " + size);
        return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
}
