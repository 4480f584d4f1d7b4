// Stand-in for the UMP SDK's internal exception zzg: a failed consent step with its FormError code.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public class zzg extends Exception {
    public final int code;

    public zzg(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError zza() {
        return new FormError(code, getMessage());
    }
}
