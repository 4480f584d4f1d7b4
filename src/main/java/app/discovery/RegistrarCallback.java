/*
 * Callback action that forwards one service change, made of a device, a description and a service
 * name, to a RegistrarCb. Mode 0 reports the service as added and any other mode reports it as
 * removed. Connection failures are logged with the matching wording.
 */
package app.discovery;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;

import connection.AppUtils;
import connection.CallbackAction;
import registrar.RegistrarCb;

import org.apache.thrift.TException;

public final class RegistrarCallback implements CallbackAction {
    public final int mode;
    public final Device device;
    public final Description description;
    public final String serviceName;

    public RegistrarCallback(Device device, Description description, String name, int mode) {
        super();
        this.mode = mode;
        this.device = device;
        this.description = description;
        this.serviceName = name;
    }

    @Override
    public final void invoke(Object callback) throws TException {
        // 0 is the only case, so every other mode value falls through to serviceRemoved below.
        switch(this.mode) {
            case 0: {
                ((RegistrarCb)callback).serviceAdded(this.device, this.description, this.serviceName);
                return;
            }
        }

        ((RegistrarCb)callback).serviceRemoved(this.device, this.description, this.serviceName);
    }

    @Override
    public final void onConnectFailed(int code) {
        // Uses the same mode split as invoke, so the message names the callback that would have
        // run.
        switch(this.mode) {
            case 0: {
                AppUtils.error("RegistrarService", "Failed to connect to service added callback: " + code, null);
                return;
            }
        }

        AppUtils.error("RegistrarService", "Failed to connect to service removed callback: " + code, null);
    }
}
