// Stand-in for the UMP SDK's failure reports (renamed consent.FailureNotifier): kinds 0 (a known failure) and 1
// (any other) both hand the error to the failure listener.
package consent;

import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentInformation;

public class FailureNotifier implements Runnable {
    public final ConsentInformation.OnConsentInfoUpdateFailureListener listener;
    public final zzg error;
    public final int kind;

    public FailureNotifier(ConsentInformation.OnConsentInfoUpdateFailureListener listener, zzg error, int kind) {
        this.listener = listener;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onConsentInfoUpdateFailure(error.zza());
    }
}
