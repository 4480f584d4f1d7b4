/*
 * Defines the base of a processor: subclasses must supply a Description, a MessageProcessor and a
 * service object, while flags default to 0, permission to DEFAULT for any TransportInfo, and the
 * lifecycle hooks do nothing.
 */
package app.transport;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.services.WPProcessor$TransportPermission;

import rpc.MessageProcessor;

import transports.TransportInfo;

public abstract class BaseProcessor {
    public abstract Description getDescription();

    public int getFlags() {
        return 0;
    }

    public WPProcessor$TransportPermission getTransportPermission(TransportInfo info) {
        return WPProcessor$TransportPermission.DEFAULT;
    }

    public abstract MessageProcessor getProtocol();

    public abstract Object getService();

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onServerStop() {
    }
}
