// Stand-in for the GMS measurement service client: service = the bound measurement service, null while not
// connected (always, here: no measurement service runs in this build).
package measurement;

public class ServiceClient {
    public MeasurementService service;
    private final MeasurementLog log = new MeasurementLog();
    private final MeasurementUtils utils = new MeasurementUtils();

    // Restarts the idle-disconnect timer in the SDK; nothing is bound here to disconnect.
    public void recordActivity() {
    }

    public MeasurementLog getLog() {
        return log;
    }

    public MeasurementUtils results() {
        return utils;
    }
}
