// Stand-in for the WhisperPlay SDK's controller callback processor (renamed wpadapter.ConnectionProcessor, not on
// Maven Central): served under the name the adapter gives it; no controller here calls it back, so each
// connection to it ends at once.
package wpadapter;

import app.transport.BaseProcessor;

import com.amazon.whisperlink.service.Description;

import rpc.MessageProcessor;

public final class ConnectionProcessor extends BaseProcessor {
    public static String name;

    @Override
    public Description getDescription() {
        Description description = new Description();
        description.b = name;
        return description;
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
