// Stand-in for GMS's R8-renamed safe-parcel constants (appset.ApiCodes).
package appset;

public final class ApiCodes {
    // The magic number SafeParcelWriter puts before an object's header.
    public static final int parcelReadMarker = 20293;
}
