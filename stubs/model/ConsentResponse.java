// Stand-in for the UMP SDK's consent server response (renamed model.ConsentResponse).
package model;

import com.google.android.ump.ConsentInformation;

public class ConsentResponse {
    public int consentStatus;
    public ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus =
            ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN;
    public Object formSettings;
}
