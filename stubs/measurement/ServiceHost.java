// Stand-in for a GMS measurement holder of the client (renamed measurement.ServiceHost) as
// app.lifecycle.DispatchTask reads it: stub is the measurement client (a ClientStub).
package measurement;

public class ServiceHost {
    public Object stub;
}
