// Stand-in for Google Play services' flag provider interface (com.google.android.gms.flags.IFlagProvider,
// an SDK internal that is not served). The app calls none of its methods, so it declares none.
package flags;

import android.os.IInterface;

public interface FlagProvider extends IInterface {
}
