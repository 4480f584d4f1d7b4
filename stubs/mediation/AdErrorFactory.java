// Stand-in for the Mintegral mediation adapter's error builder (renamed mediation.AdErrorFactory).
package mediation;

import com.google.android.gms.ads.AdError;

public final class AdErrorFactory {
    public static AdError create(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.mintegral");
    }
}
