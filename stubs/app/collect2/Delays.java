// Stand-in for an SDK defaults holder (renamed app.collect2.Delays): the default value a supplier hands out.
package app.collect2;

public final class Delays {
    public static final Object DEFAULT = new Object();
}
