/*
 * Declares a registrar's operations. It adds, removes and lists service Descriptions, searches
 * with a DescriptionFilter, looks up devices and connection info by qualified id, and creates,
 * registers and unregisters DeviceCallbacks. Only addService, searchServices and getDevice declare
 * TException, and the lists are raw List types.
 */
package registrar;

import com.amazon.whisperlink.service.ConnectionInfo;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.DescriptionFilter;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;

import java.util.List;

import org.apache.thrift.TException;

public interface RegistrarService {

    void addService(Description description, List allowedDevices, boolean replace) throws TException;

    void registerCallback(DeviceCallback callback);

    List getServicesForDevice(Device device);

    List searchServices(DescriptionFilter filter) throws TException;

    List getDevices();

    ConnectionInfo getConnectionInfo(String qualifiedId);

    Device getDevice(String qualifiedId) throws TException;

    void removeService(Description description);

    DeviceCallback createCallback(String id, String name, int version, short type, int flags);

    List getServices();

    List findServices(DescriptionFilter filter);

    void unregisterCallback(DeviceCallback callback);
}
