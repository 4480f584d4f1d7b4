package app.lifecycle;

import app.discovery.DeviceManagerService;

import com.amazon.whisperlink.service.DeviceServices;

import connection.AppUtils;

import org.apache.thrift.TException;

/**
 * A background step with its owner, an id and one argument; kind 3 (the only one built) is
 * DeviceManagerService's exchange: the services a remote device sent are reported through the
 * explorer whose id came with them, off the caller's thread.
 */
public final class TaggedRunnable implements Runnable {
    public final Object owner;
    public final String id;
    public final int kind;
    public final Object argument;

    public TaggedRunnable(Object owner, String id, int kind, Object argument) {
        this.owner = owner;
        this.id = id;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 3) {
            DeviceServices services = (DeviceServices) argument;
            try {
                ((DeviceManagerService) owner).advertiseServices(services.b, services.c, id);
            } catch (TException e) {
                AppUtils.logWarning("DeviceManagerService", "Services exchanged by " + AppUtils.deviceToString(services.b) + " could not be added", e);
            }
        }
    }
}
