// Stand-in for the switch map R8 made for the measurement log levels (r4.Y_2): level ordinal to case.
package r4;

import com.google.android.gms.internal.measurement.zzs;

public final class Y_2 {
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs = new int[zzs.values().length];

    static {
        $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.DEBUG.ordinal()] = 1;
        $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.ERROR.ordinal()] = 2;
        $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.WARN.ordinal()] = 3;
        $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.VERBOSE.ordinal()] = 4;
    }
}
