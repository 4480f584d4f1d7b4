// Stand-in for the Amazon WhisperLink SDK's EndpointDiscoveryService (R8-renamed internal.b_2, not on
// Maven Central): the members its callers touch.
package com.amazon.whisperlink.internal;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;

import java.util.List;

import org.apache.thrift.TException;

public abstract class b_2 {
    /** Registrar client used for searches. */
    public RegistrarClient c;
    /** Guards h. */
    public final Object e = new Object();
    /** The local device last announced. */
    public Device h;

    public interface RegistrarClient {
        void b(Description description, List<String> explorerIds, boolean replace) throws TException;
    }

    /** Reports route changes of discovered services. */
    public abstract void H(List<?> changes);

    public abstract void D(String filter, DeviceCallback callback) throws TException;

    public abstract void L(Object filter, DeviceCallback callback) throws TException;

    public abstract boolean J(String filter, DeviceCallback callback) throws TException;
}
