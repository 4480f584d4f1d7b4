// Stand-in for the WhisperPlay SDK's controller service processor (renamed wpadapter.ServiceProcessor, not on
// Maven Central); no controller here calls it, so each connection to it ends at once.
package wpadapter;

import app.transport.BaseProcessor;

import com.amazon.whisperlink.service.Description;

import rpc.MessageProcessor;

public final class ServiceProcessor extends BaseProcessor {
    @Override
    public Description getDescription() {
        return new Description();
    }

    @Override
    public MessageProcessor getProtocol() {
        return (input, output) -> false;
    }

    @Override
    public Object getService() {
        return this;
    }
}
