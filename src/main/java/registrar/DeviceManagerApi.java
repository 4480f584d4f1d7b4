package registrar;

import com.amazon.whisperlink.service.DeviceServices;

import org.apache.thrift.TException;

/**
 * The DeviceManager service ("amzn.dmgr"): trades the local device's services for a remote one's.
 */
public interface DeviceManagerApi {

    DeviceServices exchangeServices(DeviceServices deviceServices, String explorerId) throws TException;
}
