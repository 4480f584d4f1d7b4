// Stand-in for Firebase measurement's consent settings (zzje): the consents granted to analytics.
// With no consent string, nothing is granted.
package measure;

import com.google.android.gms.measurement.internal.zzje$zza;

public class ConsentSettings {
    private final String value;

    private ConsentSettings(String value) {
        this.value = value;
    }

    // "G1<ad><analytics>" with '1' for granted, as the SDK writes it.
    public static ConsentSettings parse(int priority, String value) {
        return new ConsentSettings(value);
    }

    public boolean isGranted(zzje$zza type) {
        if (value == null || !value.startsWith("G1") || value.length() < 4) return false;
        return value.charAt(type == zzje$zza.AD_STORAGE ? 2 : 3) == '1';
    }
}
