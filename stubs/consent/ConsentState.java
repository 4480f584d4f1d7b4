// Stand-in for the UMP SDK's resolved consent state (renamed consent.ConsentState).
package consent;

import com.google.android.ump.ConsentInformation;

public class ConsentState {
    public final int consentStatus;
    public final ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus;
    public final Object formSettings;

    public ConsentState(int consentStatus, ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus,
            Object formSettings) {
        this.consentStatus = consentStatus;
        this.privacyOptionsStatus = privacyOptionsStatus;
        this.formSettings = formSettings;
    }
}
