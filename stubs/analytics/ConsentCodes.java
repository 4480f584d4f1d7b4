// Stand-in for GMS measurement's consent code table (renamed analytics.ConsentCodes): one character per
// consent state.
package analytics;

import com.google.android.gms.measurement.internal.zzjh;

public final class ConsentCodes {
    public static zzjh fromChar(char code) {
        for (zzjh state : zzjh.values()) {
            if (state.code == code) return state;
        }
        return zzjh.UNINITIALIZED;
    }
}
