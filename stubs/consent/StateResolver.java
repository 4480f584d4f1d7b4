// Stand-in for the UMP SDK's response resolver (renamed consent.StateResolver): the consent state a server
// response carries.
package consent;

import model.ConsentResponse;

public class StateResolver {
    private final Object deviceInfo;
    private final ConsentResponse response;

    public StateResolver(Object deviceInfo, ConsentResponse response) {
        this.deviceInfo = deviceInfo;
        this.response = response;
    }

    public ConsentState resolve() {
        return new ConsentState(response.consentStatus, response.privacyOptionsStatus, response.formSettings);
    }
}
