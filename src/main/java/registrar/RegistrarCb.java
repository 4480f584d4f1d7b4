/*
 * Declares four callbacks keyed by a registrar id; the two service ones also carry a Device and
 * Description, and all but discoveryComplete declare TException.
 */
package registrar;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;

import org.apache.thrift.TException;

public interface RegistrarCb {
    void searchComplete(String registrarId) throws TException;

    void serviceAdded(Device device, Description description, String registrarId) throws TException;

    void serviceRemoved(Device device, Description description, String registrarId) throws TException;

    void discoveryComplete(String registrarId);
}
